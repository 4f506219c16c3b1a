/*
 * Shows the card at list index 3 in blind-card slot 3, then posts SeatDelayRunnableInner to show
 * index 4 after 700 ms.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class SeatDelayRunnable implements Runnable {
	final TableViewHD activity;
	private final ArrayList values;

	SeatDelayRunnable(TableViewHD tableviewhd, ArrayList arraylist) {
		activity = tableviewhd;
		values = arraylist;
	}

	@Override
	public void run() {
		// List entries must be Bytes; getPokerCardRes maps each byte to a card image resource.
		int i = CommonResources.getInstance().getPokerCardRes(((Byte) values.get(3)).byteValue());
		activity.showBlindCard(3, i);
		activity.handler.postDelayed(new SeatDelayRunnableInner(this, values), 700L);
	}
}
