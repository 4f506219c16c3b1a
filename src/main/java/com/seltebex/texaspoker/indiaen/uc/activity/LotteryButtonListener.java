/*
 * Opens the lottery help popup, passing the clicked view on to showHelpPopup.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

class LotteryButtonListener implements View.OnClickListener {

    final LotteryView lotteryView;

    LotteryButtonListener(LotteryView main) {
        lotteryView = main;
    }

    @Override
    public void onClick(View v) {
        lotteryView.showHelpPopup(v);
    }
}
