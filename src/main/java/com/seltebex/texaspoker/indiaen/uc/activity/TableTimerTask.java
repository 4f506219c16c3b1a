/*
 * Timer task that runs on the timer's thread and forwards each tick to the UI thread as a
 * CountdownTick.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

class TableTimerTask extends TimerTask {

	final TableView tableView;

	TableTimerTask(TableView view) {
		tableView = view;
	}

	@Override
	public void run() {
		tableView.runOnUiThread(new CountdownTick(this));
	}
}
