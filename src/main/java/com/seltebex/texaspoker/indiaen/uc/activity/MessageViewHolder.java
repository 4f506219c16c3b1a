package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches the three child views of one message row, so a recycled row need not look them up again.
 * The adapter fills the fields right after inflating the row.
 */
public class MessageViewHolder {
   public MessageViewHolder(MessageListAdapter messageListAdapter) {
      this.adapter = messageListAdapter;
      this.contentText = null;
      this.timeText = null;
      this.deleteButton = null;
   }

   final MessageListAdapter adapter;
   public ImageButton deleteButton;
   public TextView contentText;
   public TextView timeText;
}
