/*
 * Serves both the championship give-up dialog and the game-over dialog with one listener.
 * Confirming give-up dismisses giveUpDialog and calls toggleListening, while cancel or close only
 * dismisses it. On the game-over dialog, continuing to watch only closes championDialog, and going
 * back to the hall also calls stopListening.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class ChampionshipGameOverClickListener implements View.OnClickListener {
	final TableView tableView;

	ChampionshipGameOverClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.championship_giveup_sure:
			tableView.dismissDialog(tableView.giveUpDialog);
			tableView.toggleListening();
			break;
		case R.id.championship_giveup_cancel:
		case R.id.championship_giveup_close_btn:
			tableView.dismissDialog(tableView.giveUpDialog);
			break;
		case R.id.championship_gameover_continue_look:
			tableView.dismissDialog(tableView.championDialog);
			break;
		case R.id.championship_gameover_back_hall:
			tableView.dismissDialog(tableView.championDialog);
			tableView.stopListening();
			break;
		}
	}
}
