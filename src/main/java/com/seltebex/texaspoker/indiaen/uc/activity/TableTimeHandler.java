/*
 * Main-thread handler that writes countdown values held on the table screen into its views, each
 * formatted by AppUtils.formatTimeHms.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

class TableTimeHandler extends Handler{

	
	final TableView tableView;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what)
		{
			// What 1 writes timeDiff into the rank dialog and, unlike the other two cases, does
			// not skip negative values.
			case 1:
			{
				if (tableView.rankDialogView != null)
				{
					String timeText = AppUtils.formatTimeHms(tableView.timeDiff);
					ViewUtils.setTextInView(tableView.rankDialogView, R.id.championship_table_100th_time_tv, timeText);
				}
				break;
			}
			case 2:
			{
				// A null rankDialogView or a negative timeLimit skips the update.
				if (tableView.rankDialogView != null && tableView.timeLimit >= 0)
				{
					String timeText = AppUtils.formatTimeHms(tableView.timeLimit);
					ViewUtils.setTextInView(tableView.rankDialogView, R.id.championship_table_100th_lasttime_tv, timeText);
				}
				
				break;
			}
			case 3:
			{
				// What 3 puts lastBetAmount into the championship start-time string shown in
				// roomInfoText; negative values are skipped.
				if (tableView.lastBetAmount >= 0 && tableView.roomInfoText != null)
				{
					String timeText = AppUtils.formatTimeHms(tableView.lastBetAmount);
					tableView.roomInfoText.setText(tableView.getString(R.string.championship_table_start_time,timeText));
				}
				break;

			}
		}
	}
	TableTimeHandler(TableView tableView)
    {
    	this.tableView = tableView;
    }

}
