/*
 * Replays one table action on the table view, with all values captured at construction. run() sets
 * the info panel from the action mode and redraws the revealed and hole cards for the given seat
 * and round. It then animates chips with the amount, bet and pot, always in this order on each
 * run.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class ActionRunnable implements Runnable {
    final TableView tableView;
    private byte type;
    private byte mode;
    private long amount;
    private byte[] cards;
    private byte seat;
    private byte round;
    private int bet;
    private int pot;

    public ActionRunnable(TableView tableView, byte type, byte mode, long amount, String text, byte[] cards, byte seat, byte round, int bet, int pot) {
        this.tableView = tableView;
        this.type = type;
        this.mode = mode;
        this.amount = amount;
        this.cards = cards;
        this.seat = seat;
        this.round = round;
        this.bet = bet;
        this.pot = pot;
    }

    @Override
    public void run() {
        this.tableView.hideView(this.tableView.infoPanel);
        // Mode 0 leaves the info panel visible after the unconditional hide above; any other mode
        // keeps it hidden.
        if (this.mode == (byte) 0) {
            this.tableView.showView(this.tableView.infoPanel);
        } else {
            this.tableView.hideView(this.tableView.infoPanel);
        }
        this.tableView.hideRevealedCards(this.cards);
        this.tableView.refreshTable();
        this.tableView.showHoleCards(this.type, this.cards, this.seat, this.round);
        this.tableView.updateHoleCards(this.type, this.cards, this.seat, this.round);
        // The chip animation starts only after both card updates, and the final true is passed
        // through unchanged.
        this.tableView.flyChips(this.type, this.mode, this.amount, this.bet, this.pot, true);
    }
}
