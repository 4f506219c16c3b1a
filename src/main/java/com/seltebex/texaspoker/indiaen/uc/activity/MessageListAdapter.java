/*
 * Lists the player's messages as rows, each showing a text, a date and a delete button. getView
 * reuses row views through a MessageViewHolder stored as the view's tag. It turns each RankEntry
 * into display text according to its type code and formats its timestamp. Every delete button
 * shares one listener, which reads the message id from the button's tag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class MessageListAdapter extends BaseAdapter {
   /**
    * One listener serves all rows, so rows are told apart only by the tag getView puts on each
    * button.
    */
   android.view.View.OnClickListener deleteListener = new MessageDeleteClickListener(this);

   public MessageListAdapter(MessageView messageView, ArrayList messages) {
      this.messageView = messageView;
      this.messages = messages;
   }

   public int getCount() {
      return this.messages != null?this.messages.size():0;
   }

   public Object getItem(int position) {
      return this.messages != null?this.messages.get(position):null;
   }

   public long getItemId(int position) {
      return 0L;
   }

   public View getView(int i, View convertView, ViewGroup parent) {
      Object holder;
      // A new row is inflated only when no recycled view is offered, and tablets get the hd
      // layout.
      if(convertView == null) {
         LayoutInflater inflater = (LayoutInflater)this.messageView.getSystemService("layout_inflater");
         View v;
         if(SplashView.isTablet) {
            v = inflater.inflate(R.layout.message_listview_item_hd, (ViewGroup)null);
         } else {
            v = inflater.inflate(R.layout.message_listview_item, (ViewGroup)null);
         }

         holder = new MessageViewHolder(this);
         ((MessageViewHolder)holder).contentText = (TextView)v.findViewById(R.id.msg_listview_content_tv);
         ((MessageViewHolder)holder).timeText = (TextView)v.findViewById(R.id.msg_listview_time_tv);
         ((MessageViewHolder)holder).deleteButton = (ImageButton)v.findViewById(R.id.msg_listview_delete_btn);
         v.setTag(holder);
         convertView = v;
      } else {
         holder = (MessageViewHolder)convertView.getTag();
      }

      RankEntry message = (RankEntry)this.messages.get(i);
      String id = message.getScore();
      String content = message.getAvatarUrl();
      String time = message.getLevel();
      String from = message.getPlayerName();
      // An entry whose score field is "6" keeps its text as received; any other entry has its text
      // rebuilt from the club-name code.
      if(!id.equals("6")) {
         String authCode = message.getClubName();
         // sid is the text before the first comma, or empty when there is none; for example,
         // "Ann,500" gives "Ann".
         int nickname = content.indexOf(44);
         String sid = "";
         if(nickname != -1) {
            sid = content.substring(0, nickname);
         }

         if(authCode.equals("REQ")) {
            content = this.messageView.getString(R.string.addfriend_someone_request, new Object[]{sid});
         } else if(authCode.equals("M")) {
            // The amount is the text after the last comma, so "Ann,500" shows Ann, the give text,
            // 500 and the chip word. With no comma lastIndexOf gives -1, so the whole text is
            // used.
            String desc = content.substring(content.lastIndexOf(44) + 1);
            content = sid + " " + this.messageView.getString(R.string.givemoney_give) + " " + desc + " " + this.messageView.getString(R.string.chip1);
         } else if(authCode.equals("P")) {
            content = sid + " " + this.messageView.getString(R.string.addfriend_success);
         } else if(authCode.equals("R")) {
            content = this.messageView.getString(R.string.activity_get_requst_reward);
         } else if(authCode.equals("A")) {
            content = this.messageView.getResources().getString(R.string.msg_vipcard, new Object[]{sid});
         } else if(authCode.equals("B")) {
            content = this.messageView.getResources().getString(R.string.msg_expcard, new Object[]{sid});
         } else if(authCode.equals("F")) {
            content = this.messageView.getResources().getString(R.string.msg_expresstion, new Object[]{sid});
         } else if(authCode.equals("T")) {
            content = this.messageView.getResources().getString(R.string.msg_gift, new Object[]{sid});
         } else {
            // An unknown code shows an empty text rather than the raw one.
            content = "";
         }
      }

      SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
      // the time is given in seconds
      Long format = Long.valueOf(Long.parseLong(time));
      // Multiplying by 1000 gives milliseconds, so a time of 86400 shows as 1970-01-02 in a UTC
      // default time zone. A time that is not numeric throws NumberFormatException.
      java.util.Date date = new java.util.Date(format.longValue() * 1000L);
      ((MessageViewHolder)holder).contentText.setText(content);
      ((MessageViewHolder)holder).timeText.setText(simpleDateFormat1.format(date));
      ((MessageViewHolder)holder).deleteButton.setTag(from);
      ((MessageViewHolder)holder).deleteButton.setOnClickListener(this.deleteListener);
      return convertView;
   }

   final MessageView messageView;
   private ArrayList<RankEntry> messages;
}
