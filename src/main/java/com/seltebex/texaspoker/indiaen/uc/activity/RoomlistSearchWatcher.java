package com.seltebex.texaspoker.indiaen.uc.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the rooms by id whenever the search text is edited, with the text after the edit.
 */
class RoomlistSearchWatcher implements TextWatcher {

	final RoomlistView activity;

	RoomlistSearchWatcher(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Runs with the full text after the edit.
		activity.selectRoomById(editable.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

}
