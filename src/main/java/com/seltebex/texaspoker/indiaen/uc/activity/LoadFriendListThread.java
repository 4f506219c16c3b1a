/*
 * Off the UI thread, marks the stored friends with online status fetched from the gateway and
 * posts the resulting list to FriendActivity as message 1.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.OnlineFriend;
import com.seltebex.texaspoker.indiaen.uc.bean.RoomInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;

class LoadFriendListThread extends Thread {

	final FriendActivity activity;

	LoadFriendListThread(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<OnlineFriend> onlineFriendIds;
		onlineFriendIds = GatewayApi.getOnlineFriends();
		ArrayList<Friend> friends = SdkManager.getDataStore().getFriends();
		RoomInfo onlineRoomInfo = new RoomInfo(friends, onlineFriendIds);
		onlineRoomInfo.applyOnlineStatus();
		ArrayList<Friend> newFriendsForShowing = onlineRoomInfo.getPlayers();
		// A null or empty result posts no message, so the activity receives nothing for this load.
		if (newFriendsForShowing != null && newFriendsForShowing.size() != 0) {
			Message msg = activity.messageHandler.obtainMessage(1,
					newFriendsForShowing);
			activity.messageHandler.sendMessage(msg);
		}
	}
}
