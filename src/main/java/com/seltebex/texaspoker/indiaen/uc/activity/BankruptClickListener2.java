package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

/**
 * Every button first dismisses the current dialog, so recharge or help opens without the bankrupt
 * dialog left behind.
 */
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
			tableView.showRechargeDialog();
			break;
		case R.id.bankrupt_gethelp_btn:
			tableView.dismissCurrentDialog();
			tableView.showBankruptGetHelp();
			break;
		case R.id.bankrupt_gethelp_close_btn:
			tableView.dismissCurrentDialog();
			break;
		}
	}
}
