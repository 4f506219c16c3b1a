/*
 * Stops the shared dealer frame animation if it is still running and hides the arrow image it was
 * shown on.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class CardFlipStopRunnable implements Runnable {
	final TableViewHD activity;
	private final ImageView image;

	CardFlipStopRunnable(TableViewHD tableviewhd, ImageView imageview) {
		activity = tableviewhd;
		image = imageview;
	}

	@Override
	public void run() {
		if (activity.dealerAnimation.isRunning())
			activity.dealerAnimation.stop();
		activity.hideView(image);
	}
}
