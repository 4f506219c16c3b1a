/*
 * Second half of a card flip. When the first animation ends, the image is switched to the target
 * drawable and rotated back into view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;

class FlipAnimationListener implements Animation.AnimationListener {

	final TableView tableView;
	private final ImageView imageView;
	private final int drawableId;
	private final float centerX;
	private final float centerY;

	FlipAnimationListener(TableView view, ImageView imageView,int drawableId, float x, float y) {
		tableView = view;
		this.imageView = imageView;
		this.drawableId = drawableId;
		centerX = x;
		centerY = y;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The new drawable is sized to the layx55 by layy74 dimension resources.
		tableView.setViewBackground(imageView, drawableId,
				tableView.getResources().getDimensionPixelSize(
						R.dimen.layx55), tableView.getResources()
						.getDimensionPixelSize(R.dimen.layy74));
		// Rotates from -90 to 0 degrees about the centre passed in, over 250 ms with deceleration,
		// so the card turns face-on.
		Rotate3dAnimation rotateAnim = new Rotate3dAnimation(-90.0F, 0.0F, centerX,
				centerY, 200.0F, false);
		rotateAnim.setDuration(250L);
		rotateAnim.setInterpolator(new DecelerateInterpolator());
		imageView.startAnimation(rotateAnim);
	}
    
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
