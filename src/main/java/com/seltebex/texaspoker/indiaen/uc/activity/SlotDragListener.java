/*
 * Lets the slot handle be pulled down by touch. Dragging moves its top margin within a fixed
 * range. On release the handle snaps back, and a spin starts if it was pulled far enough.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltebex.texaspoker.indiaen.uc.R;

class SlotDragListener implements View.OnTouchListener {
	final TableViewHD activity;
	private int maxOffset;
	private int offset;
	private int startMargin;
	private float startRawY;

	SlotDragListener(TableViewHD tableviewhd) {
		activity = tableviewhd;
		startRawY = 0.0F;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		int i = motionevent.getAction();
		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		// While slotIdle is false, every touch is consumed and ignored, so a new pull cannot start
		// a second spin.
		if (!activity.slotIdle)
			return true;
		switch (i) {
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			startMargin = layoutparams.topMargin;
			startRawY = motionevent.getRawY();
			offset = 0;
			maxOffset = activity.resources
					.getDimensionPixelSize(R.dimen.layy86);
			break;

		case MotionEvent.ACTION_MOVE:
			// The offset is the finger's travel since the down event, clamped to the range 0 to
			// maxOffset; dragging upward stays at 0.
			offset = (int) (motionevent.getRawY() - startRawY);
			if (offset < 0)
				offset = 0;
			if (offset > maxOffset)
				offset = maxOffset;
			layoutparams.topMargin = startMargin + offset;
			view.setLayoutParams(layoutparams);
			break;

		case MotionEvent.ACTION_UP:
			layoutparams.topMargin = startMargin;
			view.setLayoutParams(layoutparams);
			// pulled past half of the range: spin the slot
			if (offset > maxOffset / 2) {
				// For example, with maxOffset at 100, a release at 51 spins and one at 50 does
				// not. Clearing slotIdle and slotReady then blocks further pulls and the start
				// button.
				activity.slotSpinning = false;
				activity.checkSlotBet();
				activity.slotIdle = false;
				activity.slotReady = false;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			// The handle snaps back without spinning.
			layoutparams.topMargin = startMargin;
			view.setLayoutParams(layoutparams);
			offset = 0;
			break;
		}
		return true;
	}
}
