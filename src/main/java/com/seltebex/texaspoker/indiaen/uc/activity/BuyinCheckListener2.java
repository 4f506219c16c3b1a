/*
 * Copies the check state of the buy-in dialog's checkbox into TableViewHD.isMyTurnHint each time
 * it changes.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

import com.seltebex.texaspoker.indiaen.uc.R;

class BuyinCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final TableViewHD owner;

    BuyinCheckListener2(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Only that checkbox's id is handled; any other button given this listener changes
        // nothing.
        switch (compoundbutton.getId()) {
            case R.id.table_buyin_dialog_checkbox:
                owner.isMyTurnHint = flag;
                break;
        }
    }
}
