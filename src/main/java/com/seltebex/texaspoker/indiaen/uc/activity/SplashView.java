/*
 * Launch screen. onCreate sets up tracking, detects a tablet, publishes a Facebook install and
 * reads the device id. It then loads static flags from SharedPreferences and clears the
 * first-install flag. Next it compares the installed version code with one kept in a text file
 * under TexasPoker/ on external storage: the code is written when the file is absent, and
 * VersionChecker runs plus a file is deleted when the installed code is at least the stored one.
 * Finally a one-shot Timer runs SplashTimerTask after 1.5 seconds.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.facebook.Settings;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.VersionChecker;
import com.melnovio.tracking.api.TrackingManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Timer;

public class SplashView extends Activity {
	/**
	 * Static flags shared with other screens such as SettingsView and TutorialView; each stays
	 * false until onCreate sets it.
	 */
	public static boolean isHdScreen = false;
	public static boolean isVibrationOn = false;
	public static boolean isTablet = false;
	
	private boolean isFirstInstall = false;
	
	private String pendingText = null;
	private TelephonyManager telephonyManager;
	private int currentVersionCode;
	private PackageInfo packageInfo;
	
	/**
	 * The trailing slash lets file names be appended directly, for example sdDir + "/" +
	 * "TexasPoker/" + "versionCode.ini".
	 */
	private final String appDirName = "TexasPoker/";
	private final String installFileName = "Install.ini";
	private final String obderenFileName = "Obderen.ini";
	private final String versionFileName = "versionCode.ini";
	
	private final String packageName = "com.seltebex.texaspoker.indiaen.uc";
	private String deviceId;
	private URL url = null;
	private TrackingManager tracker;

	/**
	 * Returns the literal "false" when the folder or file is missing. Returns null when storage is
	 * not mounted or any exception occurs. Otherwise it returns all lines joined without
	 * separators, so a file holding "12\n" yields "12".
	 */
	private String readExternalFile(String fileName) {
		String data = null;
		Boolean sdcardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		try {
			if (sdcardExist) {
				File sdDir = null;
				sdDir = Environment.getExternalStorageDirectory();
				File aimFile = new File(sdDir + "/" + appDirName);
				if (!aimFile.exists()) {
					return "false";
				}
				if (!new File(sdDir + "/" + appDirName + fileName).exists()) {
					return "false";
				}
				FileInputStream fis = new FileInputStream(
						sdDir.getCanonicalPath() + "/" + appDirName + fileName);
				BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
				try {
					StringBuilder sb=new StringBuilder("");
					while ((data = reader.readLine()) != null) {
						sb.append(data);
					}
					data = sb.toString();
				} finally {
					reader.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
	    }
		return data;
	}
	
	private void scheduleSplash(){
		SplashTimerTask task = new SplashTimerTask(SplashView.this);
		Timer timer = new Timer();
		// A single run after 1500 ms on the Timer's own background thread, not on the UI thread.
		timer.schedule(task, 1500L);
	}
		
	/**
	 * Creates the folder if needed, then seeks to the current length before writing, so each call
	 * appends rather than overwrites. Content is encoded with the default charset, and failures
	 * are only printed.
	 */
	private void writeExternalFile(String content, String fileName) {
		try {
			File sdDir = null;
			sdDir = Environment.getExternalStorageDirectory();
			File appDir = new File(sdDir.getCanonicalPath() + "/" + appDirName);
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			File file = new File(sdDir.getCanonicalPath() + "/" + appDirName + fileName);
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
            long fileLength = file.length();
            randomFile.seek(fileLength);
            randomFile.write(content.getBytes());
            randomFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.splash);
		tracker = new TrackingManager(this, getString(R.string.tracking_auth_token));
		
		isTablet = isTabletScreen(this);
		Settings.publishInstallAsync(getApplicationContext(), getString(R.string.applicationId));
		
		telephonyManager = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();
		
		// Must precede the isFirstInstall check below, which reads the flag set here.
		loadPreferences();
		
		try {
			packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			currentVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Clearing the flag on the first launch means every later launch reads false.
		if (isFirstInstall) {
			writePrefBoolean(this, "Install", "isFirst", false);
		}
		
		try {
			Boolean sdcardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
			if (sdcardExist) {
				// A null result from readExternalFile would throw here and land in the catch
				// below, skipping the version step while the splash is still scheduled.
				if (readExternalFile(versionFileName).equals("false")) {
					this.writeExternalFile(String.valueOf(currentVersionCode), versionFileName);
				} else {
					String versionCode = readExternalFile(versionFileName);
					int oldVersion = Integer.parseInt(versionCode);
					// Equal versions also pass: stored "12" and installed 12 run checkVersion and
					// delete the file named by versionChecker.fileName from the TexasPoker folder.
					// A non-numeric stored value throws in parseInt and is caught below.
					if (currentVersionCode >= oldVersion) {
						VersionChecker versionChecker = new VersionChecker();
						// fileName is known only once the version file has been read.
						versionChecker.checkVersion();
						File sdDir = Environment.getExternalStorageDirectory();
						File appDir = new File(sdDir + "/" + appDirName);
						AppUtils.deleteFile(versionChecker.fileName, appDir);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even after any exception above, because that try block swallows them.
		scheduleSplash();
	}
	
	/** Treats screens with a diagonal larger than 6 inches as tablets. */
	public final static boolean isTabletScreen(Activity activity){
        // The pixel diagonal divided by 160 times density gives inches. For example, 1280x800 at
        // density 1.0 gives sqrt(2278400) ≈ 1509.4, and 1509.4 / 160 ≈ 9.4, so it counts as a
        // tablet. 1920x1080 at density 3.0 gives ≈ 2202.9 / 480 ≈ 4.6, so it does not.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        double inch=Math.sqrt(Math.pow(dm.widthPixels,2)+Math.pow(dm.heightPixels,2))/ (160 * dm.density);
        if( inch > 6.0 ){
            return true;
        }else{
            return false;
        }
    }
	
	/**
	 * Logs the lookup, then reads the boolean from the named private preferences file; it behaves
	 * the same as readPrefFlag.
	 */
	private boolean readPrefBoolean(Context context, String name, String key, boolean defaultValue) {
		AppUtils.logDebug("SplashView", "get--->name:" + name + ",key:" + key + ",defaultValue:" + defaultValue);
		SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return settings.getBoolean(key, defaultValue);
	}
	
	private void loadPreferences() {
		// The HD flag is taken from CommonResources.isNotFacebookLogin, not from any screen
		// measurement.
		isHdScreen = CommonResources.getInstance().isNotFacebookLogin(SplashView.this);
		isVibrationOn = readPrefBoolean(this, "Vibration", "isVibration", false);
		// The default is true, so a missing preference counts as a first install.
		isFirstInstall = readPrefFlag(this, "Install", "isFirst", true);
	}
	
	private boolean readPrefFlag(Context context, String name, String key, boolean defaultValue) {
		AppUtils.logDebug("SplashView", "get--->name:" + name + ",key:" + key + ",defaultValue:" + defaultValue);
		SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return settings.getBoolean(key, defaultValue);
	}
	
	private void writePrefBoolean(Context context, String name, String key, boolean value) {
		AppUtils.logDebug("SplashView", "set--->name:" + name + ",key:" + key + ",value:" + value);
		// The context argument is only logged; the write goes through this activity's own
		// preferences, and commit writes synchronously.
		getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// tracker is assigned in onCreate, which runs before onStart.
		if(tracker != null)	{
			tracker.trackAppStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
