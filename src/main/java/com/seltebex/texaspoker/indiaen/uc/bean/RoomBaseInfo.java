package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * Login state of the room connection: -1 none, 0 login started, 1 and 2 as the socket reports.
 */
public class RoomBaseInfo {
    private byte stage = 0;

    public byte getStage() {
        return stage;
    }

    public void setStage(byte stage) {
        this.stage = stage;
    }
}
