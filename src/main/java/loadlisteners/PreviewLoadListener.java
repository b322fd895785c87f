package loadlisteners;

import com.vallenor.adPromote.NativePromote;

import tasks.ImageLoadListener;

/** Hides the native preview image's progress view when the load ends, and lets Glide set the image. */
public class PreviewLoadListener extends ImageLoadListener {

    public PreviewLoadListener(NativePromote view) {
        super(view.previewProgress);
    }
}
