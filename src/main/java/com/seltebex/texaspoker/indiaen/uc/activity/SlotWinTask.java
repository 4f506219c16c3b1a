/*
 * Applies one slot spin result. A positive win shows the amount with thousands separators, starts
 * the win frame animation and schedules SlotWinHideTask to hide it 2000 ms later. The slot is then
 * marked ready. While auto-spinning is on, it either starts the next spin through checkSlotBet or
 * turns auto mode off.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

class SlotWinTask
  implements Runnable
{
  final TableViewHD tableView;
  private final int winAmount;

  SlotWinTask(TableViewHD paramTableViewHD, int paramInt)
  {
    this.tableView = paramTableViewHD;
    this.winAmount = paramInt;
  }

  @Override
  public void run()
  {
    // A zero or negative win shows nothing, so idle is set here (unless spinning), because no hide
    // task will run to set it.
    if (this.winAmount > 0)
    {
      ViewUtils.setTextInView(this.tableView.slotLayout, R.id.slot_win_value_tv, CommonResources.getInstance().formatWithCommas(this.winAmount));
      ((RelativeLayout)this.tableView.slotLayout.findViewById(R.id.slot_win_layout)).setVisibility(View.VISIBLE);
      ((AnimationDrawable)((ImageView)this.tableView.slotLayout.findViewById(R.id.slot_win_anim_iv)).getBackground()).start();
      this.tableView.handler.postDelayed(new SlotWinHideTask(this), 2000L);
    }
    else if (!this.tableView.slotSpinning)
    {
      this.tableView.slotIdle = true;
    }
    this.tableView.slotReady = true;
    if (this.tableView.slotSpinning)
    {
      // keeps spinning automatically for up to ten rounds
      if (this.tableView.spinIndex < 9)
      {
        this.tableView.checkSlotBet();
        // spinIndex counts spins started here; once it reaches 9, the else branch ends auto mode,
        // sets idle and restores the start button text.
        this.tableView.spinIndex = this.tableView.spinIndex + 1;
      }
      else
      {
        this.tableView.slotIdle = true;
        this.tableView.slotSpinning = false;
        ViewUtils.setTextResInView(this.tableView.slotLayout, R.id.slot_start_btn, R.string.slot_start);
      }
    }
  }
}
