/*
 * Shows one house ad as a styled banner view. The constructor reads five styled attributes,
 * inflates the banner layout, and loads the ad list and stats, so onAttachedToWindow can choose at
 * once between binding the ad at ClickRouter.selectedIndex and reporting a failed show. bindAd and
 * each style setter call initViews, which looks the child views up again and reapplies
 * buttonTitle, buttonColor, textColor, bodyColor and cornerRadius, so a setter change shows up at
 * once. The listener, when set, is treated as a PromoteAd and supplies the ad id and placement for
 * show, click and failure tracking.
 */
package com.vallenor.adPromote;

import settings.AdSettings;

import ui.hex.PromoteStyleable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import router.ClickRouter;

import data.AppStats;
import data.AdRepository;

import listeners.NativeListener;

import model.BannerAd;

import tracking.AdTracker;
import tracking.PromoteAd;
import tracking.AdFailureTracker;

import loadlisteners.PreviewLoadListener;
import loadlisteners.IconLoadListener;

/**
 * Banner view for a house ad. Ads are loaded on construction, and the ad at
 * ClickRouter.selectedIndex is bound once the view is attached to a window; with no ads the view
 * hides itself.
 */
public class NativePromote extends FrameLayout {
    /**
     * Used for image loading, resources and opening links; assigned after inflation in the
     * constructor.
     */
    public final Context context;
    /**
     * Optional; when set it must be a PromoteAd, because the show, click and failure paths cast
     * it.
     */
    public NativeListener listener;
    public AppStats statsProvider;

    /**
     * Replaced in the constructor by the repository's list; bindAd reads entries by index.
     */
    public ArrayList<BannerAd> ads = new ArrayList<>();

    public ImageView iconView,previewImage;
    public RelativeLayout iconProgress,previewProgress;
    public RelativeLayout installButton;
    public TextView installTextView,ratingCount,downloadCount,appName,adTextView;

    public LinearLayout bodyLayout;
    public AppCompatRatingBar ratingBar;

    /**
     * Style fields hold defaults that styled attributes and setters overwrite; initViews applies
     * them to the child views.
     */
    public String buttonTitle = "Install";

    public int buttonColor = Color.parseColor("#2196F3");
    public int textColor = Color.parseColor("#2E2E2E");
    public int bodyColor = Color.parseColor("#FFFFFF");

    /**
     * Used for all four corners of the install button, as both the x and the y radius.
     */
    public int cornerRadius = 20;


    /**
     * Styled attributes are read by index, so indices 0 to 4 must stay in step with the order of
     * PromoteStyleable.NATIVE_STYLEABLE.
     */
    public NativePromote(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                PromoteStyleable.NATIVE_STYLEABLE, 0, 0
        );

        // getString has no default, so an absent attribute sets buttonTitle to null; initViews
        // then leaves the layout's own text in place.
        buttonTitle =  a.getString(4);
        textColor =  a.getColor(1,textColor);
        bodyColor =  a.getColor(0,bodyColor);
        cornerRadius =  a.getInteger(3,cornerRadius);
        buttonColor =  a.getColor(2,buttonColor);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.promote_native_banner,this);
        // Recycled only after every attribute has been copied into fields.
        a.recycle();

        this.context = context;

        statsProvider = new AppStats(context);
        ads = new AdRepository(context).getAds();
    }


    @SuppressLint("SetTextI18n")
    public final void initViews(){
        installButton = findViewById(R.id.native_install);
        installTextView = findViewById(R.id.native_install_txt);
        bodyLayout = findViewById(R.id.native_body);
        adTextView = findViewById(R.id.native_ad_text);

        previewProgress = findViewById(R.id.native_preview_progress);
        iconProgress = findViewById(R.id.native_icon_progress);

        ratingBar = findViewById(R.id.native_ratingbar);
        ratingCount = findViewById(R.id.native_ratingCount);

        iconView = findViewById(R.id.native_icons);
        previewImage = findViewById(R.id.native_preview);

        appName = findViewById(R.id.native_app_name);
        downloadCount = findViewById(R.id.native_app_download);

        if(installTextView != null && buttonTitle != null)
            installTextView.setText(this.buttonTitle);


        if(installButton != null){

            // A rounded rectangle in buttonColor becomes the button background; the eight values
            // are x and y radii for top-left, top-right, bottom-right and bottom-left.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(buttonColor);
            drawable.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius });

            installButton.setBackground(drawable);
        }

        if(adTextView != null){
            adTextView.setBackgroundColor(buttonColor);
        }

        if(appName != null)appName.setTextColor(textColor);
        if(bodyLayout != null)bodyLayout.setBackgroundColor(bodyColor);

    }


    @SuppressLint("SetTextI18n")
    public final void bindAd(final int index) {
        // An index outside the list binds nothing and leaves the view as inflated.
        if(index >= 0 && index < ads.size()){
            initViews();

            String title = ads.get(index).name;
            String iconImage = ads.get(index).iconUrl;
            String previewImageUrl = ads.get(index).imageUrl;
            final String link = ads.get(index).link;

            setButtonTitle(ads.get(index).installTitle);
            // Uses only the part of the color string before the first '@'; for example
            // "#FF5722@dark" gives "#FF5722". Both setters call initViews, so the title and color
            // reach the views before the rest is bound.
            setButtonColor(ads.get(index).color.split("@")[0]);


            // Records a show as an analytics ad event under the placement of the PromoteAd
            // listener.
            if(listener != null){PromoteAd b = (PromoteAd) listener;
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, "HOUSE", "native_" + b.placement);}
            // Each progress overlay is made visible before its image load starts; the load
            // listeners receive this view.
            iconProgress.setVisibility(VISIBLE);
            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
            Glide.with(context).load(iconImage).diskCacheStrategy(cacheStrategy)
                    .listener(new IconLoadListener(NativePromote.this))
                    .into(iconView);

            previewProgress.setVisibility(VISIBLE);
            Glide.with(context)
                    .load(previewImageUrl)
                    .diskCacheStrategy(cacheStrategy)
                    .listener(new PreviewLoadListener(NativePromote.this))
                    .into(previewImage);

            appName.setText(title);

            // Stats are looked up by the same index as the ad; for example downloads "10K" and
            // rating 4.5 display as "+ 10K Downloads" and "(4.5)".
            String installCount = statsProvider.getDownloads(index);
            float stars = statsProvider.getRating(index);

            downloadCount.setText("+ " + installCount + " Downloads");
            ratingBar.setRating(stars);
            ratingCount.setText("("+ stars +")");



            installButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Click tracking runs only with a listener, but the link is opened in every
                    // case.
                    if (listener != null) {
                        PromoteAd b = (PromoteAd) listener;
                        AdTracker.trackClick(b.adId, "native");
                        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.RewardedVideo, "HOUSE", "native_" + b.placement);
                    }

                    ClickRouter.open(context, link);
                }
            });
        }
    }


    /**
     * Accepts only strings starting with '#'; others are ignored, and a value Color.parseColor
     * rejects throws inside the try and is swallowed, keeping the previous color.
     */
    public void setButtonColor(String hex){
        try {
            if(hex.startsWith("#")){
                buttonColor = Color.parseColor(hex);
                initViews();
            }
        }catch (Exception e){
        }
    }
    /**
     * Takes a color resource id, not a color value; a failed lookup is swallowed and the previous
     * color kept.
     */
    public void setButtonColor(int hex){
        try {
            buttonColor = context.getResources().getColor(hex);
            initViews();
        }catch (Exception e){

        }
    }
    /**
     * A null title makes initViews skip the text update.
     */
    public void setButtonTitle(String title){
        buttonTitle = title;
        initViews();
    }
    public void setRadiusButton(int radius){
        cornerRadius = radius;
        initViews();
    }


    public void setOnNativeListener(NativeListener l){
        this.listener = l;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Any exception from binding, including a failed listener cast, is printed and not
        // rethrown, so attaching the view does not fail.
        try {
            if(ads != null && !ads.isEmpty()){
                // The index comes from shared state in ClickRouter; an out-of-range value makes
                // bindAd do nothing.
                int selectedIndex = ClickRouter.selectedIndex;
                bindAd(selectedIndex);
            }
            else{
                if(listener != null){
                    PromoteAd b = (PromoteAd) listener;
                    // Failure tracking is skipped when AdSettings.adMode is 2, while the analytics
                    // failed-show event is still sent.
                    if(AdSettings.adMode != 2)
                        AdFailureTracker.trackFailure(b.adId);
                    GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo, "HOUSE", "native_"+b.placement);

                }
                // Hidden whether or not a listener was set.
                this.setVisibility(GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
