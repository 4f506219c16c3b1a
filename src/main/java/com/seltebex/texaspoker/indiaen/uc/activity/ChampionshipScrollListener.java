/*
 * Scroll listener that pages in championship winners. It fires when the list's last item is
 * visible and the activity's loadedCount is ahead of loadedPage.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.AbsListView;

class ChampionshipScrollListener implements AbsListView.OnScrollListener {

	final ChampionshipActivity activity;

	ChampionshipScrollListener(ChampionshipActivity championshipView) {
		this.activity = championshipView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0) {
			// 滚动到底部时加载下一页
			if (activity.loadedPage < activity.loadedCount
					&& (firstVisibleItem + visibleItemCount) == totalItemCount) {
				// loadedPage is raised before the load starts, so later scroll callbacks at the
				// bottom fail the check. For example, with page 1 and count 2 it loads page 2
				// once, then waits until loadedCount becomes 3.
				activity.loadedPage = activity.loadedCount;
				activity.loadMoreWinners(activity.loadedPage);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}
}
