/*
 * Deferred call that shows the winner animation for the given ChipInfo at whatever time it is run.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;

class PlayerRunnable implements Runnable {
	final TableViewHD activity;
	private final ChipInfo player;

	PlayerRunnable(TableViewHD tableviewhd, ChipInfo chipinfo) {
		activity = tableviewhd;
		player = chipinfo;
	}

	@Override
	public void run() {
		activity.showWinnerAnimation(player);
	}
}
