package com.melnovio.tracking.environment;

import android.content.Context;

import com.melnovio.tracking.util.SdkPreferences;

/**
 * Utility class to provide access to time API for getting install time
 * information. There are two methods for this (API dependent).
 */
public class InstallTime {

	/**
	 * Gets android.content.pm.PackageInfo install time for API level 9 and
	 * above, else will use a file hack on getting folder (lib) modification
	 * time.
	 * 
	 * @return Install time in milliseconds.
	 */
	public static long getInstallTime(final Context context) {
		if (context == null) {
			return 0;
		}

		long installTime = 0;
		// Before API 9 there is no firstInstallTime. On failure or older devices this falls back
		// to the earliest lib folder date.
		if (SdkPreferences.isSdkVersionAtLeast(9)) {
			try {
				installTime = PackageTimes.getInstallTime(context);
			} catch (final Exception e) {
				installTime = PackageFiles.getLibFolderDate(context);
			}
		} else {
			installTime = PackageFiles.getLibFolderDate(context);
		}
		return installTime;
	}
	
	/**
	 * Gets android.content.pm.PackageInfo update time for API level 9 and
	 * above, else will use a file hack on getting apk modification
	 * time.
	 * 
	 * @return Update time in milliseconds.
	 */
	public static long getUpdateTime(final Context context) {
		if (context == null) {
			return 0;
		}

		long updateTime = 0;
		// Same split as install time, but the fallback is the APK file's modification date.
		if (SdkPreferences.isSdkVersionAtLeast(9)) {
			try {
				updateTime = PackageTimes.getUpdateTime(context);
			} catch (final Exception e) {
				updateTime = PackageFiles.getApkFileDate(context);
			}
		} else {
			updateTime = PackageFiles.getApkFileDate(context);
		}
		return updateTime;
	}
	
	
	/**
	 * Gets apk size in bytes.
	 * 
	 * @return apk size in bytes.
	 */
	public static long getApkSize( final  Context context){
		if (context == null) {
			return 0;
		}
		// 0 when the APK path cannot be resolved or is not a regular file.
		return PackageFiles.getApkFileSize(context);
	}
}
