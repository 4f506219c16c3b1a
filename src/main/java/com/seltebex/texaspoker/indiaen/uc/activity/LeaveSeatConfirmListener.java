/*
 * Dialog button handler that, for any button, calls the SDK service store's requestAddFriend with
 * the byte 2 and a one-element array holding the stored index.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class LeaveSeatConfirmListener implements DialogInterface.OnClickListener {
    private final int index;
    final TableViewHD owner;

    LeaveSeatConfirmListener(TableViewHD tableviewhd, int i) {
        owner = tableviewhd;
        index = i;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        SdkManager.getServiceStore().requestAddFriend((byte) 2, new int[] {
            index
        });
    }
}
