/*
 * Click handler that shows the chat text, hides the tutorial, disables the top buttons and resets
 * timers. After that it sends action code 3 with amount 0 to the service store.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class StartClickListener implements View.OnClickListener {
    final TableView tableView;

    StartClickListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onClick(View view) {
        this.tableView.chatText.setVisibility(View.VISIBLE);
        this.tableView.hideTutorial();
        this.tableView.disableTopButtons();
        this.tableView.resetTimers2();
        // Same action code as PlayerAction3Listener, but the action buttons are not reset here.
        SdkManager.getServiceStore().sendAction((byte) 3, 0);
    }
}
