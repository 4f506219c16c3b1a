package com.melnovio.tracking.environment;

import android.content.Context;

import java.net.URLEncoder;

/**
 * The app scanner that the tracking engine asks for the app's environment before sending it: the
 * app's package, version, label, install and update times and APK size as query parameters.
 */
public class AppEnvironment {

	private final Context context;

	public AppEnvironment(final Context context) {
		this.context = context.getApplicationContext();
	}

	public String scanApp() {
		final AppInfo info = new AppInfo(this.context);
		return "packageName=" + URLEncoder.encode(info.getPackageName())
				+ "&appVersion=" + URLEncoder.encode(String.valueOf(info.getVersionName()))
				+ "&appName=" + URLEncoder.encode(info.getAppLabel())
				+ "&installTime=" + DeviceInfoCache.getInstallTime(this.context)
				+ "&updateTime=" + DeviceInfoCache.getUpdateTime(this.context)
				+ "&apkSize=" + DeviceInfoCache.getApkSize(this.context);
	}
}
