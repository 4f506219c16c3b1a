/*
 * Second step of SeatDelayRunnable: 700 ms after slot 3 is shown, it shows the card at list index
 * 4, which must be a Byte, in blind-card slot 4.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class SeatDelayRunnableInner implements Runnable {
	final SeatDelayRunnable parent;
	private final ArrayList values;

	SeatDelayRunnableInner(SeatDelayRunnable seatDelayRunnable, ArrayList valuesList) {
		parent = seatDelayRunnable;
		values = valuesList;
	}

	@Override
	public void run() {
		int i = CommonResources.getInstance().getPokerCardRes(((Byte) values.get(4)).byteValue());
		parent.activity.showBlindCard(4, i);
	}
}
