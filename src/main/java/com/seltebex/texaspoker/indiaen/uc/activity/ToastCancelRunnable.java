/*
 * Cancels the given toast when run, so a posted delay can cut its display short; a null toast is
 * skipped.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.Toast;

class ToastCancelRunnable implements Runnable {
	final TableViewHD activity;
	private final Toast toast;

	ToastCancelRunnable(TableViewHD tableviewhd, Toast toast1) {
		activity = tableviewhd;
		toast = toast1;
	}

	@Override
	public void run() {
		if (toast != null)
			toast.cancel();
	}
}
