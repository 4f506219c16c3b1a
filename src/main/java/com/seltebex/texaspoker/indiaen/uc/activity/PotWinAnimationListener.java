/*
 * When a pot-win animation ends, it hides the light image and sets the pot chip picture and amount
 * from chipValue. It then adds the won amount to the winning row's score text and calls
 * showWinAmount for the seat.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class PotWinAnimationListener implements Animation.AnimationListener {
    private final long chipValue;
    private final long amount;
    private final View sourceView;
    private final byte seat;
    final TableViewHD owner;

    PotWinAnimationListener(TableViewHD tableviewhd, long l, View view, long winAmount, byte seatIndex) {
        owner = tableviewhd;
        chipValue = l;
        sourceView = view;
        amount = winAmount;
        seat = seatIndex;
    }

    public void onAnimationEnd(Animation animation) {
        // The light image is looked up once and cached on the table in dealerImageX.
        if (owner.dealerImageX == null)
            owner.dealerImageX = (ImageView) owner.findViewById(R.id.light_img);
        owner.dealerImageX.clearAnimation();
        owner.hideView(owner.dealerImageX);
        owner.potChipImage.setBackgroundResource(CommonResources.getInstance().getPotColorRes(chipValue));
        owner.potAmountText.setText((new StringBuilder()).append(CommonResources.getInstance().formatSize(chipValue)).toString());
        // sourceView must carry an ItemViewHolder as its tag. Its score is stored as formatted
        // text, so it is parsed back to a number, raised by amount and formatted again.
        ItemViewHolder oldholder = (ItemViewHolder) sourceView.getTag();
        TextView textview = oldholder.scoreText;
        String s = textview.getText().toString();
        // For example, a score that parses to 1000 with amount 250 is rewritten as
        // formatSize(1250).
        if (textview != null)
            textview.setText(CommonResources.getInstance().formatSize(CommonResources.getInstance().parseSizeString(s) + amount));
        owner.showWinAmount(seat, amount);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
