/*
 * Shows the rank-check layout with a back button whose clicks go to RankCheckCloseListener.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import com.seltebex.texaspoker.indiaen.uc.R;

public class RankCheckView extends Activity {
	private ImageButton backButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankcheckview);
		this.backButton = ((ImageButton) findViewById(R.id.rankcheck_back_btn));
		this.backButton
				.setOnClickListener(new RankCheckCloseListener(this));
	}
}
