package com.melnovio.tracking.environment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melnovio.tracking.util.Logger;

import java.io.File;

/**
 * Reads dates and sizes of the package files of the application.
 */
class PackageFiles {
	/*
	 * Uses the earliest modification date of the "lib" folder and its
	 * contents as install time.
	 * 
	 * @return time in milliseconds
	 */
	public static long getLibFolderDate(final Context context) {
		final int extractFlags = 0;
		final String fname = getPackagePath(context, extractFlags);
		Logger.debug("Reading " + fname + "/lib Folder Date.");

		// An unresolved dataDir leaves the path "" and probes "/lib". lastModified returns 0 for a
		// missing file.
		final File dir = new File(fname + "/lib");
		final String[] files = dir.list();
		long date = dir.lastModified();
		if (files != null) {
			for (final String name : files) {
				final File f = new File(dir, name);
				// Keeps the minimum date across the folder and its entries. Any entry reporting 0
				// drives the result to 0.
				if (date > f.lastModified()) {
					date = f.lastModified();
				}
			}
		}
		Logger.debug("Lib Folder Date = " + date);
		return date;
	}

	/**
	 * 
	 * @param extractFlags
	 *            0: data dir, 1: public source dir, else empty
	 * @return path, or an empty string if it could not be read
	 */
	private static String getPackagePath(final Context context,
			final int extractFlags) {
		String fname = "";
		final PackageManager manager = context.getPackageManager();
		final String packageName = context.getPackageName();
		try {
			final PackageInfo pi = manager.getPackageInfo(packageName, 0);

			// Any extractFlags value other than 0 or 1 leaves fname as "".
			switch (extractFlags) {
			case 0:
				fname = pi.applicationInfo.dataDir;
				break;

			case 1:
				fname = pi.applicationInfo.publicSourceDir;
				break;
			}
		} catch (final PackageManager.NameNotFoundException e) {
			// The exception is printed and swallowed, and "" is returned.
			e.printStackTrace();
		}
		return fname;
	}

	public static long getApkFileDate(final Context context) {
		final String fname = getPackagePath(context, 1);
		Logger.debug("Apk file name: " + fname);
		// An empty path gives lastModified() of 0.
		final File f = new File(fname);
		final long date = f.lastModified();
		Logger.debug("APK file date = " + date);
		return date;
	}

	public static long getApkFileSize(final Context context) {
		final String fname = getPackagePath(context, 1);
		final File f = new File(fname);
		return f.isFile() ? f.length() : 0;
	}
}
