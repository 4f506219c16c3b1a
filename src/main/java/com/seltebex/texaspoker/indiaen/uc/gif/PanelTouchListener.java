package com.seltebex.texaspoker.indiaen.uc.gif;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener for offsetting the motion event's local coordinates
 * by the panel's width or height, depending on orientation
 */
class PanelTouchListener implements View.OnTouchListener {

	// the panel
	final Panel panel;

	// x and y value to offset touch event
	int offsetX;
	int offsetY;

	// pending offset
	boolean pending;

	/**
	 * Creates an OnTouchListener for a Panel
	 *
	 * @param panel The Panel
	 */
	PanelTouchListener(Panel panel) {
		this.panel = panel;
	}

	/**
	 * Event handler.
	 */
	public boolean onTouch(final View view, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			offsetX = offsetY = 0;

			// With the content hidden, the gesture starts one full panel away, on the side given
			// by position: -1 for top/left, +1 otherwise.
			if (Panel.contentView.getVisibility() == View.GONE) {
				// orientation 1: vertical; position 0 and 2: top and left
				if (panel.orientation == 1) {
					offsetY = panel.position == 0 ? -1 : +1;
				} else {
					offsetX = panel.position == 2 ? -1 : +1;
				}
			}
			pending = true;
		} else {
			if (pending) {
				// The unit offsets from ACTION_DOWN become pixels on the first later event. A
				// vertical panel moves by width and a horizontal one by height.
				offsetX *= panel.height;
				offsetY *= panel.width;

				// seed the gesture listener with the offset
				panel.gestureListener.setStart(offsetX, offsetY);

				pending = false;

				// The gesture listener is seeded with the offset, and every later event is shifted
				// by its negation.
				offsetX = -offsetX;
				offsetY = -offsetY;
			}
			event.offsetLocation(offsetX, offsetY);
		}

		// An ACTION_UP the detector ignores still finishes the slide, so the panel never stays
		// half-dragged.
		if (!panel.gestureDetector.onTouchEvent(event) && action == MotionEvent.ACTION_UP) {
			panel.post(panel.slideRunnable);
		}

		// Always returns false, so the touch is never consumed here.
		return false;
	}
}
