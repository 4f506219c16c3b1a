/*
 * Runnable that asks the table view to refresh the seat chips after a round.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class RefreshSeatChipsTask implements Runnable {

	final TableView tableView;

	RefreshSeatChipsTask(TableView view) {
		tableView = view;
	}

	@Override
	public void run() {
		tableView.refreshSeatChipsAfterRound();
	}
}
