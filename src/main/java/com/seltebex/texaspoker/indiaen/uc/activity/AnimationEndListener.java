/*
 * Animation listener bound to one action type. When the animation starts it hides the community
 * cards, and when it ends it shows the seat button for that action type.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final TableView tableView;
	private final byte actionType;

	AnimationEndListener(TableView view, byte actionType) {
		tableView = view;
		this.actionType = actionType;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		tableView.showSeatButton(actionType);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		tableView.setCommunityCardsVisible(false);
	}

}
