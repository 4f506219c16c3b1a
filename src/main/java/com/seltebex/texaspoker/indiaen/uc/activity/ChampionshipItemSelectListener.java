/*
 * When a row in a GiftAdapter-backed list is tapped, records that row as the selected position,
 * redraws the list, and enables and restyles the table's two buy buttons so a purchase can go
 * ahead.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.seltebex.texaspoker.indiaen.uc.R;

class ChampionshipItemSelectListener implements AdapterView.OnItemClickListener {
    final TableViewHD tableView;
    ChampionshipItemSelectListener(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        GiftAdapter adapter = (GiftAdapter)parent.getAdapter();
        adapter.setSelectedPosition(position);
        // notifyDataSetChanged makes the adapter redraw its rows, so the new selection shows at
        // once.
        adapter.notifyDataSetChanged();
        tableView.giftBuyForTableButton.setEnabled(true);
        tableView.giftBuyButton.setEnabled(true);
        tableView.giftBuyForTableButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_selector);
        tableView.giftBuyButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_selector);
    }
}
