/*
 * Reacts to Wi-Fi state broadcasts for RoomlistView. When the "wifi_state" extra is 1
 * (WifiManager.WIFI_STATE_DISABLED), it closes the progress of both loaders, if present, then
 * calls clearSession(0). A missing extra reads as 0 and is ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver extends BroadcastReceiver {

	final RoomlistView activity;

	WifiStateReceiver(RoomlistView roomlistview) {
		super();
		activity = roomlistview;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (intent.getIntExtra("wifi_state", 0)) {
		case 1:
			if (activity.enterRoomLoader != null)
				activity.enterRoomLoader.dismissProgress();
			if (activity.roomListLoader != null)
				activity.roomListLoader.dismissProgress();
			activity.clearSession(0);
			break;
		default:
			break;
		}
	}

}
