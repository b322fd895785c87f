/*
 * Runnable that calls BannerPromote.animateContent with its banner and its fixed step when run, so
 * each posted task performs one content step.
 */
package tasks;

import com.vallenor.adPromote.BannerPromote;

/** One timed step of the banner's content rows. */
public class DelayedBannerTask implements Runnable {
    private final BannerPromote banner;
    private final int step;

    public DelayedBannerTask(BannerPromote banner, int step) {
        this.banner = banner;
        this.step = step;
    }

    @Override
    public void run() {
        BannerPromote.animateContent(banner, step);
    }
}
