/*
 * Timer task that, on each tick, posts a CountdownTickRunnable to the UI thread so it can update
 * views there.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
	final TableViewHD activity;

	CountdownTask2(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new CountdownTickRunnable(this));
	}
}
