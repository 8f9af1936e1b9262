package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Replacement for felipecsl's GifImageView (not served by Maven Central): an ImageView from XML.
 * The app puts its images (GIFs too) in with Glide, which decodes them, so startAnimation() only
 * starts the drawable shown when it is animated (e.g. Glide's GifDrawable).
 */
public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
