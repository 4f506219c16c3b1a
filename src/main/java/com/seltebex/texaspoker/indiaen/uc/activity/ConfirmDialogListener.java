/*
 * Forwards any button press on a dialog, whatever its which value, to handleConfirm on the owning
 * BaseActivity.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    ConfirmDialogListener(BaseActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.handleConfirm();
    }
}
