/*
 * ChipFlyTask posts this task for index 0 only. It stops the shared win frame animation if it is
 * still running and hides that seat's badge image.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class ChipFlyEndTask implements Runnable {

	final ChipFlyTask parent;
	private final ImageView imageView;

	ChipFlyEndTask(ChipFlyTask task,ImageView view) {
		parent = task;
		imageView = view;
	}

	@Override
	public void run() {
		if (parent.starter.tableView.frameAnim.isRunning()) {
			parent.starter.tableView.frameAnim.stop();
		}
		parent.starter.tableView.hideView(imageView);
	}
}
