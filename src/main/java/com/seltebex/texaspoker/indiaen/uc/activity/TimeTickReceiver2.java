/*
 * On each time-tick broadcast, writes the current hour and minute as zero-padded 24-hour text into
 * the table's system time label.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

class TimeTickReceiver2 extends BroadcastReceiver
{
  final TableViewHD tableView;

  TimeTickReceiver2(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ("android.intent.action.TIME_TICK".equals(paramIntent.getAction()))
    {
      // Calendar.getInstance uses the device's default time zone and locale.
      Calendar localCalendar = Calendar.getInstance();
      // 11 is HOUR_OF_DAY, 12 is MINUTE
      int i = localCalendar.get(11);
      int j = localCalendar.get(12);
      StringBuffer localStringBuffer = new StringBuffer();
      Object localObject1;
      // Values under 10 get a leading zero; e.g. 9:05 becomes "09 : 05", with the spaced colon
      // added by the append below.
      if (i < 10)
        localObject1 = "0" + i;
      else
        localObject1 = Integer.valueOf(i);
      Object localObject2;
      if (j < 10)
        localObject2 = "0" + j;
      else
        localObject2 = Integer.valueOf(j);
      localStringBuffer.append(localObject1).append(" : ").append(localObject2);
      this.tableView.systemTimeText.setText(localStringBuffer.toString());
    }
  }
}
