/*
 * Second half of a card flip: when the first rotation ends, it swaps the image view's background
 * to the card for the stored index. It then rotates the view from -90 to 0 degrees about the
 * stored pivot, so the new face turns into view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;

class FlipAnimationListener2 implements Animation.AnimationListener {
    private final ImageView imageView;
    private final int index;
    private final float pivotX;
    private final float pivotY;
    final TableViewHD owner;

    FlipAnimationListener2(TableViewHD tableviewhd, ImageView imageview, int i, float x, float y) {
        owner = tableviewhd;
        imageView = imageview;
        index = i;
        pivotX = x;
        pivotY = y;
    }

    public void onAnimationEnd(Animation animation) {
        // Width and height are read from dimension resources in pixels and passed with the index
        // to setAnimatedBackground.
        owner.setAnimatedBackground(imageView, index, owner.getResources().getDimensionPixelSize(R.dimen.layx52), owner.getResources().getDimensionPixelSize(R.dimen.layy65));
        // Starting at -90 degrees puts the view edge-on, so the background swap is not seen. The
        // turn lasts 250 ms and slows toward its end.
        Rotate3dAnimation rotate3danimation = new Rotate3dAnimation(-90F, 0.0F, pivotX, pivotY, 200F, false);
        rotate3danimation.setDuration(250L);
        rotate3danimation.setInterpolator(new DecelerateInterpolator());
        imageView.startAnimation(rotate3danimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
