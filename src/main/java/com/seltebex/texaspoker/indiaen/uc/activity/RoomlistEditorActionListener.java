/*
 * When the keyboard's search action fires in the room-id field, passes the field's current text to
 * RoomlistView.selectRoomById. Other actions are ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RoomlistEditorActionListener implements TextView.OnEditorActionListener {

	final RoomlistView activity;

	RoomlistEditorActionListener(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			activity.selectRoomById(textview.getText().toString());
		}
		// Returning false leaves the action unconsumed, so the system's default handling for it
		// still runs.
		return false;
	}

}
