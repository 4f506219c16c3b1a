/*
 * Holds the timing of one turn: action type, time left, max time, countdown, elapsed seconds, seat
 * index and an active flag, each zero or false until set.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class TurnInfo {
    private byte actionType = 0;
    private int timeLeft = 0;
    private int maxTime = 0;
    private int countdown = 0;
    private int elapsed = 0;
    private int seatIndex = 0;
    /**
     * The active flag is independent of the timers, so setting timeLeft or countdown does not
     * change it.
     */
    private boolean active = false;

    public byte getActionType() {
        return this.actionType;
    }

    public void setActionType(byte actionCode) {
        this.actionType = actionCode;
    }

    /**
     * The seat index is stored as given, with no range check.
     */
    public void setSeatIndex(int seatNum) {
        this.seatIndex = seatNum;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getMaxTime() {
        return this.maxTime;
    }

    public int getTimeLeft() {
        return this.timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public int getCountdown() {
        return this.countdown;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getElapsed() {
        return this.elapsed;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setElapsed(int seconds) {
        this.elapsed = seconds;
    }

    public boolean isActive() {
        return this.active;
    }
}
