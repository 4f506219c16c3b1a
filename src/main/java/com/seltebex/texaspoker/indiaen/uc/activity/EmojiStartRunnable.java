/*
 * Re-adds the emoji view to the root layout and starts its background AnimationDrawable. It then
 * posts EmojiStopRunnable, delayed by frames[toViewIndex(index)] milliseconds.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class EmojiStartRunnable implements Runnable {
    final EmojiDelayRunnable parentTask;
    private final ImageView view;
    private final int[] frames;
    private final int index;

    EmojiStartRunnable(EmojiDelayRunnable delayTask, ImageView imageview, int frameDurations[], int i) {
        parentTask = delayTask;
        view = imageview;
        frames = frameDurations;
        index = i;
    }

    public void run() {
        // addView throws for a child that already has a parent, so removing it first avoids that
        // when the view is still in this layout; the view also ends up drawn last.
        parentTask.owner.rootLayout.removeView(view);
        parentTask.owner.rootLayout.addView(view);
        // The background must be an AnimationDrawable, or the cast throws.
        AnimationDrawable animationdrawable = (AnimationDrawable) view.getBackground();
        animationdrawable.start();
        parentTask.owner.handler.postDelayed(new EmojiStopRunnable(this, animationdrawable, view), frames[parentTask.owner
                .toViewIndex(index)]);
    }
}
