/*
 * Posted runnable that clears any animation on the table layer and then detaches the given image
 * view from it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class ClearAnimationRunnable implements Runnable {
    final TableView tableView;
    private final ImageView imageView;

    ClearAnimationRunnable(TableView tableView, ImageView imageView) {
        this.tableView = tableView;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        this.tableView.tableLayer.clearAnimation();
        this.tableView.tableLayer.removeView(this.imageView);
    }
}
