/*
 * Second step of a seat animation chain. It puts the image view back on top of the table layer,
 * starts its frame animation and schedules StopAnimationRunnable2 to stop it and remove the view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class AnimationFrameRunnable implements Runnable {
    final StartAnimationRunnable parent;
    private final ImageView view;
    private final int[] frames;
    private final int index;

    AnimationFrameRunnable(StartAnimationRunnable startAnimationRunnable, ImageView imageView, int[] frames, int index) {
        this.parent = startAnimationRunnable;
        this.view = imageView;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run() {
        // Removing and re-adding the view places it last among the layer's children, so it draws
        // above them.
        this.parent.tableView.tableLayer.removeView(this.view);
        this.parent.tableView.tableLayer.addView(this.view);
        // The cast requires the view's background to be an AnimationDrawable; any other background
        // throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) this.view.getBackground();
        animationDrawable.start();
        // The frames entry picked through the mapped seat index is the delay in milliseconds
        // before the stop runs.
        this.parent.tableView.uiHandler.postDelayed(new StopAnimationRunnable2(this, animationDrawable, this.view), this.frames[this.parent.tableView.toSeatIndex(this.index)]);
    }
}
