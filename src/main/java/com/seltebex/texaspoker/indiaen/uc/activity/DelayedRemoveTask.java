/*
 * Removes one given text view from the table screen's root layout when run, and does nothing else.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.TextView;

class DelayedRemoveTask implements Runnable {
    private final TextView textView;
    final TableViewHD owner;

    DelayedRemoveTask(TableViewHD tableviewhd, TextView textview) {
        owner = tableviewhd;
        textView = textview;
    }

    public void run() {
        owner.rootLayout.removeView(textView);
    }
}
