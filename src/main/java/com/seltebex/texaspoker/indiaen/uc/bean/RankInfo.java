/*
 * Holds one seat's ranking entry: seat id, rank type, amount, kicker, card count, bonus, prize,
 * chips won and rake, all starting at zero.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class RankInfo {
    /**
     * ChipInfo.getSeatRankType matches this seat id against its own seat and returns rankType from
     * the first match.
     */
    private int seatId = 0;
    private byte rankType = 0;
    private int amount = 0;
    private byte kicker = 0;
    private byte cardCount = 0;
    /**
     * bonus, prize, chipsWon and rake are ints, while the amounts in WinnerEntry and PotGroup are
     * longs.
     */
    private int bonus = 0;
    private int prize = 0;
    private int chipsWon = 0;
    private int rake = 0;

    public int getSeatId() {
        return this.seatId;
    }

    public void setRankType(byte rankType) {
        this.rankType = rankType;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public byte getRankType() {
        return this.rankType;
    }

    public void setKicker(byte kicker) {
        this.kicker = kicker;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public byte getCardCount() {
        return this.cardCount;
    }

    public void setCardCount(byte cardCount) {
        this.cardCount = cardCount;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setChipsWon(int chipsWon) {
        this.chipsWon = chipsWon;
    }

    public void setRake(int rake) {
        this.rake = rake;
    }
}
