/*
 * Handles the chip-sending area and add-friend button of the player info dialog, then always
 * closes the shared table dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;

class TableInfoClickListener implements View.OnClickListener{

	final TableView tableView;
	
	@Override
	public void onClick(View view) {
			switch (view.getId())
			{
				// Chips are sent only while isRoundFinished is false; the view's tag must be the
				// TextView holding the typed amount.
				case R.id.table_otherplayer_info_chips:
					if (!tableView.isRoundFinished())
					{
						tableView.sendChipAmount((TextView)view.getTag());
					}
					break;
				case R.id.table_otherplayer_info_addfriends_btn:
					tableView.addFriend((TextView)view.getTag());
					break;
			}
			if (tableView.dialog != null && tableView.dialog.isShowing())
			{
				tableView.dialog.dismiss();
				tableView.dialog=null;
			}
		}
	 

	TableInfoClickListener(TableView tableView)
    {
    	this.tableView = tableView;
    }
}
