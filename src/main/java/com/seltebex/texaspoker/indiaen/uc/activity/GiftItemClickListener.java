/*
 * Opens the gift dialog for the PlayerSeat stored in the tapped view's tag; a view with no tag is
 * ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;

class GiftItemClickListener implements View.OnClickListener {
	final TableView tableView;

	GiftItemClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		PlayerSeat seat = (PlayerSeat) v.getTag();
		if (seat != null) {
			tableView.showGiftDialog(seat);
		}
	}
}
