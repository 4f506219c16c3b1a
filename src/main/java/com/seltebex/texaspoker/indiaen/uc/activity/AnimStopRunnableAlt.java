/*
 * Does the same as AnimStopRunnable: it stops the running cover animation, then hides the cover
 * overlay and the animation view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class AnimStopRunnableAlt implements Runnable {

	final TableViewHD activity;
	AnimStopRunnableAlt(TableViewHD tbl) {
		activity = tbl;
	}

	@Override
	public void run() {
		
		if (activity.coverAnimation.isRunning())
			activity.coverAnimation.stop();
		
		activity.hideView(activity.coverOverlay);
		
		activity.hideView(activity.animationView);
	}
}
