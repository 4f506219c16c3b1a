/*
 * Asks the gateway for the daily lottery state off the UI thread, then posts message 100 so
 * LotteryHandler updates the screen.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class LotteryResultThread extends Thread {

    final LotteryView lotteryView;

    LotteryResultThread(LotteryView main) {
        lotteryView = main;
    }

    @Override
    public void run() {
        int result = GatewayApi.checkDailyLottery();
        // A result other than 0 or 1 leaves drawFinished as it was.
        if (result == 0) {
            lotteryView.drawFinished = true;
        } else if (result == 1) {
            lotteryView.drawFinished = false;
        }

        Message msg = new Message();
        msg.what = 100;
        lotteryView.lotteryHandler.sendMessage(msg);
    }
}
