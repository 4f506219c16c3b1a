/*
 * Ends the cover effect by stopping coverAnimation if it is still running, then hiding the cover
 * background image and the avatar view through hideViewRelay. As a Runnable it can be posted to
 * run after a delay.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class StopAnimationRunnable implements Runnable {
	final TableView tableView;

	StopAnimationRunnable(TableView source) {
		tableView = source;
	}

	@Override
	public void run() {
		// stop is called only while the animation is still running.
		if (tableView.coverAnimation.isRunning()) {
			tableView.coverAnimation.stop();
		}

		tableView.hideViewRelay(tableView.playerCoverBgImg);
		tableView.hideViewRelay(tableView.playerAvatarView);
	}
}
