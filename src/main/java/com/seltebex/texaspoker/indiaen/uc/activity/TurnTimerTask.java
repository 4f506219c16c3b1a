/*
 * Timer task that lowers tableView.timeLimit by one per run and sends message 2 to the update
 * handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

public class TurnTimerTask extends TimerTask {
   final TableView tableView;

   protected TurnTimerTask(TableView tableView) {
      this.tableView = tableView;
   }

   @Override
   public void run() {
      // Reaching zero cancels later runs, but this run still decrements to -1 and sends once more.
      if(this.tableView.timeLimit == 0L) {
         this.cancel();
      }

      --this.tableView.timeLimit;
      this.tableView.updateHandler.sendEmptyMessage(2);
   }
}
