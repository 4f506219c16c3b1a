/*
 * Receives DownloadTask's result on the handler's thread and tells the user about it. On success
 * it records that the download finished, shows an install prompt, and posts a notification that
 * opens the installer. On failure it records the flag as false, posts a failure notification and
 * deletes the file. Every case ends by stopping the service.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.seltebex.texaspoker.indiaen.uc.R;

class UpdateHandler extends Handler {

	final UpdateService service;
	
	UpdateHandler (UpdateService service) {
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Codes come from DownloadTask: 0 for success and 1 for an IOException.
		switch (msg.what) {
		case 0:
			//下载完成
			service.saveBoolean(service.getApplicationContext(), "Downloading", "isDownloading", true);
			View whatsNewLayout = View.inflate(service.getApplicationContext(), R.layout.update_layout, null);
			AlertDialog dialog = new AlertDialog.Builder(
					service.getApplicationContext()).setMessage(service.getResources().getString(R.string.update_downloaded1, 
							service.getResources().getString(R.string.app_name))).setView(
							whatsNewLayout).setPositiveButton(service.getResources().getString(R.string.OK), 
							new InstallClickListener (this)).setNegativeButton(service.getString(R.string.alert_dialog_cancel),
							new CancelClickListener(this)).create();
			
			// The dialog is built on an application context inside a service, with no activity
			// window, so it needs a system alert window type to be shown.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
			// Points the view intent at the downloaded file so that tapping the notification opens
			// the package installer.
			Uri uri = Uri.fromFile(service.apkFile);
			service.viewIntent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			service.pendingIntent = PendingIntent.getActivity(service, 0,
					service.viewIntent, 0);
			service.notification.setLatestEventInfo(service, service.getResources().getString(
					R.string.app_name), service.getResources().getString(R.string.update_downloaded2, 
							service.getResources().getString(R.string.app_name)), service.pendingIntent);
			service.notificationManager.notify(0, service.notification);
			service.stopSelf();
			break;
		case 1:
			//下载失败
			service.saveBoolean(service.getApplicationContext(), "Downloading", "isDownloading", false);
			service.notification.setLatestEventInfo(service, service.getResources().getString(R.string.app_name),
					service.getResources().getString(R.string.update_download_failed, 
							service.getResources().getString(R.string.app_name)), service.pendingIntent);
			service.notificationManager.notify(0, service.notification);
			Log.i("RaiseValue", "RaiseValue2222");
			// Removes the partly written package so that the next attempt starts from an empty
			// file.
			AppUtils.deleteFile(service.apkName, service.downloadDir);
			service.stopSelf();
			break;
		// Any other code simply stops the service.
		default:
			service.stopSelf();
		}
	}

}
