/*
 * Callback for a single purchase. It always closes the loading dialog and shows the buy_success
 * toast, then logs a debug line when result.c() is true or an error otherwise.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.android.vending.a.k;
import com.android.vending.a.p;
import com.android.vending.a.r;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class ConsumeFinishedListener implements k {
	final RechargeActivity activity;

	ConsumeFinishedListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(r purchase, p result) {
		activity.dismissLoadingDialog();
		// The toast comes before the result check, so it appears on both branches.
		AppUtils.showShortToast(activity, R.string.buy_success);
		if (result.c()) {
			AppUtils.logDebug("RechargeActivity", "onConsumeFinished");
		} else {
			activity.logError("Error while consuming: " + result);
		}
	}
}
