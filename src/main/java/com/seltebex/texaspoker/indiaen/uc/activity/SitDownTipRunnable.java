/*
 * Shows the sit-down tutorial image as a toast at a position fixed at construction. Because it is
 * a Runnable, it can be posted to run later with the coordinates it captured.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class SitDownTipRunnable implements Runnable {
	final TableView tableView;
	/**
	 * The stored coordinates are passed unchanged to showImageToast.
	 */
	private final int posX;
	private final int posY;

	SitDownTipRunnable(TableView dialog, int x, int y) {
		tableView = dialog;
		posX = x;
		posY = y;
	}

	@Override
	public void run() {
		AppUtils.showImageToast(tableView, 0,
				R.drawable.tutorial_sitdown, posX, posY,
				false);
	}
}
