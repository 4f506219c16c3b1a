/*
 * Finishes the LotteryView activity when the close control is clicked.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class LotteryCloseListener implements View.OnClickListener {

    final LotteryView lotteryView;

    LotteryCloseListener(LotteryView main) {
        lotteryView = main;
    }

    @Override
    public void onClick(View v) {
        lotteryView.finish();
    }
}
