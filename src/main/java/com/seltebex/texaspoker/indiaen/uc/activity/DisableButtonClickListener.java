/*
 * Sends one action request through the service store, then shows the action text as spent. The
 * background alpha is set to 0x7f (127 of 255, about half), the text color becomes transparent and
 * the click listener is removed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

class DisableButtonClickListener implements View.OnClickListener {
	final TableView tableView;

	DisableButtonClickListener(TableView source) {
		tableView = source;
	}

	@Override
	public void onClick(View v) {
		SdkManager.getServiceStore().requestAction();
		tableView.actionTextView.getBackground().setAlpha(0x7f);
		tableView.actionTextView.setTextColor(tableView.resources
				.getColor(R.color.table_white_transparent_color));
		// Clearing the listener makes further taps do nothing. One press therefore sends one
		// request until other code sets a listener again.
		tableView.actionTextView.setOnClickListener(null);
	}
}
