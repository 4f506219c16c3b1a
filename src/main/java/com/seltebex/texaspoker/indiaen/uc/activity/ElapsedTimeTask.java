/*
 * Timer task that adds one to the table view's rankDiff on each tick and sends message 1 to
 * uiHandler2.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

public class ElapsedTimeTask extends TimerTask
{
  final TableViewHD tableView;

  protected ElapsedTimeTask(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void run()
  {
    // cancel() stops later runs only, so this run still increments and sends once more.
    if (this.tableView.rankDiff == -1L)
      cancel();
    this.tableView.rankDiff = this.tableView.rankDiff + 1L;
    this.tableView.uiHandler2.sendEmptyMessage(1);
  }
}
