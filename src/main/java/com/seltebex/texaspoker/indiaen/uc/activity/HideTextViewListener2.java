/*
 * Hides its text view with the table's hideView when the attached animation finishes. Nothing
 * happens on start or repeat, so the view stays shown until the animation completes.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.animation.Animation;
import android.widget.TextView;

class HideTextViewListener2 implements Animation.AnimationListener {
    private final TextView textView;
    final TableViewHD owner;

    HideTextViewListener2(TableViewHD tableviewhd, TextView textview) {
        owner = tableviewhd;
        textView = textview;
    }

    public void onAnimationEnd(Animation animation) {
        owner.hideView(textView);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
