/*
 * Timer task that lowers tableView.lastBetAmount by one per run and sends message 3 to the update
 * handler after each decrement.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.TimerTask;

public class BetTimerTask extends TimerTask {
   final TableView tableView;

   protected BetTimerTask(TableView tableView) {
      this.tableView = tableView;
   }

   @Override
   public void run() {
      if(this.tableView.lastBetAmount <= 0L) {
         this.cancel();
      }

      --this.tableView.lastBetAmount;
      this.tableView.updateHandler.sendEmptyMessage(3);
   }
}
