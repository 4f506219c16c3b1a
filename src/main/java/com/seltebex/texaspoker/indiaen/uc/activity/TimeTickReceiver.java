/*
 * Writes the current local hour and minute into the table's system time text as two-digit fields
 * separated by " : ". Intents other than ACTION_TIME_TICK are ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Receives TIME_TICK every minute and updates the system time display.
 */
class TimeTickReceiver extends BroadcastReceiver {
    final TableView tableView;

    TimeTickReceiver(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);

            // Values below 10 get a leading zero, so 9:05 shows as 09 : 05 and 14:30 as 14 : 30.
            Object hourStr = hour < 10 ? "0" + hour : Integer.valueOf(hour);
            Object minStr = minute < 10 ? "0" + minute : Integer.valueOf(minute);
            String timeStr = new StringBuffer()
                    .append(hourStr)
                    .append(" : ")
                    .append(minStr)
                    .toString();

            this.tableView.systemTimeTv.setText(timeStr);
        }
    }
}
