package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.x;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Each page is one of the given View objects, in list order.
 */
public class HallPagerAdapter extends x {

	private ArrayList<View> views = null;

	public HallPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int a() {
		return views.size();
	}

	@Override
	public int a(Object object) {
		return super.a(object);
	}

	@Override
	public Object a(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void a(ViewGroup container, int position, Object ob) {
		container.removeView(views.get(position));
	}

	@Override
	public boolean a(View view, Object object) {
		// The page object is the View itself, so an identity comparison matches a view to its
		// page.
		return view == object;
	}

}
