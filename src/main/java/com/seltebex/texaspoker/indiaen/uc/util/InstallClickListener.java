/*
 * Starts the system package installer on the downloaded update file when the dialog's positive
 * button is pressed, then closes the dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallClickListener implements DialogInterface.OnClickListener {

	final UpdateHandler handler;
	
	InstallClickListener (UpdateHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on a Service context,
		// which has no task of its own.
		handler.service.viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(handler.service.apkFile);
		handler.service.viewIntent.setDataAndType(uri, "application/vnd.android.package-archive");
		// Stores the pending intent on the service alongside the intent that is started directly.
		handler.service.pendingIntent = PendingIntent.getActivity(handler.service, 0, handler.service.viewIntent, 0);
		handler.service.startActivity(handler.service.viewIntent);
		dialog.dismiss();
	}

}
