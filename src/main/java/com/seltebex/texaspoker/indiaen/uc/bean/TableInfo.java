/*
 * Holds the state of one table: seat and blind positions, bet limits, pot figures, the seat map
 * and per-hand objects such as the turn, pots, chips, winners, cards and player cards. Derived
 * values come from summing pots, winner amounts or chip lists, and a seat is found either by key
 * or by scanning for its seat id. reset drops the per-hand objects and zeroes each seat's score
 * and count, but keeps the room id, names, positions, limits and the seat map itself.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import com.seltebex.texaspoker.indiaen.uc.model.TableBetInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class TableInfo {
    private int roomId = 0;

    private byte maxSeats = 0;
    private byte dealerSeat = 0;
    private byte smallBlindSeat = 0;
    private byte bigBlindSeat = 0;
    private byte currentSeat = 0;
    private byte actionSeat = 0;
    private int minBet = 0;
    private int maxBet = 0;
    /**
     * potTotal and sidePot are stored as set, separately from the sum over pots that getPotsTotal
     * computes.
     */
    private long potTotal = 0;
    private long sidePot = 0;
    /**
     * round is a short here but a byte in GameStatus.
     */
    private short round = 0;
    private String tableName = null;
    private String tableCode = null;
    private byte phase = 0;
    /**
     * Keys are Byte objects, so lookups must pass a byte; a boxed Integer with the same value
     * finds nothing.
     */
    private HashMap<Byte, PlayerSeat> seats = null;
    private ActionController blindRules = null;
    private ArrayList<TableBetInfo> betInfos = null;
    private ArrayList<WinnerEntry> winners = null;
    private TurnInfo turn = null;
    private ArrayList<Byte> cardIds = null;
    private ArrayList<PotGroup> pots = null;
    private ChipInfo chips = null;
    private ArrayList<SeatInfo> observers = null;
    private HandInfo handInfo = null;
    private ArrayList<PlayerCards> playerCards = null;

    /**
     * Sums pot amounts from index 0 through idx, clamped to the last pot. With pots of 50, 30 and
     * 20, idx 1 gives 80 and idx 9 gives 100. A negative idx, a null list or an empty list gives
     * 0, since for an empty list idx is clamped to -1 and the loop never runs.
     */
    public long sumPotsUpTo(byte idx) {
        long pot = 0L;
        if (this.pots != null && idx >= 0) {
            if (idx > this.pots.size() - 1) {
                idx = (byte) (this.pots.size() - 1);
            }
            for (int i = 0; i <= idx; i++) {
                pot += this.pots.get(i).getAmount();
            }
        }
        return pot;
    }

    public PlayerSeat findSeatById(int id) {
        if (this.seats != null) {
            // Only keys 0 to 8 are scanned, so a seat stored under any other key is not found, and
            // the first seat with a matching id is returned.
            for (byte i = 0; i < 9; i++) {
                PlayerSeat seat = this.seats.get(i);
                if (seat != null) {
                    if (id == seat.getSeatId()) {
                        return seat;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Afterwards the cleared getters return null, and sums such as getPotsTotal, sumWinners and
     * getChipTotal return 0 until those objects are set again.
     */
    public void reset() {
        this.blindRules = null;
        this.betInfos = null;
        this.winners = null;
        this.turn = null;
        this.cardIds = null;
        this.pots = null;
        this.chips = null;
        this.observers = null;

        this.handInfo = null;
        this.playerCards = null;

        this.resetSeats();
    }

    public void setSeatValue(byte seat, int value) {
        if (this.seats != null) {
            // A seat must exist under this key, and the value is written as that seat's bet.
            PlayerSeat playerSeat = this.seats.get(seat);
            playerSeat.setBet(value);
        }
    }

    public void setPotTotal(long total) {
        this.potTotal = total;
    }

    public void setBlindRules(ActionController rules) {
        this.blindRules = rules;
    }

    public void setHandInfo(HandInfo hand) {
        this.handInfo = hand;
    }

    public void setTurn(TurnInfo turn) {
        this.turn = turn;
    }

    public void setChips(ChipInfo chips) {
        this.chips = chips;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setPlayerCards(ArrayList<PlayerCards> playerCards) {
        this.playerCards = playerCards;
    }

    public void setSeats(HashMap<Byte, PlayerSeat> seats) {
        this.seats = seats;
    }

    public void setRound(short round) {
        this.round = round;
    }

    public PlayerSeat getSeat(byte seat) {
        return this.seats == null ? null : this.seats.get(seat);
    }

    public void resetSeats() {
        if (this.seats == null || this.seats.size() == 0) {
            return;
        }
        // Every seat in the map gets its score and count reset to 0, and its other fields stay as
        // they were.
        Collection<PlayerSeat> seats0 = this.seats.values();
        if (seats0 != null && seats0.size() > 0) {
            for (PlayerSeat seat : seats0) {
                seat.setScore(0);
                seat.setCount(0);
            }
        }
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSidePot(long sidePot) {
        this.sidePot = sidePot;
    }

    public void setTableCode(String code) {
        this.tableCode = code;
    }

    public void setPots(ArrayList<PotGroup> pots) {
        this.pots = pots;
    }

    public ArrayList<PlayerCards> getPlayerCards() {
        return playerCards;
    }

    public void setPhase(byte phase) {
        this.phase = phase;
    }

    public void setMinBet(int minBet) {
        this.minBet = minBet;
    }

    public void setCardIds(ArrayList<Byte> cardIds) {
        this.cardIds = cardIds;
    }

    public HandInfo getHandInfo() {
        return handInfo;
    }

    public void setMaxSeats(byte numSeats) {
        this.maxSeats = numSeats;
    }

    public void setMaxBet(int maxBet) {
        this.maxBet = maxBet;
    }

    public void setWinners(ArrayList<WinnerEntry> winners) {
        this.winners = winners;
    }

    public ChipInfo getChips() {
        return chips;
    }

    public void setDealerSeat(byte dealerSeat) {
        this.dealerSeat = dealerSeat;
    }

    public void setObservers(ArrayList<SeatInfo> observers) {
        this.observers = observers;
    }

    public ArrayList<PotGroup> getPots() {
        return pots;
    }

    public void setSmallBlindSeat(byte smallBlindSeat) {
        this.smallBlindSeat = smallBlindSeat;
    }

    public long getChipTotal() {
        // Returns 0 when there is no chip info, and otherwise the sum of its whole chip list.
        return this.chips == null ? 0 : this.chips.getTotal();
    }

    public void setBigBlindSeat(byte bigBlindSeat) {
        this.bigBlindSeat = bigBlindSeat;
    }

    /**
     * Adds every pot regardless of index, so it equals sumPotsUpTo called with the last index.
     */
    public long getPotsTotal() {
        long total = 0;
        if (this.pots != null) {
            for (PotGroup pot : pots) {
                total += pot.getAmount();
            }
        }
        return total;
    }

    public void setCurrentSeat(byte currentSeat) {
        this.currentSeat = currentSeat;
    }

    /**
     * Adds the amounts of every winner entry, and a null list gives 0.
     */
    public long sumWinners() {
        long total = 0;
        if (this.winners != null) {
            for (WinnerEntry winner : winners) {
                total += winner.getAmount();
            }
        }
        return total;
    }

    public void setActionSeat(byte actionSeat) {
        this.actionSeat = actionSeat;
    }

    public ArrayList<Byte> getCardIds() {
        return cardIds;
    }

    public byte getPhase() {
        return phase;
    }

    public byte getActionSeat() {
        return actionSeat;
    }

    public int getMinBet() {
        return minBet;
    }

    public int getMaxBet() {
        return maxBet;
    }

    public long getPotTotal() {
        return potTotal;
    }

    public long getSidePot() {
        return sidePot;
    }

    public String getTableName() {
        return tableName;
    }

    public HashMap<Byte, PlayerSeat> getSeats() {
        return seats;
    }

    public ActionController getBlindRules() {
        return blindRules;
    }

    public ArrayList<WinnerEntry> getWinners() {
        return winners;
    }

    public TurnInfo getTurn() {
        return turn;
    }

    public ArrayList<SeatInfo> getObservers() {
        return observers;
    }
}
