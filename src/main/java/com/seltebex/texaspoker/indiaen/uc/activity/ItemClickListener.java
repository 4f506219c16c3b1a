/*
 * Sends the tapped canned chat phrase, read from the "itemname" entry of tableView.chatWordItems
 * at the tapped index, so that list must match the adapter's row order.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import java.util.Map;

class ItemClickListener implements AdapterView.OnItemClickListener{

	final TableView tableView;
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int index,
			long l) {
		SimpleAdapter adapter = (SimpleAdapter)adapterview.getAdapter();
		if (adapter != null)
		{
			String item = (String)((Map) tableView.chatWordItems.get(index)).get("itemname");
			// Null or empty phrases, and taps while chatView is null, send nothing.
			if (item != null && !"".equals(item))
			{
				if (tableView.chatView != null)
				{
					tableView.sendChatMessage(item);
				}
			}
		}
	}
	ItemClickListener(TableView tableView)
    {
    	this.tableView = tableView;
    }

}
