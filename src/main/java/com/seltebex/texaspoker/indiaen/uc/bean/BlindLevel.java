package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One config entry: a level (or type) and the value it needs.
 */
public class BlindLevel {
    private byte level = 0;
    private int exp = 0;

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }
}
