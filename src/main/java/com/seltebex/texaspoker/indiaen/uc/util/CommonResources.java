/*
 * Lazily created singleton that maps game codes to resource ids and formats values for display.
 * Card ids, player status codes, hand types and sex bytes each map through a switch, while chip
 * and pot colours depend only on the leading group of three digits of a value. It also decodes
 * bitmaps as RGB_565, parses and prints sizes with decimal K and M suffixes, holds one wake lock,
 * and starts two worker threads that call GatewayApi. initWakeLock must run before acquireWakeLock
 * and releaseWakeLock, which do nothing while the lock is null.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;

import com.seltebex.texaspoker.indiaen.uc.R;

import java.io.InputStream;
import java.text.DecimalFormat;

public class CommonResources
{
	/**
	 * Set on the first getInstance call and never reset by this class.
	 */
	private static CommonResources instance = null;
	
	/**
	 * Created by the first initWakeLock call; later calls keep this lock even when they pass a
	 * different flag.
	 */
	private PowerManager.WakeLock wakeLock = null;
	
	
	/**
	 * RGB_565 stores two bytes per pixel instead of four and drops alpha; the purgeable and
	 * input-shareable options are ignored on newer Android releases. The stream is left open for
	 * the caller to close.
	 */
	public static Bitmap decodeStream(Context context, InputStream ins)
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();

		opts.inPreferredConfig = Bitmap.Config.RGB_565;// 默认是Bitmap.Config.ARGB_8888
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeStream(ins, null, opts);
		
		return bitmap;
	}
	
	private CommonResources()
	{
		
	}
	
	/**
	 * Double-checked creation that locks on the interned string literal "CommonResources", so
	 * every caller in the process synchronizes on the same object.
	 */
	public static CommonResources getInstance()
	{
		if (null == instance)
		{
			synchronized ("CommonResources")
			{
				if (null == instance)
				{
					instance = new CommonResources();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Sex 1 selects the female photo; every other value, including 0 and unknown codes, gets the
	 * default.
	 */
	public int getPersonPhotoRes(byte sex)
	{
		int personPhotoRes = R.drawable.personinfo_photo;
		
		switch (sex)
		{	
		case 1:
			{
				personPhotoRes = R.drawable.personinfo_photo_female;
			}
			break;
		}
		
		return personPhotoRes;
	}
	
	/**
	 * Decodes the raw resource, closes its stream, scales the bitmap to width by height with
	 * filtering and frees the unscaled one. The target density is set to the screen's dpi so the
	 * drawable's intrinsic size is computed for this display.
	 */
	public BitmapDrawable loadScaledDrawableFromRaw(Activity act, int resId, int width, int height)
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;// 默认是Bitmap.Config.ARGB_8888
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		InputStream ins = act.getResources().openRawResource(resId);
		Bitmap bm = BitmapFactory.decodeStream(ins, null, opts);
		try
		{
			ins.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		Bitmap newBm = Bitmap.createScaledBitmap(bm, width, height, true);
		
		// createScaledBitmap can return the source itself when the size already matches, so the
		// source is recycled only when a distinct copy was made.
		if (null != bm && bm != newBm && !bm.isRecycled())
		{
			bm.recycle();
		}
		
		BitmapDrawable drw = new BitmapDrawable(newBm);
		drw.setTargetDensity(getScreenDensityDpi(act));

		return drw;
	}
	
	/**
	 * Rotates about the origin into a new bitmap sized to hold the rotated image, so 90 degrees
	 * turns a 40x20 bitmap into 20x40; bmp itself is not changed.
	 */
	public Drawable rotateBitmap(Bitmap bmp, int rotateDegree)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(rotateDegree);
		
		Bitmap newBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
		
		return new BitmapDrawable(newBmp);
	}
	
	/**
	 * Rounds to two decimals in the default locale, e.g. 3.14159f gives "3.14" in an English
	 * locale.
	 */
	public String formatTwoDecimals(float value)
	{
		String str = String.format("%.2f", value);
		
		return str.replace('.', '.');
	}
	
	/**
	 * Groups thousands as the default locale does, e.g. 1234567 gives "1,234,567" in an English
	 * locale.
	 */
	public String formatWithCommas(long value)
	{
		String str = String.format("%,d", value);
		
		return str.replace(',', ',');
	}
	
	/**
	 * Reads from the private preference file named pref and returns defValue when the key is
	 * absent.
	 */
	public String getSharedPreferenceString(Context ctx, String pref, String key, String defValue)
	{
		SharedPreferences sharePreference = ctx.getSharedPreferences(pref, Context.MODE_PRIVATE);
		
		String value = sharePreference.getString(key, defValue);
		
		return value;
	}
	
	public String normalizeDecimalSeparator(String str)
	{
		return str.replace('.', '.');
	}
	
	/**
	 * flag is the PowerManager wake-lock level that newWakeLock receives.
	 */
	public void initWakeLock(Context context, int flag)
	{
		PowerManager pMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		
		if (null == wakeLock)
		{
			wakeLock = pMgr.newWakeLock(flag, "CommonResources");
		}
	}
	
	/**
	 * True unless login_mode in login_infos is exactly "facebook"; a missing key reads as "" and
	 * so gives true.
	 */
	public boolean isNotFacebookLogin(Context ctx)
	{
		String loginMode = getSharedPreferenceString(ctx, "login_infos", "login_mode", "");
		
		if (loginMode.equals("facebook"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Maps status codes 2 to 6 and the blind codes 101 and 102 to strings. Any other code returns
	 * 0, which is not a valid resource id, so callers must check for it.
	 */
	public int getStatusStringRes(byte status)
	{
		int resId = 0;
		
		switch (status)
		{
		case 2:
			{
				resId = R.string.status_xx_follow;
			}
			break;
		case 3:
			{
				resId = R.string.status_xx_raise;
			}
			break;
		case 4:
			{
				resId = R.string.status_xx_fold;
			}
			break;
		case 5:
			{
				resId = R.string.status_allin;
			}
			break;
		case 6:
			{
				resId = R.string.status_xx_check;
			}
			break;
		case 101:
			{
				resId = R.string.status_small_blind;
			}
			break;
		case 102:
			{
				resId = R.string.status_big_blind;
			}
			break;
		}
		
		return resId;
	}
	
	public int getScreenDensityDpi(Context ctx)
	{
		return ctx.getResources().getDisplayMetrics().densityDpi;
	}
	
	/**
	 * Uses decimal units: "1.5M" gives 1,500,000, "20K" gives 20,000 and "512" gives 512. Null
	 * gives 0, and text that fails to parse is logged and also gives 0. Only an upper-case suffix
	 * is recognised.
	 */
	public long parseSizeString(String fileSize)
	{
		long size = 0;
		
		if (null != fileSize)
		{
			fileSize = fileSize.replace('.', '.');
			String sizeStr;
			float sizeTmp = 0;
			
			if (fileSize.endsWith("M"))
			{
				sizeStr = fileSize.substring(0, fileSize.lastIndexOf('M'));
				
				try
				{
					sizeTmp = Float.parseFloat(sizeStr);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				size = (long) (sizeTmp * 1000000);
			}
			else if (fileSize.endsWith("K"))
			{
				sizeStr = fileSize.substring(0, fileSize.lastIndexOf('K'));
				
				try
				{
					sizeTmp = Float.parseFloat(sizeStr);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				size = (long) (sizeTmp * 1000);
			}
			else
			{
				long sizeTmp2 = 0;
				
				try
				{
					sizeTmp2 = Long.parseLong(fileSize);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				size = 1l * sizeTmp2;
			}
		}
		
		return size;
	}
	
	/**
	 * Reverses parseSizeString, keeping at most two decimals: 1,500,000 gives "1.5M", 2,500 gives
	 * "2.5K" and 999 gives "999". The number is formatted in the default locale.
	 */
	public String formatSize(long size)
	{
		float tmp = (float) size;
		
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		String fileSize = "";

		if (size / 1000000 > 0)
		{
			fileSize = String.valueOf(decimalFormat.format(tmp / 1000000));
			fileSize += "M";
		}
		else if (size / 1000 > 0)
		{
			fileSize = String.valueOf(decimalFormat.format(tmp / 1000));
			fileSize += "K";
		}
		else
		{
			fileSize = String.valueOf(size);
			fileSize += "";
		}
		
		fileSize = fileSize.replace('.', '.');
		
		return fileSize;
	}
	
	/**
	 * Without a timeout the lock stays held until releaseWakeLock; wake locks count references by
	 * default, so each acquire needs its own release.
	 */
	public void acquireWakeLock()
	{
		if (null != wakeLock)
		{
			wakeLock.acquire();
		}
	}
	
	/**
	 * Ids 1 to 51 map to the matching poker_N drawable; every other value, including 0, 52 and
	 * negatives, falls back to poker_52.
	 */
	public int getPokerCardRes(byte cardId)
	{
		int pokerCardRes = R.drawable.poker_52;
		
		switch (cardId)
		{	
		case 1:
			{
				pokerCardRes = R.drawable.poker_1;
			}
			break;
		case 2:
			{
				pokerCardRes = R.drawable.poker_2;
			}
			break;
		case 3:
			{
				pokerCardRes = R.drawable.poker_3;
			}
			break;
		case 4:
			{
				pokerCardRes = R.drawable.poker_4;
			}
			break;
		case 5:
			{
				pokerCardRes = R.drawable.poker_5;
			}
			break;
		case 6:
			{
				pokerCardRes = R.drawable.poker_6;
			}
			break;
		case 7:
			{
				pokerCardRes = R.drawable.poker_7;
			}
			break;
		case 8:
			{
				pokerCardRes = R.drawable.poker_8;
			}
			break;
		case 9:
			{
				pokerCardRes = R.drawable.poker_9;
			}
			break;
		case 10:
			{
				pokerCardRes = R.drawable.poker_10;
			}
			break;
		case 11:
			{
				pokerCardRes = R.drawable.poker_11;
			}
			break;
		case 12:
			{
				pokerCardRes = R.drawable.poker_12;
			}
			break;
		case 13:
			{
				pokerCardRes = R.drawable.poker_13;
			}
			break;
		case 14:
			{
				pokerCardRes = R.drawable.poker_14;
			}
			break;
		case 15:
			{
				pokerCardRes = R.drawable.poker_15;
			}
			break;
		case 16:
			{
				pokerCardRes = R.drawable.poker_16;
			}
			break;
		case 17:
			{
				pokerCardRes = R.drawable.poker_17;
			}
			break;
		case 18:
			{
				pokerCardRes = R.drawable.poker_18;
			}
			break;
		case 19:
			{
				pokerCardRes = R.drawable.poker_19;
			}
			break;
		case 20:
			{
				pokerCardRes = R.drawable.poker_20;
			}
			break;
		case 21:
			{
				pokerCardRes = R.drawable.poker_21;
			}
			break;
		case 22:
			{
				pokerCardRes = R.drawable.poker_22;
			}
			break;
		case 23:
			{
				pokerCardRes = R.drawable.poker_23;
			}
			break;
		case 24:
			{
				pokerCardRes = R.drawable.poker_24;
			}
			break;
		case 25:
			{
				pokerCardRes = R.drawable.poker_25;
			}
			break;
		case 26:
			{
				pokerCardRes = R.drawable.poker_26;
			}
			break;
		case 27:
			{
				pokerCardRes = R.drawable.poker_27;
			}
			break;
		case 28:
			{
				pokerCardRes = R.drawable.poker_28;
			}
			break;
		case 29:
			{
				pokerCardRes = R.drawable.poker_29;
			}
			break;
		case 30:
			{
				pokerCardRes = R.drawable.poker_30;
			}
			break;
		case 31:
			{
				pokerCardRes = R.drawable.poker_31;
			}
			break;
		case 32:
			{
				pokerCardRes = R.drawable.poker_32;
			}
			break;
		case 33:
			{
				pokerCardRes = R.drawable.poker_33;
			}
			break;
		case 34:
			{
				pokerCardRes = R.drawable.poker_34;
			}
			break;
		case 35:
			{
				pokerCardRes = R.drawable.poker_35;
			}
			break;
		case 36:
			{
				pokerCardRes = R.drawable.poker_36;
			}
			break;
		case 37:
			{
				pokerCardRes = R.drawable.poker_37;
			}
			break;
		case 38:
			{
				pokerCardRes = R.drawable.poker_38;
			}
			break;
		case 39:
			{
				pokerCardRes = R.drawable.poker_39;
			}
			break;
		case 40:
			{
				pokerCardRes = R.drawable.poker_40;
			}
			break;
		case 41:
			{
				pokerCardRes = R.drawable.poker_41;
			}
			break;
		case 42:
			{
				pokerCardRes = R.drawable.poker_42;
			}
			break;
		case 43:
			{
				pokerCardRes = R.drawable.poker_43;
			}
			break;
		case 44:
			{
				pokerCardRes = R.drawable.poker_44;
			}
			break;
		case 45:
			{
				pokerCardRes = R.drawable.poker_45;
			}
			break;
		case 46:
			{
				pokerCardRes = R.drawable.poker_46;
			}
			break;
		case 47:
			{
				pokerCardRes = R.drawable.poker_47;
			}
			break;
		case 48:
			{
				pokerCardRes = R.drawable.poker_48;
			}
			break;
		case 49:
			{
				pokerCardRes = R.drawable.poker_49;
			}
			break;
		case 50:
			{
				pokerCardRes = R.drawable.poker_50;
			}
			break;
		case 51:
			{
				pokerCardRes = R.drawable.poker_51;
			}
			break;
		}
		
		return pokerCardRes;
	}
	
	/**
	 * Divides by 1000 until the value is below 1000, so only the leading group counts: 25,000
	 * reduces to 25 and gives green, and 2,000,000 reduces to 2 and gives pink. A leading group of
	 * 500 to 999 keeps orange, and zero or negative values give white.
	 */
	public int getChipColorRes(long chipValue)
	{
		int chipColorIdx = R.drawable.chip_color_orange;
		
		while (chipValue >= 1000)
		{
			chipValue = chipValue / 1000;
		}
		
		if (chipValue < 2)
		{
			chipColorIdx = R.drawable.chip_color_white;
		}
		else if (chipValue < 5)
		{
			chipColorIdx = R.drawable.chip_color_pink;
		}
		else if (chipValue < 10)
		{
			chipColorIdx = R.drawable.chip_color_red;
		}
		else if (chipValue < 20)
		{
			chipColorIdx = R.drawable.chip_color_yellow;
		}
		else if (chipValue < 50)
		{
			chipColorIdx = R.drawable.chip_color_green;
		}
		else if (chipValue < 100)
		{
			chipColorIdx = R.drawable.chip_color_blue;
		}
		else if (chipValue < 200)
		{
			chipColorIdx = R.drawable.chip_color_black;
		}
		else if (chipValue < 500)
		{
			chipColorIdx = R.drawable.chip_color_purple;
		}
		
		return chipColorIdx;
	}
	
	/**
	 * With the default reference counting, releasing more often than acquiring throws a
	 * RuntimeException.
	 */
	public void releaseWakeLock()
	{
		if (null != wakeLock)
		{
			wakeLock.release();
		}
	}
	
	/**
	 * Hand types 1 (royal flush) through 10 (highest card) map to names; any other value returns
	 * 0.
	 */
	public int getHandNameRes(byte handType)
	{
		int handNameRes = 0;
		
		switch (handType)
		{	
		case 1:
			{
				handNameRes = R.string.poker_royal_flush;
			}
			break;
		case 2:
			{
				handNameRes = R.string.poker_straight_flush;
			}
			break;
		case 3:
			{
				handNameRes = R.string.poker_four_of_a_kind;
			}
			break;
		case 4:
			{
				handNameRes = R.string.poker_full_house;
			}
			break;
		case 5:
			{
				handNameRes = R.string.poker_full_flush;
			}
			break;
		case 6:
			{
				handNameRes = R.string.poker_straight;
			}
			break;
		case 7:
			{
				handNameRes = R.string.poker_three_of_a_kind;
			}
			break;
		case 8:
			{
				handNameRes = R.string.poker_two_pair;
			}
			break;
		case 9:
			{
				handNameRes = R.string.poker_one_pair;
			}
			break;
		case 10:
			{
				handNameRes = R.string.poker_highest_cart;
			}
			break;
		}
		
		return handNameRes;
	}
	
	/**
	 * Uses the same reduction as getChipColorRes with its own palette, so 7,000 reduces to 7 and
	 * lands on red, and a leading group of 500 to 999 gives orange.
	 */
	public int getPotColorRes(long potValue)
	{
		int potColorIdx = R.drawable.pot_color_red;
		
		while (potValue >= 1000)
		{
			potValue = potValue / 1000;
		}
		
		if (potValue < 2)
		{
			potColorIdx = R.drawable.pot_color_white;
		}
		else if (potValue < 5)
		{
			potColorIdx = R.drawable.pot_color_pink;
		}
		else if (potValue < 10)
		{
			// keeps the default red
		}
		else if (potValue < 20)
		{
			potColorIdx = R.drawable.pot_color_yellow;
		}
		else if (potValue < 50)
		{
			potColorIdx = R.drawable.pot_color_green;
		}
		else if (potValue < 100)
		{
			potColorIdx = R.drawable.pot_color_blue;
		}
		else if (potValue < 200)
		{
			potColorIdx = R.drawable.pot_color_black;
		}
		else if (potValue < 500)
		{
			potColorIdx = R.drawable.pot_color_purple;
		}
		else if (potValue < 1000)
		{
			potColorIdx = R.drawable.pot_color_orange;
		}
		
		return potColorIdx;
	}
	
	/**
	 * Each call starts a new thread that nothing tracks or joins, and startSecondaryTask works the
	 * same way.
	 */
	public void startPrimaryTask()
	{
		PrimaryTaskThread primaryTaskThread = new PrimaryTaskThread(this);
		primaryTaskThread.start();
	}
	
	public void startSecondaryTask()
	{
		SecondaryTaskThread secondaryTaskThread = new SecondaryTaskThread(this);
		secondaryTaskThread.start();
	}
}
