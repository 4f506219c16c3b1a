/*
 * Confirm handler for the delete-friend dialog: it keeps the friend chosen when the dialog was
 * built and asks the parent listener's FriendActivity to delete that friend, whichever button
 * index arrives.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;

class FriendDeleteListener implements DialogInterface.OnClickListener{
	
	private final Friend friend;
	final FriendClickListener parent;
	FriendDeleteListener(FriendClickListener parent,final Friend friend){
		this.parent = parent;
		this.friend = friend;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.activity.deleteFriend(friend);
	}
	
}
