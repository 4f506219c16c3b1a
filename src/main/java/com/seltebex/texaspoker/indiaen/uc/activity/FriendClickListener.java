/*
 * Dispatches clicks on a FriendActivity screen. Back defers to the activity's back handling.
 * Delete takes the Friend stored in the clicked view's tag and asks for confirmation, with a
 * FriendDeleteListener as the OK handler. Join parses the tagged friend's room id and type and
 * passes them to giveChips.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;

class FriendClickListener implements View.OnClickListener {

	final FriendActivity activity;
	
	FriendClickListener(FriendActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.settings_back_btn:
				activity.onBackPressed();
				break;
			
			case R.id.friend_btn_dele:
				Friend toDeleteFriend = (Friend) view.getTag();
				if(toDeleteFriend !=null){
					// The DialogHelper is created lazily and stored on the activity, so later
					// delete clicks reuse the same helper.
					if (activity.progressDialog == null) { 
						activity.progressDialog = new DialogHelper(activity); 
					} 
					activity.progressDialog.showConfirm(activity.getString(R.string.alert_dialog_friend_msg,toDeleteFriend.getNickname()), activity.getString(R.string.OK), new FriendDeleteListener(this,toDeleteFriend));
					
				}
				break;
				
			case R.id.friend_btn_join:
				Friend joinFriend = (Friend) view.getTag();
				// Both values must be non-null, non-empty and not the literal text "null" before
				// parsing. Text that is still not numeric, or a room type outside the byte range
				// such as "200", makes the parse calls below throw NumberFormatException.
				if (joinFriend != null && joinFriend.getRoomType() != null && joinFriend.getRoomId() != null
						&& !"".equals(joinFriend.getRoomType()) && !"".equals(joinFriend.getRoomId()) 
						&& !"null".equals(joinFriend.getRoomType()) && !"null".equals(joinFriend.getRoomId())) {
					int roomId = Integer.parseInt(joinFriend.getRoomId());
					byte roomType = Byte.parseByte(joinFriend.getRoomType());
					activity.giveChips(roomId, roomType);
				}
				
				break;
			default:
				break;
		}
	}
}
