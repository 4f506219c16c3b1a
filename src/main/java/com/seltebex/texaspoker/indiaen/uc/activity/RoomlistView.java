/*
 * Shows the game rooms for one rank tier, and lets the player filter them, search by room id and
 * enter one. On create it binds the views, reads the current user, picks a starting tier from the
 * launching intent or the user's chips, registers a Wi-Fi state receiver, and hands this screen's
 * handler to the service store. loadRooms clears both room lists and asks the service store for a
 * tier's rooms. allRooms holds the raw list; filterRooms copies it into filteredRooms, drops rooms
 * by the checkbox flags, sorts them and rebinds the adapter. The listener objects built from this
 * activity read and change its package-visible fields and call these methods.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RoomlistView extends BaseActivity {

	// 顶部栏
	private ImageButton backButton = null;
	// 顶部个人信息
	private TextView usernameText = null;
	private TextView userChipText = null;
	// 中部级别选择栏
	ImageView rankSelectorImage = null;
	LinearLayout rankTypeLayout = null;
	private TextView beginnerButton = null;
	private TextView amateurButton = null;
	private TextView advancedButton = null;
	TextView professionalButton = null;
	private TextView fastButton = null;
	// 房间列表
	private ListView roomListView = null;
	// 下半部分内容
	CheckBox filterCheckBox1 = null;
	CheckBox filterCheckBox2 = null;
	CheckBox filterCheckBox3 = null;
	CheckBox filterCheckBox4 = null;
	CheckBox filterCheckBox5 = null;
	CheckBox filterCheckBox6 = null;
	EditText searchEditText = null;
	// 房间列表
	private ArrayList<PacketReader> filteredRooms;
	/**
	 * Recreated by every filterRooms call, so it always wraps the current filteredRooms; list
	 * positions therefore match filteredRooms indexes.
	 */
	private RoomlistAdapter roomAdapter;
	ArrayList<PacketReader> allRooms = new ArrayList<PacketReader>();
	// 是否筛选各种条件

	boolean hideEmptyRooms = false;
	/**
	 * Filter flags read by filterRooms; the hide flags start off and the per-type show flags start
	 * on, so the first filter pass keeps every room.
	 */
	boolean hideFullRooms = false;
	boolean showType2Rooms = true;
	boolean showType3Rooms = true;
	boolean showType5Rooms = true;
	boolean showType9Rooms = true;

	// 用户当前选中的房间类型
	private byte selectedRankType = 1;
	// 加载房间列表和进入房间的进度条
	DialogHelper roomListLoader = null;
	/**
	 * Both loaders are created lazily on first use and dismissed in onDestroy, so either may still
	 * be null there.
	 */
	DialogHelper enterRoomLoader = null;

	// 监听WIFI网络变化的广播消息
	private WifiStateReceiver wifiReceiver = null;
	// 显示设置按钮
	private ImageButton settingButton = null;
	Dialog dialog = null;
	int roomCount = 0;
	private long userChips = 0L;
	byte roomType = 0;
	// zero-based twin of roomType (type 1 is index 0), read by the adapter and the comparator
	int rankIndex = 0;
	SharedPreferences preferences = null;
	private PropItem currentUser = null;

	/** 处理器 */
	protected Handler handler = new RoomlistHandler(this);
	/** 点击事件响应 */
	View.OnClickListener clickListener = new RoomlistClickListener(this);
	/** 多选框事件 */
	CompoundButton.OnCheckedChangeListener checkedChangeListener = new RoomlistCheckedListener(this);
	TextWatcher textWatcher = new RoomlistSearchWatcher(this);
	TextView.OnEditorActionListener editorActionListener = new RoomlistEditorActionListener(this);

	/** 房间列表点击事件 */
	AdapterView.OnItemClickListener itemClickListener = new RoomlistItemClickListener(this);

	/** 根据房间数据进行排序 */
	Comparator<PacketReader> roomComparator = new RoomInfoComparator(this);
	ArrayList<PacketReader> pendingRooms = new ArrayList<PacketReader>();


	/**
	 * 移动三角光标
	 */
	private void moveRankSelector(byte newSelectedType) {

		// Both offsets must be read before selectedRankType is overwritten, because the old offset
		// comes from the tier that was selected before this call.
		float oldOffset = this.getRankSelectorOffset(selectedRankType);
		float newOffset = this.getRankSelectorOffset(newSelectedType);
		selectedRankType = newSelectedType;

		// Slides the marker horizontally from the old tab's left edge to the new one over 100 ms;
		// fill-after keeps it at the end position instead of snapping back.
		Animation animation = new TranslateAnimation(oldOffset, newOffset, 0f,
				0f);
		animation.setDuration(100);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setStartOffset(0);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		rankSelectorImage.startAnimation(animation);
	}

	/**
	 * 通过房间ID选中房间
	 */
	void selectRoomById(String text) {
		// Searches filteredRooms, the list currently shown, so a room removed by the filters is
		// reported as not found.
		if (filteredRooms == null) return;

		int tempType = 0;
		try {
			// If the text is not a number, tempType stays 0 and the loop looks for a room whose id
			// field is 0.
			tempType = Integer.parseInt(text);
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean matched = false;
		for (int i = 0, len = filteredRooms.size(); i < len; i++) {
			if (tempType == filteredRooms.get(i).getInt(Byte.valueOf((byte) 3))) {
				// Row i in the ListView is filteredRooms.get(i), because the adapter is built from
				// that same list.
				roomListView.setSelection(i);
				matched = true;
				break;
			}
		}
		if (!matched) {
			AppUtils.showDefaultToast(RoomlistView.this,
					getString(R.string.roomlist_no_id));
		}
	}

	/**
	 * 获取三角光标应该放的位置偏移量
	 */
	private float getRankSelectorOffset(byte rankType) {
		float imageWidth = rankSelectorImage.getWidth();

		// 对应按钮左边缘的位置
		float offsetPercent = 0.0f;
		// The offset is the pixel left edge of the chosen tab button, not a percentage; an unknown
		// type gives 0, the left end of the row.
		switch (rankType) {
		case 1:
			offsetPercent = beginnerButton.getLeft();
			break;
		case 2:
			offsetPercent = amateurButton.getLeft();
			break;
		case 3:
			offsetPercent = advancedButton.getLeft();
			break;
		case 4:
			offsetPercent = professionalButton.getLeft();
			break;
		case 5:
			offsetPercent = fastButton.getLeft();
			break;
		default:
			break;
		}
		return offsetPercent;

	}

	/**
	 * 用户点击某个房间进入游戏
	 */
	void enterRoom(int index) {

		// index is a position in filteredRooms, the same order the adapter shows, so a tapped row
		// maps straight to its room.
		if (filteredRooms == null)
			return;

		// 创建加载进度框
		if (enterRoomLoader == null) {
			enterRoomLoader = new DialogHelper(this);
		}
		// 友好提示
		enterRoomLoader.showProgress();

		// 房间ID
		int roomId = filteredRooms.get(index).getInt((byte) 3);
		// 房间的级别
		byte level = filteredRooms.get(index).getByte(Byte.valueOf((byte) 4));
		// The progress box stays up after this call; onDestroy dismisses it, and loadRooms
		// dismisses it when a list request fails.
		SdkManager.getServiceStore().enterRoom(roomId, level);
	}

	/**
	 * 改变切换底标的颜色
	 */
	private void selectRankTab(byte rankType) {
		// Resets all five tabs to the normal colour first, so only the tab chosen below ends up
		// white.
		this.resetTabColors();
		switch (rankType) {
		case 1:
			this.highlightBeginner();
			break;
		case 2:
			this.highlightAmateur();
			break;
		case 3:
			this.highlightAdvanced();
			break;
		case 4:
			this.highlightProfessional();
			break;
		case 5:
			this.highlightFast();
			break;
		}
	}

	/**
	 * 从服务器端更新房间列表
	 */
	final int loadRooms(byte level) {
		// Both lists are emptied before the request, so the old tier's rooms are never shown under
		// the new tab while loading.
		if (filteredRooms != null) {
			filteredRooms.clear();
		}
		if (allRooms != null) {
			allRooms.clear();
		}
		// 创建加载进度框
		if (roomListLoader == null) {
			roomListLoader = new DialogHelper(this);
		}
		roomListLoader.showProgress();

		// 移动三角底标和改变（底标、文字）的颜色
		moveRankSelector(level);
		this.selectRankTab(level);

		// 调用服务加载列表
		int result = SdkManager.getServiceStore().requestRoomList(level);
		// A negative result means the request did not go out: both progress boxes are dismissed
		// and the session is dropped through clearSession.
		if (result < 0) {
			if (enterRoomLoader != null) {
				enterRoomLoader.dismissProgress();
			}
			if (roomListLoader != null) {
				roomListLoader.dismissProgress();
			}
			this.clearSession(0);
		}
		return result;

	}

	/**
	 * 注销并返回登录界面
	 */
	final void logout() {
		// The room list is finished first, so the login screen replaces it on the back stack.
		finish();
		startActivity(new Intent(RoomlistView.this, LoginView.class));
	}

	/**
	 * 注册wifi状态监听广播
	 */
	private void registerWifiReceiver() {
		if (this.wifiReceiver == null) {
			// Reuses an existing receiver, so the same object is passed to unregisterReceiver in
			// onDestroy.
			wifiReceiver = new WifiStateReceiver(RoomlistView.this);
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		registerReceiver(wifiReceiver, filter);
	}

	/**
	 * 根据筛选条件显示
	 */
	final void filterRooms() {
		// With no rooms loaded, filteredRooms and the adapter keep their previous contents.
		if (allRooms == null || allRooms.size() == 0)
			return;

		// 复制所有的房间信息
		filteredRooms = (ArrayList<PacketReader>) allRooms.clone();
		if ((filteredRooms == null) || (filteredRooms.size() == 0))
			return;

		// 房间筛选
		if (showType2Rooms == false) {
			for (int i = 0; i < filteredRooms.size(); i++) {
				// Field 6 holds the room type compared with 2, 3, 5 and 9. After a removal, i--
				// makes the loop check again the element that shifted into slot i; e.g. removing
				// index 2 moves the old index 3 to 2.
				if (filteredRooms.get(i).getByte(Byte.valueOf((byte) 6)) == 2) {
					filteredRooms.remove(i);
					i--;
				}
			}
		}
		if (showType3Rooms == false) {
			for (int i = 0; i < filteredRooms.size(); i++) {
				if (filteredRooms.get(i).getByte(Byte.valueOf((byte) 6)) == 3) {
					filteredRooms.remove(i);
					i--;
				}
			}
		}
		if (showType5Rooms == false) {
			for (int i = 0; i < filteredRooms.size(); i++) {
				if (filteredRooms.get(i).getByte(Byte.valueOf((byte) 6)) == 5) {
					filteredRooms.remove(i);
					i--;
				}
			}
		}
		if (showType9Rooms == false) {
			for (int i = 0; i < filteredRooms.size(); i++) {
				if (filteredRooms.get(i).getByte(Byte.valueOf((byte) 6)) == 9) {
					filteredRooms.remove(i);
					i--;
				}
			}
		}
		// 隐藏空房间
		if (hideEmptyRooms == true) {
			for (int i = 0; i < filteredRooms.size(); i++) {
				// Field 12 is compared with 0 to find the rooms to hide as empty.
				if (filteredRooms.get(i).getInt(Byte.valueOf((byte) 12)) == 0) {
					filteredRooms.remove(i);
					i--;
				}
			}
		}
		// 隐藏满房
		if (hideFullRooms == true) {
			for (int i = 0; i < filteredRooms.size(); i++) {
				// A room is hidden as full when its field 12 equals its field 6 (the type byte); a
				// type-9 room is dropped when field 12 is 9.
				if (filteredRooms.get(i).getInt(Byte.valueOf((byte) 12)) == filteredRooms.get(i).getByte(Byte.valueOf((byte) 6))) {
					filteredRooms.remove(i);
					i--;
				}
			}
		}

		this.sortRooms();

		// 显示房间列表
		roomAdapter = null;
		roomAdapter = new RoomlistAdapter(this, filteredRooms);
		roomListView.setAdapter(roomAdapter);
	}

	/**
	 * 初始化房间类型
	 */
	private void initRoomType() {
		SdkManager.getServiceStore().setHandler(handler);
		preferences = getSharedPreferences("selectRoomType", MODE_PRIVATE);
		// currentUser is set by loadUserInfo, which onCreate runs first; without it userChips
		// stays 0 and the tier falls to beginner.
		if (currentUser != null) {
			userChips = currentUser.getPrice();
		}
		// A positive selectRoomType extra overrides the chip-based choice; 0 or a missing extra
		// falls through to the thresholds.
		if (this.getIntent().getIntExtra("selectRoomType", 0) > 0) {
			roomType = (byte) this.getIntent().getIntExtra("selectRoomType", 0);
		} else {
			// Example: 50,000 chips is at least 8,000 and below 80,000, so roomType becomes 2 and
			// rankIndex 1. Tier 5 is only reachable through the intent extra.
			if (userChips < 8000) {
				// 新手场
				roomType = 1;
			} else if (userChips >= 8000 && userChips < 80000) {
				// 业余场
				roomType = 2;
			} else if (userChips >= 80000 && userChips < 1600000) {
				// 高级场
				roomType = 3;
			} else if (userChips >= 1600000) {
				// 职业场
				roomType = 4;
			}
		}
		rankIndex = roomType - 1;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.roomlist_back_btn);
		usernameText = (TextView) findViewById(R.id.roomlist_username_tv);
		userChipText = (TextView) findViewById(R.id.roomlist_userchip_tv);
		rankTypeLayout = (LinearLayout) findViewById(R.id.roomlist_ranktype_selected_linear);
		rankSelectorImage = (ImageView) findViewById(R.id.roomlist_ranktype_selected_iv);
		beginnerButton = (TextView) findViewById(R.id.roomlist_beginner_btn);
		amateurButton = (TextView) findViewById(R.id.roomlist_amateur_btn);
		advancedButton = (TextView) findViewById(R.id.roomlist_advanced_btn);
		professionalButton = (TextView) findViewById(R.id.roomlist_professional_btn);
		fastButton = (TextView) findViewById(R.id.roomlist_fast_btn);
		settingButton = (ImageButton) findViewById(R.id.roomlist_setting);
		roomListView = (ListView) findViewById(R.id.roomlist_listview);

		// Every tab, back and setting button shares one click listener, which has to tell them
		// apart by view.
		backButton.setBackgroundResource(R.drawable.back_button_selector);
		backButton.setOnClickListener(clickListener);

		beginnerButton.setOnClickListener(clickListener);
		amateurButton.setOnClickListener(clickListener);
		advancedButton.setOnClickListener(clickListener);
		professionalButton.setOnClickListener(clickListener);
		fastButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);
		roomListView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 获取语言
	 */
	private String getLanguage() {
		return getResources().getConfiguration().locale.getLanguage();
	}

	/**
	 * 检查语言
	 */
	private void checkLanguage() {
		String language = getLanguage();
		if(language != null && "".equals(language)) {}
	}

	/**
	 * 高亮新手场
	 */
	private void highlightBeginner() {
		String language = getLanguage();
		// Every highlight and reset method acts only when the locale gives a non-empty language
		// code; otherwise the tab colours stay unchanged.
		if(language != null && !"".equals(language)) {
			beginnerButton.setTextColor(getResources().getColor(R.color.white));
			// Only the beginner highlight sets the marker image fully opaque (255).
			rankSelectorImage.setAlpha(255);
		}
	}

	/**
	 * 高亮业余场
	 */
	private void highlightAmateur() {
		String language = getLanguage();
		if(language != null && !"".equals(language)) {
			amateurButton.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * 高亮高级场
	 */
	private void highlightAdvanced() {
		String language = getLanguage();
		if(language != null && !"".equals(language)) {
			advancedButton.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * 高亮职业场
	 */
	private void highlightProfessional() {
		String language = getLanguage();
		if(language != null && !"".equals(language)) {
			professionalButton.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * 高亮快速场
	 */
	private void highlightFast() {
		String language = getLanguage();
		if(language != null && !"".equals(language)) {
			fastButton.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * 重置字体颜色
	 */
	private void resetTabColors() {
		String language = getLanguage();
		if(language != null && !"".equals(language)) {

			beginnerButton
					.setTextColor(getResources().getColor(R.color.roomlist_roomtype));
			amateurButton.setTextColor(getResources().getColor(R.color.roomlist_roomtype));
			advancedButton.setTextColor(getResources().getColor(R.color.roomlist_roomtype));
			professionalButton.setTextColor(getResources().getColor(R.color.roomlist_roomtype));
			fastButton.setTextColor(getResources().getColor(R.color.roomlist_roomtype));
		}
	}

	/**
	 * 加载用户信息
	 */
	private void loadUserInfo() {
		currentUser = SdkManager.getDataStore().getPropItem();
		// 用户名称
		String name = null;
		long chips = 0;
		// 用户信息
		if (currentUser != null) {
			name = currentUser.getName();
			chips = currentUser.getPrice();

			// 设置内容
			usernameText.setText(name);
			userChipText.setText(CommonResources.getInstance().formatWithCommas(chips));
		}
	}

	/**
	 * 排序房间列表，满房排在前面
	 */
	private void sortRooms() {

		if (filteredRooms == null)
			return;

		ArrayList<PacketReader> topRooms = new ArrayList<PacketReader>();
		// 先排序房间列表
		Collections.sort(filteredRooms, roomComparator);

		int count = 0; // 记录满房值
		byte type = 0; // 房间类型
		for (int i = 0; i < filteredRooms.size(); i++) {
			type = filteredRooms.get(i).getByte(Byte.valueOf((byte) 6));
			if (filteredRooms.get(i).getInt(Byte.valueOf((byte) 12)) == type) {
				count++;
				topRooms.add(filteredRooms.get(i));
				filteredRooms.remove(i);
				i--;
			}
		}
		// With one or two such rooms, they go back to the front. With more, only the first two go
		// to the front and the rest are appended at the end; e.g. five matches give rooms 1 and 2
		// first and rooms 3 to 5 last.
		if (count == 1) {
			filteredRooms.add(0, topRooms.get(0));
		} else if (count == 2) {
			filteredRooms.add(0, topRooms.get(0));
			filteredRooms.add(1, topRooms.get(1));
		} else if (count > 2 && topRooms.size() > 2) {
			filteredRooms.add(0, topRooms.get(0));
			filteredRooms.add(1, topRooms.get(1));
			topRooms.remove(0);
			topRooms.remove(0);
			for (int i = 0; i < topRooms.size(); i++) {
				filteredRooms.add(topRooms.get(i));
			}
		}
	}

	/* 清除用户的会话 */
	public void clearSession(int errorCode) {
		// errorCode is not read; every caller drops the service store connection the same way.
		SdkManager.getServiceStore().disconnect();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tablet layout is chosen from a static flag on SplashView, so both layouts must
		// define every view id that initViews looks up.
		if (SplashView.isTablet) {
			setContentView(R.layout.roomlistview_hd);
		} else {
			setContentView(R.layout.roomlistview);
		}

		// 初始化控件
		initViews();
		// 检查语言文件
		checkLanguage();
		// 加载用户信息
		loadUserInfo();
		// 选择房间类型
		initRoomType();
		// 注册WIFI变化广播
		registerWifiReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogHelper.dismissProgressDialog(enterRoomLoader);
		DialogHelper.dismissProgressDialog(roomListLoader);
		// 停止监听WIFI变化的广播
		this.unregisterReceiver(this.wifiReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Resets the stored tier choice to 0 before going back to the hall. The Back key
			// returns false after being handled here.
			preferences.edit().putInt("selectRoomType", 0).commit();
			finish();
			AppUtils.launchActivity(this, HallView.class);
		} else {
			// 如果activity中没有处理该键事件，那么该方法应该调用父类的事件处理机制
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases the wake lock taken in onResume, so the screen may sleep while this activity is
		// not in front.
		CommonResources.getInstance().releaseWakeLock();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 初始化wakelock
		CommonResources.getInstance().initWakeLock(RoomlistView.this, 6);
		// 获取wakelock，保持屏幕常开
		CommonResources.getInstance().acquireWakeLock();
		// 延迟50毫秒后执行
		new Handler().postDelayed(new RoomlistLayoutRunnable(RoomlistView.this), 50);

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
