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
		((ViewHolder) this.view.getTag()).nameText.setText(activity
				.getString(textId));
		ImageView imageview = ((ViewHolder) this.view.getTag()).arrowImage;
		if (activity.flipAnimation == null)
			activity.flipAnimation = TableViewHD.access$2700(activity,
					activity.flipAnimationRes);
		TableViewHD.access$4000(activity, imageview);
		imageview.setBackgroundDrawable(activity.flipAnimation);
		if (activity.flipAnimation.isRunning())
			activity.flipAnimation.stop();
		activity.flipAnimation.start();
		// FlipStopRunnable runs 3000 ms after the flip starts.
		activity.handler.postDelayed(new FlipStopRunnable(this, imageview),
				3000L);
	}
}
