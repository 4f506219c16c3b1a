/*
 * Handles RoomlistView's buttons. Back clears the saved room type, closes the screen and opens
 * HallView. Each rank button loads rooms of type 1 to 5 and records the matching rankIndex and
 * roomType. The settings button builds a fresh filter dialog each time, wires its checkboxes and
 * search field to the activity's listeners, restores the saved flags, and shows it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class RoomlistClickListener implements View.OnClickListener {

	final RoomlistView activity;

	RoomlistClickListener(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.roomlist_back_btn:
			// commit writes the preference synchronously, before finish and the hall launch.
			activity.preferences.edit().putInt("selectRoomType", 0).commit();
			activity.finish();
			AppUtils.launchActivity(activity, HallView.class);
			break;
		case R.id.roomlist_beginner_btn:
			// rankIndex, which RoomInfoComparator and RoomlistAdapter read, is updated only after
			// loadRooms returns. It always equals the loaded type minus one.
			activity.loadRooms((byte) 1);
			activity.rankIndex = 0;
			activity.roomType = 1;
			break;
		case R.id.roomlist_amateur_btn:
			activity.loadRooms((byte) 2);
			activity.rankIndex = 1;
			activity.roomType = 2;
			break;
		case R.id.roomlist_advanced_btn:
			activity.loadRooms((byte) 3);
			activity.rankIndex = 2;
			activity.roomType = 3;
			break;
		case R.id.roomlist_professional_btn:
			activity.loadRooms((byte) 4);
			activity.rankIndex = 3;
			activity.roomType = 4;
			break;
		case R.id.roomlist_fast_btn:
			activity.loadRooms((byte) 5);
			activity.rankIndex = 4;
			activity.roomType = 5;
			break;
		case R.id.roomlist_setting:
			// 筛选对话框
			LayoutInflater layoutinflater = LayoutInflater.from(activity);
			View dialogFilterView = null;
			// Tablets get the "_hd" dialog layout.
			if (SplashView.isTablet) {
				dialogFilterView = layoutinflater.inflate(R.layout.roomlist_setting_dialog_hd, null);
			} else {
				dialogFilterView = layoutinflater.inflate(R.layout.roomlist_setting_dialog, null);
			}
			// A new Dialog replaces activity.dialog on every click; the fields below are rebound
			// to the new dialog's views.
			activity.dialog = new Dialog(activity, R.style.Theme_Style_Dialogstyle);
			activity.dialog.setContentView(dialogFilterView);
			activity.dialog.setCanceledOnTouchOutside(true);
			Window window = activity.dialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			// The dialog is anchored top-right and offset by the layx20 and layy52 dimensions.
			attributes.gravity = Gravity.RIGHT | Gravity.TOP;
			attributes.x = activity.getResources().getDimensionPixelSize(R.dimen.layx20);
			attributes.y = activity.getResources().getDimensionPixelSize(R.dimen.layy52);
			attributes.windowAnimations = R.style.Animation_Dialog_RightInOut;
			window.setAttributes(attributes);

			activity.filterCheckBox1 = (CheckBox) dialogFilterView.findViewById(R.id.roomlist_hide_empty_room_ckbox);
			activity.filterCheckBox2 = (CheckBox) dialogFilterView.findViewById(R.id.roomlist_hide_full_room_ckbox);
			activity.filterCheckBox3 = (CheckBox) dialogFilterView.findViewById(R.id.roomlist_select2_room_ckbox);
			activity.filterCheckBox4 = (CheckBox) dialogFilterView.findViewById(R.id.roomlist_select3_room_ckbox);
			activity.filterCheckBox5 = (CheckBox) dialogFilterView.findViewById(R.id.roomlist_select5_room_ckbox);
			activity.filterCheckBox6 = (CheckBox) dialogFilterView.findViewById(R.id.roomlist_select9_room_ckbox);
			activity.searchEditText = (EditText) dialogFilterView.findViewById(R.id.roomlist_search_roomid_et);

			// Listeners are attached before the boxes are checked. Each setChecked(true) below
			// therefore fires RoomlistCheckedListener, which rewrites the same flag and calls
			// filterRooms once per checked box.
			activity.filterCheckBox1.setOnCheckedChangeListener(activity.checkedChangeListener);
			activity.filterCheckBox2.setOnCheckedChangeListener(activity.checkedChangeListener);
			activity.filterCheckBox3.setOnCheckedChangeListener(activity.checkedChangeListener);
			activity.filterCheckBox4.setOnCheckedChangeListener(activity.checkedChangeListener);
			activity.filterCheckBox5.setOnCheckedChangeListener(activity.checkedChangeListener);
			activity.filterCheckBox6.setOnCheckedChangeListener(activity.checkedChangeListener);
			activity.searchEditText.addTextChangedListener(activity.textWatcher);
			activity.searchEditText.setOnEditorActionListener(activity.editorActionListener);

			// Only true flags are applied. Boxes for false flags keep the state the layout gives
			// them.
			if (activity.hideEmptyRooms) {
				activity.filterCheckBox1.setChecked(true);
			}
			if (activity.hideFullRooms) {
				activity.filterCheckBox2.setChecked(true);
			}
			if (activity.showType2Rooms) {
				activity.filterCheckBox3.setChecked(true);
			}
			if (activity.showType3Rooms) {
				activity.filterCheckBox4.setChecked(true);
			}
			if (activity.showType5Rooms) {
				activity.filterCheckBox5.setChecked(true);
			}
			if (activity.showType9Rooms) {
				activity.filterCheckBox6.setChecked(true);
			}

			// The keyboard is requested for the search field before the dialog appears.
			AppUtils.showKeyboard(activity.searchEditText);
			activity.dialog.show();
			break;
		default:
			break;
		}
	}

}
