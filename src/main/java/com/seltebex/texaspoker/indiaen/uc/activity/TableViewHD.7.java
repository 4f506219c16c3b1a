package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.BlindLevel;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.MusicService;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarChangeListener;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import java.util.ArrayList;
import java.util.HashMap;

public class TableViewHD extends BaseActivity {

	/**
	 * Stays at -1 until it is assigned elsewhere.
	 */
	public static short activeTableId = -1;

	private View actionPanel;
	private ImageView pokerOne;
	private ImageView pokerTwo;
	private ImageView pokerThree;
	private ImageView pokerFour;
	private ImageView pokerFive;
	private ImageView smallPokerOne;
	private ImageView smallPokerTwo;
	private ImageView smallPokerThree;
	private ImageView smallPokerFour;
	private ImageView smallPokerFive;
	private ImageView rightPokerOne;
	private ImageView rightPokerTwo;
	private ImageView rightPokerThree;
	private ImageView rightPokerFour;
	private ImageView rightPokerFive;
	private View chipLayoutOne;
	private View chipLayoutTwo;
	private View chipLayoutThree;
	private View chipLayoutFour;
	private View chipLayoutFive;
	private View chipLayoutSix;
	private View chipLayoutSeven;
	private View chipLayoutEight;
	private View chipLayoutNine;
	private ImageView blindIcon;

	com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo currentPlayer;

	RelativeLayout rootLayout;

	private View leftSeatView;
	private View centerView;

	private ImageButton actionButton = null;

	ImageView avatarView2 = null;

	private BatteryReceiver tableController = null;

	private TextView addFriendButton = null;

	private TextView chatButton = null;

	private TextView callText = null;

	private TextView choiceFourText = null;

	TextView allInText = null;

	private TextView allInText2 = null;

	CheckBox raiseCheckBox = null;

	private TextView autoText = null;

	private TextView checkHint = null;

	private TextView callHint = null;

	TextView choiceFourBoxText = null;

	private TextView choiceSixBoxText = null;

	boolean seekBarNeedsReset = false;

	public boolean isDealerVisible = false;

	RelativeLayout potChipLayout = null;

	ImageView potChipImage = null;

	TextView potAmountText = null;

	private ImageView firstChipImage = null;

	private ImageView holeCardRight = null;

	boolean showLeaveRoundFlag = false;

	View raisePopupView = null;

	VerticalSeekBar raiseSeekBar = null;

	TextView allInLabel = null;

	private ServiceConnection musicConnection = new BinderConnection(this);

	private boolean musicBound = false;

	com.seltebex.texaspoker.indiaen.uc.util.TipWindow effectPlayer = null;

	int betAmount = 0;

	private ImageView chipAnimView = null;

	private ImageView buttonAnimImage = null;

	private int lastChipSeat = 0;

	private int seatCount = 9;

	private boolean canShowTip = true;

	com.seltebex.texaspoker.indiaen.uc.bean.TableInfo gameTable = null;

	private com.seltebex.texaspoker.indiaen.uc.bean.ActionController actionController = null;
	com.seltebex.texaspoker.indiaen.uc.bean.PropItem selfPlayer = null;

	int seekOffset = 0;
	Handler handler = new Handler();

	private HashMap<Byte, PlayerSeat> playerMap = null;

	Resources resources = null;

	private boolean chatEnabled = true;

	com.c.a.b.g imageLoader3 = com.c.a.b.g
			.a();

	Handler tableHandler = new TableHandler(this);

	View.OnClickListener tableClickListener = new TableClickListener(this);

	SeekBarChangeListener seekBarListener = new RaiseSeekBarListener(this);

	View.OnClickListener actionClickListener = new ActionClickListener(this);

	private void clearSeatAvatars() {
		for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
			TextView switch0 = getSeatText(seatIndex);
			hideView(switch0);
		}

	}

	private void resetSeatAvatars() {
		for (byte i = 0; i < seatCount; i++) {
			TextView text = getSeatText(i);
			hideView(text);
		}

	}

	private void clearCenterViews() {
		for (byte i = 0; i < seatCount; i++) {
			ImageView img = getSeatImageView(i);
			hideView(img);
		}

	}

	private void showTimerBar() {
		chipAnimView.setVisibility(View.VISIBLE);
	}

	final void hideTimerBar() {
		chipAnimView.setVisibility(View.INVISIBLE);
	}

	private void hideHoleCards() {
		firstChipImage.setVisibility(View.INVISIBLE);
		holeCardRight.setVisibility(View.INVISIBLE);
	}

	private void showHoleCards() {
		firstChipImage.setVisibility(View.VISIBLE);
		holeCardRight.setVisibility(View.VISIBLE);
	}

	/**
	 * The musicBound flag stops a second unbindService. Unbinding a connection that is not bound
	 * throws IllegalArgumentException.
	 */
	final void unbindMusicService() {
		if (musicConnection != null && musicBound) {
			unbindService(musicConnection);
			musicBound = false;
		}
	}

	final void bindMusicService() {
		if (!musicBound) {
			Intent intent = new Intent(this, MusicService.class);
			// The flag is set only when the bind succeeds, so a failed bind is tried again on the
			// next call.
			if (bindService(intent, musicConnection, Context.BIND_AUTO_CREATE)) {
				musicBound = true;
				AppUtils.logDebug("TableViewHD", "binder music servce sucess.");
			}
		}
	}

	private void showSeatStatus() {
		// Nothing is shown in phase 0 or without an action controller.
		if (gameTable != null && gameTable.getPhase() != 0
				&& actionController != null) {
			showRoundNumber(actionController.getRound());
		}
	}

	/**
	 * A missing turn and an action type of 0 both fall back to stage 7. Any other action type is
	 * passed through as the stage.
	 */
	private void updateCurrentStatus() {
		if (gameTable != null) {
			currentPlayer = gameTable.getTurn();
			if (currentPlayer == null) {
				setupStage(7);
			} else {
				byte actionType = currentPlayer.getActionType();
				if (actionType == 0) {
					setupStage(7);
				} else {
					setupStage(actionType);
				}
			}
		}
	}

	/**
	 * 获取文字 用于 策略按钮显示
	 * 
	 * @return 字符串
	 */
	private String getBetText() {
		// This returns an empty string when there is no table, no turn, or getElapsed() is zero or
		// less, so the follow label then shows no amount.
		if (gameTable == null) {
			return "";
		} else {
			currentPlayer = gameTable.getTurn();
			if (currentPlayer == null) {
				return "";
			} else {
				int l = currentPlayer.getElapsed();
				if (l <= 0) {
					return "";
				} else {
					CommonResources res = CommonResources.getInstance();
					String str = res.formatSize(l);
					return str;
				}
			}
		}
	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusOne() {
		AppUtils.logDebug("TableViewHD", "setStatusOne");
		updateActionButtons(1, 1, 2, 2, 1, 2);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_check));
		chatButton.setText(getString(R.string.status_fold));
		callText.setText(getString(R.string.status_check) + "/"
				+ getString(R.string.status_fold));
	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusTwo() {
		AppUtils.logDebug("TableViewHD", "setStatusTwo");
		updateActionButtons(2, 1, 2, 1, 1, 2);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_follow));
		chatButton.setText(getString(R.string.status_fold));
		choiceFourText.setText(getString(R.string.status_follow2, getBetText()));
	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusThree() {
		AppUtils.logDebug("TableViewHD", "setStatusThree");

		updateActionButtons(2, 1, 2, 1, 2, 2);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_check));
		chatButton.setText(getString(R.string.status_fold));
		choiceFourText.setText(getString(R.string.status_follow2, getBetText()));

	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusFour() {
		AppUtils.logDebug("TableViewHD", "setStatusFour");
		updateActionButtons(2, 1, 2, 1, 2, 1);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_fold));
		chatButton.setText(getString(R.string.status_fold));
		choiceFourText.setText(getString(R.string.status_follow2, getBetText()));
		allInText2.setText(getString(R.string.status_allin));
	}

	private void showStatusFive() {
		updateActionButtons(2, 0, 2, 0, 2, 0);
		String strCheck = getString(R.string.status_check);
		String strFold = getString(R.string.status_fold);
		addFriendButton.setText(strCheck);
		checkHint.setText(strFold);
		// The raise box is unchecked only while the current player is active.
		if (currentPlayer != null && currentPlayer.isActive()) {
			raiseCheckBox.setChecked(false);
		}
		choiceFourBoxText
				.setText(getString(R.string.status_follow2, getBetText()));
		StringBuffer buffer = new StringBuffer();
		buffer.append(getString(R.string.status_follow_any));
		choiceSixBoxText.setText(buffer.toString());
	}

	private void showStatusAuto() {
		AppUtils.logDebug("TableViewHD", "setStatusAutoSix");
		updateActionButtons(0, 0, 0, 2, 2, 0);
		StringBuffer buffer = new StringBuffer();
		String strauto = getString(R.string.status_auto);
		callHint.setText(getString(R.string.status_check_fold));
		autoText.setText(strauto);
		buffer.append(getString(R.string.status_follow_any));
		choiceSixBoxText.setText(buffer.toString());
	}



	/**
	 * 改变工具栏上按钮的显示样式 为null的情况
	 */
	private void showStatusNull() {
		// showStatusOne fills in the button texts first. The call after it then overrides every
		// button state with 2, so these two calls must stay in this order.
		AppUtils.logDebug("TableViewHD", "setStatusNull");
		showStatusOne();
		updateActionButtons(2, 2, 2, 2, 2, 2);
	}

	/**
	 * The slider counts from zero, so its range is getCountdown() minus getMaxTime() and the bet
	 * is progress plus getMaxTime(). For example, with 200 and 1000 the slider runs 0 to 800, and
	 * progress 300 gives betAmount 500.
	 */
	final void initRaiseSlider() {
		seekBarNeedsReset = false;
		if (gameTable != null) {
			currentPlayer = gameTable.getTurn();
			if (currentPlayer != null) {
				if (allInLabel != null && raiseSeekBar != null) {
					raiseSeekBar.setOnSeekBarChangeListener(seekBarListener);
					int minBet = currentPlayer.getMaxTime();
					int possibleMax = currentPlayer.getCountdown();
					raiseSeekBar.setMax(possibleMax - minBet);
					int currentVal = raiseSeekBar.getProgress();

					// While chatEnabled is still true and the slider sits at zero, the minimum is
					// taken off seekOffset. chatEnabled is cleared further down, so this
					// adjustment happens only on the first opening.
					if (currentVal == 0 && chatEnabled) {
						currentVal = currentVal + seekOffset - minBet;
					} else {
						currentVal = currentVal + seekOffset;
					}
					// The value is held to the top of the range so that setProgress never goes
					// past max. Reaching the top exactly is what shows the all-in label.
					if (currentVal > possibleMax - minBet) {
						currentVal = possibleMax - minBet;
					}
					raiseSeekBar.setProgress(currentVal);
					if (currentVal == possibleMax - minBet) {
						allInLabel.setVisibility(View.VISIBLE);
					} else {
						allInLabel.setVisibility(View.INVISIBLE);
					}

					// Kept equal to what the slider shows plus the minimum, so the value read when
					// sending matches the label.
					betAmount = currentVal + minBet;
					chatEnabled = false;
					showView(raisePopupView);
				}
			}
		}
	}

	final void hideRaiseSlider() {
		hideView(raisePopupView);
		if (effectPlayer != null) {
			effectPlayer.dismiss();
		}
	}

	private void updateTimer() {
		if (gameTable == null) {
			hideTimer();
			return;
		}

		long number = gameTable.sumWinners();
		// A total of 0 hides the pot. Otherwise the chip colour is chosen from the amount itself.
		if (number == 0) {
			hideTimer();
		} else {
			showView(potChipLayout);
			CommonResources instance = CommonResources.getInstance();
			int potColorRes = instance.getPotColorRes(number);
			potChipImage.setBackgroundResource(potColorRes);
			String text = instance.formatSize(number);
			potAmountText.setText(text);
		}
	}

	private void hideTimer() {
		hideView(potChipLayout);
	}

	private void updateChatList() {
		if (gameTable == null) {
			// With no table, null is passed through to showPublicCards.
			showPublicCards((ArrayList<Byte>) null);
		} else {
			ArrayList<Byte> cardIds = gameTable.getCardIds();
			showPublicCards(cardIds);
		}
	}

	private void updateSeatStates() {
		for (byte i = 0; i < seatCount; ++i) {
			updateSeatState(i);
		}
	}

	private void moveChipToSeat() {
		if (gameTable != null) {
			if (actionController == null) {
				resetChipSeat((byte) -1);
			} else {
				byte seatIndex = actionController.getSeatIndex();
				setBankerVisible(true);
				int toId = getSeatMarkerId(seatIndex);
				// The chip starts from the marker of the previous dealer seat. lastChipSeat
				// changes only when both marker views exist, so a failed lookup leaves the next
				// move starting from the old seat.
				int fromId = getSeatMarkerId((byte) lastChipSeat);
				ImageView chip0 = (ImageView) findViewById(fromId);
				ImageView chip1 = (ImageView) findViewById(toId);
				if (chip0 != null && chip1 != null) {
					long delta = 250L;
					Animation animation = createTranslateAnimation(true,
							new ChipAnimationListener2(this, seatIndex), delta,
							chip0.getLeft(), chip1.getLeft(), chip0.getTop(),
							chip1.getTop());
					buttonAnimImage.startAnimation(animation);
					lastChipSeat = seatIndex;
				}
			}
		}
	}

	/**
	 * This returns the amount of the first blind level whose level equals levelValue. It returns 0
	 * when the list is null or nothing matches.
	 */
	private int getItemCount(short levelValue) {
		ArrayList<BlindLevel> levels = SdkManager.getDataStore().getBlindLevels();
		if (levels == null) {
			return 0;
		} else {
			for (BlindLevel level : levels) {
				if (level.getLevel() == levelValue) {
					return level.getAmount();
				}
			}
		}
		return 0;
	}

	private void showTipIfNeeded(byte seatIndex) {
		// canShowTip is cleared before posting, so the tip is scheduled at most once per instance.
		// The delay works out to 3500 ms, and the tip sits layy60 above the seat's top edge.
		if (selfPlayer != null && canShowTip && selfPlayer.getDealerSeatCount() < 3) {
			canShowTip = false;
			View seat = getSeatView(seatIndex);
			int x = seat.getLeft();
			int dimen = resources.getDimensionPixelSize(R.dimen.layy60);
			int y = seat.getTop() - dimen;
			Runnable runnable = new SitDownTipRunnable2(this, x, y);
			handler.postDelayed(runnable, 500L * 7);
		}
	}

	private void loadSeatAvatar(byte seatIndex, PlayerSeat seat) {
		if (seat != null) {
			ImageView view1 = getSeatAvatarView(seatIndex);
			short sendId = seat.getSeconds();
			// An id of 0 loads nothing, so the view keeps whatever image it already had.
			if (sendId != 0) {
				String url = AssetUrls.getPropImageUrl(sendId);
				imageLoader3.a(url, view1);
			}
		}
	}

	private void checkSeatView(byte seatIndex, boolean visible) {
		View seat = getSeatView(seatIndex);
		if (seat != null) {
		}
	}

	final void showHoleCardCovers(byte seatIndex, byte[] publicCards,
			byte cardInt0, byte cardInt1) {
		PlayerSeat seat = gameTable.getSeat(seatIndex);
		if (selfPlayer == null || seat == null) {
			return;
		}

		if (seat.getSeatId() == selfPlayer.getPropId()
				&& firstChipImage != null && holeCardRight != null) {
			int cardid = 0;
			for (byte b1 : publicCards) {
				if (cardInt0 == b1) {
					firstChipImage.setImageResource(cardid);
					break;
				} else {
					firstChipImage.setImageResource(R.drawable.poker_cover);
				}
			}

			for (byte b2 : publicCards) {
				if (cardInt1 == b2) {
					holeCardRight.setImageDrawable(null);
					break;
				} else {
					holeCardRight.setImageResource(R.drawable.poker_cover);
				}
			}

		}
	}

	private void sendSeatAction(int seatId, byte action) {
		showTableDialog();
		SdkManager.getServiceStore().requestSeatAction(seatId, action);
	}

	private void showSeatEmoji(int fromSeatId, int toSeatId) {
		boolean first = true;
		playAddFriendAnimation(fromSeatId, toSeatId, first);
	}

	/**
	 * icon, anim, time and size are parallel tables, all indexed by mapSeatIndex(type), so a new
	 * entry has to go into each one at the same position. A type that maps to -1 shows nothing.
	 */
	private void playEmojiAnimation(int sourceMap, int seatId, int type) {
		
		int icon[] = {
				R.drawable.bomb_gif,
				R.drawable.egg_gif,
				R.drawable.hug_gif,
				R.drawable.cub_gif,
				R.drawable.hands_gif,
				R.drawable.ball_gif,
				R.drawable.poshui_gif,
				R.drawable.drag_gif,
				R.drawable.tomato_gif
		};
		
		int anim[] = {
				R.drawable.interaction_expre_bomb1,
				R.drawable.interaction_expre_egg,
				R.drawable.interaction_expre_hug1,
				R.drawable.interaction_expre_cub1,
				R.drawable.interaction_expre_hands1,
				R.drawable.interaction_expre_ball,
				R.drawable.interaction_expre_poshui,
				R.drawable.interaction_expre_drag,
				R.drawable.interaction_expre_tomato,
		};
		
		int time[] = {
				2150,
				1400,
				2000,
				1300,
				1650,
				800,
				1300,
				1200,
				1100,
				};
		
		int size[][] = {
			{ resources.getDimensionPixelSize(R.dimen.layx120), resources.getDimensionPixelSize(R.dimen.layx120)},
			{ resources.getDimensionPixelSize(R.dimen.layx90), resources.getDimensionPixelSize(R.dimen.layx60)},
			{ resources.getDimensionPixelSize(R.dimen.layx50), resources.getDimensionPixelSize(R.dimen.layx80)},
			{ resources.getDimensionPixelSize(R.dimen.layx40), resources.getDimensionPixelSize(R.dimen.layx50)},
			{ resources.getDimensionPixelSize(R.dimen.layx60), resources.getDimensionPixelSize(R.dimen.layx40)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
		};
		if (gameTable == null || selfPlayer == null) {
			return;
		}

		playerMap = gameTable.getSeats();
		byte src = -1;
		byte dst = -1;
		// Seat ids are matched against the seats 0 to seatCount - 1. If an id matches more than
		// one seat, the last match wins. If no seat matches, src or dst stays -1.
		for (byte iter = 0; iter < seatCount; iter++) {
			PlayerSeat entry = playerMap.get(iter);
			if (entry != null) {
				if (sourceMap == entry.getSeatId())

					src = entry.getAction();

				if (seatId == entry.getSeatId())

					dst = entry.getAction();
			}
		}

		if (-1 == dst || mapSeatIndex(type) == -1) {
			return;
		} else {
			int imageWidth = 0;
			int imageHeight = 0;
			
			imageWidth = size[mapSeatIndex(type) ][0];
			imageHeight = size[mapSeatIndex(type) ][1];

			ImageView animImage = new ImageView(this);
			View toSeatView = getSeatView(dst);
			RelativeLayout.LayoutParams animParams = new RelativeLayout.LayoutParams(
					imageWidth, imageHeight);
			RelativeLayout.LayoutParams emojiParams = new RelativeLayout.LayoutParams(
					resources.getDimensionPixelSize(R.dimen.layx150), resources
							.getDimensionPixelSize(R.dimen.layx150));
			// These centre the image on the target seat. For example, a seat at left 100 and width
			// 80 with an image 120 wide gives 100 + 40 - 60 = 80. Halves are integer divisions, so
			// odd sizes round down.
			float toX = (toSeatView.getLeft() + toSeatView.getWidth() / 2 - animParams.width / 2);
			float toY = (toSeatView.getTop() + toSeatView.getHeight() / 2 - animParams.height / 2);
			float anpX = (toSeatView.getLeft() + toSeatView.getWidth() / 2 - emojiParams.width / 2);
			float anpY = (toSeatView.getTop() + toSeatView.getHeight() / 2 - emojiParams.height / 2);

			emojiParams.leftMargin = (int) anpX;
			emojiParams.topMargin = (int) anpY;
			animImage.setLayoutParams(emojiParams);

			new Thread(new EmojiRunnable(this, animImage, icon,
					type)).start();

			// With a known sender, the flying image moves for 1000 ms and the follow-up runnable
			// is posted after the same 1000 ms. Without one, the emoji appears at once and is
			// removed after 2000 ms.
			if (-1 != src) {
				View fromSeatView = getSeatView(src);
				ImageView emojiImage1 = new ImageView(this);
				emojiImage1.setLayoutParams(animParams);
				emojiImage1.setBackgroundResource(anim[mapSeatIndex(type)]);
				rootLayout.addView(emojiImage1);
				float fromX = (fromSeatView.getLeft() + fromSeatView.getWidth()
						/ 2 - animParams.width / 2);
				float fromY = (fromSeatView.getTop() + fromSeatView.getHeight()
						/ 2 - animParams.height / 2);
				Animation moveAnim = createTranslateAnimation(true,
						new EmojiAnimationListener(this), 1000L, fromX, toX,
						fromY, toY);
				emojiImage1.startAnimation(moveAnim);
				Runnable emojiRunnable = new EmojiDelayRunnable(this,
						emojiImage1, animImage, time, type);
				handler.postDelayed(emojiRunnable, 1000L);
			} else if (-1 == src) {
				rootLayout.addView(animImage);
				Runnable delayRunnable = new EmojiHideRunnable(this, animImage);
				handler.postDelayed(delayRunnable, 2000L);
			}
		}
	}

	private void scheduleRefresh(long delay) {
		handler.postDelayed(new RefreshRunnable2(this), delay);
	}

	/**
	 * Visibility is changed only when the view is not already visible. A null view is ignored.
	 */
	private void showView(View view) {
		if (view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置复杂底部样式
	 */
	private void showPokerStyle(View view, int type) {
		// At most one of the ten styles is left visible, the one numbered type. A type outside 1
		// to 10 hides all of them.
		View poker1 = findViewSafe(view, R.id.table_poker_style_1);
		View poker2 = findViewSafe(view, R.id.table_poker_style_2);
		View poker3 = findViewSafe(view, R.id.table_poker_style_3);
		View poker4 = findViewSafe(view, R.id.table_poker_style_4);
		View poker5 = findViewSafe(view, R.id.table_poker_style_5);
		View poker6 = findViewSafe(view, R.id.table_poker_style_6);
		View poker7 = findViewSafe(view, R.id.table_poker_style_7);
		View poker8 = findViewSafe(view, R.id.table_poker_style_8);
		View poker9 = findViewSafe(view, R.id.table_poker_style_9);
		View poker10 = findViewSafe(view, R.id.table_poker_style_10);

		boolean p1 = (type == 1);
		boolean p2 = (type == 2);
		boolean p3 = (type == 3);
		boolean p4 = (type == 4);
		boolean p5 = (type == 5);
		boolean p6 = (type == 6);
		boolean p7 = (type == 7);
		boolean p8 = (type == 8);
		boolean p9 = (type == 9);
		boolean p10 = (type == 10);

		setViewVisible(poker1, p1);
		setViewVisible(poker2, p2);
		setViewVisible(poker3, p3);
		setViewVisible(poker4, p4);
		setViewVisible(poker5, p5);
		setViewVisible(poker6, p6);
		setViewVisible(poker7, p7);
		setViewVisible(poker8, p8);
		setViewVisible(poker9, p9);
		setViewVisible(poker10, p10);
	}

	/**
	 * The sender's tag has to be a PlayerSeat, and its text has to be a plain integer. Only a
	 * number-format failure is caught, and in that case no bet is sent.
	 */
	private void sendBetFromText(TextView sender) {
		try {
			Object tag = sender.getTag();
			PlayerSeat seat = (PlayerSeat) tag;
			int seatId = seat.getSeatId();
			CharSequence text = sender.getText();
			String str = text.toString();
			int betAmount = Integer.parseInt(str);
			SdkManager.getServiceStore().sendBet(seatId, betAmount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
