package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class RemoveViewTask2 implements Runnable {
    private final ImageView view;
    final TableViewHD owner;

    RemoveViewTask2(TableViewHD tableviewhd, ImageView imageview) {
        owner = tableviewhd;
        view = imageview;
    }

    public void run() {
        // Removes the image view from the root layout when the posted task runs.
        owner.rootLayout.removeView(view);
    }
}
