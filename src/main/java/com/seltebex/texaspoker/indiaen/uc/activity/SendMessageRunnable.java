/*
 * Background runnable that passes its stored string as a one-element array to
 * GatewayApi.deleteFriends. Once that call returns, it sends message 4 to uiHandler2.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class SendMessageRunnable implements Runnable {
    final TableView tableView;
    private final String message;

    SendMessageRunnable(TableView tableView, String message) {
        this.tableView = tableView;
        this.message = message;
    }

    @Override
    public void run() {
        GatewayApi.deleteFriends(new String[]{message});
        this.tableView.uiHandler2.sendEmptyMessage(4);
    }
}
