/*
 * Handles one slot spin result. A positive win shows the amount with commas and starts an
 * animation, which SlotWinHideRunnable hides after 2000 ms. When a repeated bet run is pending, it
 * places the next bet until slotRepeatCount reaches 9. slotVisible, slotEnabled, slotBetPending
 * and slotRepeatCount are table state shared with SlotWinHideRunnable.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

class SlotWinRunnable implements Runnable {
    final TableView tableView;
    private final int winAmount;

    SlotWinRunnable(TableView tableView, int winAmount) {
        this.tableView = tableView;
        this.winAmount = winAmount;
    }

    @Override
    public void run() {
        if (this.winAmount > 0) {
            ViewUtils.setTextInView(this.tableView.slotMachineView, R.id.slot_win_value_tv, CommonResources.getInstance().formatWithCommas(this.winAmount));
            ((RelativeLayout) this.tableView.slotMachineView.findViewById(R.id.slot_win_layout)).setVisibility(View.VISIBLE);
            ((AnimationDrawable) ((ImageView) this.tableView.slotMachineView.findViewById(R.id.slot_win_anim_iv)).getBackground()).start();
            this.tableView.uiHandler.postDelayed(new SlotWinHideRunnable(this), 2000);
        } else if (!this.tableView.slotBetPending) {
            this.tableView.slotEnabled = true;
        }
        this.tableView.slotVisible = true;
        if (this.tableView.slotBetPending) {
            // A run starting at count 0 places bets at counts 0 through 8, which is nine bets. At
            // count 9 the run ends, re-enables the slot and restores the start button label.
            if (this.tableView.slotRepeatCount < 9) {
                this.tableView.placeSlotBet();
                TableView tableVar = this.tableView;
                tableVar.slotRepeatCount++;
                // Returning here leaves slotBetPending set, so the next result continues the run.
                return;
            }
            this.tableView.slotEnabled = true;
            this.tableView.slotBetPending = false;
            ViewUtils.setTextResInView(this.tableView.slotMachineView, R.id.slot_start_btn, R.string.slot_start);
        }
    }
}
