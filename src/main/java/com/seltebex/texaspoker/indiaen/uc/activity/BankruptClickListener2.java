/*
 * Routes taps from the bankrupt dialog back to the owning TableView. Each handled button first
 * dismisses the current dialog. The recharge button then opens the chip purchase, the help button
 * asks the service store for free chips, and the close button does nothing more.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BankruptClickListener2 implements View.OnClickListener {
	final TableView tableView;

	BankruptClickListener2(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bankrupt_rechange_btn:
			tableView.dismissCurrentDialog();
			tableView.purchaseChips();
			break;
		case R.id.bankrupt_gethelp_btn:
			tableView.dismissCurrentDialog();
			SdkManager.getServiceStore().requestFreeChips();
			break;
		case R.id.bankrupt_gethelp_close_btn:
			tableView.dismissCurrentDialog();
			break;
		}
	}
}
