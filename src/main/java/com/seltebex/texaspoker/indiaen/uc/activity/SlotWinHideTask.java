/*
 * Runnable posted by SlotWinTask that ends the slot win display: it hides the win layout, stops
 * its frame animation and marks the slot ready.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltebex.texaspoker.indiaen.uc.R;

class SlotWinHideTask
  implements Runnable
{
  final SlotWinTask winTask;

  SlotWinHideTask(SlotWinTask paramSlotWinTask)
  {
    this.winTask = paramSlotWinTask;
  }

  @Override
  public void run()
  {
    ((RelativeLayout)this.winTask.tableView.slotLayout.findViewById(R.id.slot_win_layout)).setVisibility(View.INVISIBLE);
    ((AnimationDrawable)((ImageView)this.winTask.tableView.slotLayout.findViewById(R.id.slot_win_anim_iv)).getBackground()).stop();
    this.winTask.tableView.slotReady = true;
    // idle is set only when slotSpinning is false; while auto-spinning it stays unset.
    if (!this.winTask.tableView.slotSpinning)
      this.winTask.tableView.slotIdle = true;
  }
}
