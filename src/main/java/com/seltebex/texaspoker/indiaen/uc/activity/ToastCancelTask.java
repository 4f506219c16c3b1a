/*
 * Runnable that cancels the given toast when run, and does nothing if no toast was passed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.Toast;

class ToastCancelTask implements Runnable {

	final TableView tableView;
	private final Toast toast;

	ToastCancelTask(TableView activity, Toast toast) {
		tableView = activity;
		this.toast = toast;
	}

	@Override
	public void run() {
		if (toast != null) {
			toast.cancel();
		}
	}

}
