/*
 * Drives one animated seat action from start to end. When the animation starts it plays the
 * chip-in sound. When it ends, it hides the timer bar, shows the given view, sets the stored text,
 * and refreshes the seat through updateSeatView.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;

class AnimationEndListener2 implements Animation.AnimationListener {

	final TableViewHD activity;
	 private final TextView textView;
	 private final byte seat;
	 private final String text;
	 private final boolean flag;
	 private final View view;
	 private final PlayerSeat player;

	AnimationEndListener2(TableViewHD hd, View view2, TextView tv, String tx, byte b, boolean fl, PlayerSeat play) {
		activity = hd;
		
		view = view2;
		textView = tv;
		text = tx;
		seat = b;
		flag = fl;
		player = play;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		activity.hideTimerBar();
		activity.showView(view);
		textView.setText(text);
		// The seat refresh runs last, after the view and text are in place; seat, flag and player
		// are passed on unchanged.
		activity.updateSeatView(seat, flag, player);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		// Plays the chip sound only when the sound binder (playerSeat) is bound.
		if (activity.playerSeat != null)
			activity.playSound(activity.playerSeat.chipInSound);
	}
}
