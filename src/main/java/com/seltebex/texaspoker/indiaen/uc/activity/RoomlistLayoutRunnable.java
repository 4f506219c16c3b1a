/*
 * Sizes the rank selector image to the professional button's width and the rank bar's height, then
 * loads rooms for the current roomType. Both sizes read 0 until layout has run, so the sizing only
 * takes effect when this runs after layout.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.LinearLayout;

class RoomlistLayoutRunnable implements Runnable {

	final RoomlistView activity;

	RoomlistLayoutRunnable(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	@Override
	public void run() {
		int i = activity.professionalButton.getWidth();
		int j = activity.rankTypeLayout.getHeight();
		LinearLayout.LayoutParams layoutparams = new
				LinearLayout.LayoutParams(i, j);
		activity.rankSelectorImage.setLayoutParams(layoutparams);
		activity.loadRooms(activity.roomType);
	}

}
