/*
 * Starts a new LotteryThread on each click, so the lottery status and award requests run off the
 * UI thread.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class LotteryClickListener implements View.OnClickListener {

    final ActivityPagerAdapter adapter;

    LotteryClickListener(ActivityPagerAdapter actAdapter) {
        adapter = actAdapter;
    }

    public void onClick(View v) {
        LotteryThread t = new LotteryThread(LotteryClickListener.this);
        t.start();
    }
}
