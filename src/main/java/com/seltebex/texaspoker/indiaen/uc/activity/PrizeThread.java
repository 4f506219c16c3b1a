/*
 * Does the timed-play counterpart of LotteryThread on its own thread. It stores the gateway status
 * in hallView.currentUser. When getScore is 0, it either toasts the award text built by
 * buildPrizeMessage or toasts how far the player is from the threshold. Unlike the lottery check,
 * it makes no getBet comparison, so the two tests split on limit alone.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Looper;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

class PrizeThread extends Thread {

    final PrizeClickListener listener;

    PrizeThread(PrizeClickListener thisListener) {
        super();
        listener = thisListener;
    }

    public void run() {
        // Toasts shown from this worker thread need a Looper
        Looper.prepare();
        listener.adapter.hallView.currentUser = GatewayApi
                .getMobiTimePlayActivityStatus();
        if (listener.adapter.hallView.currentUser != null
                && listener.adapter.hallView.currentUser.getScore() == 0.0F) {
            float limitConvert = listener.adapter.hallView.currentUser
                    .getTimeLeft();
            // limit is winnings minus rake times timeLeft. Winnings 500, rake 100 and timeLeft 3
            // give 200, which is enough to fetch the award.
            float limit = listener.adapter.hallView.currentUser.getWinnings()
                    - listener.adapter.hallView.currentUser.getRake()
                    * limitConvert;
            if (limit >= listener.adapter.hallView.currentUser.getRake()) {
                ArrayList<HashMap<String, String>> awardList = GatewayApi
                        .getMobiTimePlayActivityAward();
                // A null award list shows nothing, and the thread ends without looping.
                if (awardList != null) {
                    AppUtils.showToastMessage(
                            listener.adapter.hallView,
                            listener.adapter.buildPrizeMessage(awardList));
                    // loop blocks so the toast can be shown, and it keeps running until the looper
                    // quits once the toast has gone.
                    AppUtils.quitLooperAfterToast();
                    Looper.loop();
                }
            } else if (limit < listener.adapter.hallView.currentUser.getRake()) {
                // With limit 30 and rake 100, the notice receives "30" and "70" after truncation
                // to int.
                String notice = listener.adapter.hallView
                        .getResources()
                        .getString(
                                R.string.activity_prize_notice,
                                ((int) limit) + "",
                                ((int) (listener.adapter.hallView.currentUser
                                        .getRake() - limit))
                                        + "");
                AppUtils.showToastMessage(listener.adapter.hallView, notice);
                AppUtils.quitLooperAfterToast();
                Looper.loop();
            }
        }
    }
}
