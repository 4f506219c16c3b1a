/*
 * Checks on its own thread whether the player may claim the poker lottery reward. It either
 * fetches the award and toasts it through buildPrizeMessage, or toasts why the reward can't be
 * claimed yet. The status object is stored in hallView.currentUser, so other readers of that field
 * see the latest reply. Nothing happens when the status is null or its getScore is not 0.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Looper;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

class LotteryThread extends Thread {

    final LotteryClickListener listener;

    LotteryThread(LotteryClickListener thisListener) {
        super();
        listener = thisListener;
    }

    public void run() {
        // Toasts shown from this worker thread need a Looper
        Looper.prepare();
        listener.adapter.hallView.currentUser = GatewayApi
                .getMobiPlayLotteryActivityStatus();
        if (listener.adapter.hallView.currentUser != null
                && listener.adapter.hallView.currentUser.getScore() == 0.0F) {
            float limitConvert = listener.adapter.hallView.currentUser
                    .getTimeLeft();
            // limit is winnings minus rake times timeLeft. Winnings 500, rake 100 and timeLeft 2
            // give 300, which passes the first test when timeLeft is below getBet.
            float limit = listener.adapter.hallView.currentUser.getWinnings()
                    - listener.adapter.hallView.currentUser.getRake()
                    * limitConvert;
            if (limit >= listener.adapter.hallView.currentUser.getRake()
                    && listener.adapter.hallView.currentUser.getTimeLeft() < listener.adapter.hallView.currentUser
                            .getBet()) {
                ArrayList<HashMap<String, String>> awardList = GatewayApi
                        .getMobiPlayLotteryActivityAward();
                if (awardList != null) {
                    AppUtils.showToastMessage(
                            listener.adapter.hallView,
                            listener.adapter.buildPrizeMessage(awardList));
                    AppUtils.quitLooperAfterToast();
                    // loop keeps the thread alive so the toast can show, until
                    // quitLooperAfterToast ends it. A null award list skips both calls, and the
                    // thread just ends.
                    Looper.loop();
                }
            } else if (limit < listener.adapter.hallView.currentUser.getRake()) {
                String notice = listener.adapter.hallView
                        .getResources()
                        .getString(
                                R.string.play_poker_lottery_notice,
                                ((int) limit) + "",
                                ((int) (listener.adapter.hallView.currentUser
                                        .getRake() - limit))
                                        + "");
                AppUtils.showToastMessage(listener.adapter.hallView, notice);
                AppUtils.quitLooperAfterToast();
                Looper.loop();
            } else if (listener.adapter.hallView.currentUser.getTimeLeft() > listener.adapter.hallView.currentUser
                    .getBet()) {
                AppUtils.showToastMessage(
                        listener.adapter.hallView,
                        listener.adapter.hallView
                                .getResources()
                                .getString(
                                        R.string.play_poker_lottery_notice2));
                AppUtils.quitLooperAfterToast();
                Looper.loop();
            }
        }
    }
}
