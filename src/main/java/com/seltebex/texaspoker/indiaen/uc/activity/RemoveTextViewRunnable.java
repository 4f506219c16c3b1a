/*
 * Posted runnable that detaches its stored text view from the table layer and leaves any layer
 * animation as it is.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.TextView;

class RemoveTextViewRunnable implements Runnable {
    final TableView tableView;
    private final TextView textView;

    RemoveTextViewRunnable(TableView tableView, TextView textView) {
        this.tableView = tableView;
        this.textView = textView;
    }

    @Override
    public void run() {
        this.tableView.tableLayer.removeView(this.textView);
    }
}
