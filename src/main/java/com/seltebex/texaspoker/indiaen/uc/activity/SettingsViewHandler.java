/*
 * Handles replies for SettingsView. A what == 1 message always closes the loading dialog first,
 * then dispatches on arg1. Codes 16384, 16386 and 16423 need obj to be exactly a PacketReader. A
 * what == 2 message only closes the loading dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class SettingsViewHandler extends Handler {

	final SettingsView activity;

	SettingsViewHandler(SettingsView settingsview) {
		super();
		activity = settingsview;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			activity.dismissLoadingDialog();
			PacketReader packet;
			switch (message.arg1) {
			case 16384:
				if (message.obj != null && message.obj.getClass() == PacketReader.class)
					activity.handleError((PacketReader) message.obj);
				break;
			case 16386:
				// Closing again before entering the table.
				activity.dismissLoadingDialog();
				if (message.obj != null && message.obj.getClass() == PacketReader.class) {
					packet = (PacketReader) message.obj;
					// The packet itself is handed to enterTable.
					activity.enterTable(packet);
				}
				break;
			case 16423:
				if (message.obj != null && message.obj.getClass() == PacketReader.class)
					activity.showMaintenanceDialog((PacketReader) message.obj);
				break;
			case 16465:
				// No payload is checked here; showChampionshipBroadcast works without one.
				activity.showChampionshipBroadcast();
				break;
			case 16523:
				activity.showDataErrorDialog();
				break;
			}
		} else if (message.what == 2) {
			activity.dismissLoadingDialog();
		}
	}
}
