/*
 * Calls fetchWorldRanking off the UI thread, then sends FriendActivity an empty message 3 once
 * that call returns, whatever it fetched.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class RefreshFriendsThread extends Thread {

	final FriendActivity activity;

	RefreshFriendsThread(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.fetchWorldRanking();
		activity.messageHandler.sendEmptyMessage(3);
	}
}
