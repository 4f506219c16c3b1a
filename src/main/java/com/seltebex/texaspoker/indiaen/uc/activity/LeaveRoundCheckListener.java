/*
 * Checkbox listener that makes the leave-round choice exclusive of the auto-action boxes and
 * stores it in showLeaveRoundFlag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class LeaveRoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TableViewHD owner;

    LeaveRoundCheckListener(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Fold, check, call and all-in are cleared only when all four exist; raise is left alone.
        // setChecked fires each box's own listener when its state changes.
        if (owner.checkCheckBox != null && owner.callCheckBox != null && owner.foldCheckBox != null && owner.allInCheckBox != null) {
            owner.foldCheckBox.setChecked(false);
            owner.checkCheckBox.setChecked(false);
            owner.callCheckBox.setChecked(false);
            owner.allInCheckBox.setChecked(false);
        }
        // Re-applies the new state, because clearing would undo it if this box is one of the four.
        compoundbutton.setChecked(flag);
        owner.showLeaveRoundFlag = flag;
    }
}
