/*
 * Makes the pre-action check boxes act as one group. Any change clears check, call, raise and
 * all-in, then restores the changed box to its new state and records that state in showTopUpFlag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

class ShowCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final TableViewHD activity;

	ShowCheckedChangeListener(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (activity.checkCheckBox != null && activity.callCheckBox != null
				&& activity.raiseCheckBox != null
				&& activity.allInCheckBox != null) {
			activity.checkCheckBox.setChecked(false);
			activity.callCheckBox.setChecked(false);
			activity.raiseCheckBox.setChecked(false);
			activity.allInCheckBox.setChecked(false);
		}
		compoundbutton.setChecked(flag);
		activity.showTopUpFlag = flag;
	}
}
