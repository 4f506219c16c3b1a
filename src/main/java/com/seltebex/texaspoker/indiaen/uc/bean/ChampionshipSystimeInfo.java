/*
 * Holds one championship clock reading as fields set one at a time and returned unchanged.
 * ChampionshipData keeps one of these as its systime info. Nothing is derived here, so a remaining
 * time or a current level must be worked out by the caller from these values, which all start at
 * zero.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * Championship clock: server time, start and end times, blind level and its duration, and the rank data.
 */
public class ChampionshipSystimeInfo {
    private long systemTime = 0;
    private long startTime = 0;
    private long endTime = 0;
    private short currentLevel = 0;
    /**
     * A short holds at most 32767. A larger duration must be narrowed by the caller and wraps:
     * 40000 cast to short stores -25536.
     */
    private short levelDuration = 0;
    private short breakTime = 0;
    private byte state = 0;
    /**
     * This ranking and leftPlayerNum are kept apart from ChampionshipRankInfo's myRank and
     * remainCount. Setting one does not update the other.
     */
    private short ranking = 0;
    private short leftPlayerNum = 0;

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCurrentLevel(short currentLevel) {
        this.currentLevel = currentLevel;
    }

    public short getLevelDuration() {
        return levelDuration;
    }

    public void setLevelDuration(short levelDuration) {
        this.levelDuration = levelDuration;
    }

    public void setBreakTime(short breakTime) {
        this.breakTime = breakTime;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public short getRanking() {
        return ranking;
    }

    public void setRanking(short ranking) {
        this.ranking = ranking;
    }

    public short getLeftPlayerNum() {
        return leftPlayerNum;
    }

    public void setLeftPlayerNum(short leftPlayerNum) {
        this.leftPlayerNum = leftPlayerNum;
    }
}
