/*
 * Handles clicks in the championship broadcast dialog held by a BaseActivity. The wait and close
 * buttons only dismiss that dialog. The enter button dismisses it first and then enters a room
 * only when the data store holds championship data that has a broadcast.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BroadcastClickListener implements View.OnClickListener {
	final  BaseActivity activity;

	BroadcastClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.championship_boroadcast_enter_room_wait:
		case R.id.championship_boardcast_close_btn:
			activity.dismissDialog(activity.broadcastDialog);
			break;
		case R.id.championship_boroadcast_enter_room_enter: {
			// The dialog is dismissed before the lookup, so it closes even when there is no
			// championship data or broadcast and no room is entered.
			activity.dismissDialog(activity.broadcastDialog);
			ChampionshipData championshipData = SdkManager.getDataStore().getChampionshipData();
			if (championshipData != null) {
				ChampionshipBroadcast championshipBroadcast = championshipData.getBroadcast();
				if(championshipBroadcast != null){
				  // The room comes from the broadcast value, and the room type is the fixed byte
				  // 17.
				  activity.enterRoom(championshipBroadcast.getValue(), (byte) 17);
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
