/*
 * Keeps RoomlistView's filter flags in step with the filter dialog's checkboxes. Each toggle
 * stores the box's new state in the matching flag and calls filterRooms at once. The list is
 * refiltered on every single change.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.CompoundButton;

import com.seltebex.texaspoker.indiaen.uc.R;

class RoomlistCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final RoomlistView activity;

	RoomlistCheckedListener(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		switch (compoundbutton.getId()) {
		case R.id.roomlist_hide_empty_room_ckbox:
			// The flag is set before filterRooms so the refilter reads the new state.
			activity.hideEmptyRooms = flag;
			activity.filterRooms();
			break;
		case R.id.roomlist_hide_full_room_ckbox:
			activity.hideFullRooms = flag;
			activity.filterRooms();
			break;
		case R.id.roomlist_select2_room_ckbox:
			activity.showType2Rooms = flag;
			activity.filterRooms();
			break;
		case R.id.roomlist_select3_room_ckbox:
			activity.showType3Rooms = flag;
			activity.filterRooms();
			break;
		case R.id.roomlist_select5_room_ckbox:
			activity.showType5Rooms = flag;
			activity.filterRooms();
			break;
		case R.id.roomlist_select9_room_ckbox:
			activity.showType9Rooms = flag;
			activity.filterRooms();
			break;
		// Unknown ids change nothing and do not refilter.
		default:
			break;
		}
	}

}
