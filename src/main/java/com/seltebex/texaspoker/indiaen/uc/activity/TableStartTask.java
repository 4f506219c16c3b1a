package com.seltebex.texaspoker.indiaen.uc.activity;

/**
 * Posted by TableView.onCreate so the table is set up once onCreate has returned.
 */
class TableStartTask implements Runnable {
    final TableView tableView;

    TableStartTask(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void run() {
        tableView.setupTable();
    }
}
