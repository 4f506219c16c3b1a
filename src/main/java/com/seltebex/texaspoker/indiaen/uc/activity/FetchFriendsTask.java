/*
 * Requests the friend list for the local player's prop id through GatewayApi, and does nothing
 * while selfPlayer is still null.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class FetchFriendsTask implements Runnable {
    final TableViewHD owner;

    FetchFriendsTask(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void run() {
        if (owner.selfPlayer != null)
            GatewayApi.getFriends(String.valueOf(owner.selfPlayer.getPropId()));
    }
}
