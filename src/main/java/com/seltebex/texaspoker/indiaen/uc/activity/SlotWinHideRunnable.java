/*
 * Delayed second step of the slot win display. It hides the win layout, stops the win frame
 * animation and marks the slot view visible.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltebex.texaspoker.indiaen.uc.R;

class SlotWinHideRunnable implements Runnable {
    final SlotWinRunnable parent;

    SlotWinHideRunnable(SlotWinRunnable slotWinRunnable) {
        this.parent = slotWinRunnable;
    }

    @Override
    public void run() {
        ((RelativeLayout) this.parent.tableView.slotMachineView.findViewById(R.id.slot_win_layout)).setVisibility(View.INVISIBLE);
        ((AnimationDrawable) ((ImageView) this.parent.tableView.slotMachineView.findViewById(R.id.slot_win_anim_iv)).getBackground()).stop();
        this.parent.tableView.slotVisible = true;
        // With a repeated bet still pending, slotEnabled is left unchanged, so only the idle case
        // re-enables the slot here.
        if (!this.parent.tableView.slotBetPending) {
            this.parent.tableView.slotEnabled = true;
        }
    }
}
