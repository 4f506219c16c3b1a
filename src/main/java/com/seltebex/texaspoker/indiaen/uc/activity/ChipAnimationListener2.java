/*
 * Animation listener that hides the banker marker when the animation starts and, when it ends,
 * calls resetSeatAlpha with the seat type byte given at construction; repeats are ignored.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;

class ChipAnimationListener2 implements Animation.AnimationListener {
    private final byte type;
    final TableViewHD owner;

    ChipAnimationListener2(TableViewHD tableviewhd, byte seatType) {
        owner = tableviewhd;
        type = seatType;
    }

    public void onAnimationEnd(Animation animation) {
        owner.resetSeatAlpha(type);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        owner.setBankerVisible(false);
    }
}
