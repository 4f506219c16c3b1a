/*
 * Stores the tapped gift as the adapter's selection, then enables both buy buttons and swaps them
 * to their active selector backgrounds. The parent's adapter must be a GiftAdapter, or the cast
 * throws ClassCastException.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.seltebex.texaspoker.indiaen.uc.R;

class ChampionshipItemClickListener implements AdapterView.OnItemClickListener {
	final TableView tableView;

	ChampionshipItemClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GiftAdapter adapter = (GiftAdapter) parent.getAdapter();
		adapter.setSelectedPosition(position);
		// Setting the position alone does not redraw rows that are already on screen.
		// notifyDataSetChanged makes the grid rebind so the highlight moves to the new item.
		adapter.notifyDataSetChanged();

		// The buttons are enabled only after the selection is stored, so a tap on them has a
		// selected item to read.
		tableView.giftBuyForTableButton.setEnabled(true);
		tableView.giftBuyButton.setEnabled(true);
		tableView.giftBuyForTableButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_selector);
		tableView.giftBuyButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_selector);
	}
}
