/*
 * Dispatches SettingsView's button clicks by view id. Back, chips, feedback, tutorial and login
 * actions are handed to SettingsView methods. The poker type and description buttons open their
 * screens straight through AppUtils.launchActivity.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class SettingsViewClickListener implements View.OnClickListener {

	final SettingsView activity;

	SettingsViewClickListener(SettingsView settingsview) {
		activity = settingsview;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.settings_back_btn:
			activity.backToHall();
			break;
		case R.id.settingview_devolve_chips_btn:
			activity.showChipsDialog();
			break;
		case R.id.settingview_feedback:
			activity.openFeedback();
			break;
		case R.id.settingview_screen:
			activity.openTutorial();
			break;
		case R.id.settingview_poker_type:
			AppUtils.launchActivity(activity, SettingPokerType.class);
			break;
		case R.id.settingview_desc:
			AppUtils.launchActivity(activity, SettingDesc.class);
			break;
		case R.id.settingview_login_btn:
			activity.changeLogin();
			break;
		// Unknown ids are ignored.
		default:break;
		}
	}
}
