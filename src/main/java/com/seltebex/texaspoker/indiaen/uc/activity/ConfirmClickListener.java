/*
 * Dialog button listener that passes its stored string to tableView.loadImageAsync on any button,
 * because the which argument is not checked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final TableView tableView;
    private final String message;

    ConfirmClickListener(TableView tableView, String message) {
        this.tableView = tableView;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.tableView.loadImageAsync(this.message);
    }
}
