/*
 * Animation listener that passes its text view to the table's hideView when the animation ends.
 * The start and repeat callbacks do nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;
import android.widget.TextView;

class ViewRemoveAnimListener implements Animation.AnimationListener {

	final TableView tableView;
	private final TextView textView;

	ViewRemoveAnimListener(TableView view, TextView textView) {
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
