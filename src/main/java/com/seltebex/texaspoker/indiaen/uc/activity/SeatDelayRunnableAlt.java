/*
 * Shows the card at index 4 of the value list in blind-card slot 4. The list needs at least five
 * entries, and each entry must be a Byte.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class SeatDelayRunnableAlt implements Runnable {
	
	private final ArrayList values;

	final TableViewHD activity;
	SeatDelayRunnableAlt(TableViewHD tbl,  ArrayList valuesList) {
		activity = tbl;
		this.values = valuesList;
	}

	@Override
	public void run() {
		int respleyer = CommonResources.getInstance().getPokerCardRes(((Byte) this.values.get(4)).byteValue());
		activity.showBlindCard(4, respleyer);
	}
}
