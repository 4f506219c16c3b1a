/*
 * Stops the cover animation if it is running, then hides the player cover background and the
 * avatar. coverAnimation must be non-null.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class StopAndClearTask implements Runnable {

	final TableView tableView;

	StopAndClearTask(TableView view) {
		tableView = view;
	}

	@Override
	public void run() {
		if (tableView.coverAnimation.isRunning())
			tableView.coverAnimation.stop();
		tableView.hideView(tableView.playerCoverBgImg);
		tableView.hideView(tableView.playerAvatarView);
	}
}
