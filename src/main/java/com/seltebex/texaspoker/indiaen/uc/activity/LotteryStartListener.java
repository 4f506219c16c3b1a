/*
 * Runs one draw. It calls drawPrize, then recolours and disables the start control so it cannot
 * start another draw. The trophy view then scrolls to the prize slot, and a toast naming the prize
 * is posted for ten seconds later.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class LotteryStartListener implements View.OnClickListener {

    final LotteryHandler lotteryHandler;

    LotteryStartListener(LotteryHandler thisHandler) {
        lotteryHandler = thisHandler;
    }

    @Override
    public void onClick(View v) {
        lotteryHandler.lotteryView.drawPrize();
        lotteryHandler.lotteryView.startButton.setTextColor(lotteryHandler.lotteryView
                .getResources().getColor(R.color.lottery_tv_color));
        lotteryHandler.lotteryView.lotteryView.setClickable(false);

        // Twelve full turns plus the offset of the prize slot
        lotteryHandler.lotteryView.trophyView.scrollDistance = lotteryHandler.lotteryView
                .getResources().getDimensionPixelSize(R.dimen.layx684)
                * 12
                + lotteryHandler.lotteryView.prizeCode
                * lotteryHandler.lotteryView.getResources().getDimensionPixelSize(
                        R.dimen.layx228);
        // The scroll covers the distance just set: with prizeCode 2 it is 12 × layx684 + 2 ×
        // layx228 pixels. prizeCode is read after drawPrize has run.
        lotteryHandler.lotteryView.trophyView.startScroll();

        Handler handler = new Handler();
        handler.postDelayed(new TrophyToastRunnable(LotteryStartListener.this),
                10000L);
    }// end of onClick
}
