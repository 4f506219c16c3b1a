/*
 * Service connection for the HD table screen. On connect it casts the binder to SoundBinder and
 * stores it in the screen's playerSeat field; a disconnect changes nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;

/**
 * Service connection that stores the SoundBinder once connected.
 */
class BinderConnection implements ServiceConnection {
   final TableViewHD tableView;

   BinderConnection(TableViewHD tableView) {
      this.tableView = tableView;
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder binder) {
      // The cast throws if the bound service returns any other binder type.
      this.tableView.playerSeat = (SoundBinder)binder;
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
   }
}
