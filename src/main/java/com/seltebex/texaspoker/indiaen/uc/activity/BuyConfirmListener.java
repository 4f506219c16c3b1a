/*
 * When its dialog button is pressed, sends a prop purchase request through SdkManager's service
 * store. It uses the kind, price and player id array captured when the confirmation dialog was
 * built, with buy type fixed at 1.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class BuyConfirmListener implements DialogInterface.OnClickListener {

	final RechargeItemClickListener parent;
	private final byte kind;
	private final int price;
	private final int[] playerIds;

	BuyConfirmListener(RechargeItemClickListener itemClickListener,
			byte kind, int price, int[] playerIds) {
		this.parent = itemClickListener;
		this.kind = kind;
		this.price = price;
		this.playerIds = playerIds;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int buytype = 1;
		SdkManager.getServiceStore().buyProp(kind, price, (byte) buytype, playerIds);
	}
}
