/*
 * Runs the championship screen, which has a tab listing upcoming championships and a tab listing
 * past winners. onCreate registers the handler with the service store, builds the views and opens
 * the list tab, which asks the server for championships. The list methods read their data from
 * SdkManager's data store. scheduleCountdowns fills the shared remainingTimes array, and one Timer
 * runs a CountdownTask per row, so remainingTimes must be filled before updateApplyButton,
 * handleChampionshipClick or showJoinDialog read it. The winners tab resets its paging counters
 * and then loads pages through loader threads until loadedCount reaches winnerTotal.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ContactInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ChampionshipActivity extends BaseActivity {

	ListView listView;

	private ListView winnerListView;

	/**
	 * Holds each row's time left, by adapter position: start time minus server time, in the unit
	 * of getStartTime. updateChampionshipList multiplies that unit by 1000 to get milliseconds. It
	 * stays null until scheduleCountdowns runs.
	 */
	long[] remainingTimes;

	private DialogHelper progressHelper = null;

	private Timer timer = null;

	/**
	 * Row whose time handleChampionshipClick and showJoinDialog read, and whose join dialog
	 * updateApplyButton keeps in step with the list button.
	 */
	int selectedIndex = 0;

	/**
	 * Dialogs are kept in fields so that dismissDialog can close them later from the listeners.
	 */
	Dialog joinDialog = null;
	Dialog ruleDialog = null;
	Dialog rechargeDialog = null;
	Dialog confirmDialog = null;

	/**
	 * Replaced each time showJoinDialog runs and never cleared, so updateApplyButton always
	 * updates the newest join dialog.
	 */
	View joinDialogView = null;

	private ChampionshipListAdapter listAdapter;
	private WinnerListAdapter winnerAdapter;

	/**
	 * Paging state for the winners tab. loadWinners sets all three to 0, and updateWinnerList adds
	 * each page's size to loadedCount.
	 */
	int loadedPage;
	int winnerTotal;
	int loadedCount = 0;

	private View winnerFooter = null;

	private Button listTabButton = null;
	private Button winnerTabButton = null;

	/**
	 * Registered with the service store in onCreate, so server replies come back through this
	 * handler.
	 */
	private Handler handler = new ChampionshipHandler(ChampionshipActivity.this);

	private AbsListView.OnScrollListener scrollListener = new ChampionshipScrollListener(
			ChampionshipActivity.this);

	private View.OnClickListener clickListener = new ChampionshipClickListener(
			ChampionshipActivity.this);

	/**
	 * Given to every CountdownTask that scheduleCountdowns creates.
	 */
	Handler refreshHandler = new ChampionshipHandler2(ChampionshipActivity.this);

	/**
	 * Sets a row's button to match its status and time left, and copies the same state to the open
	 * join dialog when index equals selectedIndex. Status 0 is active only while more than 10 is
	 * left. Status 1 is active only from just over 3 up to 300. Any other status leaves the button
	 * unchanged. For example, status 1 with 120 left gives the join3 text on the selector
	 * background. These limits match the ones handleChampionshipClick uses.
	 */
	final void updateApplyButton(byte status, View itemView, int index) {
		Button button = (Button) itemView
				.findViewById(R.id.championship_lv_item_apply_btn);
		long remainingTime = remainingTimes[index];
		if (status == 0) {
			button.setText(R.string.championship_join);
			if (joinDialogView != null && index == selectedIndex) {
				ViewUtils.setTextResInView(joinDialogView,
						R.id.championship_join_btn_join,
						R.string.championship_join);
			}
			if (remainingTime > 10) {
				button.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_selector);
				if (joinDialogView != null && index == selectedIndex) {
					ViewUtils
							.setBackgroundResInView(
									joinDialogView,
									R.id.championship_join_btn_join,
									R.drawable.championship_join_dialog_btn_join_selector);
				}
			} else {
				button.setBackgroundResource(R.drawable.friend_offline);
				if (joinDialogView != null && index == selectedIndex) {
					ViewUtils.setBackgroundResInView(joinDialogView,
							R.id.championship_join_btn_join,
							R.drawable.friend_offline);
				}
			}
		} else if (status == 1) {
			button.setText(R.string.championship_join3);
			if (joinDialogView != null && index == selectedIndex) {
				ViewUtils.setTextResInView(joinDialogView,
						R.id.championship_join_btn_join,
						R.string.championship_join3);
			}
			if (remainingTime > 300) {
				button.setBackgroundResource(R.drawable.friend_offline);
				// Above 300 the list button shows join2 text, but the dialog button keeps the
				// join3 text set above.
				button.setText(R.string.championship_join2);
				if (joinDialogView != null && index == selectedIndex) {
					ViewUtils.setBackgroundResInView(joinDialogView,
							R.id.championship_join_btn_join,
							R.drawable.friend_offline);
				}
			} else if (remainingTime > 3) {
				button.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_selector);
				if (joinDialogView != null && index == selectedIndex) {
					ViewUtils
							.setBackgroundResInView(
									joinDialogView,
									R.id.championship_join_btn_join,
									R.drawable.championship_join_dialog_btn_join_selector);
				}
			} else {
				button.setBackgroundResource(R.drawable.friend_offline);
				if (joinDialogView != null && index == selectedIndex) {
					ViewUtils.setBackgroundResInView(joinDialogView,
							R.id.championship_join_btn_join,
							R.drawable.friend_offline);
				}
			}
		}
	}

	/**
	 * Does nothing if the chosen tab is already visible, so clicking a tab twice sends no second
	 * request.
	 */
	void switchTab(int id) {
		LinearLayout listLayout = (LinearLayout) findViewById(R.id.championship_list_layout);
		LinearLayout winnerLayout = (LinearLayout) findViewById(R.id.championship_winner_layout);
		switch (id) {
		case R.id.championship_btn_list:
			if (!ViewUtils.isVisible(listLayout)) {
				listTabButton
						.setBackgroundResource(R.drawable.championship_btn_left_hl);
				listTabButton.setTextColor(getResources().getColor(
						R.color.white));
				if (SdkManager.getDataStore()
						.getHistoryClosed() == 1) {
					winnerTabButton
							.setBackgroundResource(R.drawable.championship_btn_rightl_close);
				} else {
					winnerTabButton
							.setBackgroundResource(R.drawable.championship_btn_rightl);
				}
				winnerTabButton.setTextColor(getResources().getColor(
						R.color.championship_btn_grey));
				listLayout.setVisibility(View.VISIBLE);
				winnerLayout.setVisibility(View.INVISIBLE);
				// Stops the old countdowns before the list is fetched again. Switching to the
				// winners tab does not stop them.
				cancelTimer();
				requestChampionshipList();
			}
			break;
		case R.id.championship_btn_winner:
			if (!ViewUtils.isVisible(winnerLayout)) {
				listTabButton
						.setBackgroundResource(R.drawable.championship_btn_left);
				listTabButton.setTextColor(getResources().getColor(
						R.color.championship_btn_grey));
				winnerTabButton
						.setBackgroundResource(R.drawable.championship_btn_right_hl);
				winnerTabButton.setTextColor(getResources()
						.getColor(R.color.white));
				// Clears the winners list and starts counting again before the layout is shown.
				loadWinners();
				listLayout.setVisibility(View.INVISIBLE);
				winnerLayout.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		AppUtils.launchActivity(this, HallView.class);
	}

	void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Reads the time left at selectedIndex, not at this entry's own position, so selectedIndex
	 * must point at this entry. Status 0 with more than 10 left opens the join dialog. Status 1
	 * with time left in (3, 300] enters the room with operation type 17. For example, status 1
	 * with 301 left does nothing.
	 */
	void handleChampionshipClick(ChampionshipListInfo info) {
		if (info == null) {
			return;
		}
		byte status = info.getStatus();
		long remainingTime = remainingTimes[selectedIndex];
		if (status == 0) {
			if (remainingTime > 10) {
				showJoinDialog(info);
			}
		} else if (status == 1) {
			if (remainingTime <= 300 && remainingTime > 3) {
				joinChampionship(info.getId(), (byte) 17);
			}
		}
	}

	void updateWinnerList(ArrayList<ContactInfo> winners) {
		// Hides the footer first so that an empty or null page still removes the loading
		// indicator.
		winnerFooter.setVisibility(View.INVISIBLE);
		if (winners == null || winners.size() == 0) {
			return;
		}
		// loadedCount grows by the page size, and loadMoreWinners compares it with winnerTotal.
		loadedCount += winners.size();
		for (ContactInfo info : winners) {
			winnerAdapter.add(info);
		}
		winnerAdapter.notifyDataSetChanged();
	}

	/**
	 * Every task shares one Timer thread and first runs after 1 s, then every 1 s. cancelTimer
	 * sets the field to null because a cancelled java.util.Timer throws if it is given more tasks.
	 */
	private void scheduleTask(TimerTask task) {
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(task, 1000, 1000);
	}

	void loadMoreWinners(int resId) {
		// Loads only while fewer than winnerTotal are loaded.
		if (loadedCount < winnerTotal) {
			// The footer acts as the loading indicator until updateWinnerList hides it.
			winnerFooter.setVisibility(View.VISIBLE);
			ChampionshipListLoader loader = new ChampionshipListLoader(
					ChampionshipActivity.this, resId);
			loader.start();
		}
	}

	final void joinChampionship(int fieldId,
			byte operationType) {
		// The progress dialog stays up until something calls dismissProgress.
		showProgress();
		SdkManager.getServiceStore()
				.enterRoom(fieldId, operationType);
	}

	/**
	 * Compares the prop item's price with the fee. An equal amount is enough: 5000 against a fee
	 * of 5000 sends the join request, while 4999 opens the recharge dialog.
	 */
	void checkAndJoin(ChampionshipListInfo info) {
		if (info == null) {
			return;
		}
		long chips = SdkManager.getDataStore().getPropItem().getPrice();
		if (chips >= info.getFee()) {
			showProgress();
			SdkManager.getServiceStore()
					.sendJoinField(info.getId());
		} else {
			showRechargeDlg();
		}
	}

	/**
	 * Inflates a new dialog view on every call, filling it with the entry's fee, start time,
	 * player count, time left at selectedIndex and four prizes. The tablet layout and its
	 * dimensions are used when SplashView.isTablet is set.
	 */
	private void showJoinDialog(ChampionshipListInfo info) {
		if (info == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater
				.from(ChampionshipActivity.this);
		if (SplashView.isTablet) {
			joinDialogView = inflater.inflate(
					R.layout.championship_join_dialog_hd, null);
		} else {
			joinDialogView = inflater.inflate(
					R.layout.championship_join_dialog, null);
		}
		if (joinDialogView == null) {
			return;
		}

		ViewUtils.setTextInView(
				joinDialogView,
				R.id.championship_money_tv_value,
				CommonResources.getInstance().formatWithCommas(
						info.getFee()));
		ViewUtils.setTextInView(joinDialogView,
				R.id.championship_start_time_tv_value,
				AppUtils.formatHourMinute(info.getStartTime()));
		ViewUtils.setTextInView(
				joinDialogView,
				R.id.championship_player_num_tv_value,
				CommonResources.getInstance().formatWithCommas(
						info.getRegisteredCount()));
		ViewUtils.setTextInView(joinDialogView,
				R.id.championship_last_time_tv_value,
				AppUtils.formatTimeHms(remainingTimes[selectedIndex]));
		ViewUtils.setTextInView(
				joinDialogView,
				R.id.championship_first_tv_value,
				CommonResources.getInstance().formatWithCommas(
						info.getFirstPrize()));
		ViewUtils.setTextInView(
				joinDialogView,
				R.id.championship_second_tv_value,
				CommonResources.getInstance().formatWithCommas(
						info.getSecondPrize()));
		ViewUtils.setTextInView(
				joinDialogView,
				R.id.championship_third_tv_value,
				CommonResources.getInstance().formatWithCommas(
						info.getThirdPrize()));
		ViewUtils.setTextInView(
				joinDialogView,
				R.id.championship_forth_tv_value,
				CommonResources.getInstance().formatWithCommas(
						info.getFourthPrize()));
		ViewUtils.setClickListenerInView(joinDialogView,
				R.id.championship_join_btn_cancel, clickListener);
		ViewUtils.setClickListenerInView(joinDialogView,
				R.id.championship_join_close, clickListener);
		ViewUtils.setClickListenerInView(joinDialogView,
				R.id.championship_join_btn_join, clickListener);
		// The entry is stored as the join button's tag so the shared click listener can tell which
		// championship to join.
		ViewUtils.setTagById(joinDialogView,
				R.id.championship_join_btn_join, info);
		joinDialog = new Dialog(ChampionshipActivity.this,
				R.style.Theme_Style_Dialogstyle);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		if (SplashView.isTablet) {
			params.width = getResources().getDimensionPixelSize(R.dimen.layx515);
			params.height = getResources().getDimensionPixelSize(R.dimen.layy280);
		} else {
			params.width = getResources()
					.getDimensionPixelSize(R.dimen.layx660);
			params.height = getResources()
					.getDimensionPixelSize(R.dimen.layy400);
		}
		joinDialog.addContentView(joinDialogView, params);
		joinDialog.show();
	}

	/**
	 * Closes this screen first, then reads the table settings from the packet by key and opens
	 * TableViewHD on tablets or TableView otherwise.
	 */
	void startTableFromPacket(PacketReader reader) {
		finish();
		byte roomMaxPlayerNums = reader.getByte((byte) 21);
		byte roomType = reader.getByte((byte) 19);
		int tableId = reader.getInt((byte) 18);
		int smallBlind = reader.getInt((byte) 25);
		int bigBlind = reader.getInt((byte) 26);
		Intent intent = new Intent();
		if (SplashView.isTablet) {
			intent.setClass(ChampionshipActivity.this, TableViewHD.class);
		} else {
			intent.setClass(ChampionshipActivity.this, TableView.class);
		}
		intent.putExtra("FastStart", false);
		intent.putExtra("RoomMaxPlayerNums", roomMaxPlayerNums);
		intent.putExtra("roomType", roomType);
		intent.putExtra("roomId", tableId);
		intent.putExtra("smallBlind", smallBlind);
		intent.putExtra("bigBlind", bigBlind);
		startActivity(intent);
	}

	/**
	 * Returns early while a rule dialog is showing, so repeated clicks do not stack dialogs.
	 */
	void showRuleDialog(ChampionshipListInfo info) {
		if (ruleDialog != null && ruleDialog.isShowing()) {
			return;
		}
		if (info == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater
				.from(ChampionshipActivity.this);
		View ruleDialogView = null;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		if (SplashView.isTablet) {
			ruleDialogView = inflater.inflate(
					R.layout.championship_rule_dialog_hd, null);
			params.width = getResources().getDimensionPixelSize(R.dimen.layx450);
			params.height = getResources().getDimensionPixelSize(R.dimen.layy300);
		} else {
			ruleDialogView = inflater.inflate(R.layout.championship_rule_dialog,
					null);
			params.width = getResources().getDimensionPixelSize(R.dimen.layx614);
			params.height = getResources().getDimensionPixelSize(R.dimen.layy414);
		}

		String rule1 = getString(R.string.championship_rule_dialog_rule1,
				AppUtils.formatHourMinute(info.getStartTime()));
		String rewardText = getString(R.string.championship_rule_dialog_rule7,
				CommonResources.getInstance().formatWithCommas(
						info.getFee()));
		ViewUtils.setTextInView(
				ruleDialogView,
				R.id.championship_rule_dialog_rank1_value,
				CommonResources.getInstance().formatWithCommas(
						info.getFirstPrize()));
		ViewUtils.setTextInView(
				ruleDialogView,
				R.id.championship_rule_dialog_rank2_value,
				CommonResources.getInstance().formatWithCommas(
						info.getSecondPrize()));
		ViewUtils.setTextInView(
				ruleDialogView,
				R.id.championship_rule_dialog_rank3_value,
				CommonResources.getInstance().formatWithCommas(
						info.getThirdPrize()));
		ViewUtils.setTextInView(
				ruleDialogView,
				R.id.championship_rule_dialog_rank4_value,
				CommonResources.getInstance().formatWithCommas(
						info.getFourthPrize()));
		ViewUtils.setTextInView(ruleDialogView,
				R.id.championship_rule_dialog_rule1, rule1);
		ViewUtils.setClickListenerInView(ruleDialogView,
				R.id.championship_rule_dialog_close, clickListener);
		ruleDialog = new Dialog(ChampionshipActivity.this,
				R.style.Theme_Style_Dialogstyle);
		ruleDialog.addContentView(ruleDialogView, params);
		ruleDialog.show();
	}

	/**
	 * Refills the list from the data store but leaves remainingTimes as it is. It then looks for
	 * the championship whose id equals the short at key 1. If several match, the last one wins. If
	 * none matches, time stays 0 and no alarm is set.
	 */
	final void updateChampionshipList(PacketReader reader) {
		ChampionshipData championshipData = SdkManager.getDataStore()
				.getChampionshipData();
		if (championshipData == null) {
			return;
		}
		ArrayList<ChampionshipListInfo> championships = championshipData
				.markJoinedChampionships();
		if (championships == null || championships.size() == 0) {
			return;
		}
		listAdapter.clear();
		for (ChampionshipListInfo info : championships) {
			listAdapter.add(info);
		}
		listAdapter.notifyDataSetChanged();

		short taskId = reader.getShort((byte) 1);
		long time = 0L;
		long firstAward = 0L;
		for (ChampionshipListInfo info : championships) {
			if (info.getId() == taskId) {
				time = info.getStartTime();
				firstAward = info.getFirstPrize();
			}
		}
		// Remind the player five minutes before the championship starts
		if ((time * 1000) >= (System.currentTimeMillis() + 5 * 60 * 1000)) {
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(this, ChampionshipReceiver.class);
			intent.putExtra("first_money", firstAward);

			// Request code 0 and the same receiver make every call return the same PendingIntent,
			// so a new alarm replaces any earlier one still pending.
			PendingIntent pendingIntent = PendingIntent
					.getBroadcast(this, 0, intent, 0);
			long triggerAt = (time * 1000) - 5 * 60 * 1000;
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
		}
	}

	/**
	 * If history is closed, the winners tab gets the closed drawable and no click listener, so it
	 * cannot be opened.
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.championship_lv);
		listAdapter = new ChampionshipListAdapter(ChampionshipActivity.this,
				clickListener);
		listView.setAdapter(listAdapter);

		initWinnerList();

		listTabButton = (Button) findViewById(R.id.championship_btn_list);
		winnerTabButton = (Button) findViewById(R.id.championship_btn_winner);

		listTabButton.setOnClickListener(clickListener);

		if (SdkManager.getDataStore().getHistoryClosed() == 1) {
			winnerTabButton
					.setBackgroundResource(R.drawable.championship_btn_rightl_close);
			winnerTabButton.setOnClickListener(null);
		} else {
			winnerTabButton.setOnClickListener(clickListener);
		}

		ViewUtils.setClickListenerById(this, R.id.settings_back_btn,
				clickListener);
	}

	/**
	 * The footer is added before setAdapter, because older Android versions reject addFooterView
	 * once an adapter is set.
	 */
	private void initWinnerList() {
		winnerAdapter = new WinnerListAdapter(ChampionshipActivity.this);
		winnerListView = (ListView) findViewById(R.id.championship_winner_lv);
		View footerView = LayoutInflater.from(ChampionshipActivity.this)
				.inflate(R.layout.championship_winner_list_item_footerview,
						null);
		winnerFooter = footerView;
		winnerListView.addFooterView(footerView);
		winnerListView.setAdapter(winnerAdapter);
		winnerListView.setOnScrollListener(scrollListener);
	}

	/**
	 * Resets the counters so that loadMoreWinners compares against the new total rather than the
	 * old one.
	 */
	private void loadWinners() {
		winnerTotal = 0;
		loadedCount = 0;
		loadedPage = 0;
		winnerAdapter.clear();
		ChampionshipCountLoader loader = new ChampionshipCountLoader(
				ChampionshipActivity.this);
		loader.start();

	}

	/**
	 * Closes the recharge dialog first, then calls purchaseChips.
	 */
	final void onRechargeClosed() {
		dismissDialog(rechargeDialog);
		purchaseChips();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.championship);
		// Registered before switchTab sends the first request, so the reply has a handler to
		// reach.
		SdkManager.getServiceStore().setHandler(handler);
		initViews();
		// The list is requested only if its layout starts hidden, since switchTab skips a tab that
		// is already visible.
		switchTab(R.id.championship_btn_list);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown thread so its tasks do not outlive the activity.
		cancelTimer();
	}

	/**
	 * Creates the helper on first use and shows nothing new while a progress dialog is already up.
	 */
	private void showProgress() {
		if (progressHelper == null) {
			progressHelper = new DialogHelper(ChampionshipActivity.this);
		}
		if (!progressHelper.isProgressShowing()) {
			progressHelper.showProgress();
		}
	}

	/**
	 * Clears the helper only when it was showing, so the next showProgress creates a new one.
	 */
	final void dismissProgress() {
		if (progressHelper != null && progressHelper.isProgressShowing()) {
			progressHelper.dismissProgress();
			progressHelper = null;
		}
	}

	private void requestChampionshipList() {
		showProgress();
		SdkManager.getServiceStore().fetchChampionships();
	}

	/**
	 * Rebuilds the list, remainingTimes and the countdowns from the data store. The loop index
	 * ties each task to its slot in remainingTimes and to its adapter row. For example, a start of
	 * 1000 with a system time of 940 gives 60.
	 */
	final void scheduleCountdowns() {
		ChampionshipData championshipData = SdkManager.getDataStore()
				.getChampionshipData();
		if (championshipData == null) {
			return;
		}
		ArrayList<ChampionshipListInfo> championships = championshipData
				.markJoinedChampionships();
		if (championships == null || championships.size() == 0) {
			return;
		}
		// A list sent again (after a sign-up) replaces the running countdowns rather than adding to
		// them.
		cancelTimer();
		// The array is sized to the new list so that every adapter position has a slot.
		remainingTimes = new long[championships.size()];
		listAdapter.clear();
		for (ChampionshipListInfo info : championships) {
			listAdapter.add(info);
		}
		listAdapter.notifyDataSetChanged();
		for (int i = 0; i < championships.size(); i++) {
			ChampionshipListInfo info = championships.get(i);
			remainingTimes[i] = info.getStartTime() - info.getSystemTime();
			CountdownTask task = new CountdownTask(
					ChampionshipActivity.this, (info.getStartTime() - info
							.getSystemTime()), info, refreshHandler, i);
			scheduleTask(task);
		}
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Builds a new dialog on every call, using the tablet layout and size when SplashView.isTablet
	 * is set.
	 */
	private void showRechargeDlg() {
		LayoutInflater inflater = LayoutInflater
				.from(ChampionshipActivity.this);
		View dialogView = null;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		if (SplashView.isTablet) {
			dialogView = inflater.inflate(
					R.layout.championship_no_enough_dialog_hd, null);
			params.width = getResources().getDimensionPixelSize(R.dimen.layx380);
			params.height = getResources().getDimensionPixelSize(R.dimen.layy260);
		} else {
			dialogView = inflater.inflate(
					R.layout.championship_no_enough_dialog, null);
			params.width = getResources()
					.getDimensionPixelSize(R.dimen.layx600);
			params.height = getResources()
					.getDimensionPixelSize(R.dimen.layy383);
		}

		rechargeDialog = new Dialog(ChampionshipActivity.this,
				R.style.Theme_Style_Dialogstyle);
		ViewUtils.setClickListenerInView(dialogView,
				R.id.championship_no_enough_money_cancel, clickListener);
		ViewUtils.setClickListenerInView(dialogView,
				R.id.championship_no_enough_money_buy, clickListener);
		ViewUtils.setClickListenerInView(dialogView,
				R.id.championship_noenough_money_close, clickListener);
		rechargeDialog.addContentView(dialogView, params);
		rechargeDialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
