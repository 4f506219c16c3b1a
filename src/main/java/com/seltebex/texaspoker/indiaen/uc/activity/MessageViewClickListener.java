package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

/**
 * Holds the message screen it was created for, and on a click only reads the clicked view's id.
 */
class MessageViewClickListener implements View.OnClickListener {
   MessageViewClickListener(MessageView view) {
      this.messageView = view;
   }

   public void onClick(View v) {
      int id = v.getId();
   }

   final MessageView messageView;
}
