/*
 * Deferred call to the activity's showWinners, ready to be posted to a handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class RefreshRunnable implements Runnable {

	final TableViewHD activity;

	RefreshRunnable(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void run() {
		activity.showWinners();
	}
}
