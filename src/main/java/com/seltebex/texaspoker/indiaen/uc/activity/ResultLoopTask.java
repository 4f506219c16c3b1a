/*
 * For each player's cards, shows an exp animation for that seat, skipping position 0. Status is
 * passed first and position second.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;

import java.util.ArrayList;

class ResultLoopTask implements Runnable {

	final TableView tableView;
	private final ArrayList cards;

	ResultLoopTask(TableView view, ArrayList cardList) {
		tableView = view;
		cards = cardList;
	}

	@Override
	public void run() {
		// The list must hold only PlayerCards; the unchecked cast fails on any other element.
		for (PlayerCards pc : (ArrayList<PlayerCards>) cards) {
			byte rank = pc.getStatus();
			byte position = pc.getPosition();
			if (position != 0) {
				tableView.showExpAnimation(rank, position);
			}
		}
	}

}
