/*
 * Searches players by keyword off the UI thread, marks the matches with online status and posts
 * them to FriendActivity as message 1, or posts empty message 4 when the search finds nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.OnlineFriend;
import com.seltebex.texaspoker.indiaen.uc.bean.RoomInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

import java.util.ArrayList;

class SearchFriendsThread extends Thread {
	private final String keyword;
	final FriendActivity activity;

	SearchFriendsThread(FriendActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		// A null result counts as no matches and leads to message 4.
		ArrayList<Friend> seacherResults = GatewayApi.getFriends(keyword);
		if (seacherResults != null && seacherResults.size() != 0) {
			// Online status is fetched only after the search returns at least one match.
			ArrayList<OnlineFriend> onlineList = GatewayApi.getOnlineFriends();
			RoomInfo onlineRoomInfo = new RoomInfo(seacherResults, onlineList);
			onlineRoomInfo.applyOnlineStatus();
			ArrayList<Friend> friends = onlineRoomInfo.getPlayers();
			// If matches exist but none survive applyOnlineStatus, no message is sent at all.
			if (friends != null && friends.size() != 0) {
				Message msg = activity.messageHandler.obtainMessage(1, friends);
				activity.messageHandler.sendMessage(msg);
			}
		} else {
			// no search results
			activity.messageHandler.sendEmptyMessage(4);
		}
	}
}
