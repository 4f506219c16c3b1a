/*
 * Background thread that fetches the championship count, stores it on the activity and signals the
 * activity's handler with message 3.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

class ChampionshipCountLoader extends Thread {

	final ChampionshipActivity activity;

	ChampionshipCountLoader(ChampionshipActivity championshipActivity) {
		activity = championshipActivity;
	}

	@Override
	public void run() {
		String count = GatewayApi.getChampionshipListCount();
		// A null or empty response sends nothing. Non-numeric text makes parseInt throw on this
		// thread.
		if (count != null && !"".equals(count)) {
			activity.winnerTotal = Integer.parseInt(count);
			activity.refreshHandler.sendEmptyMessage(3);
		}
	}
}
