/*
 * Runnable that removes one text view from the table layer, detaching it rather than hiding it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.TextView;

class RemoveViewTask implements Runnable {

	final TableView tableView;
	private final TextView textView;

	RemoveViewTask(TableView view,TextView text) {
		tableView = view;
		textView = text;
	}

	@Override
	public void run() {
		tableView.tableLayer.removeView(textView);
	}
}
