package com.seltebex.texaspoker.indiaen.uc.activity;

class ShowFirstRunnable implements Runnable {
	final HallView view;

	ShowFirstRunnable(HallView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Reads the static sharedReader when run, not when the runnable was created.
		view.showLoginReward(HallView.sharedReader);
	}
}
