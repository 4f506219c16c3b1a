package com.seltebex.texaspoker.indiaen.uc.gif;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Runnable for being posted to a Handler in order to complete the animation
 * when the user lifts their finger.
 */
class SlideRunnable implements Runnable {

	// the panel
	final Panel panel;

	/**
	 * Creates a SlideRunnable for a Panel
	 * 
	 * @param panel
	 *            The Panel
	 */
	SlideRunnable(Panel panel) {
		this.panel = panel;
	}

	/**
	 * Perform the final slide after the user stops fiddling with things
	 */
	public void run() {

		int dx, dy;

		// from and to values along the y axis (vertical panels)
		int xa = 0, xb = 0;

		// from and to values along the x axis (horizontal panels)
		int ya = 0, yb = 0;

		boolean xTranslate;

		// position 0 and 2: top and left
		if (panel.state == PanelState.FLYING) {
			// For a fling, the velocity sign sets the target, inverted for positions 0 and 2. For
			// example, positive velocity at the top gives false.
			Panel.contentVisible = (panel.velocity > 0)
					^ (panel.position == 0 || panel.position == 2);
		}

		// orientation 1: vertical
		if (panel.orientation == 1) {

			dx = panel.width;

			if (!Panel.contentVisible) {
				// Hidden content slides from a full width away to 0. Visible content slides from 0
				// to a full width away.
				xa = (panel.position == 0 ? -dx : +dx);
				xb = 0;
			} else {
				xa = 0;
				xb = (panel.position == 0 ? -dx : dx);
			}

			xTranslate = false;

			if (panel.state == PanelState.TRACKING) {
				// go back to the start if the panel is nearer to it than to the end
				boolean reverse = Math.abs(panel.scrollY - xa) < Math
						.abs(panel.scrollY - xb);

				if (reverse) {
					Panel.contentVisible = !Panel.contentVisible;
					int x = xa;
					xa = xb;
					xb = x;
				}

				// The animation starts from the current drag offset, so it continues from where
				// the finger left the panel.
				xa = (int) panel.scrollY;
			}

			if (panel.state == PanelState.FLYING) {
				xa = (int) panel.scrollY;
			}

			if (panel.state == PanelState.FLYING && panel.linearFling) {
				dx = Math.abs(xb - xa);
				float v = Math.abs(panel.velocity);
				// This is float division: distance over speed. For example, 300 px at 1500 px/s is
				// 0.2 s, which becomes 200 ms, never below 20 ms.
				float s = Math.abs(dx / v); // seconds
				dx = Math.max((int) (s * 1000), 20); // msec
				dy = 0;
			} else {
				// Otherwise the duration scales with the distance left. For example, duration 400
				// with half the width left gives 200 ms.
				dx = (int) (panel.duration * (Math.abs(xb - xa)) / panel.width);
				dy = 0;
			}

		} else {
			dx = panel.height;

			if (!Panel.contentVisible) {
				ya = (panel.position == 2 ? -dx : +dx);
				yb = 0;
			} else {
				ya = 0;
				yb = (panel.position == 2 ? -dx : dx);
			}

			xTranslate = true;

			if (panel.state == PanelState.TRACKING) {
				// go back to the start if the panel is nearer to it than to the end
				boolean reverse = Math.abs(panel.scrollX - ya) < Math
						.abs(panel.scrollX - yb);

				if (reverse) {
					Panel.contentVisible = !Panel.contentVisible;
					int y = ya;
					ya = yb;
					yb = y;
				}

				ya = (int) panel.scrollX;
			}

			if (panel.state == PanelState.FLYING) {
				ya = (int) panel.scrollX;
			}

			if (panel.state == PanelState.FLYING && panel.linearFling) {
				dy = Math.abs(yb - ya);
				float v = Math.abs(panel.velocity);
				float s = Math.abs(dy / v); // seconds
				dy = Math.max((int) (s * 1000), 20); // msec
				dx = 0;
			} else {
				dy = (int) (panel.duration * (Math.abs(yb - ya)) / panel.height);
				dx = 0;
			}
		}

		// The scroll offsets are cleared here because the TranslateAnimation now carries the start
		// offset.
		panel.scrollY = panel.scrollX = 0;

		// A zero duration means start equals end, so this finishes at once the same way
		// onAnimationEnd does.
		if (dx == 0 && dy == 0) {
			panel.state = PanelState.READY;

			if (Panel.contentVisible) {
				Panel.contentView.setVisibility(View.GONE);
			}

			panel.notifyPanelState();
		} else {

			// create a new TranslateAnimation
			TranslateAnimation animation;
			if (xTranslate) {
				animation = new TranslateAnimation(ya, yb, 0, 0);
			} else {
				animation = new TranslateAnimation(0, 0, xa, xb);
			}

			// Only one of dx and dy is nonzero here. dx is the vertical duration and dy the
			// horizontal one.
			animation.setDuration(dx != 0 ? dx : dy);
			animation.setAnimationListener(panel.animationListener);

			if (panel.state == PanelState.FLYING && panel.linearFling) {
				animation.setInterpolator(new LinearInterpolator());
			} else if (panel.interpolator != null) {
				animation.setInterpolator(panel.interpolator);
			}

			panel.startAnimation(animation);
		}
	}
}
