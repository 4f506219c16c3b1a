/*
 * First link of the emoji chain: removes the current image view from the root layout, then posts
 * EmojiStartRunnable 200 ms later to show the next view, passing on the same frame array and
 * index.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class EmojiDelayRunnable implements Runnable {
    private final ImageView nextView;
    private final int index;
    private final int[] frames;
    final TableViewHD owner;
    private final ImageView view;

    EmojiDelayRunnable(TableViewHD tableviewhd, ImageView imageview, ImageView next, int frameDurations[], int i) {
        owner = tableviewhd;
        view = imageview;
        nextView = next;
        frames = frameDurations;
        index = i;
    }

    public void run() {
        owner.rootLayout.removeView(view);
        owner.handler.postDelayed(new EmojiStartRunnable(this, nextView, frames, index), 200L);
    }
}
