/*
 * Opens the gift dialog for the PlayerSeat stored as the clicked view's tag; a view with no seat
 * tag does nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;

class GiftItemClickListener2 implements View.OnClickListener {
	final TableViewHD activity;

	GiftItemClickListener2(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void onClick(View view) {
		PlayerSeat playerseat = (PlayerSeat) view.getTag();
		if (playerseat != null)
			activity.showGiftDialog(playerseat);
	}
}
