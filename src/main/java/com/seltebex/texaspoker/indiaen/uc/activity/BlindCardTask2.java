/*
 * Second step of the blind-card reveal, posted by BlindCardTask: it shows the Byte at list index 2
 * in slot 2 and plays the same sound.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class BlindCardTask2 implements Runnable {
    private final ArrayList list;
    /**
     * Held to reach the shared table screen through parentTask.owner.
     */
    final BlindCardTask parentTask;

    BlindCardTask2(BlindCardTask blindcardtask, ArrayList arraylist) {
        parentTask = blindcardtask;
        list = arraylist;
    }

    public void run() {
        int i = CommonResources.getInstance().getPokerCardRes(((Byte) list.get(2)).byteValue());
        parentTask.owner.showBlindCard(2, i);
        if (parentTask.owner.playerSeat != null)
            parentTask.owner.playSound(parentTask.owner.playerSeat.publicCard123Sound);
    }
}
