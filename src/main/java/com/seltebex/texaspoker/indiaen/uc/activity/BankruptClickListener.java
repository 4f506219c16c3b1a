/*
 * Handles the three buttons of the bankruptcy dialog: each closes the reward dialog first, then
 * help requests a refresh, recharge refreshes the hall, and close does nothing more; other ids are
 * ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class BankruptClickListener implements View.OnClickListener {
	final HallView view;

	BankruptClickListener(HallView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bankrupt_gethelp_btn:
			view.dismissRewardDialog();
			view.requestRefresh();
			break;
		case R.id.bankrupt_rechange_btn:
			view.dismissRewardDialog();
			view.refreshHall();
			break;
		case R.id.bankrupt_gethelp_close_btn:
			view.dismissRewardDialog();
			break;
		default:
			break;
		}
	}

}
