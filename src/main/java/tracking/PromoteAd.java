package tracking;

import listeners.NativeListener;

/** A native placement: its name (in analytics events) and its ad id for tracking. */
public class PromoteAd implements NativeListener {
    public final String placement, adId;

    public PromoteAd(String placement, String adId) {
        this.placement = placement;
        this.adId = adId;
    }
}
