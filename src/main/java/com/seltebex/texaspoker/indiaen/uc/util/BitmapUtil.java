/*
 * Computes a BitmapFactory sample size from the decoded bounds held in the options.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.graphics.BitmapFactory;

/**
 * 图片工具累
 * */
public class BitmapUtil {
	/**
	 * 选择恰当的缩放比例
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		int inSampleSize = 1;
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		// The ratio uses the shorter side: 4000x3000 against 800x600 gives round(3000/600) = 5;
		// within both limits it stays 1.
		if (imageHeight > reqHeight || imageWidth > reqWidth) {
			if (imageWidth > imageHeight) {
				inSampleSize = Math.round((float) imageHeight / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) imageWidth / (float) reqWidth);
			}
		}
		return inSampleSize;
	}
}
