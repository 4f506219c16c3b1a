/*
 * Final step of a ChipAnimationStarter run: for each RankInfo in the chip info, it shows an exp
 * animation on the table.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.RankInfo;

class ActionApplyTask implements Runnable {

	final ChipAnimationStarter starter;
	private final ChipInfo chipInfo;

	ActionApplyTask(ChipAnimationStarter parent, ChipInfo info) {
		starter = parent;
		chipInfo = info;
	}

	@Override
	public void run() {
		for (RankInfo info : chipInfo.getRanks()) {
			byte rank = info.getCardCount();
			byte position = info.getRankType();
			// An entry with a zero card count is skipped. Rank type is passed first and card count
			// second.
			if (rank != 0) {
				starter.tableView.showExpAnimation(position, rank);
			}
		}
	}
}
