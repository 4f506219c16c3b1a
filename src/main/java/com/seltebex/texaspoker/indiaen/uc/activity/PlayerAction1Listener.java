/*
 * Click handler on the HD table that submits player action code 1. It shows the chat text, sets
 * all six action buttons to state 2 and labels the fourth choice box with the follow status. It
 * also clears the action checks and progress views.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class PlayerAction1Listener implements View.OnClickListener {
   final TableViewHD tableView;

   PlayerAction1Listener(TableViewHD tableView) {
      this.tableView = tableView;
   }

   @Override
   public void onClick(View view) {
       this.tableView.chatText.setVisibility(View.VISIBLE);
      this.tableView.updateActionButtons((byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2);
       this.tableView.choiceFourBoxText.setText(this.tableView.getString(R.string.status_follow));
       this.tableView.uncheckAllActions();
       this.tableView.hideProgressViews();
      // The action goes out only after the local UI reset, always with amount 0.
      SdkManager.getServiceStore().sendAction((byte)1, 0);
   }
}
