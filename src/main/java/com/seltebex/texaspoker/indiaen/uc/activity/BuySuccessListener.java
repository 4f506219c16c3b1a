/*
 * Dialog button handler for the purchase-success prompt. Pressing it opens PersonInfoView from the
 * recharge activity, passing a Bundle whose buySuccess flag is true.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

/**
 * 购买成功提示框的事件处理器
 */
class BuySuccessListener implements DialogInterface.OnClickListener {

	final RechargeActivity activity;

	BuySuccessListener(RechargeActivity rechargeActivity) {
		this.activity = rechargeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Bundle data = new Bundle();
		data.putBoolean("buySuccess", true);
		AppUtils.launchActivityWithExtras(activity, PersonInfoView.class, data);
	}
}
