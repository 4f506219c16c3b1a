/*
 * Calls GatewayApi.fetchMessages, then sends empty message 3 to the table's delay handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class FetchMessagesTask implements Runnable {
    final TableViewHD owner;

    FetchMessagesTask(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void run() {
        GatewayApi.fetchMessages();
        owner.delayHandler.sendEmptyMessage(3);
    }
}
