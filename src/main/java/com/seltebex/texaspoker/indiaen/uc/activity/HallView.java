/*
 * Runs the game lobby screen. It picks a tablet or phone layout, fills the player panel (photo,
 * name, chips, level, experience), and routes each lobby button to another screen or to a server
 * request through the service store. Server replies reach uiHandler, which initViews and onResume
 * both register. The package-visible methods that take a PacketReader read keyed fields to update
 * chips, open a table or show the login-reward popup. On create it also starts background loading,
 * requests three config files, sets up the promotion pager and, once per process, checks for a
 * newer APK. Each resume re-registers the handler and refreshes the panel.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.BlindLevel;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RoomStats;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.gif.Panel;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ApkUpdater;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.PhotoDownloadTask;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import com.seltebex.texaspoker.indiaen.uc.util.VersionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class HallView extends BaseActivity {
	private final String versionFileName = "versionCode.ini";
	private int versionCode;
	/**
	 * Holds the "isDownloading" preference that checkUpdate reads back. When it is true, the
	 * update prompt is skipped and the stored APK is deleted.
	 */
	private boolean downloadChecked = false;
	/**
	 * Shared by the quick-start progress spinner and the update confirm prompt.
	 * dismissLoadingDialog2 nulls it, so the next showLoadingDialog2 builds a fresh helper, and
	 * onDestroy dismisses whatever is left.
	 */
	private DialogHelper loadingDialog = null;// 最新提示框

	/**
	 * Static, so every instance of this screen shares one reader; showLoginReward clears it before
	 * building the popup.
	 */
	public static PacketReader sharedReader = new PacketReader();// 消息读取器
	/**
	 * Page data for the pager. createItemViews inflates one view per entry, so this list must be
	 * filled before that method runs.
	 */
	ArrayList<RoomStats> itemList;// 滑动引导页
	ArrayList<View> itemViews;
	AnimationDrawable itemAnimation;// 图片容器的动画
	ImageView drawerGif;// 动态闪烁的图片按钮
	LinearLayout drawerLayout = null;
	ApkUpdater updateManager;

	ViewPager viewPager;
	private ViewGroup indicatorContainer;

	/**
	 * Holds one dot per pager page, built by addIndicators. pageChangeListener indexes it by page
	 * number, so it must be built before the first page change.
	 */
	ImageView[] indicators;

	ImageView photoView = null;
	private TextView nameText = null;// 名称
	TextView chipText = null;// 筹码
	private ProgressBar expBar = null;// 等级经验
	private TextView levelText = null;// 等级
	ImageView chipIcon = null;// 筹码图片

	private LayoutInflater inflater = null;
	RoomStats currentUser;
	/**
	 * Built at field initialisation with this activity. The same handler goes to the service
	 * store, the photo download task and the config requests, so all their results come back to
	 * this screen.
	 */
	private Handler uiHandler = new HallViewHandler(this);

	private View shopView = null;
	private VersionChecker userInfo = null;

	/**
	 * Read by onKeyDown to decide whether back ends the process. resetHandler clears it on every
	 * resume.
	 */
	private boolean exitPending = false;// 退出标志

	/**
	 * The login-reward popup. showLoginReward dismisses any open one before building a new one, so
	 * this code keeps at most one on screen.
	 */
	Dialog rewardDialog = null;

	private Dialog dialog = null;

	View.OnClickListener itemClickListener = new MenuClickListener(this);

	Handler taskHandler = new DrawerAnimHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Both layouts must contain every id that initViews looks up. A missing id leaves a null
		// view, and the listener calls that follow then fail.
		if (SplashView.isTablet) {
			setContentView(R.layout.hallview_hd);
		} else {
			setContentView(R.layout.hallview);
		}

		inflater = LayoutInflater.from(this);
		initViews();// 初始化
		delayedInit();
		loadDataInBackground();// 加载数据
		// Sends the three config requests whose replies come back to uiHandler tagged 4, 5 and 7.
		logout();// 初始化数据

		viewPager.setAdapter(new ActivityPagerAdapter(this));
		viewPager.setOnPageChangeListener(pageChangeListener);// 区域监听
		checkUpdate();// apk升级提示
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogHelper.dismissProgressDialog(loadingDialog);
	}

	/***
	 * 物理按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back get the default handling. Back always returns true, so the default
		// back handling never runs for it. With the panel hidden,
		// back disconnects and exits the process unless exitPending is set; otherwise back only
		// hides the panel.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The first check already returned for every other key, so keyCode is always back here and
		// only Panel.contentVisible picks the branch.
		if (keyCode == KeyEvent.KEYCODE_BACK && Panel.contentVisible) {
			// The connection is dropped and the image loader reset in this branch even when
			// exitPending keeps the process alive.
			SdkManager.getServiceStore().disconnect();
			resetImageLoader();
			if (!exitPending) {
				System.exit(0); //暂时关闭整个应用程序
			}
		} else {
			// Panel.contentView is static and must already exist when back is pressed with the panel
			// visible.
			Panel.contentView.setVisibility(View.GONE);
			Panel.contentVisible = true;
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs first, so the hall-data request it sends and the photo download that
		// updatePlayerInfo may start both report to this activity's handler.
		resetHandler();
		updatePlayerInfo();
		// Both prompts are throttled through the "version_update" preferences, so frequent resumes
		// do not repeat them.
		showVersionUpdateTip();
		showCommentTip();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Looks up every view used later and wires the lobby buttons. clickListener and touchListener
	 * are instance fields set at construction, so they are already non-null when onCreate calls
	 * this.
	 */
	private void initViews()

	{
		shopView = findViewById(R.id.hallview_shop);
		photoView = (ImageView) findViewById(R.id.hallview_photo_iv);
		nameText = (TextView) findViewById(R.id.hallview_name_tv);
		chipText = (TextView) findViewById(R.id.hallview_chip_tv);
		expBar = (ProgressBar) findViewById(R.id.hallview_exp_pb);
		levelText = (TextView) findViewById(R.id.hallview_level_tv);
		chipIcon = (ImageView) findViewById(R.id.hallview_shop_chip_iv);
		drawerGif = (ImageView) findViewById(R.id.drawer_gif_img);

		viewPager = (ViewPager) findViewById(R.id.activity_viewpages);
		indicatorContainer = (ViewGroup) findViewById(R.id.activity_viewgroup);
		drawerLayout = (LinearLayout) findViewById(R.id.drawer_layout);

		shopView.setOnClickListener(clickListener);
		shopView.setOnTouchListener(touchListener);

		ViewUtils.setClickListenerById(this, R.id.hallview_quickstart, clickListener);
		ViewUtils.setClickListenerById(this, R.id.hallview_roomlist, clickListener);
		ViewUtils.setClickListenerById(this, R.id.hallview_info, clickListener);
		ViewUtils.setClickListenerById(this, R.id.hallview_friend, clickListener);
		ViewUtils.setClickListenerById(this, R.id.hallview_msg, clickListener);
		ViewUtils.setClickListenerById(this, R.id.hallview_setting, clickListener);

		ImageButton championButton = (ImageButton) findViewById(R.id.hallview_champion);
		// When the data store reports 1, the championship button gets the closed image and no
		// listener. Any other value shows the selector and routes clicks to openChampionship.
		if (SdkManager.getDataStore().getKnockoutClosed() == 1) {
			championButton.setBackgroundResource(R.drawable.hallview_champion_close);
			championButton.setOnClickListener(null);
		} else {
			championButton.setBackgroundResource(R.drawable.hallview_champion_selector);
			championButton.setOnClickListener(clickListener);
		}

		// set handler
		SdkManager.getServiceStore().setHandler(uiHandler);
	}

	/**
	 * Shows progress inside the current level only, using the cumulative exp values from
	 * getLevelExp. For example, at level 3 with table values 100 for level 2 and 250 for level 3,
	 * a total of 180 gives max 150 and progress 80. Unlike updatePlayerInfo, it never advances the
	 * stored level. With no player item it changes nothing.
	 */
	final void updateExpBar() {
		PropItem userItem = SdkManager.getDataStore().getPropItem();
		if (userItem != null) {
			int nowExp = userItem.getCount();
			short currentLevel = (short) userItem.getLevel();

			int currentLevelExp = getLevelExp(currentLevel);
			int nextLevelExp = 0;
			// Level 1 has no previous level to subtract, so the raw table value and the raw total
			// are used.
			if (currentLevel == 1) {
				nextLevelExp = currentLevelExp;
			} else {
				nextLevelExp = currentLevelExp - getLevelExp((short) (currentLevel - 1));
				nowExp = nowExp - getLevelExp((short) (currentLevel - 1));
			}

			expBar.setMax(nextLevelExp);
			expBar.setProgress(nowExp);
			// The tablet drawable is swapped in after max and progress are set; the values
			// themselves do not depend on the device.
			if (SplashView.isTablet) {
				expBar.setProgressDrawable(getResources().getDrawable(R.drawable.hallview_exp_pb_hd));
			}
		}
	}

	/***
	 * 更新玩家信息
	 */
	private void updatePlayerInfo() {
		PropItem userItem = SdkManager.getDataStore().getPropItem();

		// Without a player item the panel cannot be filled, so the screen hands control back to
		// the splash screen.
		if (userItem == null) {
			backToSplash();
		} else {
			String nameTxt = userItem.getName();
			// Gender 0 selects the default photo and any other value selects the female one. The
			// placeholder stays until a downloaded bitmap replaces it.
			if (userItem.getGender() == 0) {
				photoView.setImageResource(R.drawable.personinfo_photo);
			} else {
				photoView.setImageResource(R.drawable.personinfo_photo_female);
			}
			int nowExp = userItem.getCount();
			long chipsTxt = userItem.getPrice();
			short currentLevel = (short) userItem.getLevel();

			Bitmap photoBitmap = userItem.getIcon();
			// With no cached bitmap the photo is downloaded. The URL depends on
			// SplashView.isHdScreen: the profile image for the item's prop id, or a size-100
			// Facebook picture for the login model's Facebook id. The task is given uiHandler. If
			// execute throws, the exception is printed and the placeholder remains.
			if (photoBitmap == null) {
				String url = SplashView.isHdScreen ? AssetUrls.getProfileImageUrl(userItem.getPropId())
						:  AssetUrls.getFacebookPictureUrl(SdkManager.getDataStore().getLoginModel().getFacebookId(), 100);
				PhotoDownloadTask task = new PhotoDownloadTask(this, uiHandler);
				try {
					task.execute(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				photoView.setImageBitmap(photoBitmap);
			}
			nameText.setText(nameTxt); // name
			levelText.setText(getString(R.string.hall_left_ui_userlevel) + " "
					+ currentLevel);
			chipText.setText(CommonResources.getInstance().formatWithCommas(chipsTxt));

			// The loop advances the level while total exp exceeds the level's cumulative table
			// value and writes each new level back into
			// userItem, so the stored self info changes here. It stops when getLevelExp returns 0
			// (level not in the list), so it cannot spin on a missing table.
			int currentLevelExp = getLevelExp(currentLevel);
			int nextLevelExp = currentLevelExp;
			while (currentLevelExp != 0 && (nowExp > currentLevelExp)) {
				currentLevel = (short) (userItem.getLevel() + 1);
				userItem.setLevel(currentLevel);
				currentLevelExp = getLevelExp((short) userItem.getLevel());
				nextLevelExp = currentLevelExp;
			}

			// Example: at level 2, with tables of 100 for level 2 and 250 for level 3, a total of
			// 120 exceeds 100. The loop moves to level 3, where 120 is less than 250. The bar then
			// gets max 150 and progress 20.
			if (currentLevel == 1) {
				nextLevelExp = currentLevelExp;
			} else {
				nextLevelExp = currentLevelExp - getLevelExp((short) (currentLevel - 1));
				nowExp = nowExp - getLevelExp((short) (currentLevel - 1));
			}

			expBar.setMax(nextLevelExp);
			expBar.setProgress(nowExp);
			if (SplashView.isTablet) {
				expBar.setProgressDrawable(getResources().getDrawable(R.drawable.hallview_exp_pb_hd));
			}
		}
	}

	/***
	 * 点击效果监听器
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		// Dispatches on the clicked view's id. Ids not listed are ignored, and the quick-start
		// button goes through onBuyChips.
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.hallview_quickstart:
					onBuyChips();
					break;
				case R.id.hallview_roomlist:
					openRoomList();
					break;
				case R.id.hallview_shop:
					openShop();
					break;
				case R.id.hallview_friend:
					openFriends();
					break;
				case R.id.hallview_champion:
					openChampionship();
					break;
				case R.id.hallview_info:
					openPersonInfo();
					break;
				case R.id.hallview_setting:
					openSettings();
					break;
				case R.id.hallview_msg:
					openMessages();
					break;
			}
		}
	};

	/*** 点击图片动画 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {

		// Fades the view to 20% opacity on press and restores it on release. It returns false, so
		// the click listener still receives the event.
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setAlpha(0.2f);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setAlpha(1);
			}
			return false;
		}
	};

	/**
	 * Finishes this screen before starting the splash screen, so back from the splash screen does
	 * not return here.
	 */
	final void backToSplash()

	{
		finish();
		startActivity(new Intent(this, SplashView.class));
	}

	final void openChampionship() {
		AppUtils.launchActivity(this, ChampionshipActivity.class);
	}

	final void openPersonInfo() {
		AppUtils.launchActivity(this, PersonInfoView.class);
	}

	/**
	 * Unlike the other navigation methods, this one finishes the lobby first, so back from
	 * settings does not return to this instance.
	 */
	final void openSettings() {
		finish();
		AppUtils.launchActivity(this, SettingsView.class);
	}

	final void openShop() {
		AppUtils.launchActivity(this, RechargeActivity.class);
	}

	final void openFriends() {
		AppUtils.launchActivity(this, FriendActivity.class);
	}

	final void openRoomList() {

		AppUtils.launchActivity(this, RoomlistView.class);
	}

	final void openMessages() {

		Intent intent = new Intent();
		intent.setClass(HallView.this, MessageView.class);
		startActivity(intent);
	}

	/**
	 * Below 20 chips it shows a toast and asks for free chips instead of joining. Otherwise it
	 * shows the spinner and requests a quick start. A negative return takes the spinner down at
	 * once; any other return leaves it up until dismissLoadingDialog2 is called. With no player
	 * item nothing happens.
	 */
	final void onBuyChips() {
		PropItem selfItem = SdkManager.getDataStore().getPropItem();
		if (selfItem != null) {
			if (selfItem.getPrice() < 20) {
				AppUtils.showDefaultToast(this, getString(R.string.money_less_than_buy));
				SdkManager.getServiceStore().requestFreeChips();
			} else {
				showLoadingDialog2();
				if(SdkManager.getServiceStore().requestQuickStart() < 0){
					dismissLoadingDialog2();
				}
			}
		}
	}

	private void delayedInit() {
		// The Handler is created on the thread running onCreate, so ShowFirstRunnable runs on that
		// thread's looper 50 ms later, after onCreate has returned.
		new Handler().postDelayed(new ShowFirstRunnable(this), 50L);
	}

	private void showLoadingDialog2() {
		// Reuses an existing helper, so a repeated quick start shows the same progress dialog
		// rather than stacking new ones.
		if (loadingDialog == null) {
			loadingDialog = new DialogHelper(this);
		}
		loadingDialog.showProgress();
	}

	/**
	 * Nulls the field after dismissing it, so the next quick start creates a new helper.
	 */
	final void dismissLoadingDialog2() {
		if (loadingDialog != null) {
			loadingDialog.dismissProgress();
			loadingDialog = null;
		}
	}


	/**
	 * Acts only when the dialog is showing; a dialog that is not showing keeps its reference.
	 */
	final void dismissRewardDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Called from onChipsCheck when the reported amount is below the minimum.
	 */
	final void requestRefresh() {
		SdkManager.getServiceStore().requestRefresh();
	}

	/**
	 * Opens the recharge screen.
	 */
	final void refreshHall() {
		openShop();
	}

	/***
	 * 在后台加载数据
	 */
	private void loadDataInBackground() {
		// InitDataThread runs off the main thread, so loading does not block onCreate.
		new InitDataThread(this).start();// 启动耗时任务
	}

	/**
	 * Runs on every resume: it re-registers the handler, asks for fresh hall data and clears
	 * exitPending.
	 */
	private void resetHandler() {
		SdkManager.getServiceStore().setHandler(uiHandler);
		SdkManager.getServiceStore().requestHallData();
		exitPending = false;
	}

	/*** 引导页面监听 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		// Highlights the dot at the selected index and resets every other dot. It relies on
		// indicators having one entry per page.
		public void onPageSelected(int index) {

			for (int i = 0; i < indicators.length; i++) {
				if (i == index)// 滑动图点
				{
					indicators[i].setBackgroundResource(R.drawable.tutorial_move_focus);
				} else {
					indicators[i].setBackgroundResource(R.drawable.tutorial_move_not_focus);
				}
			}
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * Builds one page view per itemList entry. Inflating with a null parent means the item
	 * layout's root layout attributes are not applied at this point.
	 */
	final void createItemViews() {
		itemViews = new ArrayList<View>();
		int count = itemList.size();
		for (int i = 0; i < count; i++) {
			if (SplashView.isTablet) {
				itemViews.add(inflater.inflate(R.layout.activity_item_layout_hd, null));
			} else {
				itemViews.add(inflater.inflate(R.layout.activity_item_layout, null));
			}
		}
	}

	/**
	 * Sizes the dot array from itemViews, so createItemViews must run first. Each dot is a layx10
	 * square with the same right margin, and dot 0 starts focused to match the pager's first page.
	 */
	final void addIndicators() {
		indicators = new ImageView[itemViews.size()];
		for (int i = 0; i < itemViews.size(); i++) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					this.getResources().getDimensionPixelSize(R.dimen.layx10),
													this.getResources().getDimensionPixelSize(R.dimen.layx10));
			params.rightMargin = this.getResources()
									 .getDimensionPixelSize(R.dimen.layx10);
			imageView.setLayoutParams(params);
			indicators[i] = imageView;
			if (i == 0)// 默认选中第一张图片
			{
				imageView
						.setBackgroundResource(R.drawable.tutorial_move_focus);
			} else {
				imageView
						.setBackgroundResource(R.drawable.tutorial_move_not_focus);
			}
			// An exception from addView is swallowed, so later dots are still added; the failed
			// dot stays in indicators.
			try {
				indicatorContainer.addView(imageView);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * The APK lives under /TexasPoker/ on external storage, so the check needs that storage
	 * mounted. The static AppUtils.enabled flag is cleared on the first pass, so later creations
	 * in the same process skip the check.
	 */
	private void checkUpdate() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (!sdCardExist) {
			return;
		}

		if (!AppUtils.enabled) {
			return;
		}
		AppUtils.enabled = false;

		try {
			// If the lookup fails, versionCode stays 0, so any positive server version code counts
			// as newer.
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		userInfo = new VersionChecker();
		// checkVersion is called synchronously and its fileName, url and versionCode fields are
		// used right after. versionCode must be a decimal integer string, because Integer.parseInt
		// is applied to it.
		userInfo.checkVersion();
		updateManager = new ApkUpdater(this, userInfo.fileName, userInfo.url);
		String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TexasPoker/" + userInfo.fileName;
		// For a newer version, isDownloading is set false when the file is missing or is a valid
		// archive, and true when it exists but is not valid. Example: installed 10, server 12, no
		// file gives false, so a prompt follows when the Play Store is absent.
		if (versionCode < Integer.parseInt(userInfo.versionCode)) {
			// app's new version found
			if (!new File(apkPath).exists()) {// 如果文件不存在
				putPrefBoolean(this, "Downloading", "isDownloading", false);
			} else {
				// 判断本地apk是否有效
				if (AppUtils.isApkArchiveValid(getApplicationContext(), apkPath)) {
					putPrefBoolean(this, "Downloading", "isDownloading", false);
				} else {
					putPrefBoolean(this, "Downloading", "isDownloading", true);
				}
			}
		}
		downloadChecked = getPrefBoolean(this, "Downloading", "isDownloading", false);
		if (versionCode < Integer.parseInt(userInfo.versionCode) && !downloadChecked) {
			// 判断是否有google play版本
			boolean installGooglePlay = AppUtils.isPackageInstalled(this, "com.android.vending");

			if (!installGooglePlay) {
				if (loadingDialog == null) {
					loadingDialog = new DialogHelper(this);
				}
				loadingDialog.showConfirm(getResources().getString(
						R.string.update_msg, getResources().getString(R.string.app_name)), getResources()
						.getString(R.string.OK), new DownloadConfirmListener(this));
				return;
			}
		} else {
			// Reached when the version is not newer or isDownloading is true. The named file is
			// removed from the /TexasPoker/ folder.
			AppUtils.deleteFile(userInfo.fileName, new File(Environment
					.getExternalStorageDirectory().getAbsolutePath() + "/TexasPoker/"));
			return;
		}
	}

	/**
	 * Prompts when the installed version name is older than the latest name from the data store.
	 * It prompts at most once per 259200000 ms (72 hours) and stamps the time when it shows. A
	 * stored time of 0 means the first eligible resume shows it. An empty name, left when the
	 * lookup fails, skips the prompt.
	 */
	private void showVersionUpdateTip() {
		String oldVersionName = "";
		try {
			oldVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (!"".equals(oldVersionName)) {
			// Version names are compared part by part as numbers, so "1.10" is newer than "1.9".
			if (LoginView.compareVersionNames(oldVersionName, SdkManager.getDataStore().getLatestVersionName()) < 0) {
				SharedPreferences sp = getSharedPreferences("version_update", Context.MODE_PRIVATE);
				long time = sp.getLong("version_update_time", 0);
				if (time + 259200000 <= System.currentTimeMillis()) {
					showMessageDialog(R.string.version_update_msg);
					sp.edit().putLong("version_update_time", System.currentTimeMillis()).commit();
					return;
				}
			}
		}
	}

	/**
	 * Shows the prompt once ever: after it appears, "comment" is stored true and later calls
	 * return early. Until then, the int stored under the current version name must be at least 75,
	 * and a missing key counts as 0.
	 */
	private void showCommentTip() {
		String oldVersionName = "";
		try {
			oldVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (!"".equals(oldVersionName)) {
			SharedPreferences sp = getSharedPreferences("version_update", Context.MODE_PRIVATE);
			long time = sp.getBoolean("comment", false) ? 1 : 0;
			if (time != 1) {
				time = sp.getInt(oldVersionName, 0);
				if (time < 75) {
					return;
				}
			} else {
				return;
			}
			showMessageDialog(R.string.comment_dialog);
			sp.edit().putBoolean("comment", true).commit();
		}
	}

	/**
	 * Searches a shallow copy of the level list, so changes made to the data store's list during
	 * the loop do not disturb the iteration. It returns the exp of the first entry with a matching
	 * level, or 0 when the list is null or has no match. The callers treat 0 as a level with no
	 * table entry.
	 */
	private int getLevelExp(short level) {
		int exp = 0;
		ArrayList<BlindLevel> list = SdkManager.getDataStore().getLevelList();
		if (list != null) {
			ArrayList<BlindLevel> clone = (ArrayList<BlindLevel>) list.clone();
			Iterator<BlindLevel> iterator = clone.iterator();
			while (iterator.hasNext()) {
				BlindLevel level2 = iterator.next();
				if (level2.getLevel() == level) {
					exp = level2.getExp();
					break;
				}
			}
		}

		return exp;
	}

	/**
	 * OK is handled by OkClickListener. Cancel has no listener, so it only dismisses the dialog.
	 */
	private void showMessageDialog(int msgStringId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		OkClickListener linstener = new OkClickListener(this);
		builder.setMessage(msgStringId).setPositiveButton(R.string.OK,
				linstener).setNegativeButton(R.string.dialog_cancel, null).create().show();
	}

	/**
	 * 设置ImageView的背景图片
	 *
	 * @param icon
	 * @param resId
	 */
	private void setImageBackground(ImageView icon, int resId) {
		icon.setBackgroundResource(resId);
	}

	/**
	 * 设置TextView为白色
	 *
	 * @param text
	 */
	private void setWhiteText(TextView text) {
		text.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * Reads from a private preferences file named by name, returning defValue when the key is
	 * absent.
	 */
	private boolean getPrefBoolean(final Context context, final String name, final String key, final boolean defValue) {
		final SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);

		return prefs.getBoolean(key, defValue);
	}

	/**
	 * commit writes synchronously, so the getPrefBoolean call that follows in checkUpdate sees the
	 * new value.
	 */
	final void putPrefBoolean(final Context context, final String name, final String key, final boolean value) {
		final SharedPreferences.Editor editor = getSharedPreferences(name, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 播放翻转动画
	 *
	 * @param icon
	 * @param resId
	 */
	private void flipToFocus(ImageView icon, int resId) {
		startFlipAnimation(icon, resId);
	}

	/**
	 * 开启icon的翻转动画
	 *
	 * @param icon
	 * @param resId
	 */
	private void startFlipAnimation(final ImageView icon, final int resId) {
		// Pivots on the centre of a layx99 by layy132 box and turns 0 to 90 degrees over 500 ms
		// with an accelerating curve. The listener gets the icon, the target resource and the same
		// centre.
		int width = getResources().getDimensionPixelSize(R.dimen.layx99);
		int height = getResources().getDimensionPixelSize(R.dimen.layy132);
		final float centerX = width / (float) 2;
		final float centerY = height / (float) 2;
		final Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, centerX,
				centerY, 200f, true);
		rotation.setDuration(500);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new ImageFlipListener(this, icon, resId, centerX, centerY));
		icon.startAnimation(rotation);
	}

	/**
	 * Reads the room fields at byte keys 21, 19, 18, 25 and 26 and passes them as extras, with
	 * FastStart true, to the table screen that isTablet selects.
	 */
	final void startTable(PacketReader reader) {
		byte roomMaxPlayerNums = reader.getByte(Byte.valueOf((byte) 21));
		byte roomType = reader.getByte(Byte.valueOf((byte) 19));
		int roomId = reader.getInt((byte) 18);
		int smallBlind = reader.getInt((byte) 25);
		int bigBlind = reader.getInt((byte) 26);

		Intent intent = new Intent();
		if (SplashView.isTablet) {
			intent.setClass(HallView.this, TableViewHD.class);
		} else {
			intent.setClass(HallView.this, TableView.class);
		}
		intent.putExtra("FastStart", true);
		intent.putExtra("RoomMaxPlayerNums", roomMaxPlayerNums);
		intent.putExtra("roomType", roomType);
		intent.putExtra("roomId", roomId);
		intent.putExtra("smallBlind", smallBlind);
		intent.putExtra("bigBlind", bigBlind);
		startActivity(intent);
	}

	/**
	 * Only when the byte at key 0 equals 2 does the long at key 2 replace the player's chip total
	 * and refresh the label. Any other result, or a missing player item, changes nothing.
	 */
	final void updateChips(PacketReader reader) {
		int result = reader.getByte(Byte.valueOf((byte) 0));// get result
		if (result == 2) {
			PropItem selfItem = SdkManager.getDataStore().getPropItem();
			if (selfItem != null) {
				long totalchip = reader.getLong(Byte.valueOf((byte) 2));
				selfItem.setPrice(totalchip);
				chipText.setText(CommonResources.getInstance().formatWithCommas(
						selfItem.getPrice()));
			}
		}
	}

	/********* 连续登录奖励 ****************/
	final void showLoginReward(PacketReader reader) {
		// Any open popup is closed first, so a reply with index 0 still removes the previous popup
		// while showing none.
		if (rewardDialog != null && rewardDialog.isShowing()) {
			rewardDialog.dismiss();
			rewardDialog = null;
		}

		short index = reader.getShort(Byte.valueOf((byte) 1));
		if (index == 0) {
			return;
		}
		sharedReader.clear();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			View view;
			if (SplashView.isTablet) {
				view = inflater.inflate(R.layout.continue_login_dialog_hd, null);
			} else {
				view = inflater.inflate(R.layout.continue_login_dialog, null);
			}
			ImageButton closeBtn = (ImageButton) view.findViewById(R.id.continue_login_dialog_close_btn);
			ImageView rewardOneIcon = (ImageView) view.findViewById(R.id.continue_login_dialog_one_iv);
			ImageView rewardTwoIcon = (ImageView) view.findViewById(R.id.continue_login_dialog_two_iv);
			ImageView rewardThreeIcon = (ImageView) view.findViewById(R.id.continue_login_dialog_three_iv);
			ImageView rewardFourIcon = (ImageView) view.findViewById(R.id.continue_login_dialog_four_iv);
			ImageView rewardFiveIcon = (ImageView) view.findViewById(R.id.continue_login_dialog_five_iv);
			TextView rewardOneText = (TextView) view.findViewById(R.id.continue_login_dialog_one_tv);
			TextView rewardTwoText = (TextView) view.findViewById(R.id.continue_login_dialog_two_tv);
			TextView rewardThreeText = (TextView) view.findViewById(R.id.continue_login_dialog_three_tv);
			TextView rewardFourText = (TextView) view.findViewById(R.id.continue_login_dialog_four_tv);
			TextView rewardFiveText = (TextView) view.findViewById(R.id.continue_login_dialog_five_tv);
			TextView infoText = (TextView) view.findViewById(R.id.continue_login_dialog_info_tv);

			// Size depends on the device type. The window is fully opaque, dims what is behind it
			// to 60%, is centred and closes on an outside touch. The attributes are set before
			// show.
			rewardDialog = new Dialog(this, R.style.Table_dialogstyle);
			int width;
			int height;
			if (SplashView.isTablet) {
				width = getResources().getDimensionPixelSize(R.dimen.layx540);
				height = getResources().getDimensionPixelSize(R.dimen.layy350);
			} else {
				width = getResources().getDimensionPixelSize(R.dimen.layx605);
				height = getResources().getDimensionPixelSize(R.dimen.layy400);
			}
			ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, height);
			rewardDialog.addContentView(view, p);
			Window window = rewardDialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.alpha = 1f;
			layoutParams.dimAmount = 0.6f;
			layoutParams.gravity = Gravity.CENTER;
			rewardDialog.setCanceledOnTouchOutside(true);
			window.setAttributes(layoutParams);
			rewardDialog.show();

			// Icons before the index get their static image, the icon at the index flips, and
			// every label up to the index turns white. Example: index 3 sets icons 1–2, flips icon
			// 3 and whitens labels 1–3. Any other value, including a negative one, takes the same
			// path as 5.
			if (index == 1) {
				flipToFocus(rewardOneIcon, R.drawable.continue_login_dialog_reward_one);
				setWhiteText(rewardOneText);
			} else if (index == 2) {
				setImageBackground(rewardOneIcon,R.drawable.continue_login_dialog_reward_one);
				flipToFocus(rewardTwoIcon, R.drawable.continue_login_dialog_reward_two);
				setWhiteText(rewardOneText);
				setWhiteText(rewardTwoText);
			} else if (index == 3) {
				setImageBackground(rewardOneIcon, R.drawable.continue_login_dialog_reward_one);
				setImageBackground(rewardTwoIcon, R.drawable.continue_login_dialog_reward_two);
				flipToFocus(rewardThreeIcon, R.drawable.continue_login_dialog_reward_three);
				setWhiteText(rewardOneText);
				setWhiteText(rewardTwoText);
				setWhiteText(rewardThreeText);
			} else if (index == 4) {
				setImageBackground(rewardOneIcon, R.drawable.continue_login_dialog_reward_one);
				setImageBackground(rewardTwoIcon, R.drawable.continue_login_dialog_reward_two);
				setImageBackground(rewardThreeIcon,	R.drawable.continue_login_dialog_reward_three);
				flipToFocus(rewardFourIcon, R.drawable.continue_login_dialog_reward_four);
				setWhiteText(rewardOneText);
				setWhiteText(rewardTwoText);
				setWhiteText(rewardThreeText);
				setWhiteText(rewardFourText);
			} else if (index == 5) {
				setImageBackground(rewardOneIcon, R.drawable.continue_login_dialog_reward_one);
				setImageBackground(rewardTwoIcon, R.drawable.continue_login_dialog_reward_two);
				setImageBackground(rewardThreeIcon, R.drawable.continue_login_dialog_reward_three);
				setImageBackground(rewardFourIcon, R.drawable.continue_login_dialog_reward_four);
				flipToFocus(rewardFiveIcon, R.drawable.continue_login_dialog_reward_five);
				setWhiteText(rewardOneText);
				setWhiteText(rewardTwoText);
				setWhiteText(rewardThreeText);
				setWhiteText(rewardFourText);
				setWhiteText(rewardFiveText);
			} else {
				setImageBackground(rewardOneIcon, R.drawable.continue_login_dialog_reward_one);
				setImageBackground(rewardTwoIcon, R.drawable.continue_login_dialog_reward_two);
				setImageBackground(rewardThreeIcon, R.drawable.continue_login_dialog_reward_three);
				setImageBackground(rewardFourIcon, R.drawable.continue_login_dialog_reward_four);
				flipToFocus(rewardFiveIcon, R.drawable.continue_login_dialog_reward_five);
				setWhiteText(rewardOneText);
				setWhiteText(rewardTwoText);
				setWhiteText(rewardThreeText);
				setWhiteText(rewardFourText);
				setWhiteText(rewardFiveText);
			}
			// The close button gets a ClosePopupListener bound to this activity.
			closeBtn.setOnClickListener(new ClosePopupListener(this));
		}
	}

	/***
	 * 获取相关数据
	 */
	private void logout() {
		// Each request carries its own tag (4, 5, 7), so uiHandler can tell the three replies
		// apart.
		AppUtils.requestWithHandler(uiHandler, AssetUrls.vipConfigUrl, 4);
		AppUtils.requestWithHandler(uiHandler, AssetUrls.expCardConfigUrl, 5);
		AppUtils.requestWithHandler(uiHandler, AssetUrls.expressionConfigUrl, 7);
	}

	/**
	 * Requests a refresh when the byte at key 2 is below the byte at key 1. Example: key 1 holds 3
	 * and key 2 holds 1, so a refresh is sent.
	 */
	final void onChipsCheck(PacketReader reader) {
		int minMoneyIndex = reader.getByte(Byte.valueOf((byte) 1));
		int money = reader.getByte(Byte.valueOf((byte) 2));
		if (money < minMoneyIndex) {
			requestRefresh();
		}
	}
}
