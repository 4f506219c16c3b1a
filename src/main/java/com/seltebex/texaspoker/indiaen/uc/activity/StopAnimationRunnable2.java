/*
 * Last step of the seat animation chain started by StartAnimationRunnable. It stops the frame
 * animation, clears any animation on the table layer and removes the animated view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class StopAnimationRunnable2 implements Runnable {
    final AnimationFrameRunnable parent;
    private final AnimationDrawable animation;
    private final ImageView view;

    StopAnimationRunnable2(AnimationFrameRunnable animationFrameRunnable, AnimationDrawable animationDrawable, ImageView imageView) {
        this.parent = animationFrameRunnable;
        this.animation = animationDrawable;
        this.view = imageView;
    }

    @Override
    public void run() {
        this.animation.stop();
        // The table view is reached through both parents: first AnimationFrameRunnable, then
        // StartAnimationRunnable.
        this.parent.parent.tableView.tableLayer.clearAnimation();
        this.parent.parent.tableView.tableLayer.removeView(this.view);
    }
}
