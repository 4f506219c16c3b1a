package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * TutorialView's bitmap cache; sizes are counted in kilobytes, like the cache size TutorialView
 * gives it.
 */
class TutorialBitmapCache extends LruCache<String, Bitmap> {
    final TutorialView tutorialView;

    TutorialBitmapCache(TutorialView view, int maxSize) {
        super(maxSize);
        tutorialView = view;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }
}
