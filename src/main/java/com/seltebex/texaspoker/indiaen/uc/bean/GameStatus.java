/*
 * Plain holder for the state of one hand: state, round, phase, position, pot, bet limits, chips
 * and timeout, each zero until its setter runs.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class GameStatus {
    private byte gameState = 0;
    /**
     * round, phase and position are bytes, so each holds only -128 to 127, while pot, the bet
     * limits, chips and timeout are ints.
     */
    private byte round = 0;
    private byte phase = 0;
    private byte position = 0;
    private int pot = 0;
    private int minBet = 0;
    private int maxBet = 0;
    private int chips = 0;
    private int timeout = 0;

    public byte getRound() {
        return round;
    }

    public void setGameState(byte gstate) {
        gameState = gstate;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public byte getPhase() {
        return phase;
    }

    public void setRound(byte round) {
        this.round = round;
    }

    public void setMinBet(int minBet) {
        this.minBet = minBet;
    }

    public byte getPosition() {
        return position;
    }

    public void setPhase(byte phase) {
        this.phase = phase;
    }

    public void setMaxBet(int maxBet) {
        this.maxBet = maxBet;
    }

    public int getPot() {
        return pot;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public void setChips(int chips)
    {
        this.chips = chips;
    }

    /**
     * The timeleft argument is stored as timeout and read back through getTimeout.
     */
    public void setTimeout(int timeleft) {
        timeout = timeleft;
    }

    public int getMinBet() {
        return minBet;
    }

    public int getMaxBet() {
        return maxBet;
    }

    public int getChips() {
        return chips;
    }

    public int getTimeout() {
        return timeout;
    }
}
