/*
 * Shows a styled toast next to an anchor view. The text color, background drawable and tip type go
 * to AppUtils.showStyledTextToast, and the toast is placed at the anchor's left edge, a set
 * distance above its top.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class WinnerShowTask implements Runnable {
    private final View anchorView;
    final TableViewHD owner;
    private final int tipType;

    WinnerShowTask(TableViewHD tableviewhd, int i, View view) {
        owner = tableviewhd;
        tipType = i;
        anchorView = view;
    }

    public void run() {
        // Both sizes are pixel values from dimension resources. extraHeight lifts the toast above
        // the anchor, and extraWidth is passed as its own argument.
        int extraWidth = owner.resources.getDimensionPixelSize(R.dimen.layx10);
        int extraHeight = owner.resources.getDimensionPixelSize(R.dimen.layy30);
        com.seltebex.texaspoker.indiaen.uc.util.AppUtils.showStyledTextToast(owner, owner.resources.getColor(R.color.hall_usercontrol_color), extraWidth, R.drawable.hall_progress_bg, tipType, anchorView.getLeft(), anchorView.getTop() - extraHeight);
    }
}
