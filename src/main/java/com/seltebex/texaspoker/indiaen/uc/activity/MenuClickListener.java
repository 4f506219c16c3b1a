/*
 * Routes clicks on the hall's menu buttons to HallView by view id: room list, championship,
 * personal info, shop, friends, messages and settings each call their own open method, and quick
 * start calls onBuyChips. Unknown ids do nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class MenuClickListener implements View.OnClickListener {
	final HallView view;

	MenuClickListener(HallView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hallview_quickstart:
			view.onBuyChips();
			break;
		case R.id.hallview_roomlist:
			view.openRoomList();
			break;
		case R.id.hallview_champion:
			view.openChampionship();
			break;
		case R.id.hallview_info:
			view.openPersonInfo();
			break;
		case R.id.hallview_shop:
			view.openShop();
			break;
		case R.id.hallview_friend:
			view.openFriends();
			break;
		case R.id.hallview_msg:
			view.openMessages();
			break;
		case R.id.hallview_setting:
			view.openSettings();
			break;
		default:
			break;
		}
	}
}
