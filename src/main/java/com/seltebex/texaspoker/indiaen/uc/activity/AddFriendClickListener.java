/*
 * Sends a friend request for one world-ranking row when its add button is pressed, then shows a
 * toast and grays out and disables that button; WorldRankAdapter builds one listener per row and
 * supplies the context for the toast.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.Button;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.FriendSummary;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class AddFriendClickListener implements View.OnClickListener {
    private final FriendSummary rankItem;
    final WorldRankAdapter adapter;
    private final Button button;

    AddFriendClickListener(WorldRankAdapter adapter, FriendSummary rankItem,
                           Button button) {
        this.adapter = adapter;

        this.rankItem = rankItem;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // parseInt on the next line throws NumberFormatException for a non-numeric id, before any
        // request is sent.
        int myId = SdkManager.getDataStore().getPropItem().getPropId();// 自己的ID
        // 朋友ID
        int friendId = Integer.parseInt(this.rankItem.getNumericId());
        SdkManager.getServiceStore().requestAddFriend((byte) 1, myId,
                friendId);
        AppUtils.showShortToast(adapter.context,
                R.string.addfriend_request_already_send);
        button.setBackgroundResource(R.drawable.table_otherplayerinfo_addfriends_gray_btn);
        button.setEnabled(false);

        // Setting the online flag makes WorldRankAdapter.getView draw this row's button gray and
        // disabled when the row is rebuilt.
        rankItem.setOnline(true);
    }
}
