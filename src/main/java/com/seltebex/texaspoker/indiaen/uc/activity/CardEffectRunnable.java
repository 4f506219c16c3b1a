/*
 * Runs after a pot reveal and, for each rank entry in the player's chip info, shows an experience
 * gain for that rank type and card count.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.RankInfo;

class CardEffectRunnable implements Runnable {
	final CardRevealRunnable parent;
	private final ChipInfo player;

	CardEffectRunnable(CardRevealRunnable cardrevealrunnable, ChipInfo chipInfo) {
		parent = cardrevealrunnable;
		player = chipInfo;
	}

	@Override
	public void run() {
		for (RankInfo rankinfo : player.getRanks()) {
			byte cardCount = rankinfo.getCardCount();
			byte rankType = rankinfo.getRankType();
			// Rank entries with a card count of zero are skipped.
			if (cardCount != 0)
				parent.activity.showExpGain(rankType, cardCount);
		}
	}
}
