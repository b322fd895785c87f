package callback;

/** The listener type BannerPromote takes (a tracking.HouseAd). */
public interface BannerListener {
}
