/*
 * Stops the table's cover frame animation if it is running, then hides both the cover overlay and
 * the animation view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class AnimStopRunnable implements Runnable {
	final TableViewHD activity;

	AnimStopRunnable(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void run() {
		if (activity.coverAnimation.isRunning())
			activity.coverAnimation.stop();
		activity.hideView(activity.coverOverlay);
		activity.hideView(activity.animationView);
	}
}
