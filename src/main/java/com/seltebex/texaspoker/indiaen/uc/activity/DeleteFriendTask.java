/*
 * Sends a one-element delete-friends request for the stored text through GatewayApi, then sends
 * empty message 4 to the table's delay handler.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class DeleteFriendTask implements Runnable {
    private final String text;
    final TableViewHD owner;

    DeleteFriendTask(TableViewHD tableviewhd, String s) {
        owner = tableviewhd;
        text = s;
    }

    public void run() {
        GatewayApi.deleteFriends(new String[] {
            text
        });
        owner.delayHandler.sendEmptyMessage(4);
    }
}
