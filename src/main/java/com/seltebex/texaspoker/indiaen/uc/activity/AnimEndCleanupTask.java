/*
 * ChipFlyTask posts this task 3000 ms after it starts the shared win frame animation. It stops
 * that animation if it is still running and hides the badge image.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class AnimEndCleanupTask implements Runnable {

	final TextSetAnimTask parent;
	private final ImageView imageView;

	AnimEndCleanupTask(TextSetAnimTask task,ImageView imageview) {
		parent = task;
		imageView = imageview;
	}

	@Override
	public void run() {
		if (parent.tableView.frameAnim.isRunning()) {
			parent.tableView.frameAnim.stop();
		}
		parent.tableView.hideView(imageView);
	}
}
