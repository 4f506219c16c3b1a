/*
 * Applies the outcome of LotteryResultThread on the handler's thread when message 100 arrives,
 * first dismissing the loading progress.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.R;

class LotteryHandler extends Handler {

    final LotteryView lotteryView;

    LotteryHandler(LotteryView main) {
        lotteryView = main;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 100:
            lotteryView.loadingDialog.dismissProgress();
            // LotteryResultThread sets drawFinished to true for result 0, and in that case a click
            // on the lottery view starts a draw. Otherwise the start text takes lottery_tv_color
            // and clicks are turned off.
            if (lotteryView.drawFinished) {
                lotteryView.lotteryView
                        .setOnClickListener(new LotteryStartListener(
                                LotteryHandler.this));
            } else {
                lotteryView.startButton.setTextColor(lotteryView
                        .getResources().getColor(
                                R.color.lottery_tv_color));
                lotteryView.lotteryView.setClickable(false);
            }
            break;
        }
    }
}
