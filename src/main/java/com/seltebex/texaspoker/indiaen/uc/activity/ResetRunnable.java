/*
 * Background runnable that calls GatewayApi.fetchMessages and sends message 3 to uiHandler2 only
 * after that call returns.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class ResetRunnable implements Runnable {
    final TableView tableView;

    ResetRunnable(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void run() {
        GatewayApi.fetchMessages();
        this.tableView.uiHandler2.sendEmptyMessage(3);
    }
}
