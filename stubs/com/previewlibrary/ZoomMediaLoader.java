package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Replacement for the ImagePreview library's ZoomMediaLoader (not served by Maven Central): the
 * process-wide holder of the app's image loader, set by init, read by getLoader.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private volatile IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
