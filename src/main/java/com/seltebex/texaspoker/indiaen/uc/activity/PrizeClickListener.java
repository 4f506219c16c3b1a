package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class PrizeClickListener implements View.OnClickListener {

    final ActivityPagerAdapter adapter;

    PrizeClickListener(ActivityPagerAdapter actAdapter) {
        adapter = actAdapter;
    }

    /**
     * Every tap starts a new thread, so repeated taps send repeated requests.
     */
    public void onClick(View v) {
        PrizeThread t = new PrizeThread(PrizeClickListener.this);
        t.start();
    }
}
