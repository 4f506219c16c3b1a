/*
 * Swaps the chip icon to its pressed image while the shop button is held down and back on release;
 * touches on other views are ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.MotionEvent;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class ShopTouchListener implements View.OnTouchListener {
	final HallView view;

	ShopTouchListener(HallView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		if (id == R.id.hallview_shop) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				view.chipIcon
						.setBackgroundResource(R.drawable.hallview_shop_chip);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				view.chipIcon
						.setBackgroundResource(R.drawable.hallview_shop_chip_press);
			}
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}
}
