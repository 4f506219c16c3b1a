/*
 * Main-thread handler for recharge messages. Message what 12 carries a Bundle with verifyResult,
 * gameMoney, gameGold and orderid. Every recorded purchase whose b() equals orderid is handed to
 * iabHelper.a with consumeListener. Every message, whatever its what value, ends by closing the
 * loading dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.vending.a.r;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class RechargeHandler2 extends Handler {
	final RechargeActivity activity;

	RechargeHandler2(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 12: {
			Bundle bundle = msg.getData();
			String verifyResult = bundle.getString("verifyResult");
			String gameMoney = bundle.getString("gameMoney");
			String gameGold = bundle.getString("gameGold");
			String orderid = bundle.getString("orderid");
			// A null or empty orderid, or no recorded purchases, skips matching; the values are
			// still logged below.
			if (null != orderid && !"".equals(orderid)
					&& activity.purchases != null && activity.purchases.size() > 0) {
				for (r purchase : activity.purchases) {
					if (orderid.equals(purchase.b())) {
						AppUtils.logDebug("RechargeActivity", "verifyResult:" + verifyResult
								+ ",gameMoney" + gameMoney + ",gameGold"
								+ gameGold + ",orderid:" + orderid);
						// Matched purchases stay in the list, and the loop keeps scanning after a
						// match.
						activity.iabHelper.a(purchase, activity.consumeListener);
					}
				}
			}
			AppUtils.logDebug("RechargeActivity", "verifyResult:" + verifyResult + ",gameMoney"
					+ gameMoney + ",gameGold" + gameGold + ",orderid:"
					+ orderid);
			break;
		}
		default: {
			break;
		}
		}
		activity.dismissLoadingDialog();

	}
}
