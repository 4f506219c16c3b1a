/*
 * Finishes a two-stage image flip. When the first rotation ends, the image gets its new background
 * and a second Rotate3dAnimation brings it from -90 to 0 degrees around the stored centre. The
 * start and repeat callbacks do nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;

class ImageFlipListener implements Animation.AnimationListener {

    private final int resId;

    private final ImageView image;

    private final float centerY;

    private final float centerX;

    final HallView hallView;

    ImageFlipListener(HallView main, ImageView img, int id, float cenX, float cenY) {
        hallView = main;
        image = img;
        resId = id;
        centerX = cenX;
        centerY = cenY;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Swap the image at the half-turn, then rotate the rest of the way back
        image.setBackgroundResource(resId);
        Rotate3dAnimation rotation = new Rotate3dAnimation(-90, 0, centerX,
                centerY, 200.0f, false);
        // The return half runs for 500 ms and slows towards its end through the decelerate
        // interpolator.
        rotation.setDuration(500);
        rotation.setInterpolator(new DecelerateInterpolator());
        image.startAnimation(rotation);
    }
}
