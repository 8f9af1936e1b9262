package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the ImagePreview library's IZoomMediaLoader (not served by Maven Central): the
 * image loader the app registers with ZoomMediaLoader (its TestImageLoader); shows the image at
 * path in imageView.
 */
public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
