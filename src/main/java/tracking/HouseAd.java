package tracking;

import callback.BannerListener;

/** A banner placement: its name (in analytics events) and its tracking key. */
public class HouseAd implements BannerListener {
    public final String name, key;

    public HouseAd(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
