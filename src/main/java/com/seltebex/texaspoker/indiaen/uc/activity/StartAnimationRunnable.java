/*
 * First step of a seat animation chain. It removes the slot image view from the table layer and,
 * 200 ms later, posts AnimationFrameRunnable to start animView.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class StartAnimationRunnable implements Runnable {
    final TableView tableView;
    private final ImageView slotView;
    private final ImageView animView;
    private final int[] frames;
    private final int index;

    StartAnimationRunnable(TableView tableView, ImageView imageView, ImageView imageView2, int[] frames, int index) {
        this.tableView = tableView;
        this.slotView = imageView;
        this.animView = imageView2;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run() {
        this.tableView.tableLayer.removeView(this.slotView);
        // This object is passed as the parent so the later runnables reach the table view through
        // it.
        this.tableView.uiHandler.postDelayed(new AnimationFrameRunnable(this, this.animView, this.frames, this.index), 200);
    }
}
