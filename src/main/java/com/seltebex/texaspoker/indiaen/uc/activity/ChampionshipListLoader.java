/*
 * Background thread that fetches one page of the championship list, with 20 entries per page. It
 * hands the list to the activity's handler as the object of message 2.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.ContactInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

import java.util.ArrayList;

class ChampionshipListLoader extends Thread {

	final ChampionshipActivity activity;
	private final int page;

	ChampionshipListLoader(ChampionshipActivity championshipActivity,int page) {
		activity = championshipActivity;
		this.page = page;
	}

	@Override
	public void run() {
		ArrayList<ContactInfo> array = GatewayApi
				.getChampionshipList(String.valueOf(page),
						String.valueOf(20));
		// The message is sent whatever the gateway call returns, with no check on the list.
		Message msg = activity.refreshHandler.obtainMessage(2, array);
		activity.refreshHandler.sendMessage(msg);
	}
}
