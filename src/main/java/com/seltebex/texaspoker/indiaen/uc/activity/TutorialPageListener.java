/*
 * Keeps the page indicators in step with the pager: the selected page's indicator gets the focus
 * image and all others the unfocused one.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.ViewPager;

import com.seltebex.texaspoker.indiaen.uc.R;

class TutorialPageListener implements ViewPager.OnPageChangeListener {
	 final HallView view;

	TutorialPageListener(HallView view) {
		this.view = view;
	}

	@Override
	public void onPageSelected(int position) {
		int iSize = view.indicators.length;
		// Position must be within indicators; with three indicators and page 1, indicator 1 gets
		// focus and 0 and 2 lose it.
		view.indicators[position].setBackgroundResource(R.drawable.tutorial_move_focus);
		for (int i = 0; i < iSize; i++) {
			if (i != position) {
				view.indicators[i].setBackgroundResource(R.drawable.tutorial_move_not_focus);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
