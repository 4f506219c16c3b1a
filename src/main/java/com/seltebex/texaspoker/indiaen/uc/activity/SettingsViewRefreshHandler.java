/*
 * Opens the settings link when a message with what 0 arrives. Every other what value is ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

class SettingsViewRefreshHandler extends Handler {

	final SettingsView activity;

	SettingsViewRefreshHandler(SettingsView settingsview) {
		super();
		activity = settingsview;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.openLink();
			break;
		default:
			break;
		}
	}
}
