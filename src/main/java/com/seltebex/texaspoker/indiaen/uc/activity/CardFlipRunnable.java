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
		// The view's tag must be an ItemViewHolder.
		ImageView imageview = ((ItemViewHolder) view.getTag()).arrowImage;
		// One flipAnimation is shared and created on first use. It is stopped before start so a
		// repeat restarts it.
		if (parent.activity.dealerAnimation == null)
			parent.activity.dealerAnimation = parent.activity.createFrameAnimation(parent.activity.winFrames);
		parent.activity.showView(imageview);
		imageview.setBackgroundDrawable(parent.activity.dealerAnimation);
		if (parent.activity.dealerAnimation.isRunning())
			parent.activity.dealerAnimation.stop();
		parent.activity.dealerAnimation.start();
		// The last flip (index 0) is stopped 3000 ms later, matching the spacing in
		// CardRevealRunnable; each earlier flip runs on until the next one restarts it.
		if (index == 0)
			parent.activity.handler.postDelayed(new CardFlipStopRunnable(parent.activity,
					imageview), 3000L);
		// Index 0 is the last flip posted, and it takes a different potChipLayout call from the
		// others.
		if (index == 0)
			parent.activity.hideView(parent.activity.potChipLayout);
		else
			parent.activity.showView(parent.activity.potChipLayout);
		parent.activity.animatePotWin(kind, (byte) index, value, 0,
				1, false);
	}
}
