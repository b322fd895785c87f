package tasks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vallenor.adPromote.BannerPromote;

/**
 * Hides the banner icon's progress view when the load ends, success or failure, and lets Glide set
 * the image. The native view's listeners do the same with their own progress views.
 */
public class ImageLoadListener implements RequestListener<Drawable> {
    private final View progress;

    public ImageLoadListener(BannerPromote view) {
        this(view.bannerProgress);
    }

    protected ImageLoadListener(View progress) {
        this.progress = progress;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progress.setVisibility(View.GONE);
        return false;
    }
}
