/*
 * Click handler for the table action sent as code 2. The chat text is shown again and the top
 * buttons are disabled before the action goes through the service store, so the button bar is
 * already off when the request leaves.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class TableAction2Listener implements View.OnClickListener {
    final TableView tableView;

	TableAction2Listener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

	public void onClick(View view) {
        // Clears the tutorial, panels and timers before sending action code 2
        // with amount 0.
        tableView.chatText.setVisibility(View.VISIBLE);
        tableView.hideTutorial();
        tableView.disableTopButtons();
        tableView.resetTimers2();
        SdkManager.getServiceStore().sendAction((byte) 2, 0);
	}
}
