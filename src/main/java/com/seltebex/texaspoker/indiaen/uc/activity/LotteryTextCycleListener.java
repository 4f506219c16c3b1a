/*
 * Brings in the next scrolling text when an animation ends, using selectedIndex into scrollTexts
 * and wrapping to the first entry once the index passes the end.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;

class LotteryTextCycleListener implements Animation.AnimationListener {

    final LotteryView lotteryView;

    LotteryTextCycleListener(LotteryView main) {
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
        if (lotteryView.selectedIndex < lotteryView.scrollTexts.size()) {
            lotteryView.scrollText.setText(lotteryView.scrollTexts
                    .get(lotteryView.selectedIndex));
            lotteryView.scrollText.startAnimation(lotteryView.inAnimation);
        } else {
            // Wrap around to the first text
            lotteryView.selectedIndex = 0;
            // With three texts and selectedIndex 3, the index resets to 0 and the first text is
            // shown. An empty list keeps the old text but still replays inAnimation.
            if (lotteryView.scrollTexts.size() > 0) {
                lotteryView.scrollText.setText(lotteryView.scrollTexts
                        .get(lotteryView.selectedIndex));
            }
            lotteryView.scrollText.startAnimation(lotteryView.inAnimation);
        }
    }
}
