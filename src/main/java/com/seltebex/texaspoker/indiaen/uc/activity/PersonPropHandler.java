/*
 * Updates the prop list screen from posted results, and handles only what 1. arg1 either picks an
 * error, maintenance or data-error dialog, or, for two list codes, hides the loading indicator and
 * attaches a new PropAdapter. After any what 1 message, either the list or the empty view is
 * shown, depending on the adapter's row count.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.PropAdapter;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class PersonPropHandler extends Handler {
   PersonPropHandler(PersonPropActivity activity) {
      this.personPropActivity = activity;
   }

   public void handleMessage(Message msg) {
      if(msg.what == 1) {
         switch(msg.arg1) {
         case 16384:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.personPropActivity.handleError((PacketReader)msg.obj);
            }
            break;
         case 16423:
            if(msg.obj != null && msg.obj.getClass() == PacketReader.class) {
               this.personPropActivity.showMaintenanceDialog((PacketReader)msg.obj);
            }
            break;
         // Both list codes rebuild the adapter the same way, so a new adapter is made each time
         // rather than the old one being refreshed.
         case 16509:
            this.personPropActivity.hideLoading();
            this.personPropActivity.propAdapter = new PropAdapter(this.personPropActivity);
            this.personPropActivity.propListView.setAdapter(this.personPropActivity.propAdapter);
            break;
         case 16510:
            this.personPropActivity.hideLoading();
            this.personPropActivity.propAdapter = new PropAdapter(this.personPropActivity);
            this.personPropActivity.propListView.setAdapter(this.personPropActivity.propAdapter);
            break;
         case 16523:
            this.personPropActivity.showDataErrorDialog();
         }

         // This check runs for every what 1 message, so propAdapter must already be set even when
         // arg1 was an error code.
         if(this.personPropActivity.propAdapter.getCount() == 0) {
            // An empty list is replaced by the "no props"
            // view, and a non-empty list swaps them back.
            this.personPropActivity.propListView.setVisibility(View.GONE);
            this.personPropActivity.noPropView.setVisibility(View.VISIBLE);
         } else {
            this.personPropActivity.propListView.setVisibility(View.VISIBLE);
            this.personPropActivity.noPropView.setVisibility(View.GONE);
         }
      }

   }

   final PersonPropActivity personPropActivity;
}
