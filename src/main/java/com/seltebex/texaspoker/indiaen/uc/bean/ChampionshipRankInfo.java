/*
 * Holds one championship ranking as fields that are set one at a time and read back unchanged.
 * ChampionshipData keeps one of these as its rank info. The numbers start at zero and players
 * starts at null.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import java.util.ArrayList;

/**
 * The championship ranking sent to the table.
 */
public class ChampionshipRankInfo {
    private short matchId = 0;
    private short myRank = 0;
    private short playerCount = 0;
    private short remainCount = 0;
    /**
     * Null until setPlayers is called. The list passed in is kept itself, not copied, so later
     * changes to that list also show through getPlayers.
     */
    private ArrayList<ChampionshipRankPlayerInfo> players = null;

    public void setMatchId(short matchId) {
        this.matchId = matchId;
    }

    public short getMyRank() {
        return myRank;
    }

    public void setMyRank(short myRank) {
        this.myRank = myRank;
    }

    public short getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(short playerCount) {
        this.playerCount = playerCount;
    }

    public void setRemainCount(short remainCount) {
        this.remainCount = remainCount;
    }

    public ArrayList<ChampionshipRankPlayerInfo> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<ChampionshipRankPlayerInfo> players) {
        this.players = players;
    }
}
