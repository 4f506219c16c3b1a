/*
 * Refreshes championship timer texts on the table when a message with what 1, 2 or 3 arrives. It
 * formats rankDiff, updateInterval or rankRange with AppUtils.formatTimeHms into the rank panel or
 * the blind info text. Senders must update those TableViewHD fields before posting, because this
 * handler only reads them.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

class TableTimerHandler extends Handler {
    final TableViewHD tableView;
    TableTimerHandler(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (tableView.rankPanel != null) {
                    String diffTime = AppUtils.formatTimeHms(tableView.rankDiff);
                    ViewUtils.setTextInView(tableView.rankPanel, R.id.championship_table_100th_time_tv, diffTime);
                }
                break;
            case 2:
                // A negative updateInterval or rankRange leaves its text unchanged, while rankDiff
                // for what 1 is shown even when negative.
                if (tableView.rankPanel != null && tableView.updateInterval >= 0) {
                    String lastTime = AppUtils.formatTimeHms(tableView.updateInterval);
                    ViewUtils.setTextInView(tableView.rankPanel, R.id.championship_table_100th_lasttime_tv, lastTime);
                }
                break;
            case 3:
                if(tableView.rankRange >= 0 && tableView.blindInfoText != null){
                    String formatRankRange = AppUtils.formatTimeHms(tableView.rankRange);
                    tableView.blindInfoText.setText(tableView.getString(R.string.championship_table_start_time, formatRankRange));
                }
                break;
        }
    }

}
