/*
 * Closes the SettingPokerType screen on any click it receives, whichever view was clicked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class SettingPokerTypeClickListener implements View.OnClickListener {

	final SettingPokerType activity;

	SettingPokerTypeClickListener(SettingPokerType settingpokertype) {
		activity = settingpokertype;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
