/*
 * Background runnable that calls GatewayApi.getFriends with the game state's prop id as a string.
 * When the table has no game state, it does nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class SendStatusRunnable implements Runnable {
    final TableView tableView;

    SendStatusRunnable(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void run() {
        if (this.tableView.gameState != null) {
            GatewayApi.getFriends(String.valueOf(this.tableView.gameState.getPropId()));
        }
    }
}
