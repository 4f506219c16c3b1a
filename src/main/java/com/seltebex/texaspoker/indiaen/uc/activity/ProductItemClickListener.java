/*
 * Grid click handler that starts a store purchase for the tapped product. It ignores the logo
 * slot, reads the product from the cell's tag and requires a prop item with a nonzero id. It then
 * passes the product's a() SKU to iabHelper.a with request code 10001.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.vending.a.t;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeActivity activity;

	ProductItemClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 抬头不响应
		if (position == 0) {
			return;
		}
		t data =( t) view
				.getTag();
		// A cell with no tagged product ends the click.
		if (data == null)
			return;
		PropItem user = SdkManager.getDataStore().getPropItem();
		if (user == null) {
			return;
		}
		int playerId = user.getPropId();
		// A zero prop id stops the flow silently, with no message to the user.
		if (playerId == 0)
			return;
		String sku = data.a();
		if (activity.iabHelper != null)
		{
			activity.iabHelper.a(activity, sku, 10001,
					activity.inventoryListener, "");
		}
	}
}
