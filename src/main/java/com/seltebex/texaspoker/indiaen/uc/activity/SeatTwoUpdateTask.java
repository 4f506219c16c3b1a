/*
 * Second step of SeatThreeUpdateTask. 700 ms after card 1, it reveals card 2 from the same list
 * and passes the card sound to updateChatCount when table info is present.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.util.ArrayList;

class SeatTwoUpdateTask implements Runnable {

	final SeatThreeUpdateTask parent;
	private final ArrayList cards;

	SeatTwoUpdateTask(SeatThreeUpdateTask task, ArrayList cardList) {
		parent = task;
		cards = cardList;
	}

	@Override
	public void run() {
		int drawableId = CommonResources.getInstance().getPokerCardRes(
				((Byte) cards.get(2)).byteValue());
		parent.tableView.showHiddenCard(2, drawableId);
		if (parent.tableView.tableInfo != null) {
			parent.tableView
					.updateChatCount(parent.tableView.tableInfo.publicCard123Sound);
		}
	}
}
