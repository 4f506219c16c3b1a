/*
 * Counts down the value in the static TableViewHD.activeTableId once per tick. While the value is
 * non-negative it shows the formatted time and grays the back button. Once it reaches zero, the
 * timer and task are cancelled, and the button is reactivated and pulsing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;

class CountdownTickRunnable implements Runnable {

	final CountdownTask2 task;

	CountdownTickRunnable(CountdownTask2 countdowntask2) {
		task = countdowntask2;
	}

	@Override
	public void run() {
		if (TableViewHD.activeTableId == 0 && task.activity.countdownTimer != null) {
			task.activity.countdownTimer.cancel();
			task.activity.countdownTimer = null;
			task.activity.countdownTask.cancel();
			task.activity.countdownTask = null;
			task.activity.backButton.setBackgroundResource(R.drawable.table_online_one);
			task.activity.backButton.setOnClickListener(task.activity.chatListener);
			task.activity.startPulse();
		}
		if (TableViewHD.activeTableId >= 0 && task.activity.onlineRewardText != null) {
			// Post-decrement: the current value is formatted before the counter drops by one, so 0
			// is shown once and the counter then holds -1.
			String s = task.activity.formatTime(TableViewHD.activeTableId--);
			task.activity.onlineRewardText.setText(s);
			task.activity.backButton.setBackgroundResource(R.drawable.table_online_gray);
			task.activity.stopPulse();
		}
		// From then on each tick leaves the button active, with chatListener attached and the
		// pulse running.
		if (TableViewHD.activeTableId <= 0) {
			task.activity.backButton.setBackgroundResource(R.drawable.table_online_one);
			task.activity.backButton.setOnClickListener(task.activity.chatListener);
			task.activity.startPulse();
		}
	}
}
