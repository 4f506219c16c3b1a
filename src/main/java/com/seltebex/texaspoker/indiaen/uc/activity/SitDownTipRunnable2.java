/*
 * When run, shows the sit-down tutorial image as a toast at the stored x and y position, with
 * false as its last flag.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class SitDownTipRunnable2 implements Runnable {
	final TableViewHD activity;
	private final int x;
	private final int y;

	SitDownTipRunnable2(TableViewHD tableviewhd, int i, int j) {
		activity = tableviewhd;
		x = i;
		y = j;
	}

	@Override
	public void run() {
		AppUtils.showImageToast(activity, 0, R.drawable.tutorial_sitdown, x, y,
				false);
	}
}
