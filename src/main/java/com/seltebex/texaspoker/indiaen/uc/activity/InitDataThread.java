/*
 * On a worker thread, loads the activity status list into the hall view, builds its page views and
 * indicators, then sends message 1 to taskHandler; a null or empty list sends nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Looper;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class InitDataThread extends Thread {
	final HallView view;

	InitDataThread(HallView view) {
		this.view = view;
	}

	@Override
	public void run() {
		Looper.prepare();
		view.itemList = GatewayApi.getMobiActivityStatus();
		if (view.itemList != null && view.itemList.size() > 0) {
			view.createItemViews();
			view.addIndicators();
			Message msg = view.taskHandler.obtainMessage();
			msg.what = 1;
			msg.sendToTarget();
		}
	}
}
