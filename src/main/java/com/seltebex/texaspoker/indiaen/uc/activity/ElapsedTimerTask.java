/*
 * Timer task that adds one to tableView.timeDiff per run and sends message 1 to the update
 * handler. A run that finds -1 cancels later runs but still increments and sends.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

public class ElapsedTimerTask extends TimerTask {
   final TableView tableView;

   protected ElapsedTimerTask(TableView tableView) {
      this.tableView = tableView;
   }

   @Override
   public void run() {
      if(this.tableView.timeDiff == -1L) {
         this.cancel();
      }

      ++this.tableView.timeDiff;
      this.tableView.updateHandler.sendEmptyMessage(1);
   }
}
