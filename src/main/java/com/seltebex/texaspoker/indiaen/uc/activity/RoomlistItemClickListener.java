/*
 * Enters the room at the tapped row. The list position is handed unchanged to
 * RoomlistView.enterRoom, which resolves it to a room.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

class RoomlistItemClickListener implements AdapterView.OnItemClickListener {

	final RoomlistView activity;

	RoomlistItemClickListener(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		activity.enterRoom(i);
	}

}
