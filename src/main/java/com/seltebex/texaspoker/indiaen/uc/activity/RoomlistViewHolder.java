/*
 * Caches one room row's views, looked up once in RoomlistAdapter.getView and kept in the row's
 * tag, so recycled rows reuse them. adapter points back to the owning adapter.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

class RoomlistViewHolder {

	public TextView idText;
	public TextView roomNameText;
	public TextView blindText;
	public TextView playersText;
	public ProgressBar playersProgress;
	public ProgressBar playersFullProgress;
	public TextView purchaseText;
	final RoomlistAdapter adapter;

	RoomlistViewHolder(RoomlistAdapter roomlistadapter) {
		adapter = roomlistadapter;
	}
}
