/*
 * Stops the table's frame animation if it is still running, then hides the target image view; the
 * table is reached through the TextSetAnimTask owner.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class HideImageTask implements Runnable {
    private final ImageView target;

    HideImageTask(TextSetAnimTask seatshowtask, ImageView imageview) {
        owner = seatshowtask;
        target = imageview;
    }

    final TextSetAnimTask owner;

    public void run() {
        if (owner.tableView.frameAnim.isRunning())
            owner.tableView.frameAnim.stop();
        owner.tableView.hideView(target);
    }
}
