/*
 * Runs with a result and an inventory. It first re-registers the activity's purchaseListener with
 * iabHelper.a, then closes the loading dialog. When result.d() is false and an inventory is
 * present, it looks up five gamemoney and five gold SKUs. It then builds a chip adapter and a gold
 * adapter with the tablet or phone cell layout and sets them on the two grids.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.android.vending.a.o;
import com.android.vending.a.p;
import com.android.vending.a.q;
import com.android.vending.a.t;
import com.seltebex.texaspoker.indiaen.uc.R;

class InventoryLoadListener implements o {

	final RechargeActivity activity;

	InventoryLoadListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(p result, q inventory) {
		// A failure of this call is printed and ignored, so the loading dialog is still dismissed.
		try {
			activity.iabHelper.a(activity.purchaseListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.dismissLoadingDialog();
		if (!result.d() && inventory != null) {
			t skuDetails_8W = inventory
					.a("gamemoney_80000");
			t skuDetails_42W = inventory
					.a("gamemoney_420000");
			t skuDetails_88W = inventory
					.a("gamemoney_880000");
			t skuDetails_460W = inventory
					.a("gamemoney_4600000");
			t skuDetails_960W = inventory
					.a("gamemoney_9600000");
			t skuDetails_GOLD5 = inventory.a("gold_5");
			t skuDetails_GOLD27 = inventory
					.a("gold_27");
			t skuDetails_GOLD55 = inventory
					.a("gold_55");
			t skuDetails_GOLD288 = inventory
					.a("gold_288");
			t skuDetails_GOLD600 = inventory
					.a("gold_600");
			ChipAdapter chipAdapter;
			GoldAdapter goldAdapter;
			// SplashView.isTablet selects the HD cell layout; both adapters always share the same
			// layout.
			if (SplashView.isTablet) {
				chipAdapter = new ChipAdapter(activity,
						R.layout.shop_gv_item_hd);
				goldAdapter = new GoldAdapter(activity,
						R.layout.shop_gv_item_hd);
			} else {
				chipAdapter = new ChipAdapter(activity,
						R.layout.shop_gv_item);
				goldAdapter = new GoldAdapter(activity,
						R.layout.shop_gv_item);
			}
			// The leading null fills slot 0, which the adapters draw as the logo. SKUs then go in
			// ascending order so slots 1 to 5 line up with the fixed backgrounds and discount
			// labels.
			chipAdapter.add(null);
			chipAdapter.add(skuDetails_8W);
			chipAdapter.add(skuDetails_42W);
			chipAdapter.add(skuDetails_88W);
			chipAdapter.add(skuDetails_460W);
			chipAdapter.add(skuDetails_960W);

			// Gold follows the same pattern: placeholder first, then gold_5 up to gold_600.
			goldAdapter.add(null);
			goldAdapter.add(skuDetails_GOLD5);
			goldAdapter.add(skuDetails_GOLD27);
			goldAdapter.add(skuDetails_GOLD55);
			goldAdapter.add(skuDetails_GOLD288);
			goldAdapter.add(skuDetails_GOLD600);
			activity.chipGridView
					.setAdapter(chipAdapter);
			activity.goldGridView
					.setAdapter(goldAdapter);
		}
	}
}
