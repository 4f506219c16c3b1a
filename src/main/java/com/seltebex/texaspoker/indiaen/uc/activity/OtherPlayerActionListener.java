/*
 * Handles clicks inside the other-player dialog. The add-friend button and the chip row each read
 * the chip text box from the view tag and pass it to the table view. Every click, matched or not,
 * then closes the current dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;

class OtherPlayerActionListener implements View.OnClickListener  
{
    final TableViewHD tableView;
    
    OtherPlayerActionListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onClick(final View view)
    {
        switch (view.getId())
        {
        /**
         * 增加好友
         */
        case R.id.table_otherplayer_info_addfriends_btn:
            final TextView tv_chips = (TextView) view.getTag();
            tableView.requestAddFriend(tv_chips);
            break;
        case R.id.table_otherplayer_info_chips:
            // Sending chips from the text box is skipped while isRoundOver() is true, but the
            // dialog still closes afterwards.
            if (!tableView.isRoundOver())
            {
                final TextView tag_obj = (TextView) view.getTag();
                tableView.sendBetFromText(tag_obj);
            }
            break;
        default:
            break;
        }
        
        //关闭对话框
        if (tableView.currentDialog != null && tableView.currentDialog.isShowing())
        {
            tableView.currentDialog.dismiss();
            tableView.currentDialog = null;
        }
        
    }
    
}
