/*
 * Ends the drawer animation: shows the drawer layout if it is hidden and hides the animation view
 * if it is shown, changing visibility only when needed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class HideDrawerRunnable implements Runnable {
	final DrawerAnimHandler handler;

	HideDrawerRunnable(DrawerAnimHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler.view.drawerLayout.getVisibility() == View.INVISIBLE) {
			handler.view.drawerLayout.setVisibility(View.VISIBLE);
		}
		if (handler.view.drawerGif.getVisibility() == View.VISIBLE) {
			handler.view.drawerGif.setVisibility(View.INVISIBLE);
		}
	}
}
