/*
 * Walks a list of PlayerCards. For each entry whose position is non-zero, it asks the table to
 * show an experience gain with that entry's status and position.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.ArrayList;
import java.util.Iterator;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;

class PotClearTask implements Runnable {
    private final ArrayList items;
    final TableViewHD owner;

    PotClearTask(TableViewHD tableviewhd, ArrayList arraylist) {
        owner = tableviewhd;
        items = arraylist;
    }

    public void run() {
        Iterator<PlayerCards> iterator = items.iterator();
        do {
            if (!iterator.hasNext())
                break;
            // Every element must be a PlayerCards, or the cast throws.
            PlayerCards playercards = (PlayerCards) iterator.next();
            byte status = playercards.getStatus();
            byte position = playercards.getPosition();
            // Position 0 is skipped: entries at positions 0, 3 and 5 lead to two calls, for 3 and
            // 5.
            if (position != 0)
                owner.showExpGain(status, position);
        } while (true);
    }
}
