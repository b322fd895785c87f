package listeners;

/** The listener type NativePromote takes (a tracking.PromoteAd). */
public interface NativeListener {
}
