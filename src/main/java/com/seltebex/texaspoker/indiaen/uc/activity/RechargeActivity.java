package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.android.vending.a.IabHelper;
import com.android.vending.a.k;
import com.android.vending.a.m;
import com.android.vending.a.o;
import com.android.vending.a.r;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler;
import com.seltebex.texaspoker.indiaen.uc.util.HttpRequester;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 商城: chips and gold bought through in-app billing, props bought with gold or chips. A bought
 * purchase is verified by the game server (request 3, answered as message 12) before it is
 * consumed.
 */
public class RechargeActivity extends BaseActivity {
	IabHelper iabHelper = null;
	List<r> purchases = new ArrayList<r>();
	GridView chipGridView = null;
	GridView goldGridView = null;
	private ListView propListView = null;
	DialogHelper messageDialog = null;

	o purchaseListener = new InventoryQueryListener(this);
	m inventoryListener = new PurchaseFinishedListener(this);
	k consumeListener = new ConsumeFinishedListener(this);
	private Handler serverHandler = new RechargeHandler(this);
	private Handler verifyHandler = new RechargeHandler2(this);
	private View.OnClickListener tabClickListener = new RechargeClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashView.isTablet) {
			setContentView(R.layout.shop_hd);
		} else {
			setContentView(R.layout.shop);
		}
		findViewById(R.id.shop_back_btn).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.shop_chip_btn).setOnClickListener(tabClickListener);
		findViewById(R.id.shop_gold_btn).setOnClickListener(tabClickListener);
		findViewById(R.id.shop_prop_btn).setOnClickListener(tabClickListener);
		chipGridView = (GridView) findViewById(R.id.shop_chip_gv);
		goldGridView = (GridView) findViewById(R.id.shop_gold_gv);
		propListView = (ListView) findViewById(R.id.shop_prop_lv);
		chipGridView.setOnItemClickListener(new ProductItemClickListener(this));
		goldGridView.setOnItemClickListener(new ProductItemClickListener(this));

		// Props are the configured goods, bought with gold or chips through the game server.
		ShopItemAdapter propAdapter = new ShopItemAdapter(this,
				SplashView.isTablet ? R.layout.shop_lv_item_hd : R.layout.shop_lv_item);
		ArrayList<UserInfo> goods = SdkManager.getDataStore().getMailItems();
		if (goods != null) {
			for (UserInfo item : goods) {
				propAdapter.add(item);
			}
		}
		propListView.setAdapter(propAdapter);
		propListView.setOnItemClickListener(new RechargeItemClickListener(this));
		processButtonState(R.id.shop_chip_btn);

		// The grids are filled once setup has succeeded and the store's products are known.
		iabHelper = new IabHelper();
		iabHelper.a(new SetupFinishedListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkManager.getServiceStore().setHandler(serverHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}

	/**
	 * Shows the page of the tapped tab and marks that tab selected.
	 */
	final void processButtonState(int viewId) {
		findViewById(R.id.shop_chip_btn).setSelected(viewId == R.id.shop_chip_btn);
		findViewById(R.id.shop_gold_btn).setSelected(viewId == R.id.shop_gold_btn);
		findViewById(R.id.shop_prop_btn).setSelected(viewId == R.id.shop_prop_btn);
		chipGridView.setVisibility(viewId == R.id.shop_chip_btn ? View.VISIBLE : View.GONE);
		goldGridView.setVisibility(viewId == R.id.shop_gold_btn ? View.VISIBLE : View.GONE);
		propListView.setVisibility(viewId == R.id.shop_prop_btn ? View.VISIBLE : View.GONE);
	}

	/**
	 * Asks the store for the product details; InventoryLoadListener fills the grids.
	 */
	final void queryInventory() {
		iabHelper.a(new InventoryLoadListener(this));
	}

	final void logError(String message) {
		AppUtils.logDebug("RechargeActivity", "**** Recharge Error: " + message);
	}

	/**
	 * A purchase can be delivered only with the order id that the server verifies and that the
	 * verify reply is matched by.
	 */
	final boolean verifyPurchase(r purchase) {
		return purchase != null && purchase.b() != null && !"".equals(purchase.b());
	}

	/**
	 * Sends the purchase to the game server, which credits it; its reply (message 12) consumes
	 * it.
	 */
	final void consumeItem(r purchase) {
		PropItem user = SdkManager.getDataStore().getPropItem();
		if (user == null) {
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", String.valueOf(user.getPropId())));
		params.add(new BasicNameValuePair("orderid", purchase.b()));
		params.add(new BasicNameValuePair("appstore", "UC"));
		new HttpRequester().postForm(3, "https://india-en-texas.poker.example/android/verify_order.php",
				null, params, new HttpReceiveHandler(verifyHandler));
	}

	final void showBuyPropSuccess() {
		new AlertDialog.Builder(this).setMessage(R.string.buy_success)
				.setPositiveButton(R.string.OK, new BuySuccessListener(this)).create().show();
	}
}
