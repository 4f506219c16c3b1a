package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * A championship start notice. value is the championship id, which is also the room to enter.
 */
public class ChampionshipBroadcast {
    private byte type = 0;
    private short value = 0;
    private byte state = 0;

    public void setType(byte type) {
        this.type = type;
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
