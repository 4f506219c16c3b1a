/*
 * Reveals the card at list index 1 in blind slot 1. It plays the public-card sound only when a
 * seat object exists. It then posts BlindCardTask2 to run 700 ms later for slot 2.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class BlindCardTask implements Runnable {
    private final ArrayList list;
    final TableViewHD owner;

    BlindCardTask(TableViewHD tableviewhd, ArrayList arraylist) {
        owner = tableviewhd;
        list = arraylist;
    }

    public void run() {
        // The list must hold Byte values at indices 1 and 2, or the cast fails; index 0 is not
        // read by either task.
        int i = CommonResources.getInstance().getPokerCardRes(((Byte) list.get(1)).byteValue());
        owner.showBlindCard(1, i);
        if (owner.playerSeat != null)
            owner.playSound(owner.playerSeat.publicCard123Sound);
        owner.handler.postDelayed(new BlindCardTask2(this, list), 700L);
    }
}
