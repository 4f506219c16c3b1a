/*
 * Handles the broadcast from the alarm that updateChampionshipList sets five minutes before a
 * championship starts, and posts a notification that opens SplashView when tapped. The message
 * names the first prize, using one of three fixed names for known amounts or a formatted number
 * otherwise.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

public class ChampionshipReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra reads as 0, and then no notification is posted.
		long firstAward = intent.getLongExtra("first_money", 0L);
		Notification notification = null;
		if (firstAward != 0) {
			String title = context.getString(R.string.app_name);
			String message = null;

			String award = null;
			// Only the amounts 500000, 1000000 and 2000000 have their own string resources. Any
			// other amount is formatted by formatSize.
			if (firstAward == 500000) {
				award = context
						.getString(R.string.championship_name_50w);
			} else if (firstAward == 1000000) {
				award = context
						.getString(R.string.championship_name_100w);
			} else if (firstAward == 2000000) {
				award = context
						.getString(R.string.championship_name_200w);
			} else {
				award = CommonResources.getInstance().formatSize(firstAward);
			}
			// The "5" is the number of minutes, matching the five-minute lead the alarm uses.
			message = context
					.getString(R.string.championship_boroadcast_enter_room_titles,
							award, "5");

			notification = new Notification();
			notification.icon = R.drawable.app_icon;
			notification.defaults = Notification.DEFAULT_ALL;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.tickerText = message;
			Intent intent0 = new Intent(context, SplashView.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent0, 0);
			notification.contentIntent = pendingIntent;
			notification.setLatestEventInfo(context, title, message,
					pendingIntent);
			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Using R.string.app_name as the notification id means each new reminder replaces the
			// one still shown.
			manager.notify(R.string.app_name, notification);
		}

	}
}
