package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

import java.util.ArrayList;

/**
 * Main-thread handler for the championship list. What 1 refreshes one row's countdown, 2 checks
 * loaded room data, and 3 reloads the rooms.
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
				View itemView = activity.lv.getChildAt(index);
				if (itemView != null) {
					// 倒计时
					if (activity.todayGoTime != null && index < activity.todayGoTime.length) {
						ViewUtils.setTextInView(itemView,
								R.id.championship_lv_item_last_time,
								AppUtils.formatTimeHms(activity.todayGoTime[index]));
					}
					// 切换房间倒计时
					if (activity.roomInfoView != null) {
						ViewUtils.setTextInView(activity.roomInfoView,
								R.id.championship_last_time_tv_value,
								AppUtils.formatTimeHms(activity.todayGoTime[activity.currentRoomIndex]));
					}
					
					// The start time is formatted only when the message carries a
					// ChampionshipListInfo.
					if (listInfo != null && index < activity.todayGoTime.length) {
						activity.formatStartTime(listInfo.getStartTime(),itemView,index);
					}
				}
				break;
			}
			case 2:
			{
				Object dataObj = msg.obj;
				if (dataObj != null) 
				{
					// obj must be an ArrayList of ChampionshipListInfo; the cast is unchecked.
					ArrayList<ChampionshipListInfo> dataList = (ArrayList<ChampionshipListInfo>) dataObj;
					activity.loadRoomInfoCheck(dataList);
				}
				break;
			}
			case 3:
			{
				
				// Reloads with the last stored roomsParam.
				activity.loadRoomsHttp(activity.roomsParam);
				break;
			}
		}
	}

		
	ChampionshipHandler2(ChampionshipActivity activity)
    {
    	this.activity = activity;
    }
}
