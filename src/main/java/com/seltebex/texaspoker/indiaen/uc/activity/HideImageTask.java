package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

/**
 * Stops the table's frame animation only if it is running, then hides the target view.
 */
class HideImageTask implements Runnable {
    private final ImageView target;

    HideImageTask(SeatShowTask seatshowtask, ImageView imageview) {
        owner = seatshowtask;
        target = imageview;
    }

    final SeatShowTask owner;

    public void run() {
        if (owner.table.frameAnimation.isRunning())
            owner.table.frameAnimation.stop();
        owner.table.hideView(target);
    }
}
