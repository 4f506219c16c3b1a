package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;

/**
 * A click on a friend request ("REQ") asks, with the row's text, whether to accept it; OK sends the reply with the
 * message id, as the table's request dialog does. Other messages have no effect.
 */
class MessageViewItemClickListener implements AdapterView.OnItemClickListener {
   MessageViewItemClickListener(MessageView view) {
      this.messageView = view;
   }

   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
      RankEntry message = (RankEntry)parent.getItemAtPosition(position);
      // The reply listener does not use its table, so none is given.
      if("REQ".equals(message.getClubName()))
         new DialogHelper(this.messageView).showChoice(((TextView)v.findViewById(R.id.msg_listview_content_tv)).getText().toString(), true, new SendIntActionListener(null, Integer.parseInt(message.getPlayerName())), null);
   }

   final MessageView messageView;
}
