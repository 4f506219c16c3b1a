/*
 * Updates the table once a chip animation ends: it hides the light image, redraws the pot chip and
 * its amount, adds the moved amount to the seat's chip text and shows the gain. All the work
 * happens in onAnimationEnd; the start and repeat callbacks do nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

class ChipAnimationListener implements Animation.AnimationListener {

	final TableView tableView;
	private final long potValue;
	private final View seatView;
	private final long modelValue;
	private final byte positionIndex;

	ChipAnimationListener(TableView view, long potValue, View seatView,
			long modelValue,byte positionIndex) {
		tableView = view;
		this.potValue = potValue;
		this.seatView = seatView;
		this.modelValue = modelValue;
		this.positionIndex = positionIndex;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The light image view is looked up once and cached on the table view for later calls.
		if (tableView.lightImage == null) {
			tableView.lightImage = (ImageView) tableView
					.findViewById(R.id.light_img);
		}
		tableView.lightImage.clearAnimation();
		tableView.hideView(tableView.lightImage);
		
		tableView.setViewBackground(tableView.potChipImg,  CommonResources.getInstance().getPotColorRes(potValue),
						tableView.resources
								.getDimensionPixelSize(R.dimen.layy28),
						tableView.resources
								.getDimensionPixelSize(R.dimen.layy33));
		tableView.potChipTv.setText(String.valueOf(CommonResources.getInstance().formatSize(potValue)));
		// The seat view's tag must be a ViewHolder. A seat without a chips text view keeps its
		// text unchanged.
		ViewHolder holder = (ViewHolder) seatView.getTag();
		TextView tv = holder.chipsText;
		if (tv != null) {
			String text1 = tv.getText().toString();
			// The shown text is parsed back to a number and increased. For example, text that
			// parses to 500 with a modelValue of 200 is reformatted from 700.
			long value = CommonResources.getInstance().parseSizeString(text1);
			String text2 = CommonResources.getInstance().formatSize(value + modelValue);
			tv.setText(text2);
		}

		tableView.showChipGain(positionIndex, modelValue);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

}
