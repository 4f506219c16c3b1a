/*
 * Passes its text view to the table's hideView once the animation ends. The start and repeat
 * callbacks are empty, so nothing happens before the end.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;
import android.widget.TextView;

class ViewRemoveAnimListener2 implements Animation.AnimationListener {

	final TableView tableView;
	private final TextView textView;

	ViewRemoveAnimListener2(TableView view, TextView textView) {
		tableView = view;
		this.textView = textView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		tableView.hideView(textView);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}

}
