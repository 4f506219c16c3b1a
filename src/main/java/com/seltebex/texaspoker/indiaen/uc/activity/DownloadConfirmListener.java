/*
 * On confirming the dialog, stores isDownloading as true in the "Downloading" preferences before
 * starting the update manager, so the flag is set first.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final HallView view;

	DownloadConfirmListener(HallView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.putPrefBoolean(view, "Downloading", "isDownloading", true);
		view.updateManager.update();
	}
}
