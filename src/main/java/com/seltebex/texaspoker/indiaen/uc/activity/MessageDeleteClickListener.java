/*
 * Deletes one message when a row's delete button is clicked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class MessageDeleteClickListener implements View.OnClickListener {
   MessageDeleteClickListener(MessageListAdapter messageListAdapter) {
      this.adapter = messageListAdapter;
   }

   public void onClick(View v) {
      // The id comes from the String tag the adapter set on the button; a tag that is not a
      // decimal int makes parseInt throw NumberFormatException.
      int[] msgIds = new int[]{Integer.parseInt((String)v.getTag())};
      this.adapter.messageView.removeMessage(msgIds, false);
   }

   final MessageListAdapter adapter;
}
