package loadlisteners;

import com.vallenor.adPromote.NativePromote;

import tasks.ImageLoadListener;

/** Hides the native icon's progress view when the load ends, and lets Glide set the image. */
public class IconLoadListener extends ImageLoadListener {

    public IconLoadListener(NativePromote view) {
        super(view.iconProgress);
    }
}
