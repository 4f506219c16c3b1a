package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

/**
 * Closes the message screen by finishing its activity when the bound view is clicked.
 */
class MessageViewCloseListener implements View.OnClickListener {
   MessageViewCloseListener(MessageView view) {
      this.messageView = view;
   }

   public void onClick(View v) {
      this.messageView.finish();
   }

   final MessageView messageView;
}
