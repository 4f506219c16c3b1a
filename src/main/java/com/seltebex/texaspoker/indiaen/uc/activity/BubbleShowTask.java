/*
 * Shows a styled text toast with a string resource above a target view, using dimension resources
 * for the offsets.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class BubbleShowTask implements Runnable {

	final TableView tableView;
	private final int stringId;
	private final View dstView;

	BubbleShowTask(TableView view, int stringId, View dstView) {
		tableView = view;
		this.stringId = stringId;
		this.dstView = dstView;
	}

	@Override
	public void run() {
		// dstView must already be laid out, because getLeft and getTop return 0 before layout. The
		// toast is placed layy30 pixels above the view's top edge.
		int xOffset = tableView.resources
				.getDimensionPixelSize(R.dimen.layx10);
		int yOffset = tableView.resources
				.getDimensionPixelSize(R.dimen.layy30);
		AppUtils.showStyledTextToast(tableView, tableView.resources
				.getColor(R.color.hall_usercontrol_color), xOffset,
				R.drawable.hall_progress_bg, stringId, dstView.getLeft(), dstView
						.getTop()
						- yOffset);
	}
}
