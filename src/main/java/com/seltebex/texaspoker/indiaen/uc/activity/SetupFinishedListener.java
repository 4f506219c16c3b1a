package com.seltebex.texaspoker.indiaen.uc.activity;

import com.android.vending.a.n;
import com.android.vending.a.p;

class SetupFinishedListener implements n {

	final RechargeActivity activity;

	SetupFinishedListener(RechargeActivity activity) {
		this.activity = activity;
	}

	/**
	 * When result.c() is true, shows the dialog and then logs out. An exception from logout is
	 * printed and ignored.
	 */
	@Override
	public void a(p result) {
		if (result.c()) {
			activity.showDialog();
			try {
				activity.logout();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
