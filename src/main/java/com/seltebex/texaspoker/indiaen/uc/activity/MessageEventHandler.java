/*
 * Forwards server results posted to the message screen onto its methods, on the handler's thread.
 * For what 1 the loading dialog is dismissed and arg1 picks the action. What 2 only dismisses the
 * dialog, and any other value does nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class MessageEventHandler extends Handler {
   MessageEventHandler(MessageView view) {
      this.messageView = view;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 1) {
         this.messageView.dismissLoadingDialog();
         switch(msg.arg1) {
         case 16384:
            // A payload is used only when it is exactly a PacketReader; null or any other type is
            // skipped.
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.messageView.handleError((PacketReader)msg.obj);
            }
            break;
         case 16386:
            this.messageView.dismissLoadingDialog();
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               PacketReader e = (PacketReader)msg.obj;
               this.messageView.enterTable(e);
            }
            break;
         case 16423:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.messageView.showMaintenanceDialog((PacketReader)msg.obj);
            }
            break;
         case 16465:
            this.messageView.showChampionshipBroadcast();
            break;
         case 16523:
            // An unlisted code gets nothing done beyond the dismissal above.
            this.messageView.showDataErrorDialog();
         }
      } else if(msg.what == 2) {
         this.messageView.dismissLoadingDialog();
      }

   }

   final MessageView messageView;
}
