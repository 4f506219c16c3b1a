/*
 * Sets the image view's background to the frame resource picked by mapping the stored index
 * through toViewIndex; the mapped value must lie inside the array.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class EmojiRunnable implements Runnable {
    private final ImageView imageView;
    private final int index;
    private final int[] frames;
    final TableViewHD owner;

    EmojiRunnable(TableViewHD tableviewhd, ImageView imageview, int frameRes[], int i) {
        owner = tableviewhd;
        imageView = imageview;
        frames = frameRes;
        index = i;
    }

    public void run() {
        imageView.setBackgroundResource(frames[owner.toViewIndex(index)]);
    }
}
