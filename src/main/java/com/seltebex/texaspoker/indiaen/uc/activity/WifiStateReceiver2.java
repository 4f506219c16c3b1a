/*
 * Broadcast receiver that, on any intent, sets the table's wifi indicator level from the current
 * signal strength. It then calls onNetworkError(0) only when the wifi state extra is 1.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

class WifiStateReceiver2 extends BroadcastReceiver {
    final TableView tableView;

    WifiStateReceiver2(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) this.tableView.getSystemService(Context.WIFI_SERVICE);
        // calculateSignalLevel with 5 levels yields 0 to 4, which becomes the image level of io.
        this.tableView.io.setImageLevel(WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5));
        // State 1 is WIFI_STATE_DISABLED. A missing extra defaults to 0 and, like states 2 and 3,
        // returns with no further action.
        switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)) {
            case 0:
            case 2:
            default:
                return;
            case 1:
                this.tableView.onNetworkError(0);
                return;
            case 3:
                return;
        }
    }
}
