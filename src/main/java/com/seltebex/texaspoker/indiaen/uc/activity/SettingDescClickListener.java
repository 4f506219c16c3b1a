/*
 * Closes the SettingDesc screen on any click it receives, without checking which view was clicked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class SettingDescClickListener implements View.OnClickListener {

	final SettingDesc activity;

	SettingDescClickListener(SettingDesc settingdesc) {
		activity = settingdesc;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
