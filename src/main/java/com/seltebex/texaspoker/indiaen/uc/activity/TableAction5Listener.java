/*
 * Click handler for a table action button. It restores the chat text, hides the tutorial, disables
 * the top buttons and resets the timers, then sends action code 5 with amount 0 through the
 * service store.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class TableAction5Listener implements View.OnClickListener {
    final TableView tableView;

	TableAction5Listener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

	public void onClick(View view) {
        // Same steps as the other action listeners; only action code 5 differs.
        tableView.chatText.setVisibility(View.VISIBLE);
        tableView.hideTutorial();
        tableView.disableTopButtons();
        tableView.resetTimers2();
        SdkManager.getServiceStore().sendAction((byte) 5, 0);
	}
}
