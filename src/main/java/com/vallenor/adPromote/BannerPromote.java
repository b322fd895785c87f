/*
 * A banner view that shows one promoted app from a list loaded when it is built, and picks a
 * random entry each time it is attached to a window. The constructor reads the styled colors and
 * install title, inflates the banner layout into itself and loads the ad list. showAd binds the
 * child views, fills them from the chosen entry, and posts three delayed tasks that drive the swap
 * between the two content panels. A listener, if set, is used to report show, click and failure
 * events. Detaching removes every pending task from the shared handler.
 */
package com.vallenor.adPromote;

import settings.AdSettings;

import ui.hex.PromoteStyleable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.bumptech.glide.Glide;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.traclou.project7.R;

import java.util.ArrayList;
import java.util.Random;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import router.ClickRouter;

import data.AppStats;
import data.AdRepository;

import callback.BannerListener;

import model.BannerAd;

import tracking.AdTracker;
import tracking.HouseAd;
import tracking.AdFailureTracker;

import tasks.DelayedBannerTask;
import tasks.ImageLoadListener;

public class BannerPromote extends FrameLayout {

    public final Context hostContext;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view; every delayed content task goes through it.
     */
    public final Handler handler = new Handler();
    public TextView installTextView;
    public TextView appName, appDescription, ratingCount;
    public TextView appDownloads, adLabel;
    public ImageView appIcon;
    public LinearLayout firstContent;
    public LinearLayout secondContent;
    public BannerListener bannerListener;
    public RelativeLayout installButton;
    public RelativeLayout bannerBody;
    public RelativeLayout bannerProgress;
    public AppCompatRatingBar ratingBar;
    // customizable
    public int animationSpeed = 3;
    public String installTitle = "Install";
    public int installColor = Color.parseColor("#2196F3");
    public int descriptionColor = Color.parseColor("#2196F3");
    public int backgroundColor = Color.WHITE;
    public ArrayList<BannerAd> ads  = new ArrayList<>();

    public AppStats appStats ;
    public BannerPromote(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                PromoteStyleable.BANNER_STYLEABLE,
                0, 0);
        // getString returns null when the attribute is absent, replacing the default title;
        // bindViews then leaves the layout's own text.
        installTitle = a.getString(3);
        installColor = a.getColor(2, installColor);
        descriptionColor = a.getColor(1, descriptionColor);
        backgroundColor = a.getColor(0, backgroundColor);

       // layout to use
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.promote_banner, this);

        // closed
        a.recycle();
        hostContext = context;
        appStats = new AppStats(context);
         ads =new AdRepository(context).getAds();
    }

    /**
     * Step 1 and step 3 both hide the second panel and show the first, and step 2 does the
     * reverse; any other step value changes nothing.
     */
    public static void animateContent(BannerPromote bannerPromote, int step) {
        switch (step) {
            case 1:
                bannerPromote.setAnimationGone(bannerPromote.secondContent);
                bannerPromote.setAnimationVisible(bannerPromote.firstContent);
                break;
            case 2:
                bannerPromote.setAnimationGone(bannerPromote.firstContent);
                bannerPromote.setAnimationVisible(bannerPromote.secondContent);
                break;
            case 3:
                bannerPromote.setAnimationGone(bannerPromote.secondContent);
                bannerPromote.setAnimationVisible(bannerPromote.firstContent);
                break;
        }



    }

    private void setAnimationGone(View view) {
        Animation bottomDown = AnimationUtils.loadAnimation(hostContext, R.anim.bottom_down);
        view.setVisibility(GONE);
        // Hidden views are left at 0.3 alpha; setAnimationVisible restores full alpha when the
        // view returns.
        view.setAlpha(.3f);
        view.setAnimation(bottomDown);
    }

    private void setAnimationVisible(View v) {
        Animation bottomUp = AnimationUtils.loadAnimation(hostContext, R.anim.bottom_up);
        v.setVisibility(VISIBLE);
        v.setAlpha(1);
        v.setAnimation(bottomUp);
    }

    @SuppressLint("SetTextI18n")
    public final void showAd(int adPosition) {
        // An out-of-range position does nothing, so nothing is bound, shown or posted.
        if (adPosition >=0 && adPosition < ads.size()) {
            // The view fields stay null until bound here, so this must run before any of them is
            // used below.
            bindViews();

            String nameLabel = ads.get(adPosition).name;
            String iconLabel = ads.get(adPosition).iconUrl;
            String detailLabel = ads.get(adPosition).description;
            String destinationLabel = ads.get(adPosition).link;
            String callBack = ads.get(adPosition).installTitle;
            // Only the text before the first "@" is used, and setInstallColor(String) ignores it
            // unless it starts with "#". For example, "#FF0000@x" gives "#FF0000".
            String color = ads.get(adPosition).color.split("@")[0];
            setInstallTitle(callBack);
            setInstallColor(color);

            // Listener
            if (null != bannerListener) {
                // The cast requires the listener to be a HouseAd, whose name labels the analytics
                // event.
                HouseAd houseAd = (HouseAd) bannerListener;
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Banner, "HOUSE","banner_"+houseAd.name);
            }

            // The progress view is shown before the icon request; the ImageLoadListener built from
            // this view receives the load result.
            bannerProgress.setVisibility(VISIBLE);
            // load app icon
            Glide.with(hostContext)
                    .load(iconLabel)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new ImageLoadListener(this))
                    .into(appIcon);

            // for desc
            appName.setText(nameLabel);
            appDescription.setText(detailLabel);

            // Download and rating stats are looked up by the same position as the ad list.
            String downloads = appStats.getDownloads(adPosition);
            float rating = appStats.getRating(adPosition);
            appDownloads.setText("+ " + downloads + " Downloads");
            ratingBar.setRating(rating);
            // The float is appended as it is, so a rating of 4.5 shows as "(4.5)".
            ratingCount.setText("(" + rating + ")");

            // for animation
            for (int i = 1; i <= 3; i++)
                handler.postDelayed(new DelayedBannerTask(this, i), i * 1000L * animationSpeed);

            installButton.setOnClickListener(view -> {
                if (null != bannerListener) {
                    HouseAd houseAd = (HouseAd) bannerListener;
                    AdTracker.trackClick(houseAd.key, "banner");
                    GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Banner, "HOUSE","banner_"+houseAd.name);
                }

                // The link is captured when the ad is shown, so a click opens that ad's
                // destination even if the fields change later.
                ClickRouter.open(hostContext, destinationLabel);
            });
        }
    }

    /**
     * Looks up the children again on every call and reapplies the stored title and colors. Each
     * setter calls it, so a change is visible at once.
     */
    @SuppressLint("SetTextI18n")
    public final void bindViews() {
        // View binding
        installButton = this.findViewById(R.id.install);
        installTextView = this.findViewById(R.id.install_txt);
        adLabel = this.findViewById(R.id.ad);
        bannerBody = this.findViewById(R.id.banner_body);
        bannerProgress = this.findViewById(R.id.banner_progress);
        ratingBar = this.findViewById(R.id.ratingbar);
        ratingCount = this.findViewById(R.id.ratingCount);
        appIcon = this.findViewById(R.id.icons);
        appName = this.findViewById(R.id.app_name);
        appDownloads = this.findViewById(R.id.app_download);
        appDescription = this.findViewById(R.id.app_description);
        firstContent = this.findViewById(R.id.content_1);
        secondContent = this.findViewById(R.id.content_2);

        // customizable values applied
        if (installTextView != null && installTitle != null) installTextView.setText(installTitle);
        if (installButton != null) {
            installButton.setBackgroundColor(installColor);
            adLabel.setBackgroundColor(installColor);
        }

        if (appName != null && appDescription != null) {
            appName.setTextColor(descriptionColor);
            appDescription.setTextColor(descriptionColor);
        }
        if (bannerBody != null) bannerBody.setBackgroundColor(backgroundColor);
    }

    // external interface
    public void setAnimationSpeed(int animationSpeed) {
        this.animationSpeed = animationSpeed;
        // The new speed only affects delays posted by later showAd calls. This call just reapplies
        // the stored title and colors.
        this.bindViews();
    }

    public void setInstallTitle(String installTitle) {
        this.installTitle = installTitle;
        this.bindViews();
    }

    public void setInstallColor(int color) {
        try {
            // The int is treated as a color resource id. An unknown id throws, the exception is
            // swallowed and the old color stays.
            this.installColor = hostContext.getResources().getColor(color);
            this.bindViews();
        } catch (Exception ignored) {

        }
    }

    public void setDescriptionColor(int color) {
        try {
            this.descriptionColor = hostContext.getResources().getColor(color);
            this.bindViews();
        } catch (Exception ignored) {

        }
    }

    public void setInstallColor(String color) {
        try {
            // Strings without a leading "#" are ignored. A malformed hex string, or a null string,
            // throws inside the try and is swallowed.
            if (color.startsWith("#")) {
                this.installColor = Color.parseColor(color);
                this.bindViews();
            }
        } catch (Exception ignored) {

        }
    }

    public void setDescriptionColor(String color) {
        try {
            // Same rule as setInstallColor(String): only "#"-prefixed strings that parse are
            // applied.
            if (color.startsWith("#")) {
                this.descriptionColor = Color.parseColor(color);
                this.bindViews();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (ads != null &&  !ads.isEmpty()) {
                int limit = ads.size();
                // nextInt gives an index from 0 to size − 1; with four ads that is 0 to 3, always
                // within showAd's range check.
                int pos = new Random().nextInt(limit);
                showAd(pos);
            } else {
                // Listener
                if (null != bannerListener) {
                    HouseAd houseAd = (HouseAd) bannerListener;
                    // A failure is recorded with the tracker unless AdSettings.adMode is 2; the
                    // analytics failure event is sent in either case.
                    if (AdSettings.adMode != 2) AdFailureTracker.trackFailure(houseAd.key);
                    GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Banner, "HOUSE","banner_"+houseAd.name);

                }
                // With no ads the banner is removed from layout instead of showing empty views.
                this.setVisibility(GONE);
            }
        } catch (Exception e) {
            // Any exception while showing, including a failed listener cast, is printed and does
            // not reach the caller.
            e.printStackTrace();
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // handler cleaned
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The listener is read in onAttachedToWindow, so it must be set before the view is attached
     * for the show or failure event to be reported.
     */
    public void setOnBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
