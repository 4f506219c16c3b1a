/*
 * Plain holder of a player's room figures: score, chips, rake, time left, bet and winnings as
 * floats, plus name and avatar strings.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class RoomStats {
    /**
     * The float fields start at 0 and the strings at null until they are set, and no constructor
     * takes values.
     */
    private float score;
    private float chips;
    private float rake;
    private float timeLeft;
    private String name;
    private String avatar;
    private float bet;
    private float winnings;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getChips() {
        return chips;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChips(float chips) {
        this.chips = chips;
    }

    public String getName() {
        return this.name;
    }

    public void setBet(float bet) {
        this.bet = bet;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setRake(float rake) {
        this.rake = rake;
    }

    public float getBet() {
        return this.bet;
    }

    public void setWinnings(float winnings) {
        this.winnings = winnings;
    }

    public float getRake() {
        return this.rake;
    }

    /**
     * Time left is a float like the other figures, so fractional values are kept.
     */
    public void setTimeLeft(float timeLeft) {
        this.timeLeft = timeLeft;
    }

    public float getWinnings() {
        return this.winnings;
    }

    public float getTimeLeft() {
        return this.timeLeft;
    }
}
