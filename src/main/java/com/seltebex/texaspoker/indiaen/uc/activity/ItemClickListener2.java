/*
 * Item click listener that looks up the fixed chat word at the clicked position and sends it
 * through tableView.sendChatMessage.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final TableView tableView;

    ItemClickListener2(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.tableView.sendChatMessage(String.valueOf(this.tableView.getChatFixedWord(position)));
    }
}
