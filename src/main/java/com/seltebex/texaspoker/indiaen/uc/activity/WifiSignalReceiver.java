/*
 * On each broadcast it receives, shows the current Wi-Fi signal strength as a level on
 * avatarView2, and reports a network error when the broadcast says Wi-Fi is disabled.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

class WifiSignalReceiver extends BroadcastReceiver
{
  final TableViewHD tableView;

  WifiSignalReceiver(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // calculateSignalLevel with 5 levels maps the RSSI to 0 through 4, which is used as the
    // image's drawable level.
    int i = WifiManager.calculateSignalLevel(((WifiManager)this.tableView.getSystemService("wifi")).getConnectionInfo().getRssi(), 5);
    this.tableView.avatarView2.setImageLevel(i);
    // A missing wifi_state extra defaults to 0, which falls to the default case and does nothing.
    switch (paramIntent.getIntExtra("wifi_state", 0))
    {
    // 1 is WifiManager.WIFI_STATE_DISABLED
    case 1:
      this.tableView.onNetworkError(0);
      break;
    default:
      break;
    }
  }
}
