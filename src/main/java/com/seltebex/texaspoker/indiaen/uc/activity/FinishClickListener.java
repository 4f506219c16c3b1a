/*
 * Click handler that closes the recharge activity by calling finish on it, whatever view was
 * clicked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

/**
 * 点击退出事件处理器
 */
class FinishClickListener implements View.OnClickListener {

	final RechargeActivity activity;

	FinishClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
