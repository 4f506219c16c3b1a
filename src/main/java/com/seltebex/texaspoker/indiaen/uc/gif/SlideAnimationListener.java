package com.seltebex.texaspoker.indiaen.uc.gif;

import android.view.View;
import android.view.animation.Animation;

/**
 * The animation listener for the panel's slide in/out animation.
 */
class SlideAnimationListener implements Animation.AnimationListener {

	// the Panel
	final Panel panel;

	/**
	 * Creates a SlideAnimationListener.
	 * 
	 * @param panel
	 *            The Panel.
	 */
	SlideAnimationListener(Panel panel) {
		this.panel = panel;
	}

	/*
	 * Event triggered on animation end. The method hides the panel's content
	 * view if necessary and notifies any open/close listener.
	 */
	public void onAnimationEnd(Animation animation) {
		panel.state = PanelState.READY;

		// contentVisible at the end means the slide moved the panel away, so the content view is
		// hidden.
		if (Panel.contentVisible) {
			Panel.contentView.setVisibility(View.GONE);
		}

		panel.notifyPanelState();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	/*
	 * Event triggered on animation start.
	 */
	public void onAnimationStart(Animation animation) {
		// ANIMATING blocks new gestures until onAnimationEnd sets READY.
		panel.state = PanelState.ANIMATING;
	}

}
