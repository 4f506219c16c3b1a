/*
 * Ties a text swap and a seat update to an animation. When the animation starts, it updates the
 * chat count from tableInfo's chipInSound if tableInfo exists. When it ends, it hides the timer
 * and the target view, sets the stored text, and then calls updatePlayerSeat with the stored type,
 * refresh flag and seat.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;

class TextAnimationEndListener implements Animation.AnimationListener {
	/**
	 * These values are captured at construction and applied only when the animation ends.
	 */
	private final String text;
	private final TextView textView;
	private final View targetView;
	private final byte type;
	private final boolean refresh;
	private final PlayerSeat item;
	
	final TableView tableView;

	TextAnimationEndListener(TableView source, View view, TextView textView, String text, byte type, boolean refresh, PlayerSeat item) {
		tableView = source;
		targetView = view;
		this.textView = textView;
		this.text = text;
		this.type = type;
		this.refresh = refresh;
		this.item = item;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		// tableInfo can be null, and the count update is then skipped.
		if (tableView.tableInfo != null) {
			tableView.updateChatCount(tableView.tableInfo.chipInSound);		
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// The timer and target view are hidden before the text changes, and updatePlayerSeat runs
		// last.
		tableView.hideTimerView();
		tableView.hideView(targetView);
		textView.setText(text);
		tableView.updatePlayerSeat(type, refresh, item);
	}
}
