/*
 * Props tab page. onCreate registers propHandler with the shared service store, shows a progress
 * dialog and sends requestProps. It then looks up the list view and empty label and creates the
 * adapter. hideLoading dismisses the dialog. onResume registers the handler again because other
 * activities, such as the info tab, call setHandler on the same store.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PropAdapter;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

public class PersonPropActivity extends BaseActivity {
	ListView propListView;
	TextView noPropView;
	PropAdapter propAdapter;
	private com.seltebex.texaspoker.indiaen.uc.util.DialogHelper loadingDialog = null;
	private Handler propHandler = new PersonPropHandler(this);

	/**
	 * Creates the dialog on first use and shows it only if it is not already visible, so repeated
	 * calls never stack dialogs.
	 */
	private void logout() {
		if (loadingDialog == null)
			loadingDialog = new com.seltebex.texaspoker.indiaen.uc.util.DialogHelper(
					this);
		if (!loadingDialog.isProgressShowing())
			loadingDialog.showProgress();
	}

	/**
	 * The dialog is dropped after dismissal, so the next logout builds a fresh one.
	 */
	final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isProgressShowing()) {
			loadingDialog.dismissProgress();
			loadingDialog = null;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (com.seltebex.texaspoker.indiaen.uc.activity.SplashView.isTablet)
			setContentView(R.layout.hallview_personprop_hd);
		else
			setContentView(R.layout.hallview_personprop);
		SdkManager.getServiceStore().setHandler(propHandler);
		logout();
		SdkManager.getServiceStore().requestProps();

		noPropView = ((TextView) findViewById(R.id.no_prop));
		propListView = ((ListView) findViewById(R.id.person_prop_lv));
		propAdapter = new PropAdapter(this);
	}

	protected void onResume() {
		super.onResume();
		SdkManager.getServiceStore().setHandler(propHandler);
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
