/*
 * Confirms the choice made on the raise slider. It disables the top buttons, resets the timers,
 * hides the slider and restores the chat text, then sends exactly one action and returns the
 * slider to 0.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class TableConfirmClickListener implements View.OnClickListener {
    final TableView tableView;

	TableConfirmClickListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

	public void onClick(View view) {
        tableView.disableTopButtons();
        tableView.resetTimers2();
        tableView.hideRaiseSlider();
        tableView.chatText.setVisibility(View.VISIBLE);
        // A positive raiseAmount sends action 4 with that amount. Otherwise the turn's action type
        // decides: code 1 when it is not 1, and code 3 when it is.
        if (tableView.raiseAmount > 0)
            SdkManager.getServiceStore().sendAction((byte) 4, tableView.raiseAmount);
        else if (tableView.gameTable.getTurn().getActionType() != 1)
            SdkManager.getServiceStore().sendAction((byte) 1, 0);
        else
            SdkManager.getServiceStore().sendAction((byte) 3, 0);
        tableView.sliding = true;
        tableView.raiseSeekBar.setProgress(0);
	}
}
