/*
 * Handles results posted to the recharge screen, and acts only on what 1, switching on arg1. Error
 * and maintenance payloads go to their dialogs, and a purchase result shows the success message
 * for certain states. The data-error code shows its dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class RechargeHandler extends Handler {
   RechargeHandler(RechargeActivity activity) {
      this.rechargeActivity = activity;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 1) {
         switch(msg.arg1) {
         case 16384:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.rechargeActivity.handleError((PacketReader)msg.obj);
            }
            break;
         case 16423:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.rechargeActivity.showMaintenanceDialog((PacketReader)msg.obj);
            }
            break;
         case 16430:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               PacketReader state = (PacketReader)msg.obj;
               // The byte read with key 1 decides the outcome: values 1, 2 and 4 show success,
               // while any other value, such as 3, returns with no message.
               byte state1 = state.getByte(Byte.valueOf((byte)1));
               if(state1 != 1 && state1 != 2 && state1 != 4) {
                  return;
               }

               this.rechargeActivity.showBuyPropSuccess();
            }
            break;
         case 16523:
            this.rechargeActivity.showDataErrorDialog();
         }
      }

   }

   final RechargeActivity rechargeActivity;
}
