/*
 * Reads the host app's package name, version name and display label from the PackageManager once,
 * in the constructor, and serves them through getters.
 */
package com.melnovio.tracking.environment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Application info object. Wraps data like package name, version name etc.
 */
public class AppInfo {
	private String versionName;
	private final String packageName;
	private String appLabel;

	public AppInfo(final Context context) {
		final Context applicationContext = context.getApplicationContext();

		final PackageManager pm = applicationContext.getPackageManager();
		this.packageName = applicationContext.getPackageName();
		try {
			final PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			this.versionName = packageInfo.versionName;
			this.appLabel = pm.getApplicationLabel(
					pm.getApplicationInfo(this.packageName, 0)).toString();
		} catch (final Exception e) {
			// Any lookup failure sets both fallbacks, even if the version was already read; the
			// package name is set before the try, so it survives.
			this.versionName = "0";
			this.appLabel = "";
		}
	}

	public String getVersionName() {
		return this.versionName;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public String getAppLabel() {
		return this.appLabel;
	}
}
