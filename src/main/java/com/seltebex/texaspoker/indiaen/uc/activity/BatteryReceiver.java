/*
 * Updates the table's power bar with the battery percentage each time a battery-changed broadcast
 * arrives.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class BatteryReceiver extends BroadcastReceiver
{
  final TableViewHD tableView;

  BatteryReceiver(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ("android.intent.action.BATTERY_CHANGED".equals(paramIntent.getAction()))
    {
      Bundle localBundle = paramIntent.getExtras();
      // level divided by scale, times 100, gives the percentage; e.g. level 45 of scale 50 gives
      // 90. Multiplying by 1.0 first avoids integer division truncating to 0.
      this.tableView.powerBar.setProgress((int)(100.0D * (1.0D * localBundle.getInt("level") / localBundle.getInt("scale"))));
    }
  }
}
