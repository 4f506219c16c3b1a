/*
 * Checkbox listener that makes the waiting-turn choice exclusive of the auto-action boxes and
 * stores it in waitingTurnFlag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class WaitingTurnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TableViewHD owner;

    WaitingTurnCheckListener(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // uncheck the other auto-action boxes before applying this one
        if (owner.foldCheckBox != null && owner.callCheckBox != null && owner.raiseCheckBox != null && owner.allInCheckBox != null) {
            owner.foldCheckBox.setChecked(false);
            owner.callCheckBox.setChecked(false);
            owner.raiseCheckBox.setChecked(false);
            owner.allInCheckBox.setChecked(false);
        }
        // Restores this box's state in case it was one of those just cleared.
        compoundbutton.setChecked(flag);
        owner.waitingTurnFlag = flag;
    }
}
