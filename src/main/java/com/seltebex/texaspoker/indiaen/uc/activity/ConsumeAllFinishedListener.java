/*
 * Handles the outcome of a batch operation over purchases. It walks the purchase and result lists
 * by the same index, passes each purchase whose result's c() is true to the activity's
 * consumeItem, and logs the others as consume errors.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.List;

import com.android.vending.a.l;
import com.android.vending.a.p;
import com.android.vending.a.r;

class ConsumeAllFinishedListener implements l {
	final RechargeActivity activity;

	ConsumeAllFinishedListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(List<r> purchases, List<p> results) {
		// Either list null or empty makes the callback do nothing.
		if (purchases != null && results != null && purchases.size() != 0
				&& results.size() != 0) {
			r purchase;
			p result;
			for (int i = 0, len = purchases.size(); i < len; i++) {
				purchase = purchases.get(i);
				result = results.get(i);
				// Index pairs with a null purchase or null result are skipped without logging.
				if (null == purchase || null == result) {
					continue;
				}
				if (result.c()) {
					activity.consumeItem(purchase);
				} else {
					activity.logError("Error while consuming: " + result);
				}
			}
		}
	}

}
