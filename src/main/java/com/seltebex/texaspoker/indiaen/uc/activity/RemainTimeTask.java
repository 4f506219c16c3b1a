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
    // cancel() stops only later runs, so this run still decrements and notifies.
    if (this.tableView.remainTime <= 0L)
      cancel();
    this.tableView.remainTime = this.tableView.remainTime - 1L;
    this.tableView.timerHandler.sendEmptyMessage(3);
  }
}
