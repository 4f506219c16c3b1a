/*
 * Forwards results posted to the profile screen onto its methods, on the handler's thread. With
 * what 1 the loading dialog is dismissed and arg1 selects the action. What 2 only dismisses the
 * dialog, and any other what does nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class PersonInfoHandler extends Handler {
   PersonInfoHandler(PersoninfoActivity activity) {
      this.personInfoActivity = activity;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 1) {
         this.personInfoActivity.dismissLoadingDialog();
         switch(msg.arg1) {
         case 16384:
            // A payload is used only when it is exactly a PacketReader; null or anything else is
            // skipped.
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.personInfoActivity.handleError((PacketReader)msg.obj);
            }
            break;
         case 16386:
            this.personInfoActivity.dismissLoadingDialog();
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               PacketReader e = (PacketReader)msg.obj;
               this.personInfoActivity.enterTable(e);
            }
            break;
         case 16423:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.personInfoActivity.showMaintenanceDialog((PacketReader)msg.obj);
            }
            break;
         case 16465:
            this.personInfoActivity.showChampionshipBroadcast();
            break;
         case 16523:
            // An unlisted arg1 code does nothing beyond the dismissal above.
            this.personInfoActivity.showDataErrorDialog();
         }
      } else if(msg.what == 2) {
         this.personInfoActivity.dismissLoadingDialog();
      }

   }

   final PersoninfoActivity personInfoActivity;
}
