/*
 * Dialog button listener that sends an add-friend request with type byte 2 for the single id given
 * at construction. The clicked button is not checked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class SendIntActionListener implements DialogInterface.OnClickListener {
    final TableView tableView;
    private final int value;

    SendIntActionListener(TableView tableView, int value) {
        this.tableView = tableView;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SdkManager.getServiceStore().requestAddFriend((byte) 2, new int[]{this.value});
    }
}
