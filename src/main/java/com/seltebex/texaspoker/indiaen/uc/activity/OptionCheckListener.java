/*
 * Runs when any auto-action option box changes. It shows the chat text, unchecks all four option
 * boxes, stores the new state in showStandUpFlag and puts that state back on the box that changed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.CompoundButton;

class OptionCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final TableViewHD tableView;

  OptionCheckListener(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.tableView.chatText.setVisibility(View.VISIBLE);
    // The four boxes are cleared only when all of them exist; otherwise they are left as they are.
    if ((this.tableView.checkCheckBox != null) && (this.tableView.raiseCheckBox != null) && (this.tableView.foldCheckBox != null) && (this.tableView.allInCheckBox != null))
    {
      this.tableView.foldCheckBox.setChecked(false);
      this.tableView.checkCheckBox.setChecked(false);
      this.tableView.raiseCheckBox.setChecked(false);
      this.tableView.allInCheckBox.setChecked(false);
    }
    this.tableView.showStandUpFlag = paramBoolean;
    // The changed box was cleared above along with the others, so this restores the state just
    // chosen.
    paramCompoundButton.setChecked(paramBoolean);
  }
}
