/*
 * When an animation ends, plays outAnimation on the scrolling text and moves selectedIndex on.
 * LotteryTextCycleListener reads that index and wraps it to 0 past the end of scrollTexts.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;

class LotteryRollListener implements Animation.AnimationListener {

    final LotteryView lotteryView;

    LotteryRollListener(LotteryView main) {
        lotteryView = main;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        lotteryView.scrollText.startAnimation(lotteryView.outAnimation);
        lotteryView.selectedIndex++;
    }
}
