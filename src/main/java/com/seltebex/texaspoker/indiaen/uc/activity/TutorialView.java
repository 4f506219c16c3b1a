/*
 * Four-page tutorial in a ViewPager with one dot indicator per page. onCreate registers a handler
 * with the service store, creates an LRU bitmap cache, wires the back button, then builds the
 * pages, the indicators and the adapter, in that order. On a listed set of device models the page
 * backgrounds go through setSampledBackground. That method serves the background from the cache
 * when it can, and otherwise decodes a downsampled bitmap on the spot and starts a
 * TutorialBitmapTask. pageViews and indicators are package-visible for the adapter and page
 * listener classes.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;

public class TutorialView extends BaseActivity {

	private ViewPager viewPager;
	ArrayList<View> pageViews;
	ImageView[] indicators;
	private ViewGroup indicatorGroup;
	private ImageButton backButton = null;
	private LayoutInflater inflater = null;
	
	private Handler handler = new TutorialHandler(this);
	View.OnClickListener backClickListener = new TutorialClickListener(this);
	ViewPager.OnPageChangeListener pageChangeListener = new TutorialPageListener2(this);
	
	/**
	 * Two passes: the first decodes bounds only to fill outWidth and outHeight, and the second
	 * decodes pixels at the computed sample size in RGB_565, which uses 2 bytes per pixel.
	 */
	public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
	
	/**
	 * Takes the smaller of the two rounded ratios. A 1600x960 image requested at 800x480 gives
	 * ratios 2 and 2, so the result is 2. A 1000x900 image at 800x480 gives round(1.875)=2 and
	 * round(1.25)=1, so the result is 1. An image within both limits stays at 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		
		if (height > reqHeight || width > reqWidth) {
			int heightRatio = Math.round((float)height / (float)reqHeight);
			int widthRatio = Math.round((float)width / (float)reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}
	
	
	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.tutorialview);
		SdkManager.getServiceStore().setHandler(handler);
		inflater = LayoutInflater.from(TutorialView.this);
		
		// maxMemory is in bytes, so this size is in kilobytes: a 64 MB heap gives 65536, and one
		// sixteenth of that is 4096.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		int cacheSize = maxMemory / 16;
		// The cache must exist before initPager, whose page setup may call setSampledBackground.
		bitmapCache = new TutorialBitmapCache(this, cacheSize);
		// Finds viewPager and indicatorGroup, which initPager needs.
		logout();
		initPager();
	}
	
	private void logout() {
		backButton = (ImageButton)findViewById(R.id.back_btn);
		viewPager = (ViewPager)findViewById(R.id.tutorial_viewpages);
		indicatorGroup = (ViewGroup)findViewById(R.id.tutorial_viewgroup);
		backButton.setOnClickListener(backClickListener);
	}
	
	private void initPager() {
		// Pages come first because initIndicators sizes its array from pageViews.
		initPageViews();
		initIndicators();
		viewPager.setAdapter(new TutorialPagerAdapter(this));
		viewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	private void initPageViews() {
		pageViews = new ArrayList<View>();
		
		View view_page1 = inflater.inflate(R.layout.tutorialview_viewpager1, null);
		View view_page2 = inflater.inflate(R.layout.tutorialview_viewpager2, null);
		View view_page3 = inflater.inflate(R.layout.tutorialview_viewpager3, null);
		View view_page4 = inflater.inflate(R.layout.tutorialview_viewpager4, null);
		ImageView imageView_tutorial1 = (ImageView)view_page1.findViewById(R.id.tutorial1);
		ImageView imageView_tutorial2 = (ImageView)view_page2.findViewById(R.id.tutorial2);
		ImageView imageView_tutorial3 = (ImageView)view_page3.findViewById(R.id.tutorial3);
		ImageView imageView_tutorial4 = (ImageView)view_page4.findViewById(R.id.tutorial4);
		
		// These models get downsampled, cached images instead of plain resources
		Build m = new Build();
		// MODEL is a static Build field read through the instance, and the match is exact and
		// case-sensitive.
		if (m.MODEL.equals("GT-I9300") || m.MODEL.equals("GT-I9305") 
				|| m.MODEL.equals("GT-I9308") || m.MODEL.equals("GT-I939")
				|| m.MODEL.equals("GT-I939D")) {
			// All four pages are sampled toward the layx800 by layy480 size.
			setSampledBackground(imageView_tutorial1, R.drawable.tutorial_three, this.getResources().getDimensionPixelSize(R.dimen.layx800), this.getResources().getDimensionPixelSize(R.dimen.layy480));
			setSampledBackground(imageView_tutorial2, R.drawable.tutorial_four, this.getResources().getDimensionPixelSize(R.dimen.layx800), this.getResources().getDimensionPixelSize(R.dimen.layy480));
			setSampledBackground(imageView_tutorial3, R.drawable.tutorial_five, this.getResources().getDimensionPixelSize(R.dimen.layx800), this.getResources().getDimensionPixelSize(R.dimen.layy480));		
			setSampledBackground(imageView_tutorial4, R.drawable.tutorial_six, this.getResources().getDimensionPixelSize(R.dimen.layx800), this.getResources().getDimensionPixelSize(R.dimen.layy480));
		} else {
			// Tablets get _hd drawables for the first three pages only; page four uses the same
			// drawable either way.
			if (SplashView.isTablet) {
				imageView_tutorial1.setBackgroundResource(R.drawable.tutorial_three_hd);
				imageView_tutorial2.setBackgroundResource(R.drawable.tutorial_four_hd);
				imageView_tutorial3.setBackgroundResource(R.drawable.tutorial_five_hd);
			} else {
				imageView_tutorial1.setBackgroundResource(R.drawable.tutorial_three);
				imageView_tutorial2.setBackgroundResource(R.drawable.tutorial_four);
				imageView_tutorial3.setBackgroundResource(R.drawable.tutorial_five);
			}
			imageView_tutorial4.setBackgroundResource(R.drawable.tutorial_six);
		}
		
		pageViews.add(view_page1);
		pageViews.add(view_page2);
		pageViews.add(view_page3);
		pageViews.add(view_page4);
	}
	
	private void initIndicators() {
		// One square dot of layx10 per page with a layx10 right margin. The first dot starts
		// focused to match the pager's initial page 0.
		indicators = new ImageView[pageViews.size()];
		for (int i = 0, size = pageViews.size(); i < size; i++) {
			ImageView imageView = new ImageView(TutorialView.this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.layx10), this.getResources().getDimensionPixelSize(R.dimen.layx10));
			layoutParams.rightMargin = this.getResources().getDimensionPixelSize(R.dimen.layx10);
			imageView.setLayoutParams(layoutParams);
			indicators[i] = imageView;
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.tutorial_move_focus);
			} else {
				indicators[i].setBackgroundResource(R.drawable.tutorial_move_not_focus);
			}
			indicatorGroup.addView(imageView);
		}
	}
	
	final void closeTutorial() {
		finish();
	}

	/**
	 * Declared here but assigned in onCreate before any method that reads it.
	 */
	private android.support.v4.util.LruCache<String, Bitmap> bitmapCache;
	
	public Bitmap getCachedBitmap(String key) {
		return bitmapCache.get(key);
	}
	
	/**
	 * On a cache miss the bitmap is decoded synchronously so the view shows it immediately, and a
	 * TutorialBitmapTask is also started with the same size and resource id.
	 */
	public void setSampledBackground(View view, int resId, int reqWidth, int reqHeight) {
		// Cache keys are resource ids turned into strings.
		Bitmap bitmap = getCachedBitmap(String.valueOf(resId));
		if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(bitmap));
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(decodeSampledBitmap(getResources(), resId, reqWidth, reqHeight)));
			TutorialBitmapTask bitmapTask = new TutorialBitmapTask(this, reqWidth, reqHeight);
			bitmapTask.execute(resId);
		}
	}
	
	/**
	 * Puts only when the key is absent, so a second value for the same key is dropped and the
	 * first is kept.
	 */
	public void cacheBitmap(String key, Bitmap value) {
		if (getCachedBitmap(key) == null) {
			bitmapCache.put(key, value);
		}
	}
	

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
