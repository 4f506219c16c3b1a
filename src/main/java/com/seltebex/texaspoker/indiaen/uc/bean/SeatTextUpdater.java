/*
 * When posted, writes a seat's stored text onto its bound TextView, and does nothing if either is
 * still null.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

class SeatTextUpdater implements Runnable {
    final PlayerSeat seat;

    SeatTextUpdater(final PlayerSeat s) {
        this.seat = s;
    }

    @Override
    public void run() {
        if (this.seat.textView != null && this.seat.text != null) {
            this.seat.textView.setText(this.seat.text);
        }
    }
}
