/*
 * Dialog click handler that passes its stored text to the table screen's runTaskAsync, whichever
 * button was pressed, because the button index is never read.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class AddFriendConfirmListener implements DialogInterface.OnClickListener {
    private final String text;
    final TableViewHD owner;

    AddFriendConfirmListener(TableViewHD tableviewhd, String s) {
        owner = tableviewhd;
        text = s;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        owner.runTaskAsync(text);
    }
}
