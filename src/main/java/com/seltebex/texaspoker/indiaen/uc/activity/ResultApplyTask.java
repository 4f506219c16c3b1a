/*
 * Runnable that hands the chip info to the table view's showWinner, so the winner display can be
 * run later.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;

class ResultApplyTask implements Runnable {

	final TableView tableView;
	private final ChipInfo chipInfo;

	ResultApplyTask(TableView view, ChipInfo info) {
		tableView = view;
		chipInfo = info;
	}

	@Override
	public void run() {
		tableView.showWinner(chipInfo);
	}
}
