package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks on the message list are accepted and have no effect.
 */
class MessageViewItemClickListener implements AdapterView.OnItemClickListener {
   MessageViewItemClickListener(MessageView view) {
      this.messageView = view;
   }

   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {}

   final MessageView messageView;
}
