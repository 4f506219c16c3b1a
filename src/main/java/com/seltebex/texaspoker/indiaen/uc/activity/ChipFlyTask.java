/*
 * Plays one chip flight for a ChipAnimationStarter. It shows the destination seat's badge with the
 * shared win frame animation, restarts that animation, toggles the info panel and flies the chips
 * for this index.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageView;

class ChipFlyTask implements Runnable {

	final ChipAnimationStarter starter;
	private final View destination;
	private final int index;
	private final byte actionType;
	private final long amount;

	ChipFlyTask(ChipAnimationStarter parent, View destination, int index,byte actionType, long amount) {
		starter = parent;
		this.destination = destination;
		this.index = index;
		this.actionType = actionType;
		this.amount = amount;
	}

	@Override
	public void run() {
		ViewHolder holder = (ViewHolder) destination.getTag();
		ImageView view = holder.badge;
		// The frame animation is built once from winFrames and stored on the table view, so its
		// state is shared with TextSetAnimTask and both end tasks.
		if (starter.tableView.frameAnim == null) {
			starter.tableView.frameAnim = starter.tableView
					.createFrameAnimation(starter.tableView.winFrames);
		}
		starter.tableView.showView(view);
		view.setBackgroundDrawable(starter.tableView.frameAnim);
		if (starter.tableView.frameAnim.isRunning()) {
			starter.tableView.frameAnim.stop();
		}
		starter.tableView.frameAnim.start();
		// The last badge (index 0) is cleared after 3000 ms, the same spacing the starter uses;
		// each earlier one runs on until the next task restarts the animation.
		if (index == 0)
			starter.tableView.uiHandler.postDelayed(new ChipFlyEndTask(this, view), 3000L);
		// Only the last flight (index 0) hides the info panel; earlier flights keep it shown.
		if (index == 0) {
			starter.tableView
					.hideView(starter.tableView.infoPanel);
		} else {
			starter.tableView.showView(starter.tableView.infoPanel);
		}
		starter.tableView.flyChips(actionType,(byte) index, amount, 0, 1,false);
	}

}
