package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * Who acts at the table: dealer, blind and current seats, the last action, the own hole cards and the
 * preset choice for the own next turn.
 */
public class ActionController {
    private byte dealerSeat = 0;
    private byte smallBlindSeat = 0;
    private byte bigBlindSeat = 0;
    private byte currentSeat = 0;
    private boolean hasLastAction = false;
    private byte lastActionSeat = 0;
    private byte lastAction = 0;
    private byte firstCard = 0;
    private byte secondCard = 0;
    private short round = 0;
    private byte presetAction = 0;
    private byte presetOption = 0;

    public byte getDealerSeat() {
        return dealerSeat;
    }

    public void setDealerSeat(byte dealerSeat) {
        this.dealerSeat = dealerSeat;
    }

    public byte getSmallBlindSeat() {
        return smallBlindSeat;
    }

    public void setSmallBlindSeat(byte smallBlindSeat) {
        this.smallBlindSeat = smallBlindSeat;
    }

    public byte getBigBlindSeat() {
        return bigBlindSeat;
    }

    public void setBigBlindSeat(byte bigBlindSeat) {
        this.bigBlindSeat = bigBlindSeat;
    }

    public byte getCurrentSeat() {
        return currentSeat;
    }

    public void setCurrentSeat(byte currentSeat) {
        this.currentSeat = currentSeat;
    }

    public void setHasLastAction(boolean hasLastAction) {
        this.hasLastAction = hasLastAction;
    }

    public void setLastActionSeat(byte lastActionSeat) {
        this.lastActionSeat = lastActionSeat;
    }

    public void setLastAction(byte lastAction) {
        this.lastAction = lastAction;
    }

    public byte getFirstCard() {
        return firstCard;
    }

    public byte getSecondCard() {
        return secondCard;
    }

    /** The own hole cards, from the own seat's 16390. */
    public void setCards(byte firstCard, byte secondCard) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public short getRound() {
        return round;
    }

    public void setPresetAction(byte presetAction) {
        this.presetAction = presetAction;
    }

    public void setPresetOption(byte presetOption) {
        this.presetOption = presetOption;
    }

    /**
     * Ends the turn of this seat: it becomes the last acting seat and, if it was the current
     * seat, no seat is current any more.
     */
    public void removeSeat(byte seat) {
        this.lastActionSeat = seat;
        this.hasLastAction = true;
        if (this.currentSeat == seat) {
            this.currentSeat = -1;
        }
    }
}
