/*
 * Handles the championship broadcast dialog. Entering dismisses both the enter-room dialog and the
 * current dialog, sets enterRoomPending and calls toggle on the service store. Waiting and closing
 * only dismiss the enter-room dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class ChampionshipBroadcastClickListener implements View.OnClickListener {
	final TableView tableView;

	ChampionshipBroadcastClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.championship_boroadcast_enter_room_enter:
			tableView.dismissDialog(tableView.enterRoomDialog);
			tableView.dismissCurrentDialog();
			// TableMessageHandler2 reads this flag on code 16416 when the status is not 1. It
			// clears the flag and shows the pending decision instead of handling a round end.
			tableView.enterRoomPending = true;
			SdkManager.getServiceStore().toggle();
			break;
		// There is no break here, so waiting falls through to the close case and behaves the same.
		case R.id.championship_boroadcast_enter_room_wait:
			// wait
		case R.id.championship_boardcast_close_btn:
			// close dialog
			tableView.dismissDialog(tableView.enterRoomDialog);
			break;
		}
	}
}
