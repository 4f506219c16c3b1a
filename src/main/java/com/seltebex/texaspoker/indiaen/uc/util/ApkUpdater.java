/*
 * Updates the app from an APK file kept in a folder on external storage. update opens the system
 * package installer when isApkDownloaded accepts the file; otherwise it starts UpdateService with
 * the file name and download address as extras. isApkDownloaded returns false when the folder is
 * absent, and it deletes a present file that AppUtils rejects as invalid, so the next update
 * downloads it again.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class ApkUpdater
{
	private Context context;

	private String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	private String apkUrl;
	
	private final String folderName = "/TexasPoker/";

	private String apkName;

	public ApkUpdater(Context context, String apkName, String apkUrl)
	{
		this.apkName = apkName;
		this.context = context;
		this.apkUrl = apkUrl;
	}

	private void startDownload()
	{
		Intent i = new Intent(context, UpdateService.class);
		i.putExtra("apkName", apkName);
		i.putExtra("apkUrl", apkUrl);
		context.startService(i);
	}

	private void installApk()
	{
		// Builds a file URI to the same path that isApkDownloaded checked, then asks for an
		// activity that handles the package archive type.
		Uri uri = Uri.fromFile(new File(sdCardPath + folderName + apkName));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 更新
	 */
	public void update()
	{
		if (isApkDownloaded())
		{
			installApk();
		}
		else
		{
			startDownload();
		}
	}

	/**
	 * 检查是否已经下载完成
	 * 
	 * @return
	 */
	public boolean isApkDownloaded()
	{
		boolean isDownloaded = false;

		File folderFile = new File(sdCardPath + folderName);
		
		if (folderFile.exists())
		{
			File file = new File(sdCardPath + folderName + apkName);
			
			if (!file.exists())
			{
				if (AppUtils.isApkArchiveValid(context, sdCardPath + folderName + apkName))
				{
					isDownloaded = true;
				}
			}
			else if (!AppUtils.isApkArchiveValid(context, sdCardPath + folderName + apkName))
			{
				AppUtils.deleteFile(apkName,new File(sdCardPath + folderName));
			}
			else
			{
				isDownloaded = true;
			}
		}
		return isDownloaded;
	}

}
