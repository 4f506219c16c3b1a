/*
 * Redraws the message list and then hides the loading indicator when it receives what 0; any other
 * value is ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

class MessageRefreshHandler extends Handler {
   MessageRefreshHandler(MessageView view) {
      this.messageView = view;
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 0:
         this.messageView.refreshList();
         this.messageView.hideLoading();
      default:
      }
   }

   final MessageView messageView;
}
