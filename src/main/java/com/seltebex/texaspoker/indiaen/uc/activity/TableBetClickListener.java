/*
 * Opens the raise slider for the current turn. It clears the sliding flag, reads the turn info
 * from the game table, sizes the seek bar to the gap between two turn values, sets a starting
 * raise amount, shows the slider popup and rebinds the third choice button to confirm. While
 * sliding is false it also shows a tip popup with the formatted amount, placed by the slider
 * position. Nothing happens when there is no game table or no turn, or when the slider views are
 * missing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;

/**
 * 点击弹出下注（加注）滑动轴
 */
class TableBetClickListener implements View.OnClickListener {
    final TableView tableView;

    TableBetClickListener(TableView tableview) {
        super();
        this.tableView = tableview;
    }

    public void onClick(View view) {
        /**
         * 隐藏前一次下注提示
         */
        tableView.sliding = false;
        tableView.hideTutorial();

        /**
         * 获取对局信息
         */
        if (tableView.gameTable == null)
            return;
        TurnInfo turninfo = tableView.gameTable.getTurn();
        if (turninfo != null && tableView.raiseValueText != null
				&& tableView.raiseSeekBar != null) {
            /**
             * 设置加注滑动轴监听事件
             */
            tableView.raiseSeekBar.setOnSeekBarChangeListener(tableView.raiseSeekListener);

            /**
             * 隐藏下注（加注）文本
             */
            tableView.raiseValueText.setVisibility(View.INVISIBLE);

            /**
             * 根据最大加注金额，设置seeker的最大金额
             */
            int seekerCount = turninfo.getCountdown();
            int maxBet = turninfo.getMaxTime();
            // The range is countdown minus maxTime; e.g. 500 and 100 give a maximum of 400, and
            // raiseAmount is then maxTime plus the starting progress.
            int maxCount = seekerCount - maxBet;
            int progress = 0;
            tableView.raiseSeekBar.setMax(maxCount);
            // With a range of 0 or 1 the slider starts at its end and the value text is shown,
            // e.g. range 1 gives progress 1 and raiseAmount maxTime + 1; larger ranges start at 0
            // with the text hidden.
            if (maxCount == 1 || maxCount == 0) {
                progress = maxCount;
                tableView.raiseValueText.setVisibility(View.VISIBLE);
            } else {
                tableView.raiseValueText.setVisibility(View.INVISIBLE);
            }
            tableView.raiseSeekBar.setProgress(progress);
            tableView.raiseAmount = maxBet + progress;

            /**
             * 设置加注滑动轴背景
             */
            tableView.showView(tableView.raiseSeekBarPw);
            tableView.choiceThreeBtn.setText(tableView.getString(R.string.sure));
            // The third choice button is rebound to the confirm listener, so it now sends the
            // raise.
            tableView.choiceThreeBtn.setOnClickListener(tableView.sureClickListener);

            /**
             * 加注滑动条弹层显示
             */
            if (!tableView.sliding) {
                // The tip window is created on the first click and reused on later clicks.
                if (tableView.soundPlayer == null)
                    tableView.soundPlayer = new TipWindow(tableView);
                tableView.soundPlayer.setMessage(CommonResources.getInstance().formatSize(tableView.raiseAmount));
                int x = tableView.resources.getDimensionPixelSize(R.dimen.layx100);
                int y = tableView.resources.getDimensionPixelSize(R.dimen.layy300);
                int p = tableView.resources.getDimensionPixelSize(R.dimen.layy50);
                if (maxCount != 0) {
                    // The tip height scales with slider position plus an offset: progress 0 gives
                    // just p, and a full range of 1 gives y + p. The maxCount check avoids
                    // dividing by zero.
                    y = (progress * y / maxCount) + p;
                    tableView.soundPlayer.show(x, y);
                } else {
                    tableView.soundPlayer.show(x, p);
                }
                tableView.soundPlayer.refresh();
            }
		}
	}
}
