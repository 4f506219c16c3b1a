/*
 * Holds the setup of one hand: dealer, blind, ante and straddle values as bytes, plus a list of
 * card bytes.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import java.util.ArrayList;

public class HandInfo {
    private byte dealer = 0;
    private byte smallBlind = 0;
    private byte bigBlind = 0;
    private byte ante = 0;
    private byte straddle = 0;
    /**
     * Null until setCards runs; getCards returns that same list object, so changes made through it
     * show here.
     */
    private ArrayList<Byte> cards = null;

    public ArrayList<Byte> getCards() {
        return cards;
    }

    public void setDealer(byte dealer) {
        this.dealer = dealer;
    }

    public void setSmallBlind(byte smallBlind) {
        this.smallBlind = smallBlind;
    }

    public void setBigBlind(byte bigBlind) {
        this.bigBlind = bigBlind;
    }

    public void setAnte(byte ante) {
        this.ante = ante;
    }

    public void setStraddle(byte straddle) {
        this.straddle = straddle;
    }

    public void setCards(ArrayList<Byte> cards) {
        this.cards = cards;
    }
}
