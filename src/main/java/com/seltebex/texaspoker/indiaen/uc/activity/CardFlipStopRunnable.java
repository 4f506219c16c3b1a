package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageView;

class CardFlipStopRunnable implements Runnable {
	final CardFlipRunnable parent;
	private final ImageView image;

	CardFlipStopRunnable(CardFlipRunnable cardfliprunnable, ImageView imageview) {
		parent = cardfliprunnable;
		image = imageview;
	}

	@Override
	public void run() {
		// Stops the shared flip animation if still running, then passes the image to the table.
		if (parent.parent.activity.flipAnimation.isRunning())
			parent.parent.activity.flipAnimation.stop();
		TableViewHD.access$15700(parent.parent.activity, image);
	}
}
