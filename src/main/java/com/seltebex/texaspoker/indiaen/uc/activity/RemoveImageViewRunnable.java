/*
 * Posted runnable that detaches its stored image view from the table layer and leaves any layer
 * animation as it is.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class RemoveImageViewRunnable implements Runnable {
    final TableView tableView;
    private final ImageView imageView;

    RemoveImageViewRunnable(TableView tableView, ImageView imageView) {
        this.tableView = tableView;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        this.tableView.tableLayer.removeView(this.imageView);
    }
}
