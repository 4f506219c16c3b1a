/*
 * Timer task that subtracts one from the table view's rankRange on each tick and sends message 3
 * to uiHandler2.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

public class RemainTimeTask extends TimerTask
{
  final TableViewHD tableView;

  protected RemainTimeTask(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void run()
  {
    // Cancels once the value is zero or below, but this run still decrements and sends once more.
    if (this.tableView.rankRange <= 0L)
      cancel();
    this.tableView.rankRange = this.tableView.rankRange - 1L;
    this.tableView.uiHandler2.sendEmptyMessage(3);
  }
}
