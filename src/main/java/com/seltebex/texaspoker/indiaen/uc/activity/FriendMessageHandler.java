/*
 * Runs friend-screen results on the handler's looper thread and switches on msg.what: 1 shows a
 * friend list carried in msg.obj, 3 fills the world rank, 4 hides the friend layouts and 5 removes
 * one friend. Every message first dismisses the progress indicator, whatever its code.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;

class FriendMessageHandler extends Handler {
    final FriendActivity activity;

    FriendMessageHandler(final FriendActivity a) {
        this.activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.dismissProgress();

        switch (msg.what) {
            case 1:
                // An obj that is not an ArrayList is ignored, so the list on screen stays as it
                // was.
                if ((msg.obj != null) && ((msg.obj instanceof ArrayList))) {
                    ArrayList friendList = (ArrayList) msg.obj;
                    this.activity.showFriendList(friendList);
                }
                break;
            case 3:
                this.activity.populateWorldRank();
                break;
            case 4:
                this.activity.setFriendLayoutVisibility(false, false);
                break;
            case 5:
                if (msg.obj != null) {
                    Friend friend = (Friend) msg.obj;
                    // The adapter drops the friend first, so getSelectedItem and isEmpty then
                    // describe the list without it.
                    this.activity.friendAdapter.removeItem(friend);
                    this.activity.showFriendInfo(this.activity.friendAdapter.getSelectedItem());

                    if (this.activity.friendAdapter.isEmpty()) {
                        this.activity.setFriendLayoutVisibility(false, false);
                    }
                    // The friend is also taken out of the data store's cached list, so that list
                    // matches the adapter.
                    ArrayList<Friend> friends = SdkManager.getDataStore().getFriends();
                    if (friends != null) {
                        friends.remove(friend);
                    }
                    return;
                }
            // When case 5 has no friend attached it falls through to here, and nothing more
            // happens.
            default:
                break;
        }
    }
}
