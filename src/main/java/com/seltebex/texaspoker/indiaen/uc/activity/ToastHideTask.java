/*
 * Cancels the given toast when run, ending its display early; a null toast is ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.Toast;

class ToastHideTask implements Runnable {
    final TableViewHD owner;
    private final Toast toast;

    ToastHideTask(TableViewHD tableviewhd, Toast toastToCancel) {
        owner = tableviewhd;
        toast = toastToCancel;
    }

    public void run() {
        if (toast != null)
            toast.cancel();
    }
}
