/*
 * Shows a centred short toast with the trophy_show text, filled with the lottery view's prizeText.
 * The toast is kept in resultToast so the activity can reach it later.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.Gravity;
import android.widget.Toast;

import com.seltebex.texaspoker.indiaen.uc.R;

class TrophyToastRunnable implements Runnable {

    final LotteryStartListener listener;

    TrophyToastRunnable(LotteryStartListener thisListener) {
        listener = thisListener;
    }

    @Override
    public void run() {
        // prizeText is read when this runs, ten seconds after the draw started, not when the
        // runnable was posted.
        listener.lotteryHandler.lotteryView.resultToast = Toast.makeText(
                listener.lotteryHandler.lotteryView, listener.lotteryHandler.lotteryView
                        .getResources().getString(R.string.trophy_show,
                                listener.lotteryHandler.lotteryView.prizeText),
                Toast.LENGTH_SHORT);
        listener.lotteryHandler.lotteryView.resultToast.setGravity(
                Gravity.CENTER, 0, 0);
        listener.lotteryHandler.lotteryView.resultToast.show();
    }
}
