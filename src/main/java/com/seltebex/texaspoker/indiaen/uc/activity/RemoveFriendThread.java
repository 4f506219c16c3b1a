/*
 * Off the UI thread, deletes one friend through the gateway and then posts message 5 carrying that
 * Friend to FriendActivity.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class RemoveFriendThread extends Thread {
	final FriendActivity activity;
	private final Friend friend;

	RemoveFriendThread(FriendActivity activity, Friend friend) {
		this.activity = activity;
		this.friend = friend;
	}

	@Override
	public void run() {
		// A null or empty id skips both the delete and the message; otherwise the message is sent
		// whatever deleteFriends returns.
		if (friend.getId() != null && !"".equals(friend.getId())) {
			GatewayApi.deleteFriends(new String[] { friend.getId() });
			Message msg = activity.messageHandler.obtainMessage(5, friend);
			activity.messageHandler.sendMessage(msg);
		}
	}
}
