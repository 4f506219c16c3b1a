/*
 * Checkbox listener that makes the leave-table choice exclusive of the auto-action boxes and
 * stores it in showLeaveTableFlag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class LeaveTableCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TableViewHD owner;

    LeaveTableCheckListener(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Fold, check, call and raise are cleared only when all four exist; all-in is left alone
        // here, whereas the leave-round listener clears all-in and not raise.
        if (owner.checkCheckBox != null && owner.callCheckBox != null && owner.raiseCheckBox != null && owner.foldCheckBox != null) {
            owner.foldCheckBox.setChecked(false);
            owner.checkCheckBox.setChecked(false);
            owner.callCheckBox.setChecked(false);
            owner.raiseCheckBox.setChecked(false);
        }
        // Restores this box's state in case clearing unchecked it.
        compoundbutton.setChecked(flag);
        owner.showLeaveTableFlag = flag;
    }
}
