/*
 * Downloads an app update package to external storage and shows its progress in a notification.
 * onStartCommand reads apkName and apkUrl from the start intent, sets up the target file and a
 * notification at 0%, then starts a thread running DownloadTask with this service. downloadApk
 * streams the file, warns when getAvailableSizeMb reports too little space, and reports failures
 * to UpdateHandler as message 1.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.widget.Toast;

import com.seltebex.texaspoker.indiaen.uc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新服务类
 * 
 */
public class UpdateService extends Service {
	public static boolean downloading = false;
	String apkUrl;
	String apkName;
	File downloadDir = null;
	File apkFile = null;
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent pendingIntent = null;
	Intent viewIntent = new Intent("android.intent.action.VIEW");
	Handler handler = new UpdateHandler(this);
	Message message = handler.obtainMessage();

	/**
	 * 下载文件
	 * 
	 * @param httpUrl
	 * @param saveFile
	 */
	final long downloadApk(String httpUrl, File saveFile) throws IOException {
		URL url;
		long length = 0;
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// Connects to the apkUrl field, with connect and read timeouts of five seconds each.
			url = new URL(this.apkUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent", "PacificHttpClient");
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);

			// The size is in bytes and is compared in whole megabytes. For example, 25,000,000
			// bytes counts as 23 MB, so 23 MB of free space passes the check.
			int fileSize = conn.getContentLength();
			if (this.getAvailableSizeMb() < fileSize / 1024 / 1024) {
				// Looper.prepare lets this worker thread show a Toast. The warning does not stop
				// the download.
				Looper.prepare();
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.update_sdcard_error,
								getResources().getString(R.string.app_name)),
						Toast.LENGTH_LONG).show();
			}

			// Only a 404 is turned into a failure here. The thrown exception is caught below and
			// sent as message 1.
			int resCode = conn.getResponseCode();
			if (resCode == 404)
				throw new Exception("fail!");

			is = conn.getInputStream();
			fos = new FileOutputStream(saveFile, false);

			int count = 0;
			byte[] buffer = new byte[1024 * 4];
			// Reads 4 KB at a time and refreshes notification 0 after each chunk, replacing the
			// one posted in onStartCommand. Progress is length * 100 / fileSize, so 2,000,000 of
			// 8,000,000 bytes shows 25%.
			for (; (count = is.read(buffer)) != -1;) {
				fos.write(buffer, 0, count);
				length += count;
				notification.setLatestEventInfo(this, getResources().getString(
						R.string.update_downloading, getResources().getString(
								R.string.app_name)), (int) (length * 100
						/ fileSize) + "%", this.pendingIntent);
				this.notificationManager.notify(0, this.notification);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A fresh Message is obtained for each send, because a Message that has already been
			// sent cannot be reused.
			this.message = this.handler.obtainMessage();
			this.message.what = 1;
			this.handler.sendMessage(message);
		} finally {
			if (conn != null)
				conn.disconnect();
			if (is != null)
				is.close();
			if (fos != null)
				fos.close();
		}
		// Returns the bytes written so far, which is a partial count after a caught failure.
		return length;
	}

	final void saveBoolean(Context context, String fileName, String key,
			boolean value) {
		// Writes to the named private preferences file. commit saves synchronously before
		// returning.
		SharedPreferences settings = getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public long getAvailableSizeMb() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Gives free space rounded down to whole megabytes. For example, 1,000 free blocks of
		// 4,096 bytes are 4,096,000 bytes, which gives 3 MB.
		return availableBlocks * blockSize / 1024 / 1024;
	}

	@Override
	public IBinder onBind(Intent service) {
		// Returning null refuses binding, so callers have to start the service instead.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as when the system restarts the service, does nothing except the default
		// return.
		if (intent != null) {
			this.apkName = intent.getStringExtra("apkName");
			this.apkUrl = intent.getStringExtra("apkUrl");

			this.downloadDir = new File(Environment
					.getExternalStorageDirectory(), "TexasPoker/");
			// Only the last path segment of apkName is kept, so a/b/game.apk is saved as
			// TexasPoker/game.apk.
			this.apkFile = new File(this.downloadDir.getPath(), new File(this.apkName).getName());

			this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			this.notification = new Notification();
			this.notification.icon = R.drawable.app_icon;
			this.notification.tickerText = getResources().getString(
					R.string.update_start_download,
					getResources().getString(R.string.app_name));
			// Posts notification id 0 at 0%, and downloadApk later updates the same id.
			this.notification.setLatestEventInfo(this, getResources()
					.getString(R.string.app_name), "0%", this.pendingIntent);
			this.notificationManager.notify(0, this.notification);
			Thread t = new Thread(new DownloadTask(this));
			t.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
