/*
 * On message 1, refreshes the hall pager, shows and starts the drawer animation, then posts
 * HideDrawerRunnable to hide it again; other message codes only reach the base Handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class DrawerAnimHandler extends Handler {

	final HallView view;

	 DrawerAnimHandler(HallView view) {
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what==1) {
			// The activity pages were built on the loading thread; the pager learns of them here.
			view.viewPager.getAdapter().notifyDataSetChanged();
			view.drawerGif.setVisibility(View.VISIBLE);
			view.drawerGif.setBackgroundResource(R.drawable.drawer_gif);
			Drawable background = view.drawerGif.getBackground();
			// The cast needs drawer_gif to be an animation drawable; a different resource type
			// throws ClassCastException here.
			view.itemAnimation=(AnimationDrawable)background;
			view.itemAnimation.start();
			Handler mHandler = new Handler();
			//延时1.2s执行
			mHandler.postDelayed(new HideDrawerRunnable(this), 1200);
			
		}
		super.handleMessage(msg);
	}
}
