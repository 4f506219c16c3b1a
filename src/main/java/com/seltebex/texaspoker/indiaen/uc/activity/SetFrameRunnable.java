/*
 * Posted runnable that sets the image view's background resource from the frames array, at the
 * index mapped through tableView.toSeatIndex.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class SetFrameRunnable implements Runnable {
    final TableView tableView;
    private final ImageView imageView;
    private final int[] frames;
    private final int index;

    SetFrameRunnable(TableView tableView, ImageView imageView, int[] frames, int index) {
        this.tableView = tableView;
        this.imageView = imageView;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run() {
        // The mapped seat index must lie within frames, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        this.imageView.setBackgroundResource(this.frames[this.tableView.toSeatIndex(this.index)]);
    }
}
