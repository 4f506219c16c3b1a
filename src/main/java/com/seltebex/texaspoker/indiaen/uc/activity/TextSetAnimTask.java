/*
 * Sets a seat's name text from a string resource and plays the shared win frame animation on its
 * badge. It then schedules AnimEndCleanupTask to stop the animation and hide the badge after 3000
 * ms.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageView;

class TextSetAnimTask implements Runnable {

	final TableView tableView;
	private final View view;
	private final int stringId;

	TextSetAnimTask(TableView table,View view, int stringId) {
		tableView = table;
		this.view = view;
		this.stringId = stringId;
	}

	@Override
	public void run() {
		ViewHolder vh = (ViewHolder) view.getTag();
		String text = tableView.getString(stringId);
		vh.nameText.setText(text);
		
		ImageView v = ((ViewHolder) view.getTag()).badge;
		if (tableView.frameAnim == null) {
			tableView.frameAnim = tableView
					.createFrameAnimation(tableView.winFrames);
		}
		
		tableView.showView(v);
		
		v.setBackgroundDrawable(tableView.frameAnim);
		// A running animation is stopped first so that start replays it.
		if (tableView.frameAnim.isRunning()) {
			tableView.frameAnim.stop();
		}
		tableView.frameAnim.start();
		
		tableView.uiHandler.postDelayed(new AnimEndCleanupTask(this, v), 3000L);
	}
}
