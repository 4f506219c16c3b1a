package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageView;

class CardFlipRunnable implements Runnable {
	final CardRevealRunnable parent;
	private final View view;
	private final int index;
	private final byte kind;
	private final long value;

	CardFlipRunnable(CardRevealRunnable cardreveal, View tmpView, int tmpIndex, byte tmpByte, long tmpValue) {
		parent = cardreveal;
		view = tmpView;
		index = tmpIndex;
		kind = tmpByte;
		value = tmpValue;
	}

	@Override
	public void run() {
		// The view's tag must be a ViewHolder.
		ImageView imageview = ((ViewHolder) view.getTag()).arrowImage;
		// One flipAnimation is shared and created on first use. It is stopped before start so a
		// repeat restarts it.
		if (parent.activity.flipAnimation == null)
			parent.activity.flipAnimation = TableViewHD.access$2700(
					parent.activity, parent.activity.flipAnimationRes);
		TableViewHD.access$4000(parent.activity, imageview);
		imageview.setBackgroundDrawable(parent.activity.flipAnimation);
		if (parent.activity.flipAnimation.isRunning())
			parent.activity.flipAnimation.stop();
		parent.activity.flipAnimation.start();
		// Each flip is stopped 3000 ms later, matching the spacing in CardRevealRunnable.
		parent.activity.handler.postDelayed(new CardFlipStopRunnable(this,
				imageview), 3000L);
		// Index 0 is the last flip posted, and it takes a different potChipLayout call from the
		// others.
		if (index == 0)
			TableViewHD.access$15700(parent.activity,
					parent.activity.potChipLayout);
		else
			TableViewHD.access$4000(parent.activity, parent.activity.potChipLayout);
		TableViewHD.access$3000(parent.activity, kind, (byte) index, value, 0,
				1, false);
	}
}
