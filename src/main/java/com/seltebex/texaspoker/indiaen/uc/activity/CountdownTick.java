/*
 * One tick of the online reward countdown, run on the UI thread by TableTimerTask.
 * TableView.EMPTY_SEAT holds the remaining count and drops by one on each tick while it is at
 * least 0.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;

class CountdownTick implements Runnable {

	final TableTimerTask timerTask;

	CountdownTick(TableTimerTask parent) {
		timerTask = parent;
	}

	@Override
	public void run() {
		// At 0, the timer and its task are cancelled and set to null, and the button is
		// re-enabled. The blocks below still run in the same tick.
		if (TableView.EMPTY_SEAT == 0 && timerTask.tableView.countdownTimer != null) {
			timerTask.tableView.countdownTimer.cancel();
			timerTask.tableView.countdownTimer = null;
			timerTask.tableView.countdownTask.cancel();
			timerTask.tableView.countdownTask = null;
			timerTask.tableView.emoteButton
					.setBackgroundResource(R.drawable.table_online_one);
			timerTask.tableView.emoteButton.setOnClickListener(timerTask.tableView.clickListener);
			timerTask.tableView.startFlashAnimation();
		}
		if (TableView.EMPTY_SEAT >= 0 && timerTask.tableView.onlineRewardTv != null) {
			String text = timerTask.tableView.formatTime(TableView.EMPTY_SEAT--);
			timerTask.tableView.onlineRewardTv.setText(text);
			timerTask.tableView.emoteButton
					.setBackgroundResource(R.drawable.table_online_gray);
			timerTask.tableView.clearLoadingAnimation();
		}
		// Example: with EMPTY_SEAT at 1, the tick shows 1 and drops the count to 0. This block
		// then re-enables the button straight away.
		if (TableView.EMPTY_SEAT <= 0) {
			timerTask.tableView.emoteButton
					.setBackgroundResource(R.drawable.table_online_one);
			timerTask.tableView.emoteButton.setOnClickListener(timerTask.tableView.clickListener);
			timerTask.tableView.startFlashAnimation();
		}
	}
}
