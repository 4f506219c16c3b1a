/*
 * Item click handler for the shop list. It checks that the player can afford the tapped entry,
 * then shows a confirmation dialog whose OK button sends the purchase through BuyConfirmListener.
 * Entry data comes from UserInfo getters: getSignature gives the price text, getLevel the money
 * type, getUserId the numeric price and getRegion the name shown in the dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {

	final RechargeActivity rechargeActivity;

	RechargeItemClickListener(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserInfo info = ((ShopItemAdapter) parent.getAdapter())
				.getItem(position);
		if (info == null)
			return;
		PropItem user = SdkManager.getDataStore().getPropItem();
		if (user == null)
			return;
		int playerId = user.getPropId();
		if (playerId == 0)
			return;
		// 购买信息的价格条目
		String showPrice = info.getSignature();
		// A missing or empty price ends the click with no message.
		if (showPrice == null || "".equals(showPrice))
			return;
		// 检查钱币是否足够购买
		long money = user.getGold();
		// Example: gold 500 against price text 800 shows the not-enough toast. parseLong throws on
		// text that is not a whole number.
		if (money < Long.parseLong(showPrice)) {
			AppUtils.showShortToast(rechargeActivity, R.string.shop_gold_noenough);
			return;
		}
		// 根据价格选择货币单位的文字
		String shopTitle = null;
		// The unit label switches between shop_btn_gold and shop_btn_gold1 using
		// AppUtils.isValidSmallNumber, the same rule ShopItemAdapter uses.
		if (AppUtils.isValidSmallNumber(showPrice)) {
			shopTitle = showPrice + " " + rechargeActivity.getString(R.string.shop_btn_gold);
		} else {
			shopTitle = showPrice + " " + rechargeActivity.getString(R.string.shop_btn_gold1);
		}
		// 货币的类型数值
		byte money_type = info.getLevel();
		// 购买条目的价格数值
		int price = Integer.parseInt(info.getUserId());
		int[] playerids = new int[] { playerId };
		// The dialog helper is created once and kept on the activity for later clicks.
		if (this.rechargeActivity.messageDialog == null)
			this.rechargeActivity.messageDialog = new DialogHelper(
					this.rechargeActivity);
		// 确定购买的确认事件处理器
		BuyConfirmListener listener = new BuyConfirmListener(this, money_type,
				price, playerids);
		// 购买确认提示框
		String dialogMsg = this.rechargeActivity.getString(
				R.string.shop_dialog_buy_title, info.getRegion(), shopTitle);
		this.rechargeActivity.messageDialog.showConfirm(dialogMsg,
				this.rechargeActivity.getString(R.string.OK), listener);
	}
}
