package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives payment status broadcasts and reads their billing_status extra.
 */
public class PaymentStatusReceiver extends BroadcastReceiver {

	private static String TAG = "PaymentStatusReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// the billing status is read but not acted on
		bundle.getInt("billing_status");
	}

	
}
