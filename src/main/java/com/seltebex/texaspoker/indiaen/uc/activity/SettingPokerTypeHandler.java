/*
 * Delivers results to SettingPokerType. Messages with what == 1 are dispatched on arg1. Codes
 * 16384 and 16423 pass obj on only when its class is exactly PacketReader. Code 16523 shows the
 * data error dialog with no payload.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class SettingPokerTypeHandler extends Handler {

	final SettingPokerType activity;

	SettingPokerTypeHandler(SettingPokerType settingpokertype) {
		super();
		activity = settingpokertype;
	}

	@Override
	public void handleMessage(Message message) {
		// Messages with other what values are ignored.
		if(message.what != 1){
			int what = message.what;
		}
		else {
			switch(message.arg1) {
			case 16384: 
				if(message.obj != null && message.obj.getClass() == PacketReader.class)
					activity.handleError((PacketReader)message.obj);
				break;

			case 16423: 
				if(message.obj != null && message.obj.getClass() == PacketReader.class)
					activity.showMaintenanceDialog((PacketReader)message.obj);
				break;

			case 16523: 
				activity.showDataErrorDialog();
				break;	
			}
		}
	}
}
