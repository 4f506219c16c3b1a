/*
 * Runnable that runs the table view's distribution of the pot to the winners.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class DistributePotTask implements Runnable {

	final TableView tableView;

	DistributePotTask(TableView view) {
		tableView = view;
	}

	@Override
	public void run() {
		tableView.distributePotToWinners();
	}
}
