package com.seltebex.texaspoker.indiaen.uc.activity;

import com.android.vending.a.n;
import com.android.vending.a.p;

class SetupFinishedListener implements n {

	final RechargeActivity activity;

	SetupFinishedListener(RechargeActivity activity) {
		this.activity = activity;
	}

	/**
	 * When result.c() is true, shows the loading dialog and then queries the inventory. An
	 * exception from the query is printed and ignored.
	 */
	@Override
	public void a(p result) {
		if (result.c()) {
			activity.showLoadingDialog();
			try {
				activity.queryInventory();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
