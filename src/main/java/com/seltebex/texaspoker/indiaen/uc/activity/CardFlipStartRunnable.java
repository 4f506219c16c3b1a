/*
 * Sets a list item's name text from a string resource id, starts the dealer frame animation on
 * that item's arrow image, and schedules CardFlipStopRunnable to end it. The view's tag must be an
 * ItemViewHolder.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageView;

class CardFlipStartRunnable implements Runnable {

	final TableViewHD activity;
	private final int textId;
	private final View view;

	CardFlipStartRunnable(TableViewHD tableviewhd, View view, int i) {
		activity = tableviewhd;

		this.view = view;
		textId = i;
	}

	@Override
	public void run() {
		((ItemViewHolder) this.view.getTag()).nameText.setText(activity
				.getString(textId));
		ImageView imageview = ((ItemViewHolder) this.view.getTag()).arrowImage;
		// The frame animation is built once and kept on the activity, so every flip shares and
		// restarts the same drawable.
		if (activity.dealerAnimation == null)
			activity.dealerAnimation = activity.createFrameAnimation(activity.winFrames);
		activity.showView(imageview);
		imageview.setBackgroundDrawable(activity.dealerAnimation);
		if (activity.dealerAnimation.isRunning())
			activity.dealerAnimation.stop();
		activity.dealerAnimation.start();
		// CardFlipStopRunnable runs 3000 ms after the flip starts.
		activity.handler.postDelayed(new CardFlipStopRunnable(activity, imageview),
				3000L);
	}
}
