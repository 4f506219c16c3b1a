/*
 * Click handler that passes the clicked view's id to RechargeActivity.processButtonState, so the
 * activity can branch on which view was clicked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
	final RechargeActivity activity;

	RechargeClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.processButtonState(v.getId());
	}
}
