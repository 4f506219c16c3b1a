/*
 * Callback for an inventory query. When result.d() is true it logs the failure. Otherwise it looks
 * up each of the ten shop SKUs with inventory.b, adds any purchase found to the activity's
 * purchases list and passes it to consumeItem.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.android.vending.a.o;
import com.android.vending.a.p;
import com.android.vending.a.q;
import com.android.vending.a.r;

class InventoryQueryListener implements o {
	final RechargeActivity activity;

	InventoryQueryListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(p result, q inventory) {
		if (result.d()) {
			activity.logError("Failed to query inventory: " + result);
		} else {
			if (inventory != null) {
				String[] itemSkus = { "gamemoney_80000",
						"gamemoney_420000", "gamemoney_880000",
						"gamemoney_4600000", "gamemoney_9600000",
						"gold_5", "gold_27",
						"gold_55", "gold_288",
						"gold_600" };
				// 库存中已有的购买记录逐个处理
				for (String sku : itemSkus) {
					r purchase = inventory.b(sku);
					// A null purchases list means nothing is recorded or consumed, even when the
					// inventory returns a purchase.
					if (null != purchase && activity.purchases != null) {
						activity.purchases.add(purchase);
						activity.consumeItem(purchase);
					}
				}
			}
		}
	}
}
