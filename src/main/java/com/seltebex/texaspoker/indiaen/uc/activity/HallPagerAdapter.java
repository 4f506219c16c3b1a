/*
 * Pages a fixed list of prebuilt views: each page object is the view itself, added to the
 * container when created and removed when destroyed, which is why isViewFromObject compares by
 * identity.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HallPagerAdapter extends PagerAdapter {

	private ArrayList<View> views = null;

	public HallPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// The base method reports every page as unchanged, so notifyDataSetChanged does not
		// recreate pages already shown.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object ob) {
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
