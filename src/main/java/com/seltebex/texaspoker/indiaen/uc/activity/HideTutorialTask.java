/*
 * Runnable that asks the table view to hide the tutorial.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class HideTutorialTask implements Runnable {

	final TableView tableView;

	HideTutorialTask(TableView view) {
		tableView = view;
	}

	@Override
	public void run() {
		tableView.hideTutorial();
	}
}
