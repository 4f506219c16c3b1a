package com.seltebex.texaspoker.indiaen.uc.gif;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture listener for mapping user gestures into slider actions.
 */
class PanelGestureListener implements GestureDetector.OnGestureListener {

	// the size of our offset
	float startX, startY;

	// the Panel
	final Panel panel;

	/**
	 * Creates a PanelGestureListener
	 * 
	 * @param panel
	 *            the Panel
	 */
	PanelGestureListener(Panel panel) {
		this.panel = panel;
	}

	/**
	 * Seeds the start x and start y with the offset applied to the touch
	 * events.
	 * 
	 * @param x
	 *            the x start offset of the user's finger
	 * @param y
	 *            the y start offset of the user's finger
	 */
	public void setStart(int x, int y) {
		startX = x;
		startY = y;
	}

	/**
	 * On touch down, a ready Panel prepares to animate and makes its content
	 * view visible. Returns whether the event is consumed.
	 */
	public boolean onDown(MotionEvent event) {
		// Clears any old seed. The touch listener calls setStart on the next event, after onDown
		// has run.
		startX = startY = 0;

		// Only a READY panel starts a gesture; while animating the down is not consumed.
		if (panel.state == PanelState.READY) {
			panel.state = PanelState.ABOUT_TO_ANIMATE;

			// Records the visibility at gesture start and makes the content visible so it can be
			// dragged in.
			Panel.contentVisible = Panel.contentView.getVisibility() == View.VISIBLE;
			if (!Panel.contentVisible) {
				Panel.contentView.setVisibility(View.VISIBLE);
			}

			return true;
		}

		return false;
	}

	/**
	 * Upon a fling, we store the velocity along the panel's orientation and
	 * post the SlideRunnable to complete the slide animation.
	 */
	public boolean onFling(MotionEvent event1, MotionEvent event2, float x,
			float y) {
		panel.state = PanelState.FLYING;
		// orientation 1: vertical
		panel.velocity = panel.orientation == 1 ? y : x;
		panel.post(panel.slideRunnable);
		return true;
	}

	public void onLongPress(MotionEvent event) {
		// NO-OP
	}

	/**
	 * On scrolling events, we perform a translation in the appropriate
	 * direction based on the panel's position, orientation and the minimum and
	 * maximum bounds.
	 */
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float x,
			float y) {
		float xValue, yValue;

		panel.state = PanelState.TRACKING;

		// orientation 1: vertical; position 0: top, 2: left
		if (panel.orientation == 1) {
			// GestureDetector reports distance as previous minus current, so subtracting adds the
			// finger travel to the seeded start.
			startY -= y;

			if (panel.position == 0) {
				// The offset stays within one panel extent: [-width, 0] for the top, [0, width]
				// otherwise.
				yValue = panel.clamp(startY, -panel.width, 0);
			} else {
				yValue = panel.clamp(startY, 0, panel.width);
			}
			xValue = 0;
		} else {
			startX -= x;

			if (panel.position == 2) {
				xValue = panel.clamp(startX, -panel.height, 0);
			} else {
				xValue = panel.clamp(startX, 0, panel.height);
			}
			yValue = 0;
		}

		// Redraws only when the clamped offset actually changed.
		if (xValue != panel.scrollX || yValue != panel.scrollY) {
			panel.scrollX = xValue;
			panel.scrollY = yValue;
			panel.invalidate();
		}

		return true;
	}

	public void onShowPress(MotionEvent event) {
		// NO-OP
	}

	/**
	 * On a single tap up event, we post the slide runnable
	 */
	public boolean onSingleTapUp(MotionEvent event) {
		panel.post(panel.slideRunnable);
		return true;
	}
}
