/*
 * Callback after a purchase attempt. When result.d() is true it logs, and for code 7 it
 * re-registers purchaseListener. When verifyPurchase rejects the purchase it logs. Otherwise it
 * shows the loading dialog, records the purchase and consumes it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.android.vending.a.m;
import com.android.vending.a.p;
import com.android.vending.a.r;

class PurchaseFinishedListener implements m {
	final RechargeActivity activity;

	PurchaseFinishedListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(p result, r purchase) {
		if (result.d()) {
			activity.logError("Error purchasing: " + result);
			if (7 == result.a()) {
				try {
					activity.iabHelper.a(activity.purchaseListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return;
		}

		else if (!activity.verifyPurchase(purchase)) {
			activity.logError("Error purchasing. Authenticity verification failed.");
			return;
		} else {
			activity.showLoadingDialog();
			// Recording the purchase before consuming it lets RechargeHandler2 find it in
			// purchases when its order message arrives.
			activity.purchases.add(purchase);
			activity.consumeItem(purchase);
		}

	}
}
