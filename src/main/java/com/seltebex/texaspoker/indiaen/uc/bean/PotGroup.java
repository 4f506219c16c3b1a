/*
 * Holds one pot's amount, a level byte and the list of players in it; TableInfo sums these
 * amounts.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import java.util.ArrayList;

public class PotGroup {
    private long amount = 0L;
    private byte level = 0;
    /**
     * Null until setPlayers runs, and the getter returns that same list.
     */
    private ArrayList<PlayerCards> players = null;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPlayers(ArrayList<PlayerCards> players) {
        this.players = players;
    }

    public ArrayList<PlayerCards> getPlayers() {
        return this.players;
    }
}
