package com.seltebex.texaspoker.indiaen.uc.bean;

import java.util.ArrayList;

/**
 * Championship state: the list, the ids the player has joined, the ranking, the clock and the last
 * start notice.
 */
public class ChampionshipData {
    private ArrayList<ChampionshipListInfo> listInfos = null;
    private ArrayList<Short> qIds = null;
    private ChampionshipRankInfo rankInfo = null;
    private ChampionshipSystimeInfo systimeInfo = null;
    private ChampionshipBroadcast broadcast = null;

    public ArrayList<ChampionshipListInfo> getListInfos() {
        return listInfos;
    }

    public void setListInfos(ArrayList<ChampionshipListInfo> listInfos) {
        this.listInfos = listInfos;
    }

    public ArrayList<Short> getQIds() {
        return qIds;
    }

    public void setQIds(ArrayList<Short> qIds) {
        this.qIds = qIds;
    }

    public ChampionshipRankInfo getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(ChampionshipRankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public ChampionshipSystimeInfo getSystimeInfo() {
        return systimeInfo;
    }

    public void setSystimeInfo(ChampionshipSystimeInfo systimeInfo) {
        this.systimeInfo = systimeInfo;
    }

    public ChampionshipBroadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(ChampionshipBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    /**
     * The championship with this id, or null.
     */
    public ChampionshipListInfo getListInfo(int id) {
        if (listInfos != null) {
            for (ChampionshipListInfo info : listInfos) {
                if (info.getId() == id) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Gives each championship whose id is among the joined ids status 1 and returns the list.
     */
    public ArrayList<ChampionshipListInfo> markJoinedChampionships() {
        if (listInfos != null && qIds != null) {
            for (ChampionshipListInfo info : listInfos) {
                if (qIds.contains(info.getId())) {
                    info.setStatus((byte) 1);
                }
            }
        }
        return listInfos;
    }
}
