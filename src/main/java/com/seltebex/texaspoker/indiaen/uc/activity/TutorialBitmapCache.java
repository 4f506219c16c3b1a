package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The bitmap cache of TutorialView and both table screens; sizes are counted in kilobytes, like the cache size TutorialView
 * and the tables give it.
 */
class TutorialBitmapCache extends LruCache<String, Bitmap> {
    final BaseActivity tutorialView;

    TutorialBitmapCache(BaseActivity view, int maxSize) {
        super(maxSize);
        tutorialView = view;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }
}
