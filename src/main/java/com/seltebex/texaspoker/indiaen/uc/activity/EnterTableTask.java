/*
 * Runnable that only calls the table screen's enterTable when run.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class EnterTableTask implements Runnable {
    final TableViewHD owner;

    EnterTableTask(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void run() {
        owner.enterTable();
    }
}
