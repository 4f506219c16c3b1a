package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankPlayerInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.GameStatus;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.gif.ScrollLayoutVertical;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the table screen. It also handles the slot machine, prop messages, reward text, give-up
 * and championship rank dialogs.
 */
public class TableViewHD extends BaseActivity {

	RelativeLayout rootLayout;

	ImageView avatarView2 = null;

	private ImageView bankIcon, bankBadge;
	private TextView licaibaoText;

	private TextView checkHint = null;
	private TextView callHint = null;
	TextView choiceFourBoxText = null;

	private ImageView collectChipAnimSeven;//筹码飞走动画7--座位1下注额
	private ImageView collectChipAnimEight;//筹码飞走动画8--座位2下注额
	private ImageView collectChipAnimNine;//筹码飞走动画9--座位3下注额
	private TextView addMoneySix;

	private TextView addMoneyTextOne;
	private TextView addMoneyTextEight;
	private TextView choiceSixBoxText = null;
	TextView chatText = null;// 表情聊天录音图标后的聊天框
	
	private GridView expressionGrid;

	ImageButton backButton = null;
	
	private byte roomType = 0;
	private int bigBlind = 0;
	private int seatCount = 9;

	Dialog currentDialog = null;
	int spinIndex;
	TableInfo gameTable = null;
	PropItem selfPlayer = null;

	Handler handler = new Handler();

	private HashMap<Byte, PlayerSeat> playerMap = null;

	Resources resources = null;

	OnClickListener clickListener = new ActionClickListener(this);

	Dialog giveUpDialog = null;
	Dialog championshipDialog = null;
	View rankPanel = null;

	private View gameOverView = null;

	private ChampionshipListAdapter2 rankAdapter = null;

	private OnClickListener giveUpClickListener = new GiveUpDialogClickListener(this);
	
	List<Map<String, Object>> chatWords;
	/**
	 * Any open dialog is closed first, even when no table is present and nothing is sent.
	 */
	private void sendRoundResult(PlayerSeat dstPlayer, String magicId) {
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
			currentDialog = null;
		}
		if (gameTable == null) {
			return;
		}
		// 发起道具使用者的座位ID和昵称
		int seatId = dstPlayer.getSeatId();
		int plyFromSeatId = selfPlayer.getPropId();
		String plyFromName = selfPlayer.getName();
		if (selfPlayer == null || 0 == plyFromSeatId || plyFromName == null || "".equals(plyFromName)) {
			return;
		}

		// 获取所有座位信息
		playerMap = gameTable.getSeats();

		// 找到发起人和被使用人
		byte plyFromStatus = 0;
		// A status stays 0 when its seat is not found among the seats.
		byte plyToStatus = 0;
		// Seats are keyed by byte index from 0 to seatCount - 1. Empty seats are skipped.
		for (byte index = 0; index < seatCount; index++) {
			PlayerSeat p = playerMap.get(index);
			if (p == null) {
				continue;
			}
			if (plyFromSeatId == p.getSeatId()) {
				plyFromStatus = p.getAction();
			}
			if (seatId == p.getSeatId()) {
				plyToStatus = p.getAction();
			}
		}

		// 数据组装
		String data = new StringBuilder().append(String.valueOf(plyFromStatus)).append("|").append(String.valueOf(plyToStatus)).append("|").append(magicId).toString();

		// 发送通知
		SdkManager.getServiceStore().sendPropMessage(seatId, (byte) 7, data.getBytes(), plyFromName.getBytes());
	}

	// 显示加钱文本动画
	private void showRewardText(final String rewardText) {
		float offsetY = resources.getDimension(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx20);
		TextView text = new TextView(this);
		text.setLayoutParams(new ViewGroup.LayoutParams((int) resources.getDimension(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx40), LayoutParams.WRAP_CONTENT));
		text.setTypeface(Typeface.SANS_SERIF);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx15));
		text.setTextColor(resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.online_addchip_text_color));
		text.setText("+ " + rewardText);
		rootLayout.addView(text);
		// The text is placed at the view three parents above the back button.
		View playerCellView = (View) backButton.getParent().getParent().getParent();

		long dropTime = 1000L;
		AnimationSet set = new AnimationSet(false);
		// The text rises by 2 * offsetY over one second while fading to half opacity.
		Animation a = createTranslateAnimation(true, null, dropTime, playerCellView.getLeft(), playerCellView.getLeft(), playerCellView.getTop() + offsetY, playerCellView.getTop() - offsetY);
		set.addAnimation(a);
		a = createAlphaAnimation(true, null, dropTime, 1.0f, 0.5f);
		set.addAnimation(a);
		text.startAnimation(set);
		// The view is removed after the same duration as the animation, so it does not stay on the
		// layout.
		handler.postDelayed(new RemoveViewRunnable(this, text), dropTime);

		String info = getString(com.seltebex.texaspoker.indiaen.uc.R.string.online_reward, rewardText);
		AppUtils.showDefaultToast(this, info);
	}

	/**
	 * The default bet must be one of the four tiers, or refreshSlotPot shows no pot.
	 */
	int slotBet = 200;
	private ImageView slotBallView = null;
	private OnClickListener slotClickListener = new SlotClickListener2(this);
	private OnTouchListener slotTouchListener = new SlotDragListener(this);
	
	final void spinSlotReels() {
		if (slotLayout == null || slotLayout.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus gameStatus = SdkManager.getDataStore().getSlotStatus();
		if (null != gameStatus) {

			ScrollLayoutVertical slot1 = (ScrollLayoutVertical) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_scroll1);
			ScrollLayoutVertical slot2 = (ScrollLayoutVertical) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_scroll2);
			ScrollLayoutVertical slot3 = (ScrollLayoutVertical) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_scroll3);

			int pot = gameStatus.getWinAmount();
			byte index1 = gameStatus.getReel1Index();
			byte index2 = gameStatus.getReel2Index();
			byte index3 = gameStatus.getReel3Index();

			int sixPx = getResources().getDimensionPixelSize(R.dimen.layy83);

			// Each reel offset is its index minus a per-reel shift, wrapped into 0..6 for indices
			// 0 to 6, since a reel holds 7 items. For example, index2 = 1 gives -1 + 7 = 6.
			int spinIndex = (index2 - 2) >= 0 ? (index2 - 2) : (index2 - 2 + 7);
			// The target scroll is two full turns of 7 items plus the offset, in item heights. For
			// example, an offset of 6 gives 14 * sixPx + 6 * sixPx = 20 * sixPx.
			spinIndex = sixPx * 7 * 2 + spinIndex * sixPx;

			int spinIndex2 = (index3 - 3) >= 0 ? (index3 - 3) : (index3 - 3 + 7);
			spinIndex2 = sixPx * 7 * 2 + spinIndex2 * sixPx;

			// The first reel shifts by 1, the second by 2 and the third by 3. Each reel needs its
			// own shift to land on its index.
			int spinIndex3 = (index1 - 1) >= 0 ? (index1 - 1) : (index1 - 1 + 7);
			spinIndex3 = sixPx * 7 * 2 + spinIndex3 * sixPx;

			// The reels stop one after another at 3, 4 and 5 seconds.
			slot1.scrollToWithDuration(spinIndex3, 3000);
			slot2.scrollToWithDuration(spinIndex, 4000);
			slot3.scrollToWithDuration(spinIndex2, 5000);

			// The 5000 ms delay matches the last reel's duration, so the win is shown only after
			// all reels stop.
			handler.postDelayed(new SlotWinTask(this, pot), 5000);
			refreshSlotPot();
		}
	}

	final void refreshSlotPot() {
		if (slotLayout == null || slotLayout.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus gameStatus = SdkManager.getDataStore().getSlotStatus();
		if (gameStatus != null) {
			// Only the four bet tiers 200, 2000, 20000 and 200000 have a pot. Any other slotBet
			// leaves the pot text unchanged.
			if (slotBet == 200) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getPot200());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			} else if (slotBet == 2000) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getPot2000());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			} else if (slotBet == 20000) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getPot20000());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			} else if (slotBet == 200000) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getPot200000());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			}
		}
	}

	/**
	 * 显示老虎机
	 */
	final void showSlotMachine() {
		// A big blind under 40 refuses the slot machine. So does an unseated player. In both cases
		// the slot layout is left untouched.
		if (bigBlind < 40) {
			AppUtils.showShortToast(this, com.seltebex.texaspoker.indiaen.uc.R.string.slot_toast);
		} else {
			if (!selfPlayer.isSelected()) {
				AppUtils.showShortToast(this, com.seltebex.texaspoker.indiaen.uc.R.string.slot_toast_sitdown);
			} else {
				LayoutInflater inflater;
				// The slot layout is inflated once and reused. Later calls only make it visible
				// again and rebind its listeners.
				if (slotLayout == null) {
					slotIdle = true;
					slotReady = true;

					inflater = LayoutInflater.from(this);
					slotLayout = (RelativeLayout) inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.slot_machine, null);
					int bottomBarHeight = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy75);
					int height = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy280);
					int width = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx352);

					// The full-screen FrameLayout wrapper lets the slot panel sit at the
					// bottom-left, raised by the bottom bar height, above the table content.
					FrameLayout parent = new FrameLayout(this);
					FrameLayout.LayoutParams flayoutParams = new FrameLayout.LayoutParams(width, height);
					flayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
					flayoutParams.bottomMargin = bottomBarHeight;
					parent.addView(slotLayout, flayoutParams);
					addContentView(parent, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

					slotBallView = (ImageView) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_ball);
				}
				slotLayout.setVisibility(View.VISIBLE);
				slotSpinning = false;
				ViewUtils.setTextResInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, com.seltebex.texaspoker.indiaen.uc.R.string.slot_start);
				refreshSlotPot();

				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_tv, String.valueOf(slotBet));
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_btn, slotClickListener);
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, slotClickListener);
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_moneylist_btn, slotClickListener);
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_close_slot, slotClickListener);

				Animation anim = AnimationUtils.loadAnimation(this, com.seltebex.texaspoker.indiaen.uc.R.anim.anim_left_in);
				slotLayout.startAnimation(anim);
				anim.setStartOffset(300);
				
				slotBallView.setOnTouchListener(slotTouchListener);
				slotSpinning = false;
			}
		}
	}

	/**
	 * This expects slotLayout to exist, so it must only follow showSlotMachine.
	 */
	final void hideSlotMachine() {
		if (slotLayout.getVisibility() == View.VISIBLE) {
			slotLayout.setVisibility(View.GONE);
			Animation anim = AnimationUtils.loadAnimation(this, com.seltebex.texaspoker.indiaen.uc.R.anim.anim_left_out);
			slotLayout.startAnimation(anim);
		}
	}

	/**
	 * Listeners are set again on every toggle. Each call flips the bet menu between shown and
	 * gone.
	 */
	final void toggleSlotValueMenu() {
		LinearLayout layout = (LinearLayout) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_select_value_layout);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_200000, slotClickListener);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_20000, slotClickListener);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_2000, slotClickListener);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_200, slotClickListener);
		if (layout.getVisibility() == View.VISIBLE) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
	}

	boolean seekBarNeedsReset = false;
	RelativeLayout slotLayout = null;
	boolean slotSpinning = false;
	boolean slotIdle = true;
	boolean slotReady = true;

	/**
	 * The state flips on every press. On start, the button switches to cancel whether or not
	 * checkSlotBet sent the bet.
	 */
	final void toggleSlotSpin() {
		slotSpinning = !slotSpinning;
		if (slotSpinning) {
			spinIndex = 0;
			checkSlotBet();
			ViewUtils.setTextResInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, com.seltebex.texaspoker.indiaen.uc.R.string.dialog_cancel);
			slotIdle = false;
		} else {
			ViewUtils.setTextResInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, com.seltebex.texaspoker.indiaen.uc.R.string.slot_start);
			slotIdle = true;
		}
	}

	final void checkSlotBet() {
		// The bet is sent only when the player's price covers it. Otherwise only a toast is shown.
		if (selfPlayer.getPrice() < slotBet) {
			AppUtils.showShortToast(this, com.seltebex.texaspoker.indiaen.uc.R.string.slot_toast_noenough_money);
		} else {
			SdkManager.getServiceStore().sendSlotBet(slotBet);
		}
	}

	final void showSlotTypeDialog() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.slot_type_layout, null);

		// The three pot shares are fixed at 60, 40 and 30. They are formatted through the per
		// string, then through slot_pot_title2.
		String per60 = getString(R.string.per, "60");
		String per40 = getString(R.string.per, "40");
		String per30 = getString(R.string.per, "30");

		per60 = getString(R.string.slot_pot_title2, " " + per60);
		per40 = getString(R.string.slot_pot_title2, " " + per40);
		per30 = getString(R.string.slot_pot_title2, " " + per30);

		// Payouts are fixed multiples of the current bet. For a bet of 200 they are 20,000,
		// 10,000, 6,000, 2,000, 400 and 100.
		String s1 = CommonResources.getInstance().formatWithCommas(slotBet * 100);
		String s2 = CommonResources.getInstance().formatWithCommas(slotBet * 50);
		String s3 = CommonResources.getInstance().formatWithCommas(slotBet * 30);
		String s4 = CommonResources.getInstance().formatWithCommas(slotBet * 10);
		String s5 = CommonResources.getInstance().formatWithCommas(slotBet * 2);
		// Half the bet is cast to long, so an odd bet truncates. For example, 201 gives 100.
		String s6 = CommonResources.getInstance().formatWithCommas((long) (slotBet * 0.5));

		ViewUtils.setTextInView(view, R.id.slot_type_value1, per60);
		ViewUtils.setTextInView(view, R.id.slot_type_value2, per40);
		ViewUtils.setTextInView(view, R.id.slot_type_value3, per30);
		ViewUtils.setTextInView(view, R.id.slot_type_value4, s1);
		ViewUtils.setTextInView(view, R.id.slot_type_value5, s2);
		ViewUtils.setTextInView(view, R.id.slot_type_value6, s3);
		ViewUtils.setTextInView(view, R.id.slot_type_value7, s4);
		ViewUtils.setTextInView(view, R.id.slot_type_value8, s5);
		ViewUtils.setTextInView(view, R.id.slot_type_value9, s6);

		Dialog dialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
		int width = resources.getDimensionPixelSize(R.dimen.layx294);
		int height = resources.getDimensionPixelSize(R.dimen.layy384);
		dialog.addContentView(view, new ViewGroup.LayoutParams(width, height));
		dialog.setCanceledOnTouchOutside(true);

		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		params.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		win.setAttributes(params);
		dialog.show();
	}

	/**
	 * 是否已经结束
	 */
	final boolean isRoundOver() {
		// Only roomType 17 counts as over.
		return roomType == 17;
	}

	final void showGiveUpDialog() {
		LayoutInflater inflater = LayoutInflater.from(TableViewHD.this);
		View view = inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.championship_giveup_game_dialog_hd, null);

		ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.championship_giveup_sure, giveUpClickListener);
		ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.championship_giveup_close_btn, giveUpClickListener);
		ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.championship_giveup_cancel, giveUpClickListener);
		giveUpDialog = new Dialog(TableViewHD.this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);

		int width = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx400);
		int height = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy180);

		LayoutParams params = new LayoutParams(width, height);
		giveUpDialog.setContentView(view, params);

		giveUpDialog.show();
	}

	/**
	 * This does nothing until the game-over view exists. The button is also made unclickable and
	 * gone, not just restyled.
	 */
	final void hideContinueButton() {
		if (gameOverView != null) {
			Button btn = (Button) gameOverView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.championship_gameover_continue_look);
			btn.setBackgroundResource(com.seltebex.texaspoker.indiaen.uc.R.drawable.championship_join_dialog_btn_cancel_press);
			btn.setClickable(false);
			btn.setVisibility(View.GONE);
		}
	}

	final void leaveChampionship() {
		// Leaving is allowed only when not seated and no championship dialog is showing. The
		// activity finishes before the championship screen is launched.
		if (!selfPlayer.isSelected()) {
			if (championshipDialog == null || (championshipDialog != null && !championshipDialog.isShowing())) {
				finish();
				AppUtils.launchActivity(this, ChampionshipActivity.class);
			}
		}

	}

	/**
	 * 显示锦标赛拍名
	 */
	private void showTable100thList() {
		LayoutInflater inflater = LayoutInflater.from(this);
		rankPanel = inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.championship_100th_list_dialog, null);
		// A new adapter is created on each open, so rows appended by refreshTable100thList start
		// from empty.
		rankAdapter = new ChampionshipListAdapter2(this);
		ListView listview = ((ListView) rankPanel.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.championship_table_100th_lv));
		listview.setAdapter(rankAdapter);
		Dialog dialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);

		int width = (int) resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx199);
		int height = (int) resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy383);
		LayoutParams params = new LayoutParams(width, height);
		dialog.setCanceledOnTouchOutside(true);
		dialog.addContentView(rankPanel, params);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		lp.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		window.setAttributes(lp);
		dialog.show();

		// Data is requested after the dialog shows. The list fills in later through
		// refreshTable100thList.
		reloadTableData();
	}

	final void refreshTable100thList() {
		// The progress indicator is hidden first, so it closes even when no data or an empty list
		// arrives.
		hideProgress();
		ChampionshipData championshipData = SdkManager.getDataStore().getChampionshipData();
		if (championshipData != null) {

			ChampionshipRankInfo rankInfo = championshipData.getRankInfo();
			if (rankInfo == null) {
				return;
			}
			if (rankPanel != null) {
				// The rank and player count are set before the list check. They update even when
				// the list is empty.
				ViewUtils.setTextInView(rankPanel, com.seltebex.texaspoker.indiaen.uc.R.id.championship_table_100th_list_mylist, getString(com.seltebex.texaspoker.indiaen.uc.R.string.championship_table_100th_list_mylist)+rankInfo.getMyRank());
				ViewUtils.setTextInView(rankPanel, com.seltebex.texaspoker.indiaen.uc.R.id.championship_table_100th_list_playernum, getString(com.seltebex.texaspoker.indiaen.uc.R.string.championship_table_100th_list_playernum)+rankInfo.getPlayerCount());

				ArrayList<ChampionshipRankPlayerInfo> rankPlayerInfos = rankInfo.getRankPlayers();
				if (rankPlayerInfos == null || rankPlayerInfos.size() == 0) {
					return;
				}
				if (rankAdapter != null) {
					// Rows are appended, not replaced, so each refresh adds to the adapter's
					// existing rows.
					for (ChampionshipRankPlayerInfo info : rankPlayerInfos) {
						rankAdapter.add(info);
					}
					rankAdapter.notifyDataSetChanged();
					updateRankText();
				}
			}
		}
	}

}
