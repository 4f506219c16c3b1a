/*
 * Holds one seat's values for a hand: seat id, status, chips, action, position, current and total
 * bet, pot, winnings, a rank byte, seven card bytes and a seconds count. Each field starts at zero
 * and changes only through its setter.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class PlayerCards {
    private int seatId = 0;
    private byte status = 0;
    /**
     * chips is an int here, while PlayerSeat keeps its balance as a long.
     */
    private int chips = 0;
    private byte action = 0;
    private byte position = 0;
    /**
     * bet and totalBet are separate fields that are set independently, so setting one never
     * updates the other.
     */
    private int bet = 0;

    private int totalBet =0;

    private int pot = 0;
    private int winnings = 0;

    /**
     * rank is a byte here, unlike the int rank in PlayerSeat.
     */
    private byte rank = 0;
    /**
     * There are seven separate card slots, card1 to card7, each with its own getter and setter,
     * and a slot that was never set reads as 0.
     */
    private byte card1 = 0;
    private byte card2 = 0;
    private byte card3 = 0;
    private byte card4 = 0;
    private byte card5 = 0;
    private byte card6 = 0;
    private byte card7 = 0;
    /**
     * seconds is a short, so it holds at most 32767.
     */
    private short seconds = 0;

    public int getSeatId() {
        return seatId;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setSeconds(short seconds) {
        this.seconds = seconds;
    }

    public int getChips() {
        return chips;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setChips(int chips) {
        this.chips = chips;
    }

    public byte getPosition() {
        return position;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public byte getStatus() {
        return status;
    }

    public void setRank(byte rank) {
        this.rank = rank;
    }

    public void setTotalBet(int totalBet) {
        this.totalBet = totalBet;
    }

    public byte getRank() {
        return rank;
    }

    public void setCard3(byte card3) {
        this.card3 = card3;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public byte getCard3() {
        return card3;
    }

    public void setCard4(byte card4) {
        this.card4 = card4;
    }

    public void setWinnings(int winnings) {
        this.winnings = winnings;
    }

    public byte getCard4() {
        return card4;
    }

    public void setCard5(byte card5) {
        this.card5 = card5;
    }

    public byte getCard5() {
        return card5;
    }

    public void setCard6(byte card6) {
        this.card6 = card6;
    }

    public byte getCard6() {
        return card6;
    }

    public void setCard7(byte card7) {
        this.card7 = card7;
    }

    public byte getCard7() {
        return card7;
    }

    public void setCard1(byte card1) {
        this.card1 = card1;
    }

    public byte getCard1() {
        return card1;
    }

    public void setCard2(byte card2) {
        this.card2 = card2;
    }

    public byte getCard2() {
        return card2;
    }
}
