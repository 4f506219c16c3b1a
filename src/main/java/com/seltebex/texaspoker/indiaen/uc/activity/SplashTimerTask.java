/*
 * Timer task that ends the splash screen by starting the LoginView activity from SplashView and
 * then finishing the splash activity.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {

    final SplashView splashView;

    SplashTimerTask(SplashView paramSplashView) {
        super();
        this.splashView = paramSplashView;
    }

    public void run() {
        Intent localIntent = new Intent();
        localIntent.setClass(this.splashView, LoginView.class);
        this.splashView.startActivity(localIntent);
        this.splashView.finish();
    }
}
