/*
 * Runnable that asks the table view to refresh the whole table.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class RefreshTableTask implements Runnable {

	final TableView tableView;

	RefreshTableTask(TableView view) {
		tableView = view;
	}

	@Override
	public void run() {
		tableView.refreshTable();
	}
}
