/*
 * Tabbed container that hosts PersoninfoActivity and PersonPropActivity as two tabs, each with an
 * icon-and-title indicator inflated from tab_view. onCreate builds the tabs from parallel arrays
 * indexed by tab position. It opens the second tab when the intent carries buySuccess=true and
 * paints the current tab's indicator as selected. Later tab switches go to
 * PersonInfoTabChangeListener.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;

public class PersonInfoView extends TabActivity {
	public TabHost tabHost;
	public ImageView tabIcon;
	public TextView tabTitle;
	public Button closeButton;
	/**
	 * Tab position i indexes iconNormal, iconSelected, tabActivities and tabTitles, so all four
	 * arrays must have the same length.
	 */
	int[] iconNormal = { R.drawable.shop_btn_left, R.drawable.shop_btn_right };
	int[] iconSelected = { R.drawable.shop_btn_left_hl,
			R.drawable.shop_btn_right_hl };

	private Class[] tabActivities = { PersoninfoActivity.class,
			PersonPropActivity.class };
	private int[] tabTitles = { R.string.personinfo_mineinfo,
			R.string.personinfo_mineprop, };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this call comes first.
		requestWindowFeature(1);
		if (com.seltebex.texaspoker.indiaen.uc.activity.SplashView.isTablet)
			setContentView(R.layout.personinfoview_hd);
		else
			setContentView(R.layout.personinfoview);

		this.closeButton = ((Button) findViewById(R.id.personinfoview_close));
		this.closeButton.setOnClickListener(new PersonInfoCloseListener(this));

		tabHost = getTabHost();
		// Setup with the local activity manager is required because each tab's content is an
		// Intent that launches an activity.
		tabHost.setup(getLocalActivityManager());

		tabHost.setPadding(tabHost.getPaddingLeft(), tabHost.getPaddingTop(),
				tabHost.getPaddingRight(), tabHost.getPaddingBottom());
		Intent myIntent = getIntent();
		// Every indicator starts with the normal icon and the unselected colour. The loop below
		// repaints the current one.
		for (int i = 0; i < tabActivities.length; i++) {
			View localView = getLayoutInflater().inflate(R.layout.tab_view,
					null);

			ImageView localImageView = (ImageView) localView
					.findViewById(R.id.tab_icon);
			TextView localTextView = (TextView) localView
					.findViewById(R.id.tab_title);

			localImageView.setBackgroundResource(this.iconNormal[i]);
			localTextView.setText(this.tabTitles[i]);
			tabHost.addTab(tabHost.newTabSpec("" + i).setIndicator(localView)
					.setContent(new Intent(this, this.tabActivities[i])));

			localTextView.setTextColor(getResources().getColor(
					R.color.dialog_title_tv_unselect));
		}

		// With buySuccess true the props tab (index 1) opens first; otherwise the info tab (index
		// 0) does.
		boolean showMineProp = myIntent.getBooleanExtra("buySuccess", false);

		if (showMineProp) {
			tabHost.setCurrentTab(1);
		} else {
			tabHost.setCurrentTab(0);
		}

		// Each pass overwrites tabIcon and tabTitle, so after the loop these fields point at the
		// last tab's views.
		TabWidget localTabWidget = tabHost.getTabWidget();
		for (int j = 0; j < localTabWidget.getChildCount(); j++) {
			View localView = localTabWidget.getChildAt(j);
			this.tabIcon = ((ImageView) localView.findViewById(R.id.tab_icon));
			this.tabTitle = ((TextView) localView.findViewById(R.id.tab_title));
			if (tabHost.getCurrentTab() == j) {
				this.tabIcon.setBackgroundResource(this.iconSelected[j]);
				this.tabTitle.setTextColor(getResources().getColor(
						R.color.white));
			} else {
				this.tabTitle.setTextColor(getResources().getColor(
						R.color.dialog_title_tv_unselect));
				this.tabIcon.setBackgroundResource(this.iconNormal[j]);
			}

		}

		// The listener is attached after the initial setCurrentTab, so that first selection does
		// not reach it.
		tabHost.setOnTabChangedListener(new PersonInfoTabChangeListener(this));
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
