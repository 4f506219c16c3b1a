package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ContactInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

import java.util.ArrayList;

/**
 * Main-thread handler for the championship list. What 1 refreshes one row's countdown, 2 adds
 * a loaded page of winners, and 3 loads the winners once their count is known.
 */
class ChampionshipHandler2 extends Handler{

	final ChampionshipActivity activity;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what)
		{
			case 1:
			{
				// arg1 is a child position in lv; a row with no child view at that position is
				// skipped.
				int index = msg.arg1;
				ChampionshipListInfo listInfo  = null;
				if (msg.obj != null) {
					listInfo = (ChampionshipListInfo) msg.obj;
				}
				View itemView = activity.listView.getChildAt(index);
				if (itemView != null) {
					// 倒计时
					if (activity.remainingTimes != null && index < activity.remainingTimes.length) {
						ViewUtils.setTextInView(itemView,
								R.id.championship_lv_item_last_time,
								AppUtils.formatTimeHms(activity.remainingTimes[index]));
					}
					// 切换房间倒计时
					if (activity.joinDialogView != null) {
						ViewUtils.setTextInView(activity.joinDialogView,
								R.id.championship_last_time_tv_value,
								AppUtils.formatTimeHms(activity.remainingTimes[activity.selectedIndex]));
					}
					
					// The apply button is restyled only when the message carries a
					// ChampionshipListInfo.
					if (listInfo != null && index < activity.remainingTimes.length) {
						activity.updateApplyButton(listInfo.getStatus(),itemView,index);
					}
				}
				break;
			}
			case 2:
			{
				Object dataObj = msg.obj;
				if (dataObj != null) 
				{
					// obj must be an ArrayList of ContactInfo; the cast is unchecked.
					ArrayList<ContactInfo> dataList = (ArrayList<ContactInfo>) dataObj;
					activity.updateWinnerList(dataList);
				}
				break;
			}
			case 3:
			{
				
				// Loads the winners from the last requested offset.
				activity.loadMoreWinners(activity.loadedPage);
				break;
			}
		}
	}

		
	ChampionshipHandler2(ChampionshipActivity activity)
    {
    	this.activity = activity;
    }
}
