/*
 * Removes the given TextView from the activity's root layout when run, so callers can schedule the
 * removal for later.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.TextView;

class RemoveViewRunnable implements Runnable {
	final TableViewHD activity;
	private final TextView view;
	
	
	RemoveViewRunnable(TableViewHD tableviewhd, TextView textview) {
		activity = tableviewhd;
		view = textview;
	}

	@Override
	public void run() {
		activity.rootLayout.removeView(view);
	}
}
