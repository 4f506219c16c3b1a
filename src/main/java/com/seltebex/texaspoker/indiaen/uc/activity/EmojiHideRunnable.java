/*
 * Clears any animation on the root layout and removes the given image view from it, which ends an
 * emoji display at once.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class EmojiHideRunnable implements Runnable {
    final TableViewHD owner;
    private final ImageView view;

    EmojiHideRunnable(TableViewHD tableviewhd, ImageView imageview) {
        owner = tableviewhd;
        view = imageview;
    }

    public void run() {
        owner.rootLayout.clearAnimation();
        owner.rootLayout.removeView(view);
    }
}
