/*
 * Last step of the emoji chain: stops the frame animation, clears any animation on the root layout
 * and removes the emoji view, reaching the table through two parentTask links.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class EmojiStopRunnable implements Runnable {
    private final AnimationDrawable drawable;
    final EmojiStartRunnable parentTask;
    private final ImageView view;

    EmojiStopRunnable(EmojiStartRunnable startTask, AnimationDrawable animationdrawable, ImageView imageview) {
        parentTask = startTask;
        drawable = animationdrawable;
        view = imageview;
    }

    public void run() {
        drawable.stop();
        parentTask.parentTask.owner.rootLayout.clearAnimation();
        parentTask.parentTask.owner.rootLayout.removeView(view);
    }
}
