/*
 * Handles a tap on a friend row: it records the tapped friend on the activity, moves the adapter's
 * highlight to that row and shows that friend's details.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final FriendActivity activity;

    FriendItemClickListener(final FriendActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FriendListAdapter listAdapter = (FriendListAdapter) adapterView.getAdapter();
        if (listAdapter != null) {
            this.activity.selectedFriend = listAdapter.getItem(position);
            listAdapter.setSelectedPosition(position);
            // Without this redraw, the highlight set by setSelectedPosition would not appear on
            // screen.
            listAdapter.notifyDataSetChanged();

            this.activity.showFriendInfo(this.activity.selectedFriend);
        }
    }
}
