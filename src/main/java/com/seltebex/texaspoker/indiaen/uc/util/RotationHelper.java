/*
 * Helpers for a rotating view: one measures the angle swept about a centre between two touch
 * points, the other animates a view between two angles.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class RotationHelper {
	
	public float angleBetween (float startX, float startY, float centerX, float centerY, float endX, float endY) {
		float start = (float) (Math.atan2(startY - centerY, startX - centerX) * 180 / Math.PI);
		float end = (float) (Math.atan2(endY - centerY, endX - centerX) * 180 / Math.PI);
		
		// Each atan2 result lies in (-180, 180], so adding 360 and taking the remainder puts the
		// result in [0, 360). For example, start 170 and end -170 give (-340 + 360) % 360 = 20.
		return (end - start + 360) % 360;
	}
	
	public void rotateView (float fromDegrees, float toDegrees, View view) {
		// The pivot is the view's horizontal centre on its top edge, and setFillAfter keeps the
		// view at toDegrees once the 800 ms animation ends.
		RotateAnimation tempAnim = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 
        		0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        tempAnim.setFillAfter(true);
        tempAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        tempAnim.setDuration(800L);  
        view.startAnimation(tempAnim);
	}
}
