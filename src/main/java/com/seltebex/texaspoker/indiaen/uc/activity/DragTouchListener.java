/*
 * Makes the view behave as a pull-down lever for the slot machine. A drag starts on ACTION_DOWN,
 * moves the view's top margin by a clamped offset on ACTION_MOVE, and snaps back on ACTION_UP or
 * ACTION_CANCEL. Releasing past half the range places a slot bet and switches slotEnabled off, so
 * later touches are ignored until other code turns it back on.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltebex.texaspoker.indiaen.uc.R;

class DragTouchListener implements View.OnTouchListener {
	/**
	 * Drag state is recorded on ACTION_DOWN and reused by the later events of the same gesture.
	 */
	private int startTopMargin;
	private float startRawY;
	private int offset, maxOffset;
	final TableView tableView;

	DragTouchListener(TableView source) {
		tableView = source;
		startRawY = 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		if (tableView.slotEnabled) {
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				startTopMargin = layoutParams.topMargin;
				startRawY = event.getRawY();
				offset = 0;
				// The range is read on every ACTION_DOWN, so it follows the current resources.
				maxOffset = tableView.resources
						.getDimensionPixelSize(R.dimen.layy86);
				break;
			case MotionEvent.ACTION_MOVE:
				// Raw screen Y is used because the view itself moves, and a view-relative Y would
				// shift with it. The offset is clamped to 0..maxOffset: with maxOffset 120, a 150
				// px pull gives 120 and an upward drag gives 0.
				offset = (int) (event.getRawY() - startRawY);
				if (offset < 0) {
					offset = 0;
				}

				if (offset > maxOffset) {
					offset = maxOffset;
				}

				layoutParams.topMargin = startTopMargin + offset;
				v.setLayoutParams(layoutParams);
				break;
			case MotionEvent.ACTION_UP:
				layoutParams.topMargin = startTopMargin;
				v.setLayoutParams(layoutParams);

				// Only the offset from the last move counts. With maxOffset 120 the threshold is
				// 60, so 61 places the bet and 60 does not. Setting slotVisible lets
				// SlotClickListener's start button act.
				if (offset > (maxOffset / 2)) {
					tableView.slotBetPending = false;
					tableView.placeSlotBet();

					tableView.slotEnabled = false;
					tableView.slotVisible = true;

				}
				break;
			case MotionEvent.ACTION_CANCEL:
				layoutParams.topMargin = startTopMargin;
				v.setLayoutParams(layoutParams);
				// Zeroing the offset keeps a cancelled gesture from leaving a stale drag distance
				// behind.
				offset = 0;
				break;
			}
		}

		// Returns true for every event, even while disabled, so the view consumes the whole
		// gesture and keeps receiving the MOVE and UP events that follow DOWN.
		return true;
	}
}
