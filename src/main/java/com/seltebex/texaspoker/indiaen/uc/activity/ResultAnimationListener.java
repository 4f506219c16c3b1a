/*
 * Applies a round result when its animation ends. It redraws the pot chip for the pot value,
 * writes the gain text, resets seat bets, clears the profit text and swaps the win profit board
 * for the info panel. When the animation starts, it hides the gain view and passes the collect
 * chips sound to updateChatCount if table info is loaded.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class ResultAnimationListener implements Animation.AnimationListener {

	final TableView tableView;
	private final View gainView;
	private final long potValue;
	private final TextView gainText;
	private final String text;
	private final PlayerSeat bet;
	private final TextView textView2;
	private final View view2;

	ResultAnimationListener(TableView view, View gainView, long num,
			TextView gainText,  String text, PlayerSeat player, TextView profitText, View winProfitBoard) {
		tableView = view;
		this.gainView = gainView;
		potValue = num;
		this.gainText = gainText;
		this.text = text;
		bet = player;
		textView2 = profitText;
		view2 = winProfitBoard;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		String strPot = CommonResources.getInstance().formatSize(potValue);		

		tableView.setViewBackground(tableView.potChipImg, CommonResources.getInstance()
						.getPotColorRes(potValue),
						tableView.resources
								.getDimensionPixelSize(R.dimen.layy28),
						tableView.resources
								.getDimensionPixelSize(R.dimen.layy33));
		tableView.potChipTv.setText(strPot);
		// The gain text is optional. When it is given, bet must be non-null whenever gameState is
		// non-null.
		if (gainText != null) {
			String currentText = text;
			if (tableView.gameState != null) {
				tableView.gameState.getState();
				bet.getAction();
			}
			gainText.setText(currentText);
		}
		tableView.resetSeatBets();
		// profitText and winProfitBoard are used without null checks, so callers must pass
		// non-null views.
		textView2.setText("");
		tableView.hideView(view2);
		tableView.showView(tableView.infoPanel);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		tableView.hideView(gainView);
		if (tableView.tableInfo != null) {
			tableView.updateChatCount(tableView.tableInfo.collectChipsSound);
		}
	}
}
