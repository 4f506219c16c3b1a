/*
 * Timer task that subtracts one from the table view's updateInterval on each tick and sends
 * message 2 to uiHandler2.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

public class WaitTimeTask extends TimerTask
{
  final TableViewHD tableView;

  protected WaitTimeTask(TableViewHD paramTableViewHD)
  {
    this.tableView = paramTableViewHD;
  }

  @Override
  public void run()
  {
    // Cancels only at exactly 0, but this run still decrements and sends the message once more.
    if (this.tableView.updateInterval == 0L)
      cancel();
    this.tableView.updateInterval = this.tableView.updateInterval - 1L;
    this.tableView.uiHandler2.sendEmptyMessage(2);
  }
}
