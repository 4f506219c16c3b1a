/*
 * Handles the bankrupt dialog's buttons. Each known button first dismisses the current dialog,
 * then requests free chips from the service store, opens the recharge dialog, or only closes it;
 * other ids do nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BankruptClickListener3 implements View.OnClickListener {
	final TableViewHD activity;

	BankruptClickListener3(TableViewHD tableviewhd) {
		activity = tableviewhd;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bankrupt_gethelp_btn:
			activity.dismissCurrentDialog();
			SdkManager.getServiceStore().requestFreeChips();
			break;
		case R.id.bankrupt_rechange_btn:
			activity.dismissCurrentDialog();
			activity.showRechargeDlg(view);
			break;
		case R.id.bankrupt_gethelp_close_btn:
			activity.dismissCurrentDialog();
			break;
		default:
			break;
		}
	}
}
