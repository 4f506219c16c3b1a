package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TableViewHD extends BaseActivity {
	public static boolean allowSitDownFlag = false;
	public static short activeTableId = -1;
	private View bannerView;
	private View playerSeatFive;
	private View chatView;
	private View avatarView;
	private View centerView;
	private View centerPanel;
	private ImageView chipImageOne;
	private ImageView chipImageTwo;
	private ImageView chipImageThree;
	private ImageView chipImageFour;
	private ImageView chipImageFive;
	private ImageView chipImageSix;
	private ImageView chipImageSeven;
	private ImageView chipImageEight;
	private ImageView chipImageNine;
	private TextView chipTextOne;
	private TextView chipTextTwo;
	private TextView chipTextThree;
	private TextView chipTextFour;
	private TextView chipTextFive;
	private TextView chipTextSix;
	private TextView chipTextSeven;
	private TextView chipTextEight;
	private TextView chipTextNine;
	private ImageView tableImageOne;
	private ImageView tableImageTwo;
	private ImageView tableImageThree;
	private ImageView tableImageFour;
	private View tablePanelOne;
	private View tablePanelTwo;
	private View tablePanelThree;
	private ImageView tableIconOne;
	private ImageView tableIconTwo;
	private ImageView tableIconThree;
	private GameRoundTask chipMoveTask;
	private SharedPreferences versionPrefs;
	long rankRange;
	private LruCache<String, Bitmap> bitmapCache;
	private View leftSeatView;
	private View emptySeatView;
	private View playerSeatThree;
	private ImageButton actionButton = null;
	ImageView avatarView2 = null;
	private WifiSignalReceiver batteryReceiver = null;
	private BatteryReceiver tableController = null;
	private TimeTickReceiver2 timeTickReceiver = null;
	CheckBox foldCheckBox = null;
	CheckBox checkCheckBox = null;
	CheckBox callCheckBox = null;
	CheckBox raiseCheckBox = null;
	CheckBox allInCheckBox = null;
	private TextView autoText = null;
	boolean seekBarNeedsReset = false;
	public boolean isDealerVisible = false;
	private ImageView firstChipImage = null;
	private ImageView holeCardRight = null;
	boolean showTopUpFlag = false;
	boolean showStandUpFlag = false;
	boolean showLeaveRoundFlag = false;
	boolean showLeaveTableFlag = false;
	boolean waitingTurnFlag = false;
	VerticalSeekBar raiseSeekBar = null;
	SoundBinder playerSeat = null;
	private ImageView animatedView = null;
	Timer countdownTimer = null;
	TimerTask countdownTask = null;
	private Animation pulseAnimation = null;
	private byte roomType = 0;
	private int roomId = 0;
	private int smallBlind = 0;
	private int bigBlind = 0;
	private int seatCount = 9;
	private boolean fastStart = false;
	private PowerManager.WakeLock wakeLock = null;
	private boolean networkBroken = false;
	private long lastStopTime = 0L;
	private long lastResumeTime = 0L;
	private boolean wasStopped = false;
	TableInfo gameTable = null;
	private ActionController actionController = null;
	PropItem selfPlayer = null;
	int tableSeatCount = 0;
	Handler handler = new Handler();
	Resources resources = null;
	private String appVersion = "";
	Handler uiHandler = new TableUiHandler(this);
	public Handler gameHandler = new GameHandler(this);
	View.OnClickListener tableClickListener = new TableClickListener(this);
	View.OnClickListener seatClickListener = new SeatClickListener(this);
	View.OnClickListener actionClickListener = new ActionClickListener(this);
	View.OnClickListener menuClickListener = new MenuClickListener(this);
	View.OnClickListener panelClickListener = new PanelClickListener(this);
	SeekBarListener seekBarListener = new RaiseSeekBarListener(this);
	private DialogHelper pendingTaskHelper = null;
	Dialog championshipDialog2 = null;
	protected View.OnClickListener dialogClickListener = new BroadcastDialogClickListener(this);

	final void startPulse() {
		showView(animatedView);
		animatedView.startAnimation(pulseAnimation);
	}

	private void updatePlayerChips(PacketReader packetReader) {
		// The int is narrowed to short at setSeconds, so values above 32767 wrap. For example,
		// 40000 is stored as -25536.
		int playChipsLandscape = packetReader.getInt((byte) 1);
		byte seatId = packetReader.getByte(Byte.valueOf((byte) 2));
		if (gameTable != null) {
			PlayerSeat seat = gameTable.getSeat(seatId);
			if (seat != null) {
				seat.setSeconds((short) playChipsLandscape);
				loadSeatAvatar(seatId, seat);
			}
		}
	}

	private View getSeatView(byte seatId) {
		View view;
		// Slots 0 to 8 map to the nine seat views in order; any other slot falls back to the slot
		// 0 view.
		switch (this.getSeatSlot(seatId)) {
			case 0:
				view = this.leftSeatView;
				break;
			case 1:
				view = this.emptySeatView;
				break;
			case 2:
				view = this.playerSeatThree;
				break;
			case 3:
				view = this.bannerView;
				break;
			case 4:
				view = this.playerSeatFive;
				break;
			case 5:
				view = this.chatView;
				break;
			case 6:
				view = this.avatarView;
				break;
			case 7:
				view = this.centerView;
				break;
			case 8:
				view = this.centerPanel;
				break;
			default:
				view = this.leftSeatView;
		}
		return view;
	}

	final void stopPulse() {
		hideView(animatedView);
		animatedView.clearAnimation();
	}

	private void updatePlayersChips(PacketReader packetReader) {
		if (gameTable != null) {
			int chips = packetReader.getInt((byte) 1);
			int[] seats = (int[]) packetReader.get((byte) 5);
			// A null or empty seat list is a no-op. Ids with no matching seat are skipped, and
			// every found seat gets the same value, narrowed to short.
			if (seats != null && seats.length != 0) {

				for(int seatId : seats){
					PlayerSeat seat = gameTable.findSeatById(seatId);
					if (seat != null) {
						seat.setSeconds((short) chips);
						loadSeatAvatar(seat.getAction(), seat);
					}
				}
			}
		}
	}

	private TextView getSeatText2(byte seatId) {
		TextView textView;
		// Same slot mapping as getSeatView; an unknown slot reuses chipTextOne.
		switch (this.getSeatSlot(seatId)) {
			case 0:
				textView = this.chipTextOne;
				break;
			case 1:
				textView = this.chipTextTwo;
				break;
			case 2:
				textView = this.chipTextThree;
				break;
			case 3:
				textView = this.chipTextFour;
				break;
			case 4:
				textView = this.chipTextFive;
				break;
			case 5:
				textView = this.chipTextSix;
				break;
			case 6:
				textView = this.chipTextSeven;
				break;
			case 7:
				textView = this.chipTextEight;
				break;
			case 8:
				textView = this.chipTextNine;
				break;
			default:
				textView = this.chipTextOne;
		}
		return textView;
	}

	/**
	 * Finishes and relaunches this activity with the current room's extras, always with FastStart
	 * false.
	 */
	final synchronized void leaveTable() {
		this.finish();
		Intent intent = new Intent();
		intent.putExtra("RoomMaxPlayerNums", this.seatCount);
		intent.putExtra("FastStart", false);
		intent.putExtra("backToFront", 40);
		intent.putExtra("roomType", this.roomType);
		intent.putExtra("roomId", this.roomId);
		intent.putExtra("smallBlind", this.smallBlind);
		intent.putExtra("bigBlind", this.bigBlind);
		intent.setClass(this, com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD.class);
		this.startActivity(intent);
	}

	public int onNetworkError(int errorCode) {
		// Only the flag is set and the error logged here; the return value is always 0.
		this.networkBroken = true;
		AppUtils.logDebug("TableViewHD", "onNetworkError===1==========network break.error:" + errorCode);
		return 0;
	}

	public Bitmap getCachedBitmap(String key) {
		return bitmapCache.get(key);
	}

	public View findViewSafe(View view, int id) {
		View view2 = view.findViewById(id);
		if (view2 == null) {
			return null;
		}
		return view2;
	}

	/**
	 * The first bitmap stored for a key wins; later bitmaps under the same key are dropped while
	 * the first is still cached.
	 */
	public void cacheBitmap(String key, Bitmap bitmap) {
		if (this.getCachedBitmap(key) == null) {
			this.bitmapCache.put(key, bitmap);
		}
	}

	@Override
	protected void showChampionshipBroadcast() {
		// The previous dialog is dismissed before any checks, so if a lookup below returns early,
		// no broadcast dialog stays open.
		this.dismissDialog(championshipDialog2);

		ChampionshipData dataStore =  SdkManager.getDataStore().getChampionshipData();
		if(dataStore==null)return;

		ChampionshipBroadcast championshipBroadcast =  dataStore.getBroadcast();
		if(championshipBroadcast==null)return ;

		ChampionshipListInfo listInfo =  dataStore.getListInfo(championshipBroadcast.getListId());
		if(listInfo==null)return;

		String tableId = String.valueOf(championshipBroadcast.getTableId());
		long ticketMoney = listInfo.getTicketMoney();


		// Only ticket amounts of exactly 500000, 1000000 and 2000000 get named titles; any other
		// amount is shown through formatSize.
		String title = getString(R.string.championship_boroadcast_enter_room_titles,
				ticketMoney==500000L?
						getString(R.string.championship_name_50w):
						ticketMoney==1000000L?getString(R.string.championship_name_100w):
								ticketMoney==2000000L?getString(R.string.championship_name_200w):
										CommonResources.getInstance().formatSize(ticketMoney),tableId);

		View tmpDialogView =  LayoutInflater.from(this)
				.inflate(R.layout.championship_boradcast_enter_room_dialog_hd, null);
		ViewUtils.setClickListenerInView(tmpDialogView,
				R.id.championship_boroadcast_enter_room_wait,
				dialogClickListener);
		ViewUtils.setClickListenerInView(tmpDialogView,
				R.id.championship_boardcast_close_btn,
				dialogClickListener);
		ViewUtils.setClickListenerInView(tmpDialogView,
				R.id.championship_boroadcast_enter_room_enter,
				dialogClickListener);

		ViewUtils.setTextInView(tmpDialogView, R.id.championship_boroadcast_enter_room_title, title);

		this.championshipDialog2 = new Dialog(this, R.style.Theme_Style_Dialogstyle);
		int width = this.resources.getDimensionPixelSize(R.dimen.layx420);
		int height = this.resources.getDimensionPixelSize(R.dimen.layy200);
		ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(width, height);
		this.championshipDialog2.addContentView(tmpDialogView, layoutParam);
		this.championshipDialog2.show();
	}

	/**
	 * The branches are tried in this order and only the first match runs, so showStandUpFlag
	 * overrides every other flag. If no flag matches the choice, nothing is sent.
	 */
	protected void handleLeaveChoice(int choice) {
		if (this.showStandUpFlag) {
			if (choice == 1) {
				this.updateActionButtons(2, 2, 2, 2, 2, 2);
				this.uncheckAllActions();
				this.resetTableState();
				SdkManager.getServiceStore().sendLeaveRequest((byte) 3, 0);
			} else {
				this.uncheckAllActions();
				this.resetTableState();
				SdkManager.getServiceStore().sendLeaveRequest((byte) 2, 0);
			}
		} else if (this.showTopUpFlag && choice == 1) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.resetTableState();
			SdkManager.getServiceStore().sendLeaveRequest((byte) 3, 0);
		} else if (this.waitingTurnFlag) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.resetTableState();
			SdkManager.getServiceStore().sendLeaveRequest((byte) 2, 0);
		} else if (this.showLeaveRoundFlag && (choice == 2 || choice == 3 || choice == 4)) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.resetTableState();
			SdkManager.getServiceStore().sendLeaveRequest((byte) 1, 0);
		} else if (this.showLeaveTableFlag && (choice == 2 || choice == 3 || choice == 4)) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.resetTableState();
			SdkManager.getServiceStore().sendLeaveRequest((byte) 1, 0);
		}

	}

	protected void onPlayerStatusUpdate(PacketReader packetReader) {
		ArrayList itemsList = (ArrayList) packetReader.get((byte) 5);
		if (itemsList != null && itemsList.size() > 0) {
			// When there is no self player, the own-seat branch is only entered for a playerId of
			// 0.
			int selfId = selfPlayer != null ? selfPlayer.getPropId() : 0;

			for (int i = 0; i < itemsList.size(); ++i) {
				PacketReader reader = (PacketReader) itemsList.get(i);
				byte seatId = reader.getByte(Byte.valueOf((byte) 2));
				int playerId = reader.getInt((byte) 4);
				long balance = reader.getLong((byte) 5);
				byte isSitOut = reader.getByte(Byte.valueOf((byte) 3));
				if (selfId == playerId) {
					hideView(actionButton);
					fastStart = false;
					updateActionButtons(2, 2, 2, 2, 2, 2);
					getSeatCountFactor();
					selfPlayer.setSelected(false);
					selfPlayer.setState((byte) -1);
					selfPlayer.setPrice(balance);
					setSeatTextColor((byte) 5, false);


					// Only the own row reacts to the sit-out byte: 2 requests a top-up, 1 resets
					// the seat card, and any other value does neither.
					if (isSitOut == 2) {
						SdkManager.getServiceStore().requestTopUp();
					} else if (isSitOut == 1) {
						resetSeatCard(seatId);
					}
					refreshSeats();
				} else {
					updateSeat(seatId);
				}



				setSeatImagesVisible(seatId, true);
				checkSeatView(seatId, false);
			}

			// Runs once, after every row in the list has been applied.
			resetSeatStates();
		}
	}

	protected void showWarningMessage(PacketReader packetReader) {
		byte cardId = packetReader.getByte(Byte.valueOf((byte) 1));
		if (gameTable != null) {
			// Board slot 4 here and slot 3 in showInfoMessage. The sound plays only while
			// playerSeat is set.
			showBlindCard(4, CommonResources.getInstance().getPokerCardRes(cardId));
			refreshActionButtons();
			if(playerSeat!=null)
				notifySeat(playerSeat.publicCard45Sound);
		}
	}

	protected void showInfoMessage(PacketReader packetReader) {
		byte cardId = packetReader.getByte(Byte.valueOf((byte) 1));
		if (gameTable != null) {
			showBlindCard(3, CommonResources.getInstance().getPokerCardRes(cardId));
			refreshActionButtons();
			if(playerSeat!=null)
				notifySeat(playerSeat.publicCard45Sound);

		}
	}

	public void logout() {
		this.exitTable();
	}

	protected void resetBetSlider(PacketReader packetReader) {
		byte seatId = packetReader.getByte(Byte.valueOf((byte) 1));
		// The controller drops the seat only when both the table and the controller exist, but the
		// seat's action is cleared in every case.
		if (gameTable != null && actionController != null) {
			actionController.removeSeat(seatId);
		}
		clearSeatAction(seatId);
		updateCurrentStatus();


		setBankerVisible(false);
		// The flag is set before setProgress(0), so anything that reacts to the progress change
		// can already read it.
		seekBarNeedsReset = true;
		raiseSeekBar.setProgress(0);
	}

	public void resetTable() {
		this.resetTableState();
		if (gameTable != null) {
			// The turn is cleared before updateCurrentStatus so the status is built with no turn.
			gameTable.setTurn((TurnInfo) null);
			updateCurrentStatus();
			resetTableViews();
		}
	}

	/**
	 * Unlike leaveTable, the room settings come from packet keys 21, 19, 18, 25 and 26, and no
	 * backToFront extra is added.
	 */
	protected void restartWithRoom(PacketReader packetReader) {
		this.finish();
		byte maxPlayers = packetReader.getByte(Byte.valueOf((byte) 21));
		byte typeId = packetReader.getByte(Byte.valueOf((byte) 19));
		int roomNo = packetReader.getInt((byte) 18);
		int smallBlindValue = packetReader.getInt((byte) 25);
		int bigBlindValue = packetReader.getInt((byte) 26);
		Intent intent = new Intent();
		intent.setClass(this, com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD.class);


		intent.putExtra("FastStart", false);
		intent.putExtra("RoomMaxPlayerNums", maxPlayers);
		intent.putExtra("roomType", typeId);
		intent.putExtra("roomId", roomNo);
		intent.putExtra("smallBlind", smallBlindValue);
		intent.putExtra("bigBlind", bigBlindValue);
		this.startActivity(intent);
	}

	protected void resetTableViews() {
		// The pending chip-move task is removed first so it cannot run against the views cleared
		// below.
		handler.removeCallbacks(chipMoveTask);
		hideTimer();
		updateSeatStates();
		hidePlayerCards();
		hideHoleCards();
		hideAllSeats();
		clearPublicCards();
		showPublicCards((ArrayList) null);
		initTable();
		resetSeatSlots();
		clearSeatCards();
		updateActionButtons(2, 2, 2, 2, 2, 2);
		// Model data is reset only after the views have been cleared.
		if (this.gameTable != null) {
			this.gameTable.reset();
		}

		this.firstChipImage.setBackgroundResource(0);
		this.holeCardRight.setBackgroundResource(0);
		this.clearCardImages();
	}

	/**
	 * Unlike uncheckAllActions, this leaves the raise and all-in boxes as they are.
	 */
	protected void uncheckAutoActions() {
			this.foldCheckBox.setChecked(false);
			this.checkCheckBox.setChecked(false);
			this.callCheckBox.setChecked(false);

	}

	protected void clearActionFlags() {
		this.showStandUpFlag = false;
		this.showTopUpFlag = false;
		this.showLeaveRoundFlag = false;
		this.showLeaveTableFlag = false;
		this.waitingTurnFlag = false;
	}

	protected void uncheckAllActions() {

		this.foldCheckBox.setChecked(false);
		this.checkCheckBox.setChecked(false);
		this.callCheckBox.setChecked(false);
		this.raiseCheckBox.setChecked(false);
		this.allInCheckBox.setChecked(false);
	}

	public void mClickChampionshipRank100Btn(View v) {
		showTable100thList();
	}


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tableview_hd);
        this.gameTable = SdkManager.getDataStore().getTableInfo();
        this.actionController = gameTable.getBlindRules();
        // maxMemory is in bytes, so this is kilobytes. A 256 MB heap gives 262144, and the cache
        // gets one eighth, 32768.
        int maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L);
        int cacheSize = maxCacheSize / 8;
        this.bitmapCache = new BitmapLruCache(this, cacheSize);
        this.selfPlayer = SdkManager.getDataStore().getSelfPlayer();

        if (gameTable != null) {
            this.tableSeatCount = gameTable.getMaxBet();
        }

        bindViews();
        initSeatViews();
		// Posted after bindViews and initSeatViews so the task runs after the views are bound.
		handler.postDelayed(new DelayedStartTask(this), 40L);

        try {
            // A missing package entry is only logged, and appVersion stays as the empty string it
            // was initialised to.
            this.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionPrefs = this.getSharedPreferences("version_update", 0);
    }



    protected void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only if it was created.
        if (this.batteryReceiver != null)
            this.unregisterReceiver(this.batteryReceiver);
        if (this.tableController != null)
            this.unregisterReceiver(this.tableController);
        if (this.timeTickReceiver != null)
            this.unregisterReceiver(this.timeTickReceiver);

        DialogHelper.dismissProgressDialog(this.pendingTaskHelper);
        // -1 is the value left once the table activity is destroyed.
        com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD.activeTableId = -1;
        // The task is cancelled along with the timer. This assumes countdownTask is non-null
        // whenever countdownTimer is.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
            this.countdownTask.cancel();
            this.countdownTask = null;
        }

        cancelAllTimers();


        stopImageLoader();
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Key code 4 is the Android back key. A repeat count of 0 limits handling to the first
		// press of a held key, and back is always consumed.
		if (keyCode == 4 && event.getRepeatCount() == 0) {
			if (this.isRoundOver()) {
				if (SdkManager.getDataStore().getSelfPlayer().isSelected()) {
					// A rankRange of 0 or below offers the give-up dialog; a positive value offers
					// the hall dialog instead.
					if (this.rankRange <= 0L) {
						this.showGiveUpDialog();
					}else{
						showGotoHallDialog();
					}

					handled = true;
					return handled;
				}
					this.showGotoHallDialog();

			}else {
					if (SdkManager.getDataStore().getSelfPlayer().isSelected()) {
						this.showGotoHallDialog();
					} else {
						toggleSyncState();
					}
				}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	protected void onPause() {
		super.onPause();
		this.unbindMusicService();

		// The isHeld check avoids releasing a lock that is not held. This pairs with the acquire
		// in onResume.
		if (this.wakeLock != null && this.wakeLock.isHeld())
			this.wakeLock.release();

	}

	protected void onResume() {
		super.onResume();
        // The handler is set before the receive thread starts, so incoming packets reach this
        // activity's gameHandler.
        SdkManager.getServiceStore().setHandler(this.gameHandler);
		this.updateChatList();
		this.initWakeLock();
		if (this.wakeLock != null) {
			this.wakeLock.acquire();
		}

        this.startReceiveThread();
        CommonResources.getInstance().startPrimaryTask();
		this.lastResumeTime = System.currentTimeMillis();
		// Back after more than five seconds in the background: restart from the login screen.
		if (this.wasStopped && this.lastResumeTime - this.lastStopTime > 5000L) {
			AppUtils.logDebug("TableViewHD", "================come back to game.");
			// Posted callbacks are dropped before finishing so none of them run against the
			// finished activity.
			this.handler.removeCallbacksAndMessages(null);
			this.handler.removeCallbacks(this.chipMoveTask);
			Intent intent = new Intent();
			intent.setClass(this, com.seltebex.texaspoker.indiaen.uc.activity.LoginView.class);

			this.finish();
			this.startActivity(intent);

		}
		// The countdown restarts only while a round is not over.
		if(!isRoundOver()){
			this.startCountdown(null);
		}

	}

	protected void onStart() {
		super.onStart();

	}

	protected void onStop() {
		super.onStop();
		// The stop time is compared with the resume time in onResume.
		this.lastStopTime = System.currentTimeMillis();
		this.wasStopped = true;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			// Binding happens on every focus gain; onPause unbinds.
			this.bindMusicService();
		}
	}

	public void showFacebookDialog(View view) {
		showInviteDialog();
	}

	public void showRechargeDlg(View view) {
		this.purchaseChips();

	}

}
