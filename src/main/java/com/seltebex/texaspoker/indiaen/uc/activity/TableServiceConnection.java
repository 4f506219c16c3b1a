/*
 * Connection to the table's sound service. On connect it casts the binder to SoundBinder and
 * stores it in tableInfo. Disconnects are ignored, so tableInfo keeps its last binder.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;

class TableServiceConnection implements ServiceConnection {

    final TableView tableView;

    TableServiceConnection(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        tableView.tableInfo = (SoundBinder) ibinder;
    }

    public void onServiceDisconnected(ComponentName componentname) {
    }
}
