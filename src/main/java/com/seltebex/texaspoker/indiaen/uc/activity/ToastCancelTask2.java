/*
 * Cancels the given toast when run. A null toast is ignored, and the table view is only stored,
 * never used.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.Toast;

class ToastCancelTask2 implements Runnable {

	final TableView tableView;
	private final Toast toast;

	ToastCancelTask2(TableView toTableFns, Toast toast) {
		tableView = toTableFns;
		this.toast = toast;
	}

	@Override
	public void run() {
		if (toast != null) {
			toast.cancel();
		}
	}
}
