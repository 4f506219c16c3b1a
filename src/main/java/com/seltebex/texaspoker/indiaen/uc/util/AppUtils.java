/*
 * Static helpers for the client's screens: toasts of several shapes, bit tests on a 16-bit flag
 * word, formatting of timestamps given in seconds, activity launching, a logout that returns to
 * LoginView, package and APK checks, soft-keyboard display and debug logging. Most methods stand
 * alone. The shared state is logEnabled, which both logging methods read, and the session data in
 * SdkManager, which logoutToLogin clears before it switches screens. Toast helpers need a thread
 * with a Looper, normally the main thread.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.activity.LoginView;
import com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.http.cookie.Cookie;

public class AppUtils
{
	/**
	 * Starts false, so logDebug and logDebugMessage print nothing until it is set to true.
	 */
	private static boolean logEnabled = false;
	public static boolean enabled = true;
	
	/**
	 * Reads a short as an unsigned 16-bit value in 0..65535. Negatives gain 65536, so (short) -1
	 * gives 65535 and (short) -32768 gives 32768, while 0..32767 pass through unchanged.
	 */
	public static int toUnsigned(short s)
	{
		int i = (int)s;
		
		if (i < 0)
		{
			i = i + 65536;
		}
		
		return i;
	}
	
	/**
	 * The layout is inflated without a parent, and Gravity.FILL stretches the toast across the
	 * screen with the offsets still applied; the shown toast is returned so the caller can cancel
	 * it early.
	 */
	public static Toast showLayoutToast(Context ctx, int layoutId, int xoffset, int yoffset)
	{
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View layout = inflater.inflate(layoutId, null);
		 
		Toast toast = new Toast(ctx);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.FILL, xoffset, yoffset);
		toast.show();
		
		return toast;
	}
	
	/**
	 * textSize is in raw pixels, not scaled sp, and the offsets are measured from the screen's
	 * top-left corner.
	 */
	public static Toast showStyledTextToast(Context ctx, int textColor, int textSize, int bkgdId, int textId, int xoffset, int yoffset)
	{
		Toast toast = new Toast(ctx);
		TextView view = new TextView(ctx);
		view.setBackgroundResource(bkgdId);
		view.setTextColor(textColor);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		view.setTypeface(Typeface.SANS_SERIF);
		view.setGravity(Gravity.CENTER);
		view.setText(textId);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.LEFT, xoffset, yoffset);
		toast.show();
		
		return toast;
	}
	
	/**
	 * The image and its wrapping layout share one size, taken from the layx136 and layy86
	 * dimensions; a gravity of 0 falls back to top-left placement.
	 */
	public static Toast showImageToast(Context ctx, int gravity, int bkgdId, int xoffset, int yoffset, boolean isNeedTimer)
	{
		Toast toast = new Toast(ctx);
		
        int x = ctx.getResources().getDimensionPixelSize(R.dimen.layx136);
        int y = ctx.getResources().getDimensionPixelSize(R.dimen.layy86);
        
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(x, y);
        LinearLayout layout = new LinearLayout(ctx);
        layout.setLayoutParams(lp);
        ImageView view = new ImageView(ctx);
        view.setBackgroundResource(bkgdId);
        view.setLayoutParams(lp);
        layout.addView(view);
        
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		if (0 == gravity)
		{
			toast.setGravity(Gravity.TOP | Gravity.LEFT, xoffset, yoffset);
		}
		else
		{
			toast.setGravity(gravity, xoffset, yoffset);
		}
		toast.show();

		return toast;
	}
	
	/**
	 * True when the number's last decimal digit is 1 to 4. A value under 10 is compared whole, so
	 * "3" is true and "7" false; a longer one tests only its final character, so "23" is true and
	 * "20" false. Negative input takes the first branch and gives false, and non-numeric text
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	public static boolean isValidSmallNumber(String number)
	{
		
		if (Integer.parseInt(number)<10){
			
			if (Integer.parseInt(number)>0
					&& Integer.parseInt(number)<5)
				return true;
			else return false;
			
		}else{
		
			// Takes the last character alone, e.g. "124" becomes "4".
			String numbers=number.substring(number.length()-1);
			
			if (Integer.parseInt(numbers)>0 && Integer.parseInt(numbers)<5)
			{
				return true;
			}
			else
			{
				return false;
			}
		
		}
	}
	
	/**
	 * Short toast centred on screen with no offset.
	 */
	public static void showDefaultToast(Context ctx, String msg)
	{
		showToastAt(ctx, msg, 0, 0);
	}
	
	/**
	 * Each isFlagNSet method tests bit N-1 of s by shifting it into the lowest place and masking.
	 * For s = 0x0005 (binary 101), isFlag1Set and isFlag3Set give true and isFlag2Set gives false.
	 * Only bits 0 to 7 are covered, so the sign bit never affects a result.
	 */
	public static boolean isFlag1Set(short s)
	{
		short maxValue = s;
		maxValue >>= 0;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag2Set(short s)
	{
		short maxValue = s;
		maxValue >>= 1;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag3Set(short s)
	{
		short maxValue = s;
		maxValue >>= 2;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag4Set(short s)
	{
		short maxValue = s;
		maxValue >>= 3;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag5Set(short s)
	{
		short maxValue = s;
		maxValue >>= 4;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag6Set(short s)
	{
		short maxValue = s;
		maxValue >>= 5;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag7Set(short s)
	{
		short maxValue = s;
		maxValue >>= 6;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isFlag8Set(short s)
	{
		short maxValue = s;
		maxValue >>= 7;
		maxValue &= 0x0001;
		
		if (maxValue == 1)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * The timestamp is in seconds and is scaled to milliseconds, and the time is shown in the
	 * device's default time zone; 0 is not special here and gives the local time of the epoch.
	 */
	public static String formatHourMinute(long timestamp)
	{
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		long ts = timestamp * 1000;

		return format.format(ts);
	}
	
	/**
	 * A timestamp of 0 returns null, so callers must handle null; formatDateTime follows the same
	 * rule.
	 */
	public static String formatDateDmy(long timestamp)
	{
		if (0 == timestamp)
		{
			return null;
		}
		
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		long ts = timestamp * 1000;

		return format.format(ts);
	}
	
	public static String formatDateTime(long timestamp)
	{
		if (0 == timestamp)
		{
			return null;
		}
		
		SimpleDateFormat format = new SimpleDateFormat("HH:mm dd/MM/yyyy");
		long ts = timestamp * 1000;

		return format.format(ts);
	}
	
	/**
	 * Formatting in GMT removes any zone offset, so a count of seconds prints as a duration: 3725
	 * gives "01:02:05". Values of a day or more wrap, so 90000 gives "01:00:00".
	 */
	public static String formatTimeHms(long timestamp)
	{
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		long ts = timestamp * 1000;
		
		return format.format(ts);
	}
	
	/**
	 * The connection is closed and the stored login model and prop item are cleared before
	 * LoginView starts, so the login screen opens with no session. CLEAR_TOP closes any activities
	 * above an existing LoginView, the two extras go to LoginView with the intent, and act
	 * finishes itself.
	 */
	public static void logoutToLogin(Activity act)
	{
		SdkManager.getServiceStore().disconnect();
		SdkManager.getDataStore().setLoginModel((FacebookLoginModel) null);
		SdkManager.getDataStore().setPropItem((PropItem) null);
		Intent toHome = new Intent(act, LoginView.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isCutConnect", true);
    	bundle.putString("changeLoginMode", "changeMode");
    	toHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	toHome.putExtras(bundle);
    	act.startActivity(toHome);
    	act.finish();
	}
	
	/**
	 * True only when the file exists and PackageManager can read package information from it; a
	 * null result or any thrown exception gives false.
	 */
	public static boolean isApkArchiveValid(Context ctx, String path)
	{
		File apkFile = new File(path);

		if (!apkFile.exists())
		{
			return false;
		}
		
		try
		{
			PackageManager pm = ctx.getPackageManager();
			PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
			
			if (null != info)
			{
				return true;
			}
		}
		catch (Exception e)
		{
			return false;
		}
		
		return false;
	}
	
	public static void showShortToast(Context ctx, int textId)
	{
		Toast toast = Toast.makeText(ctx, textId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** The room list's tip when the server does not let the player into the room (code 6). */
	public static void showEnterRoomTip(Context ctx)
	{
		showShortToast(ctx, R.string.enter_room_tip);
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of cls in the task
	 * instead of stacking another one; launchActivityWithExtras does the same and adds the bundle.
	 */
	public static void launchActivity(Context ctx, Class<?> cls)
	{
		Intent toHome = new Intent(ctx, cls);
		toHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ctx.startActivity(toHome);
	}
	
	public static void launchActivityWithExtras(Context ctx, Class<?> cls, Bundle bundle)
	{
		Intent toHome = new Intent(ctx, cls);
		toHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		toHome.putExtras(bundle);
		ctx.startActivity(toHome);
	}
	
	/**
	 * Long toast, centred and moved 10 pixels on each axis.
	 */
	public static void showToastMessage(Context ctx, String msg)
	{
		Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 10, 10);
		toast.show();
	}
	
	/**
	 * Quits the calling worker's Looper once a long toast that it showed has gone, so that its
	 * Looper.loop() returns and the thread ends.
	 */
	public static void quitLooperAfterToast()
	{
		// Must run on a thread that has prepared a Looper, because Looper.myLooper() is null on
		// any other thread and the Handler could not be built; the quit is posted on that looper
		// and runs 5000 ms later.
		final Looper looper = Looper.myLooper();
		new Handler(looper).postDelayed(new Runnable() {
			public void run() {
				looper.quit();
			}
		}, 5000L);
	}
	
	public static void showToastAt(Context ctx, String msg, int xOffset, int yOffset)
	{
		showToastAtWithDuration(ctx, msg, xOffset, yOffset, Toast.LENGTH_SHORT);
	}
	
	
	/**
	 * duration goes straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
	 * Toast.LENGTH_LONG.
	 */
	public static void showToastAtWithDuration(Context ctx, String msg, int xOffset, int yOffset, int duration)
	{
		Toast toast = Toast.makeText(ctx, msg, duration);
		toast.setGravity(Gravity.CENTER, xOffset, yOffset);
		toast.show();
	}
	
	/**
	 * Posts to urlstr with no cookie and no form fields, passing timeout through unchanged; the
	 * response is delivered through an HttpReceiveHandler built around dispatcher.
	 */
	public static void requestWithHandler(Handler dispatcher, String urlstr, int timeout)
	{
		HttpRequester httpRequester = new HttpRequester();
		httpRequester.postForm(timeout, urlstr, (Cookie) null, (List) null, new HttpReceiveHandler(dispatcher));
	}
	
	/**
	 * The view must be an EditText, because HintFocusListener casts it on every focus change.
	 */
	public static void attachFocusHintListener(View view)
	{
		view.setOnFocusChangeListener(new HintFocusListener());
	}

	/**
	 * Focus is requested first so the input method has a target; SHOW_IMPLICIT asks for the
	 * keyboard without forcing it.
	 */
	public static void showKeyboard(EditText editText)
	{
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
	
	
	/**
	 * Does nothing when dir is null or the file is absent.
	 */
	public static void deleteFile(String fileName, File dir)
	{
		if (null != dir)
		{
			File file = new File(dir, fileName);
			
			if (null != file)
			{
				if (file.exists())
				{
					file.delete();
				}
			}
		}
	}
	
	
	
	public static void logDebug(String tag, String msg)
	{
		if (logEnabled)
		{
			Log.d(tag, msg);
		}
	}
	
	/**
	 * With matches() the whole string must be digits, so "0123" is true and "12a" false; because
	 * of the star, an empty string also matches.
	 */
	private final static Pattern MOBILE_PATTERN = Pattern.compile("[0-9]*");
	
	public static boolean isDigits(String str)
	{
	    return MOBILE_PATTERN.matcher(str).matches();
	}
	
	/**
	 * A NameNotFoundException means the package is not installed and gives false.
	 */
	public static boolean isPackageInstalled(Context ctx, String pkgName)
	{
		PackageInfo pkgInfo = null;
		
		try
		{
			pkgInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			pkgInfo = null;
		}
		
		if (null != pkgInfo)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Long toast centred with no offset.
	 */
	public static void showLongToast(Context ctx, int textId)
	{
		Toast toast = Toast.makeText(ctx, textId, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public static void logDebugMessage(String tag, String msg)
	{
		if (logEnabled)
		{
			Log.d(tag, msg);
		}
	}
}
