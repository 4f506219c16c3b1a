/*
 * Holds one championship entry as plain fields, each zero at first and returned as last set.
 * ChampionshipData keeps a list of these, looks one up by id in getListInfo, and sets status to 1
 * in markJoinedChampionships for each id found among the joined ids.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One championship of the list: id, status (1 once joined), entry fee, registered players, start and
 * server times, the four prizes of its type and the row it is shown in.
 */
public class ChampionshipListInfo {
    /**
     * Must stay a short for the lookups. markJoinedChampionships calls
     * qIds.contains(info.getId()), which boxes the id to Short and so matches the Short entries of
     * qIds; an int id would box to Integer and match none. getListInfo widens the id to int, so id
     * 7 matches an argument of 7.
     */
    private short id = 0;
    /**
     * markJoinedChampionships only sets this to 1, never back to 0, so marking again does not
     * clear a championship that has left the joined ids.
     */
    private byte status = 0;
    private byte type = 0;
    private int fee = 0;
    private int registeredCount = 0;
    private long startTime = 0;
    private long systemTime = 0;
    private long firstPrize = 0;
    private long secondPrize = 0;
    private long thirdPrize = 0;
    private long fourthPrize = 0;
    private int ranking = 0;

    public short getId() {
        return id;
    }

    public void setId(short id) {
        this.id = id;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getType() {
        return type;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getRegisteredCount() {
        return registeredCount;
    }

    public void setRegisteredCount(int registeredCount) {
        this.registeredCount = registeredCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getFirstPrize() {
        return firstPrize;
    }

    public void setFirstPrize(long firstPrize) {
        this.firstPrize = firstPrize;
    }

    public long getSecondPrize() {
        return secondPrize;
    }

    public void setSecondPrize(long secondPrize) {
        this.secondPrize = secondPrize;
    }

    public long getThirdPrize() {
        return thirdPrize;
    }

    public void setThirdPrize(long thirdPrize) {
        this.thirdPrize = thirdPrize;
    }

    public long getFourthPrize() {
        return fourthPrize;
    }

    public void setFourthPrize(long fourthPrize) {
        this.fourthPrize = fourthPrize;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
