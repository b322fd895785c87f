/*
 * Robolectric tests of BannerPromote and NativePromote. An ad list is stored as JSON in the
 * house_ads SharedPreferences, and the layout is inflated, optionally given HouseAd and PromoteAd
 * listeners, and attached. The tests then read the views and the log. They cover the texts, colors
 * and images shown, the banner's timed rows, and the logging of shows, clicks and failures. They
 * also cover an out-of-range selected index and the setters.
 */
package com.vallenor.adPromote;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.traclou.project7.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import router.ClickRouter;
import settings.AdSettings;
import tracking.HouseAd;
import tracking.PromoteAd;

/** BannerPromote and NativePromote inflated from R.layout.house_ads in a started Activity. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private Activity activity;
    private BannerPromote banner;
    private NativePromote nativeAd;

    @Before
    public void setUp() {
        // These statics keep their values across tests in one process, so each test starts from
        // index 0 and mode 0.
        ClickRouter.selectedIndex = 0;
        AdSettings.adMode = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Tears down Glide's singleton so that loads from one test do not carry into the next.
        Glide.tearDown();
    }

    private String png(String name) throws Exception {
        // Writes an 8x8 red PNG to the cache dir; the ad's iconUrl and imageUrl hold such paths,
        // so Glide loads local files.
        File file = new File(activity.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void storeAd() throws Exception {
        // Only the install button color #FF5722 is asserted from the color field; downloads and
        // rating feed the "+ 10K Downloads", "(4.5)" and rating bar checks.
        JSONArray ads = new JSONArray()
                .put(new JSONObject().put("name", "Space Run").put("description", "Run through space")
                        .put("iconUrl", png("icon")).put("imageUrl", png("preview"))
                        .put("link", "https://example.com/space").put("installTitle", "Play now")
                        .put("color", "#FF5722@dark").put("downloads", "10K").put("rating", 4.5));
        // commit writes before returning, so the list is stored before any view is inflated.
        activity.getSharedPreferences("house_ads", 0).edit().putString("ads", ads.toString()).commit();
    }

    /** Inflates the app's layout; the caller attaches it with setContentView. */
    private View inflate(boolean listeners) {
        View root = activity.getLayoutInflater().inflate(R.layout.house_ads, null);
        banner = root.findViewById(R.id.house_banner);
        nativeAd = root.findViewById(R.id.house_native);
        // The logs later expect banner_home and native_feed as placements, and house-key and
        // promo-id as tracking keys.
        if (listeners) {
            banner.setOnBannerListener(new HouseAd("home", "house-key"));
            nativeAd.setOnNativeListener(new PromoteAd("feed", "promo-id"));
        }
        return root;
    }

    private static List<String> logs(String tag) {
        // ShadowLog keeps every message of the test, so the counts below are cumulative.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private void assertOpened(String link) {
        // getNextStartedActivity removes the intent it returns, so each call checks the launch
        // from the latest click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void showsTheSelectedAdWithItsStatsImagesAndXmlAttributes() throws Exception {
        storeAd();
        activity.setContentView(inflate(false));
        // Glide decodes off the main thread, so this waits up to 250 rounds of 20 ms, about 5 s.
        // Each round idles the main looper, and the wait ends once all three progress views are
        // GONE.
        for (int i = 0; i < 250 && (banner.bannerProgress.getVisibility() != GONE
                || nativeAd.iconProgress.getVisibility() != GONE || nativeAd.previewProgress.getVisibility() != GONE); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("Space Run", banner.appName.getText().toString());
        assertEquals("Run through space", banner.appDescription.getText().toString());
        assertEquals("+ 10K Downloads", banner.appDownloads.getText().toString());
        assertEquals(4.5f, banner.ratingBar.getRating(), 0.01);
        assertEquals("(4.5)", banner.ratingCount.getText().toString());
        assertEquals("Play now", banner.installTextView.getText().toString());
        assertEquals(Color.parseColor("#FF5722"), background(banner.installButton));
        // These text and body colors are not in the stored JSON, so they come from the view
        // set-up.
        assertEquals(Color.parseColor("#37474F"), banner.appName.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFF8E1"), background(banner.bannerBody));
        assertNotNull(banner.appIcon.getDrawable());
        assertEquals(GONE, banner.bannerProgress.getVisibility());

        assertEquals("Space Run", nativeAd.appName.getText().toString());
        assertEquals("+ 10K Downloads", nativeAd.downloadCount.getText().toString());
        assertEquals(4.5f, nativeAd.ratingBar.getRating(), 0.01);
        assertEquals("(4.5)", nativeAd.ratingCount.getText().toString());
        assertEquals("Play now", nativeAd.installTextView.getText().toString());
        GradientDrawable button = (GradientDrawable) nativeAd.installButton.getBackground();
        assertEquals(Color.parseColor("#FF5722"), button.getColor().getDefaultColor());
        // The native button is a GradientDrawable with the ad's color and 12 as its first corner
        // radius.
        assertEquals(12f, button.getCornerRadii()[0], 0);
        assertEquals(Color.parseColor("#263238"), nativeAd.appName.getCurrentTextColor());
        assertEquals(Color.parseColor("#E3F2FD"), background(nativeAd.bodyLayout));
        assertNotNull(nativeAd.iconView.getDrawable());
        assertNotNull(nativeAd.previewImage.getDrawable());
        assertEquals(GONE, nativeAd.iconProgress.getVisibility());
        assertEquals(GONE, nativeAd.previewProgress.getVisibility());
    }

    @Test
    public void bannerRowsAlternateOnItsTimers() throws Exception {
        storeAd();
        View root = inflate(false);
        // Speed is set before attach; each 2-second idle then flips the rows, from second to first
        // and back.
        banner.setAnimationSpeed(2);
        activity.setContentView(root);
        assertEquals(VISIBLE, banner.secondContent.getVisibility());

        // idleFor advances the looper clock and runs whatever falls due, so no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VISIBLE, banner.firstContent.getVisibility());
        assertEquals(GONE, banner.secondContent.getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(GONE, banner.firstContent.getVisibility());
        assertEquals(VISIBLE, banner.secondContent.getVisibility());
    }

    @Test
    public void listenersLogTheShowAndClicksOpenTheLinkWithOrWithoutListener() throws Exception {
        storeAd();
        activity.setContentView(inflate(true));
        // Attaching logs one Show event per view, before any click.
        assertEquals(List.of("Show Banner HOUSE banner_home", "Show RewardedVideo HOUSE native_feed"), logs("GameAnalytics"));

        banner.installButton.performClick();
        assertOpened("https://example.com/space");
        nativeAd.installButton.performClick();
        assertOpened("https://example.com/space");
        assertEquals(List.of("click house-key banner", "click promo-id native"), logs("AdTracker"));
        // subList(2, 4) skips the two Show entries.
        assertEquals(List.of("Clicked Banner HOUSE banner_home", "Clicked RewardedVideo HOUSE native_feed"),
                logs("GameAnalytics").subList(2, 4));

        // With the listeners cleared, clicks still open the link but add no tracker entry, so the
        // count stays 2.
        banner.setOnBannerListener(null);
        nativeAd.setOnNativeListener(null);
        banner.installButton.performClick();
        assertOpened("https://example.com/space");
        nativeAd.installButton.performClick();
        assertOpened("https://example.com/space");
        assertEquals(2, logs("AdTracker").size());
    }

    @Test
    public void withNoAdsTheViewsAreGoneAndTheFailureIsLoggedButNotTrackedInMode2() {
        // No ad is stored, so both views hide, and each listener's key reaches the failure log and
        // a FailedShow event.
        activity.setContentView(inflate(true));
        assertEquals(GONE, banner.getVisibility());
        assertEquals(GONE, nativeAd.getVisibility());
        assertEquals(List.of("failure house-key", "failure promo-id"), logs("AdFailureTracker"));
        assertEquals(List.of("FailedShow Banner HOUSE banner_home", "FailedShow RewardedVideo HOUSE native_feed"), logs("GameAnalytics"));

        // In mode 2 the second inflate adds no failure entry and no analytics entry, so the
        // cumulative counts stay 2 and 4.
        AdSettings.adMode = 2;
        activity.setContentView(inflate(true));
        assertEquals(GONE, banner.getVisibility());
        assertEquals(GONE, nativeAd.getVisibility());
        assertEquals(2, logs("AdFailureTracker").size());
        assertEquals(4, logs("GameAnalytics").size());
    }

    @Test
    public void anIndexOutsideTheListShowsNothingInTheNativeViewWhileTheBannerPicksFromItsList() throws Exception {
        storeAd();
        // Index 1 lies past the single stored ad. The banner still shows that ad, while the native
        // view keeps an empty name and the Install text, and only the banner logs Show.
        ClickRouter.selectedIndex = 1;
        View root = inflate(true);
        activity.setContentView(root);
        assertEquals(VISIBLE, banner.getVisibility());
        assertEquals("Space Run", text(root, R.id.app_name));
        assertEquals("", text(root, R.id.native_app_name));
        assertEquals("Install", text(root, R.id.native_install_txt));
        assertEquals(List.of("Show Banner HOUSE banner_home"), logs("GameAnalytics"));
    }

    @Test
    public void settersChangeWhatTheViewsShow() throws Exception {
        storeAd();
        activity.setContentView(inflate(false));
        int green = activity.getColor(android.R.color.holo_green_dark);

        // The String overload parses a color; the int overload takes a color resource id, which is
        // compared against activity.getColor of the same id.
        banner.setInstallColor("#123456");
        assertEquals(Color.parseColor("#123456"), background(banner.installButton));
        banner.setInstallColor(android.R.color.holo_green_dark);
        assertEquals(green, background(banner.installButton));
        banner.setInstallTitle("Open");
        assertEquals("Open", banner.installTextView.getText().toString());

        nativeAd.setButtonColor("#123456");
        assertEquals(Color.parseColor("#123456"), ((GradientDrawable) nativeAd.installButton.getBackground()).getColor().getDefaultColor());
        nativeAd.setButtonColor(android.R.color.holo_green_dark);
        // Color and radius end up on the same GradientDrawable, so setting the radius keeps the
        // green.
        nativeAd.setRadiusButton(4);
        GradientDrawable button = (GradientDrawable) nativeAd.installButton.getBackground();
        assertEquals(green, button.getColor().getDefaultColor());
        assertEquals(4f, button.getCornerRadii()[0], 0);
        nativeAd.setButtonTitle("Open");
        assertEquals("Open", nativeAd.installTextView.getText().toString());
    }
}
