/*
 * Handles chips sliding into the pot. At the start it hides the moving source view and plays the
 * collect-chips sound. At the end it shows the pot amount with a matching chip image, writes the
 * stored text to the amount view and resets bet states. It then clears the label and hides the end
 * view and the pot chip layout.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class SeatWinAnimationListener implements Animation.AnimationListener {
    private final TextView amountView;
    private final TextView clearView;
    private final PlayerSeat item;
    private final String text;
    final TableViewHD owner;
    private final View view;
    private final View hiddenView;
    private final long value;

    SeatWinAnimationListener(TableViewHD tableviewhd, View startView, long l, TextView textview, String s, PlayerSeat playerseat, TextView labelView, View endView) {
        owner = tableviewhd;
        view = startView;
        value = l;
        amountView = textview;
        text = s;
        item = playerseat;
        clearView = labelView;
        hiddenView = endView;
    }

    public void onAnimationEnd(Animation animation) {
        // The same formatted value feeds the pot text, and getPotColorRes picks the chip image
        // from the raw value.
        String s = CommonResources.getInstance().formatSize(value);
        owner.potChipImage.setBackgroundResource(CommonResources.getInstance().getPotColorRes(value));
        owner.potAmountText.setText(s);
        // The amount view is optional. When present, it gets the stored text exactly as passed in.
        if (amountView != null) {
            String s1 = text;
            if (owner.selfPlayer != null) {
                owner.selfPlayer.getState();
                item.getAction();
            }
            amountView.setText(s1);
        }
        owner.resetBetStates();
        // clearView and hiddenView have no null check, so callers must pass real views.
        clearView.setText("");
        owner.hideView(hiddenView);
        owner.hideView(owner.potChipLayout);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        owner.hideView(view);
        // The sound plays only when a seat object exists.
        if (owner.playerSeat != null)
            owner.playSound(owner.playerSeat.collectChipsSound);
    }
}
