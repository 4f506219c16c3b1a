/*
 * Staggers a pot-win reveal. It posts one CardFlipRunnable per list value, 3000 ms apart and last
 * index first, then one CardEffectRunnable for the player.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import java.util.ArrayList;

import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;

class CardRevealRunnable implements Runnable {
	final TableViewHD activity;
	private final ArrayList values;
	private final View view;
	private final byte kind;
	private final ChipInfo player;

	CardRevealRunnable(TableViewHD tableviewhd, ArrayList arraylist, View view,
			byte kind, ChipInfo chipInfo) {
		activity = tableviewhd;
		values = arraylist;
		this.view = view;
		this.kind = kind;
		player = chipInfo;
	}

	@Override
	public void run() {
		int i = values.size() - 1;
		long l = 0L;
		// one entry every 3 seconds, from the last one to the first
		for (int j = i; j >= 0; j--) {
			l = 3000 * (i - j);
			long value = ((Long) values.get(j)).longValue();
			activity.handler.postDelayed(
					new CardFlipRunnable(this, view, j, kind, value), l);
		}
		// With three values, flips run at 0, 3000 and 6000 ms for indices 2, 1 and 0, and the
		// effect runs at 9000 ms. With an empty list l stays 0, so only the effect runs, at 3000
		// ms.
		activity.handler.postDelayed(new CardEffectRunnable(this, player),
				l + 3000L);
	}
}
