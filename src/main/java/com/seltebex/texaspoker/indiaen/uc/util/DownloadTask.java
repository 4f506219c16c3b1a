/*
 * Runs off the main thread to download the update package into the service's download directory,
 * creating the directory and the empty target file first. It reports to the service's handler with
 * message code 0 on success and 1 on an IOException.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import java.io.IOException;

class DownloadTask implements Runnable {

	final UpdateService service;
	
	DownloadTask (UpdateService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		try {
			if (!this.service.downloadDir.exists()) {
				this.service.downloadDir.mkdirs();
			}
			if (!this.service.apkFile.exists()) {
				this.service.apkFile.createNewFile();
			}
			// 下载函数
			long downloadSize = this.service.downloadApk(this.service.apkUrl, this.service.apkFile);
			// Only a positive byte count is treated as success and posts code 0.
			if (downloadSize > 0) {
				// 下载成功
				this.service.message = this.service.handler.obtainMessage();
				this.service.message.what = 0;
				this.service.handler.sendMessage(this.service.message);
			}
		} catch (IOException e) {
			e.printStackTrace();
			this.service.message = this.service.handler.obtainMessage();
			this.service.message.what = 1;
			this.service.handler.sendMessage(this.service.message);
		}
	}

}
