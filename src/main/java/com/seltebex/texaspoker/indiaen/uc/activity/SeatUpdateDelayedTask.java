/*
 * Second step of SeatUpdateTask. 700 ms after card 3, it reveals card 4 from the same list, which
 * must hold a Byte at index 4.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.util.ArrayList;

class SeatUpdateDelayedTask implements Runnable {

	final SeatUpdateTask parent;
	private final ArrayList cards;

	SeatUpdateDelayedTask(SeatUpdateTask task, ArrayList cardList) {
		parent = task;
		cards = cardList;
	}

	@Override
	public void run() {
		int drawableId = CommonResources.getInstance().getPokerCardRes(
				((Byte) cards.get(4)).byteValue());
		parent.tableView.showHiddenCard(4, drawableId);
	}
}
