/*
 * Routes messages posted to the championship screen onto that screen's methods, on the handler's
 * thread. A message with what 1 first dismisses the progress indicator and is then dispatched on
 * arg1, with each code mapped to one screen method. What 2 only dismisses the indicator, and any
 * other what is ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class ChampionshipHandler extends Handler {
   ChampionshipHandler(ChampionshipActivity activity) {
      this.championshipActivity = activity;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 1) {
         this.championshipActivity.dismissProgress();
         switch(msg.arg1) {
         case 16384:
            // The exact-class test skips a null payload, or one of any other class including a
            // subclass, without raising an error.
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.championshipActivity.handleError((PacketReader)msg.obj);
            }
            break;
         case 16386:
            this.championshipActivity.dismissProgress();
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               PacketReader e = (PacketReader)msg.obj;
               this.championshipActivity.startTableFromPacket(e);
            }
            break;
         case 16423:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.championshipActivity.showMaintenanceDialog((PacketReader)msg.obj);
            }
            break;
         // The list itself is read from the data store, so msg.obj is not read.
         case 16460:
            this.championshipActivity.scheduleCountdowns();
            break;
         case 16461:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               PacketReader p = (PacketReader)msg.obj;
               this.championshipActivity.updateChampionshipList(p);
            }
            break;
         case 16465:
            this.championshipActivity.showChampionshipBroadcast();
            break;
         case 16523:
            // An arg1 code not listed here has no effect beyond the dismissal above.
            this.championshipActivity.showDataErrorDialog();
         }
      } else if(msg.what == 2) {
         this.championshipActivity.dismissProgress();
      }

   }

   /**
    * The screen that every message is forwarded to, fixed at construction.
    */
   final ChampionshipActivity championshipActivity;
}
