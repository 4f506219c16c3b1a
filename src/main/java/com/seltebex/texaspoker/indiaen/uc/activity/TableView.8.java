package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipSystimeInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.GameStatus;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.gif.ScrollLayoutVertical;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.Iterator;

public class TableView extends BaseActivity {

    public static short selectedIndex = -1;

    private ImageView tableBackground;
    private ImageView dealerIcon;
    private ListView messageListView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView statusIcon;
    private TextView titleText;
    private TextView blindText;
    private TextView potText;
    private TextView roundText;
    private TextView timeText;
    private TextView rankText;
    private TextView moneyText;
    private TextView levelText;
    private TextView tipText;
    private ImageButton menuButton;
    private ImageButton shopButton;
    private TextView countdownText;

    long timeDiff;
    long timeLimit;
    long lastBetAmount;
    int slotRepeatCount;
	
    private TimerTaskOne tableAdapter = null;
    
    TextView actionTextView = null;
    private TextView checkButton = null;
    TextView choiceThreeBtn = null;
	
	CheckBox autoBetCheck1 = null;
	CheckBox autoBetCheck2 = null;
	CheckBox autoBetCheck3 = null;
 
    private LinearLayout choiceButtonLayout = null;
    private LinearLayout bottomButtonLayout = null;
    
    TextView chatText = null;
    RelativeLayout infoPanel = null;
    
    ImageView potChipImg = null;
    TextView potChipTv = null;
 
    private ImageView cardCoverLeft = null;
    private ImageView cardCoverRight = null;
    
    private byte roomType = 0;
    private int bigBlind = 0;

    Dialog dialog = null;
    PropItem gameState = null;
    

    Handler uiHandler = new Handler();

    Resources resources = null;
    
	
	protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(
			TableView.this);

    Dialog giveUpDialog = null;
    Dialog championDialog = null;
    View rankDialogView = null;
    private View gameOverView = null;
    
    private ChampionshipListAdapter2 rankAdapter = null;
    
	private View.OnClickListener gameOverClickListener = new ChampionshipGameOverClickListener(
			TableView.this);
	
	
	Dialog slotTypeDialog = null;
	Dialog closeDialog = null;
	RelativeLayout slotMachineView = null;
	private ImageView slotBallView = null;
	int slotBetValue = 200;
	boolean slotBetPending = false;
	boolean slotEnabled = true;
	boolean slotVisible = true;
	private View.OnClickListener slotClickListener = new SlotClickListener(
			TableView.this);
	
	private View.OnTouchListener slotTouchListener = new DragTouchListener(this);
	
    final void updateSlotScroll() {
		if (slotMachineView == null
				|| slotMachineView.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus status = SdkManager.getDataStore().getGameStatus();
		if (status == null) {
			return;
		}
		ScrollLayoutVertical scroll1 = (ScrollLayoutVertical) slotMachineView.findViewById(R.id.slot_scroll1);
		ScrollLayoutVertical scroll2 = (ScrollLayoutVertical) slotMachineView.findViewById(R.id.slot_scroll2);
		ScrollLayoutVertical scroll3 = (ScrollLayoutVertical) slotMachineView.findViewById(R.id.slot_scroll3);
		final int moneyWin = status.getWinMoney();
		final byte wheel1 = status.getWheel1();
		final byte wheel2 = status.getWheel2();
		final byte wheel3 = status.getWheel3();

		int BTN = getResources().getDimensionPixelSize(R.dimen.layy83);
		int roundTwo = BTN * 7;
		// Each reel scrolls one full turn of 7 cells, then the offset to its target symbol, then a
		// second full turn. BTN is one cell's pixel height. Example with BTN=10 and wheel2=1: 70 +
		// 10*(1-2+7) = 130, plus 70 gives 200.
		if (wheel2 - 2 < 0) {
			// A negative offset is wrapped by adding 7 once, so the result stays non-negative only
			// while the wheel value is at least k-7. Here k is 1, 2 or 3 for the three reels.
			roundTwo += BTN * (wheel2 - 2 + 7);
		} else {
			roundTwo += BTN * (wheel2 - 2);
		}
		roundTwo += BTN * 7;
		int roundOne = BTN * 7;
		// 滚动到相应的
		if (wheel1 - 1 < 0) {
			roundOne += BTN * (wheel1 - 1 + 7);
		} else {
			roundOne += BTN * (wheel1 - 1);
		}
		roundOne += BTN * 7;

		int roundThree = BTN * 7;
		// 滚动到相应的
		if (wheel3 - 3 < 0) {
			roundThree += BTN * (wheel3 - 3 + 7);
		} else {
			roundThree += BTN * (wheel3 - 3);
		}
		roundThree += BTN * 7;
		// The durations rise from 3000 to 5000 ms, so the reels stop one after another.
		scroll1.startScroll(roundOne, 3000);
		scroll2.startScroll(roundTwo, 4000);
		scroll3.startScroll(roundThree, 5000);
		// 钱数
		uiHandler.postDelayed(new SlotWinRunnable(TableView.this, moneyWin), 5000);
		updateSlotPot();
    }

	final void updateSlotPot() {
		if (slotMachineView == null
				|| slotMachineView.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus status = SdkManager.getDataStore().getGameStatus();
		if (status == null) {
			return;
		}
		// Only the four bet values 200, 2000, 20000 and 200000 have a pot. Any other value leaves
		// the pot text as it was.
		if (this.slotBetValue == 200) {
			String text = CommonResources.getInstance().formatMoney(
					status.getPot200());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		} else if (this.slotBetValue == 2000) {
			String text = CommonResources.getInstance().formatMoney(
					status.getPot2000());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		} else if (this.slotBetValue == 20000) {
			String text = CommonResources.getInstance().formatMoney(
					status.getPot20000());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		} else if (this.slotBetValue == 200000) {
			String text = CommonResources.getInstance().formatMoney(
					status.getPot200000());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		}
	}

	final void showSlotMachine() {
		// Both checks toast and return before anything is inflated. The slot view is only created
		// at a table with a big blind of at least 40 and only while seated.
		if (bigBlind < 40) {
			AppUtils.showToast(
					this, R.string.slot_toast);
			return;
		} else if (!gameState.isSitting()) {
			AppUtils.showToast(this,
					R.string.slot_toast_sitdown);
			return;
		}
		// The view is inflated once and kept. Later calls only show it again.
		if (slotMachineView == null) {
			slotEnabled = true;
			slotVisible = true;
			LayoutInflater inflater = LayoutInflater.from(this);
			slotMachineView = (RelativeLayout) inflater.inflate(
					R.layout.slot_machine, null);
			int bottom = resources
					.getDimensionPixelSize(R.dimen.layy40);
			int sheight = resources
					.getDimensionPixelSize(R.dimen.layy280);
			int swidth = resources
					.getDimensionPixelSize(R.dimen.layx352);

			// A full-screen wrapper is added to the content view, so the panel can sit at the
			// bottom-left with its own size and bottom margin above the table layout.
			FrameLayout container = new FrameLayout(this);
			FrameLayout.LayoutParams lpParams = new FrameLayout.LayoutParams(
					swidth, sheight);
			lpParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			lpParams.bottomMargin = bottom;
			container.addView(slotMachineView, lpParams);
			this.addContentView(container, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			slotBallView = (ImageView) slotMachineView
					.findViewById(R.id.slot_ball);
		}
		// Listeners, texts and the slide-in animation are only set up when the panel is not
		// already visible. Repeated calls while it is showing do nothing.
		if (slotMachineView.getVisibility() != View.VISIBLE) {
			slotMachineView.setVisibility(View.VISIBLE);
			slotBetPending = false;
			ViewUtils.setTextResInView(slotMachineView,
					R.id.slot_start_btn, R.string.slot_start);
			updateSlotPot();
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_value_tv, slotBetValue + "");
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_value_btn, slotClickListener);
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_start_btn, slotClickListener);
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_moneylist_btn, this.slotClickListener);
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_close_slot, this.slotClickListener);

			Animation animation = AnimationUtils.loadAnimation(
					this, R.anim.anim_left_in);
			slotMachineView.startAnimation(animation);
			// 老虎机可以拖动
			slotBallView.setOnTouchListener(this.slotTouchListener);
			slotBetPending = false;
		}
	}

	final void hideSlotMachine() {
		// This assumes showSlotMachine has already created slotMachineView. Before that the field
		// is null.
		if (slotMachineView.getVisibility() == View.VISIBLE) {
			slotMachineView.setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(
					TableView.this, R.anim.anim_left_out);
			slotMachineView.startAnimation(animation);
		}
	}

	/**
	 * Listeners are bound again on every toggle. The same layout is then shown or hidden
	 * alternately.
	 */
	final void toggleSlotValues() {
		LinearLayout slotValueLayout = (LinearLayout) slotMachineView
				.findViewById(R.id.slot_select_value_layout);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_200000, this.slotClickListener);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_20000, this.slotClickListener);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_2000, this.slotClickListener);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_200, this.slotClickListener);
		if (slotValueLayout.getVisibility() == View.VISIBLE) {
			slotValueLayout.setVisibility(View.GONE);
		} else {
			slotValueLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The first press sends one bet, resets slotRepeatCount and relabels the button as cancel. The
	 * second press only restores the button and re-enables the slot. It sends nothing to the
	 * server.
	 */
	final void toggleSlotStart() {
		this.slotBetPending = !slotBetPending;
		if (this.slotBetPending) {
			this.slotRepeatCount = 0;
			this.placeSlotBet();
			ViewUtils.setTextResInView(slotMachineView,
					R.id.slot_start_btn, R.string.dialog_cancel);
			slotEnabled = false;
		} else {
			ViewUtils.setTextResInView(slotMachineView,
					R.id.slot_start_btn, R.string.slot_start);
			slotEnabled = true;
		}
	}

	final void placeSlotBet() {
		// The check is against the local money value. A balance exactly equal to the bet is
		// allowed. When money is short, the toast is the only effect.
		if (this.gameState.getMoney() < slotBetValue) {
			AppUtils.showToast(this,
					R.string.slot_toast_noenough_money);
			return;
		}
		SdkManager.getServiceStore().sendSlotBet(slotBetValue);
	}

	final void showSlotTypeDialog() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.slot_type_layout, null);
		String string60 = getString(R.string.per, "60");
		String string40 = getString(R.string.per, "40");
		String string30 = getString(R.string.per, "30");
		String shuang60 = getString(R.string.slot_pot_title2, " "
				+ string60);
		String shuang40 = getString(R.string.slot_pot_title2, " "
				+ string40);
		String shuang30 = getString(R.string.slot_pot_title2, " "
				+ string30);
		// Prizes are fixed multiples of the current bet: x100, x50, x30, x10, x2 and x0.5. For a
		// bet of 200 this gives 20000, 10000, 6000, 2000, 400 and 100.
		String prize1 = CommonResources.getInstance()
				.formatMoney(this.slotBetValue * 100);
		String prize60 = CommonResources.getInstance().formatMoney(
				this.slotBetValue * 50);
		String prize40 = CommonResources.getInstance().formatMoney(
				this.slotBetValue * 30);
		String prize30 = CommonResources.getInstance().formatMoney(
				this.slotBetValue * 10);
		String prize10 = CommonResources.getInstance().formatMoney(
				this.slotBetValue * 2);
		// The long cast truncates the half-bet. All four selectable bet values are even, so the
		// result is exact for them.
		String prize2 = CommonResources.getInstance().formatMoney(
				(long) (this.slotBetValue * 0.5));
		ViewUtils.setTextInView(view, R.id.slot_type_value1,
				shuang60);
		ViewUtils.setTextInView(view, R.id.slot_type_value2,
				shuang40);
		ViewUtils.setTextInView(view, R.id.slot_type_value3,
				shuang30);
		ViewUtils.setTextInView(view, R.id.slot_type_value4, prize1);
		ViewUtils.setTextInView(view, R.id.slot_type_value5, prize60);
		ViewUtils.setTextInView(view, R.id.slot_type_value6, prize40);
		ViewUtils.setTextInView(view, R.id.slot_type_value7, prize30);
		ViewUtils.setTextInView(view, R.id.slot_type_value8, prize10);
		ViewUtils.setTextInView(view, R.id.slot_type_value9, prize2);

		Dialog dialog = new Dialog(this,
				R.style.Theme_Style_Dialogstyle);
		int width = resources.getDimensionPixelSize(R.dimen.layx294);
		int height = resources.getDimensionPixelSize(R.dimen.layy384);
		dialog.addContentView(view, new ViewGroup.LayoutParams(width, height));
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wParams = window.getAttributes();
		wParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		wParams.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		window.setAttributes(wParams);
		dialog.show();
	
	}
	
	
    private void dismissPrizeDialog() {
		// The field is cleared only when the dialog is showing. A dialog that is already dismissed
		// keeps its reference.
		if (slotTypeDialog != null && slotTypeDialog.isShowing()) {
			slotTypeDialog.dismiss();
			slotTypeDialog = null;
		}
	}
    
    private void dismissCloseDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}
    
    private void closeAllDialogs() {
		dismissCloseDialog();
		dismissChatPanel();
		dismissPrizeDialog();
		dismissCardTypeDialog();
		dismissDialog(closeDialog);
	}
    
	private void clearCoverImages() {
		if (cardCoverLeft == null || cardCoverRight == null) {
			return;
		}
		cardCoverLeft.setImageDrawable(null);
		cardCoverRight.setImageDrawable(null);
	}
	
	private void setCoverImages() {
		if (cardCoverLeft == null || cardCoverRight == null) {
			return;
		}
		Bitmap bitmap = getSeatBitmap(R.drawable.poker_cover,
				resources.getDimensionPixelSize(R.dimen.layx55),
				resources.getDimensionPixelSize(R.dimen.layy74));
		Drawable drawable2 = CommonResources.getInstance().createDrawable(bitmap,
				15);
		setImageResource(cardCoverLeft,
				R.drawable.poker_cover, resources.getDimensionPixelSize(R.dimen.layx55), resources.getDimensionPixelSize(R.dimen.layy74));
		cardCoverRight.setImageDrawable(drawable2);
	}
	
	final boolean isRoundFinished() {
		return roomType == 17;
	}
	
	final void showGiveUpDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialog_view = inflater.inflate(
				R.layout.championship_giveup_game_dialog, null);
		ViewUtils.setClickListenerInView(dialog_view,
				R.id.championship_giveup_sure, this.gameOverClickListener);
		ViewUtils.setClickListenerInView(dialog_view,
				R.id.championship_giveup_close_btn,
				this.gameOverClickListener);
		ViewUtils.setClickListenerInView(dialog_view,
				R.id.championship_giveup_cancel,
				this.gameOverClickListener);
		giveUpDialog = new Dialog(this,
				R.style.Theme_Style_Dialogstyle);
		int width = this.resources
				.getDimensionPixelSize(R.dimen.layx490);
		int height = this.resources
				.getDimensionPixelSize(R.dimen.layy250);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
				height);
		giveUpDialog.setContentView(dialog_view, params);
		giveUpDialog.show();
	}
	
	final void hideContinueButton() {
		// Does nothing until a game-over view exists.
		if (gameOverView == null) {
			return;
		}
		Button cancelButton = (Button) gameOverView
				.findViewById(R.id.championship_gameover_continue_look);
		cancelButton
				.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
		cancelButton.setClickable(false);
		cancelButton.setVisibility(View.GONE);
	}

	final void exitToChampionship() {
		// Leaving is blocked while still seated or while the championship dialog is open.
		if (gameState.isSitting() || (championDialog != null && championDialog.isShowing())) {
			return;
		}
		// This activity is finished before the championship screen is launched, so going back does
		// not return to this table.
		finish();
		AppUtils.launchActivity(TableView.this,
				ChampionshipActivity.class);
	}
	
	private void showRankDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// The view and adapter are kept in fields so refreshRankList can fill them when the rank
		// response arrives.
		rankDialogView = inflater.inflate(
				R.layout.championship_100th_list_dialog, null);
		rankAdapter = new ChampionshipListAdapter2(
				TableView.this);
		ListView listView = (ListView) rankDialogView
				.findViewById(R.id.championship_table_100th_lv);
		listView.setAdapter(rankAdapter);
		Dialog dialog = new Dialog(this,
				R.style.Theme_Style_Dialogstyle);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(resources
				.getDimensionPixelSize(R.dimen.layx199),
				resources.getDimensionPixelSize(R.dimen.layy383));
		dialog.setCanceledOnTouchOutside(true);
		dialog.addContentView(rankDialogView, params);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wParams = window.getAttributes();
		wParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		wParams.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		window.setAttributes(wParams);
		dialog.show();

		// The rank request is sent after the dialog is shown, so the reply always finds
		// rankDialogView and rankAdapter set.
		loadRankRequest();
	}
	
	final void refreshRankList() {
		// The list is cleared first, so each response replaces the previous entries instead of
		// adding to them.
		clearRankList();
		ChampionshipData data = SdkManager.getDataStore().getChampionshipData();
		if (data == null) {
			return;
		}
		ChampionshipRankInfo rankInfo = data.getRankInfo();
		if (rankInfo == null || rankDialogView == null) {
			return;
		}
		// The header texts are set even when the player list turns out empty or the adapter is
		// missing.
		ViewUtils.setTextInView(rankDialogView,
				R.id.championship_table_100th_list_mylist,
				getString(R.string.championship_table_100th_list_mylist)
						+ rankInfo.getMyRank());
		ViewUtils.setTextInView(rankDialogView,
				R.id.championship_table_100th_list_playernum,
				getString(R.string.championship_table_100th_list_playernum)
						+ rankInfo.getPlayerNum());
		ArrayList<ChampionshipRankPlayerInfo> rankPlayerList = rankInfo
				.getPlayerList();
		if (rankPlayerList == null || rankPlayerList.size() == 0
				|| rankAdapter == null) {
			return;
		}
		Iterator<ChampionshipRankPlayerInfo> playerIterator = rankPlayerList
				.iterator();
		while (playerIterator.hasNext()) {
			ChampionshipRankPlayerInfo playerInfo = playerIterator
					.next();
			rankAdapter.add(playerInfo);
		}
		rankAdapter.notifyDataSetChanged();
		updateRankHeader();
	}
	
	final void refreshMyRank() {
		ChampionshipData data = SdkManager.getDataStore().getChampionshipData();
		if (data == null) {
			return;
		}
		ChampionshipSystimeInfo timeInfo = data.getSystimeInfo();
		if (timeInfo == null) {
			return;
		}
		long serverTime = timeInfo.getServerTime();
		long leftTime = timeInfo.getLeftTime();
		timeLimit = timeInfo.getTimeLimit();
		// timeDiff is serverTime - leftTime when that is not negative, and otherwise -1. Example:
		// serverTime 1000 and leftTime 400 give timeDiff 600.
		if (serverTime >= leftTime) {
			timeDiff = serverTime - leftTime;
		} else {
			timeDiff = -1;
		}
		// The reverse difference is stored without a sign check. The same example gives -600.
		lastBetAmount = leftTime - serverTime;
		updateTimeDisplay();
		updateRankHeader();
		// The rank texts here come from timeInfo, not from the rank list data used by
		// refreshRankList.
		if (rankDialogView != null) {
			ViewUtils.setTextInView(rankDialogView,
					R.id.championship_table_100th_list_mylist,
					getString(R.string.championship_table_100th_list_mylist)
							+ timeInfo.getMyRank());
			ViewUtils.setTextInView(rankDialogView,
					R.id.championship_table_100th_list_playernum,
					getString(R.string.championship_table_100th_list_playernum)
							+ timeInfo.getPlayerNum());
		}
	}
	
	final void resetTimers() {
		timeDiff = 0;
		// 5 * 60 = 300. resetTimers also zeroes timeDiff and clears the time values before
		// restarting the loop.
		timeLimit = 5 * 60;
		clearTimeValues();
		startTimerLoop();
	}
	
	final void resetLongTimer() {
		// Unlike resetTimers, this keeps timeDiff and the current time values.
		timeLimit = 5 * 60;
		startTimerLoop();
	}
	
	private void requestTableState() {
		SdkManager.getServiceStore().requestTableState();
	}
	
	private void loadRankRequest() {
		// The cached rank data is cleared before the new request, so the rank data read later is
		// not left over from the previous request.
		clearRankCache();
		SdkManager.getServiceStore().requestChampionshipRank();
	}
    
}
