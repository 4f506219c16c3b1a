/*
 * Holds the level, rank and balance bounds of one room type, each set on its own, with no check
 * that a minimum stays at or below its maximum.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * Entry limits of one room type, as the room config gives them.
 */
public class RoomLimits {
    private int minLevel = 0;
    private int maxLevel = 0;
    /**
     * Ranks are bytes, so only -128 to 127 fit; all six bounds start at 0.
     */
    private byte minRank = 0;
    private byte maxRank = 0;
    private int minBalance = 0;
    private int maxBalance = 0;

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setMinRank(byte minRank) {
        this.minRank = minRank;
    }

    public void setMaxRank(byte maxRank) {
        this.maxRank = maxRank;
    }

    public void setMinBalance(int minBalance) {
        this.minBalance = minBalance;
    }

    public void setMaxBalance(int maxBalance) {
        this.maxBalance = maxBalance;
    }
}
