package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.BlindLevel;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class TableView extends BaseActivity {
	public static short EMPTY_SEAT = -1;
	/**
	 * Sent as the action code of chat messages in sendEmoteMessage.
	 */
	private static final byte CHAT_WD = 7;
	private ImageView avatarView;
	private View actionPanel;
	private View actionPanel2;
	private View checkPanel;
	private View chipOneLayout;
	private View chipOneImage;
	private View playerViewB;
	private View chipSixLayout;
	private View chipSevenLayout;
	private ImageView chipOneImage2;
	private ImageView chipTwoImage;
	private ImageView chipThreeImage;
	private ImageView chipFourImage;
	private ImageView chipFiveImage;
	private TextView quickAddChipTvTwenty;
	private TextView quickAddChipTvFifty;
	List<Map<String, Object>> chatWordItems;
	private GridView emoteGrid;
	private LinearLayout actionBar;
	private TextView blindText;
	RelativeLayout tableLayer = null;
	private View buttonPanel;
	private View allInPanel;
	private TimerTaskOne tableAdapter = null;
	TextView actionTextView = null; // fold button
	private TextView checkButton = null; // check / call button
	TextView choiceThreeBtn = null; // raise / all-in / confirm button
	CheckBox autoBetCheck1 = null;
	CheckBox autoBetCheck2 = null;
	CheckBox autoBetCheck3 = null;
	TextView chatText = null;
	boolean sliding = false;
	private ImageView cardCoverLeft = null;
	private ImageView cardCoverRight = null;
	View raiseSeekBarPw = null;
	VerticalSeekBar raiseSeekBar = null; // seek bar of slider
	TextView raiseValueText = null; // shown when the slider is at its maximum
	TipWindow soundPlayer = null;
	int raiseAmount = 0; // raise amount
	ImageButton emoteButton = null;
	private int seatCount = 9;
	private boolean hintShown = true;
	Dialog dialog = null;
	TableInfo gameTable = null;
	PropItem gameState = null;
	int sliderOffset = 0;
	Handler uiHandler = new Handler();
	private HashMap<Byte, PlayerSeat> seatMap = null;
	Resources resources = null;
	private boolean buttonsEnabled = true;
	com.c.a.b.g imageLoader2 = com.c.a.b.g.a();
	Handler messageHandler = new TableMessageHandler(this);
	public Handler updateHandler = new TableUpdateHandler(this);
	View.OnClickListener sureClickListener = new SureClickListener(this);
	VerticalSeekListener raiseSeekListener = new RaiseSeekListener(this);
	protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(this);
	private Timer timer1 = null;
	private Timer timer2 = null;
	private TimerTaskTwo task1 = null;
	private TimerTaskThree task2 = null;
	boolean hasPending = false;
	protected View.OnClickListener dialogClickListener2 = new ChampionshipBroadcastClickListener(this);

	private void setStatusFoldCheckRaise() {
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_check));
		choiceThreeBtn.setText(getString(R.string.status_raise));
	}

	private void setStatusFoldFollowRaise() {
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_follow2, getPotText()));
		choiceThreeBtn.setText(getString(R.string.status_raise));
	}

	// raise button shown but disabled
	private void setStatusFoldFollowRaiseDisabled() {
		// Removes the click listener and draws the button at alpha 127 of 255. The label stays,
		// but it no longer reacts.
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_follow2, getPotText()));
		choiceThreeBtn.setOnClickListener(null);
		choiceThreeBtn.setBackgroundDrawable(decodeRawDrawable(R.drawable.table_choice_btn_bg));
		choiceThreeBtn.getBackground().setAlpha(127);
		choiceThreeBtn.setTextColor(resources.getColor(R.color.table_white_transparent_color));
		choiceThreeBtn.setText(getString(R.string.status_raise));
	}

	private void setStatusFoldFollowAllIn() {
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_follow2, getPotText()));
		choiceThreeBtn.setText(getString(R.string.status_allin));
	}

	private void setStatusCheckFoldFollowAny() {
		showHandPanel();
		autoBetCheck1.setText(getString(R.string.status_check_fold));
		autoBetCheck2.setText(getString(R.string.status_follow2, getPotText()));
		autoBetCheck3.setText(getString(R.string.status_follow_any));
	}

	private void setStatusCheckFoldAuto() {
		showHandPanel();
		String autoCheck = getString(R.string.status_auto);
		autoBetCheck1.setText(getString(R.string.status_check_fold));
		autoBetCheck2.setText(autoCheck);
		autoBetCheck3.setText(getString(R.string.status_follow_any));
	}

	private void resetTableStatus() {
		setStatusFoldCheckRaise();
		resetAvatarViews();
	}

	/**
	 * Opens the raise slider. Progress runs from 0 to max - min and maps to raiseAmount = progress
	 * + min. It returns early, leaving the button untouched, when there is no table, turn, value
	 * label or seek bar.
	 */
	final void showRaiseSlider() {
		sliding = false;
		hideTutorial();
		if (gameTable == null) {
			return;
		}
		TurnInfo turn = gameTable.getTurn();
		if (turn == null || raiseValueText == null || raiseSeekBar == null) {
			return;
		}
		raiseSeekBar.setOnSeekBarChangeListener(raiseSeekListener);
		int min = turn.getMaxTime();
		int max = turn.getCountdown();
		raiseSeekBar.setMax(max - min);
		int slider = raiseSeekBar.getProgress();
		// buttonsEnabled is only true on the first open, because it is cleared below. So min is
		// subtracted only then, and only from an untouched bar, which makes the offset itself the
		// amount. With min 100, max 1000 and offset 300, an untouched bar gives progress 200 and a
		// raise of 300.
		if (slider == 0 && buttonsEnabled) {
			slider += sliderOffset;
			slider -= min;
		} else {
			slider += sliderOffset;
		}
		// Clamp to the top of the bar. Any offset past the range lands on max - min, which shows
		// the top label.
		if (slider > max - min) {
			slider = max - min;
		}
		raiseSeekBar.setProgress(slider);
		if (slider == max - min) {
			raiseValueText.setVisibility(View.VISIBLE);
		} else {
			raiseValueText.setVisibility(View.INVISIBLE);
		}
		raiseAmount = slider + min;
		buttonsEnabled = false;
		showView(raiseSeekBarPw);
		// While the slider is open, the third button confirms the chosen amount instead of opening
		// the slider again.
		choiceThreeBtn.setText(getString(R.string.sure));
		choiceThreeBtn.setOnClickListener(sureClickListener);
	}

	final void hideRaiseSlider() {
		hideView(raiseSeekBarPw);
		if (soundPlayer != null) {
			soundPlayer.dismiss();
		}
	}

	/**
	 * Returns the amount of the first level whose level equals aType. It returns 0 when the list
	 * is missing or nothing matches.
	 */
	private int getBalanceByType(short aType) {
		int bal = 0;
		ArrayList<BlindLevel> levels = SdkManager.getDataStore().getBlindLevels();
		if (levels != null) {
			for (BlindLevel level : levels) {
				if (level.getLevel() == aType) {
					return level.getAmount();
				}
			}
		}
		return bal;
	}

	private void showSeatHint(byte seatIdx) {
		// The hint is shown at most once per activity, and only while getValidDays() is under 3.
		// It appears 3.5 s later, 60 units above the seat.
		if (gameState != null && hintShown && gameState.getValidDays() < 3) {
			hintShown = false;
			View view = getSeatView(seatIdx);
			final int hintLeft = view.getLeft();
			final int hintTop = view.getTop() - resources.getDimensionPixelSize(R.dimen.layy60);
			uiHandler.postDelayed(new SitDownTipRunnable(this, hintLeft,
					hintTop), 3500);
		}
	}

	private void loadSeatAvatar(byte seatIdx, PlayerSeat player) {
		if (player != null) {
			ImageView img = getSeatAvatar2(seatIdx);
			short avatar = player.getSeconds();
			// An avatar of 0 means no image is loaded, and whatever the view already shows stays.
			if (avatar != 0) {
				String imageUrl = AssetUrls.getPropImageUrl(avatar);
				imageLoader2.a(imageUrl, img);
			}
		}
	}

	private void updateSeatVisibility(byte seatIdx, boolean visible) {
		View view = getSeatView(seatIdx);
		if (view == null) {
			return;
		}
	}

	final void updateHoleCards(byte holeIndex, byte[] flopCards, byte holeCard1,
			byte holeCard2) {
		// Covers are drawn only on the local player's own seat.
		PlayerSeat you = gameTable.getSeat(holeIndex);
		if (gameState == null || you == null
				|| you.getSeatId() != gameState.getPropId()) {
			return;
		}
		Bitmap bitmap22 = getSeatBitmap(R.drawable.poker_cover,
				resources.getDimensionPixelSize(R.dimen.layx55),
				resources.getDimensionPixelSize(R.dimen.layy74));
		Drawable dd = CommonResources.getInstance().rotateBitmap(bitmap22, 15);
		if (cardCoverLeft == null || cardCoverRight == null) {
			return;
		}
		int size = flopCards.length;
		// The cover is set on every non-matching step and cleared at the first match. So a hole
		// card found among flopCards ends uncovered. An empty array leaves both covers as they
		// were.
		for (int index = 0; index < size; ++index) {
			if (holeCard1 == flopCards[index]) {
				cardCoverLeft.setImageDrawable(null);
				break;
			}
			setImageResource(cardCoverLeft, R.drawable.poker_cover,
					resources.getDimensionPixelSize(R.dimen.layx55),
					resources.getDimensionPixelSize(R.dimen.layy74));
		}
		for (int index = 0; index < size; ++index) {
			if (holeCard2 == flopCards[index]) {
				cardCoverRight.setImageDrawable(null);
				break;
			}
			// The right cover uses the bitmap rotated by 15 rather than the plain resource.
			cardCoverRight.setImageDrawable(dd);
		}
	}

	private void sendChipAction(int propId, byte action) {
		// The action bar is hidden before sending, so a second tap cannot send again.
		hideActionBar();
		SdkManager.getServiceStore().sendAction(propId, action);
	}

	private void playInteraction(final int myPropId, final int seatPropId) {
		showAddFriendAnim(myPropId, seatPropId, true);
	}

	private void playSeatInteraction(int myPropId, int otherPropId, int aType) {
		// The expression tables are parallel and are all indexed by toSeatIndex(aType). They must
		// keep the same length and order.
		final int[] expressionGifs = { R.drawable.bomb_gif, R.drawable.egg_gif,
				R.drawable.hug_gif, R.drawable.cub_gif, R.drawable.hands_gif,
				R.drawable.ball_gif, R.drawable.poshui_gif, R.drawable.drag_gif,
				R.drawable.tomato_gif };

		final int[] expressionRemain = { R.drawable.interaction_expre_bomb1,
				R.drawable.interaction_expre_egg,
				R.drawable.interaction_expre_hug1,
				R.drawable.interaction_expre_cub1,
				R.drawable.interaction_expre_hands1,
				R.drawable.interaction_expre_ball,
				R.drawable.interaction_expre_poshui,
				R.drawable.interaction_expre_drag,
				R.drawable.interaction_expre_tomato };

		final int[] expressionTime = { 2150, 1400, 2000, 1300, 1650, 800, 1300, 1200, 1100 };
		final int[][] expressionDimens = {
				{ resources.getDimensionPixelSize(R.dimen.layx120),
						resources.getDimensionPixelSize(R.dimen.layx120) },
				{ resources.getDimensionPixelSize(R.dimen.layx90),
						resources.getDimensionPixelSize(R.dimen.layx60) },
				{ resources.getDimensionPixelSize(R.dimen.layx50),
						resources.getDimensionPixelSize(R.dimen.layx80) },
				{ resources.getDimensionPixelSize(R.dimen.layx40),
						resources.getDimensionPixelSize(R.dimen.layx50) },
				{ resources.getDimensionPixelSize(R.dimen.layx60),
						resources.getDimensionPixelSize(R.dimen.layx40) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) } };

		TableInfo table = gameTable;
		if (table == null || gameState == null) {
			return;
		}

		byte seat = -1;
		byte currentSeat = -1;

		seatMap = table.getSeats();
		// The index is a byte so that it boxes to Byte and matches the keys of the HashMap<Byte,
		// PlayerSeat>. An int index would box to Integer and never find a seat.
		for (byte index = 0; index < seatCount; index++) {
			PlayerSeat player = seatMap.get(index);
			if (player == null) {
				continue;
			}
			if (myPropId == player.getSeatId()) {
				seat = player.getAction();
			}
			if (otherPropId == player.getSeatId()) {
				currentSeat = player.getAction();
			}
		}
		// Nothing is shown when the target player is not seated or the type has no expression.
		if (-1 == currentSeat || -1 == toSeatIndex(aType)) {
			return;
		}

		final ImageView image = new ImageView(this);
		View toView = getSeatView(currentSeat);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				expressionDimens[toSeatIndex(aType)][0],
				expressionDimens[toSeatIndex(aType)][1]);
		final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				resources.getDimensionPixelSize(R.dimen.layx150),
				resources.getDimensionPixelSize(R.dimen.layx150));

		// Centres the expression on the target seat. With left 200, width 100 and an image 120
		// wide, x = 200 + 50 - 60 = 190.
		float xToValue = toView.getLeft() + toView.getWidth() / 2
				- layoutParams.width / 2;
		float yToValue = toView.getTop() + toView.getHeight() / 2
				- layoutParams.height / 2;

		float x1ToValue = toView.getLeft() + toView.getWidth() / 2
				- layoutParams2.width / 2;
		float y1ToValue = toView.getTop() + toView.getHeight() / 2
				- layoutParams2.height / 2;

		layoutParams2.leftMargin = (int) x1ToValue;
		layoutParams2.topMargin = (int) y1ToValue;
		image.setLayoutParams(layoutParams2);

		Thread t = new Thread(new SetFrameRunnable(this, image, expressionGifs,
				aType));
		t.start();

		// With a seated sender, a still image slides from sender to target over 1000 ms and the
		// animated one follows after 1000 ms. Otherwise only the animation appears on the target,
		// cleared after 2000 ms.
		if (-1 != seat) {
			View fromView = getSeatView(seat);
			final ImageView image2 = new ImageView(this);
			image2.setLayoutParams(layoutParams);
			image2.setBackgroundResource(expressionRemain[toSeatIndex(aType)]);
			tableLayer.addView(image2);

			float val1 = fromView.getLeft() + fromView.getWidth() / 2
					- layoutParams.width / 2;
			float val2 = fromView.getTop() + fromView.getHeight() / 2
					- layoutParams.height / 2;
			Animation anim = slideAnimation(true,
					new AnimationEndListener(this), 1000, val1, xToValue, val2,
					yToValue);
			image2.startAnimation(anim);
			uiHandler.postDelayed(new StartAnimationRunnable(this, image2,
					image, expressionTime, aType), 1000);
		} else if (-1 == seat) {
			tableLayer.addView(image);
			uiHandler.postDelayed(new ClearAnimationRunnable(this, image), 2000);
		}
	}

	private void postDelayedRefresh(long delay) {
		uiHandler.postDelayed(new RefreshOTask(this), delay);
	}

	private void showView(View view) {
		// Visibility is changed only when it differs, to avoid needless relayouts.
		if (view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void showPokerStyle(View view, int style) {
		View view1 = findChildView(view, (R.id.table_poker_style_1));
		View view2 = findChildView(view, (R.id.table_poker_style_2));
		View view3 = findChildView(view, (R.id.table_poker_style_3));
		View view4 = findChildView(view, (R.id.table_poker_style_4));
		View view5 = findChildView(view, (R.id.table_poker_style_5));
		View view6 = findChildView(view, (R.id.table_poker_style_6));
		View view7 = findChildView(view, (R.id.table_poker_style_7));
		View view8 = findChildView(view, (R.id.table_poker_style_8));
		View view9 = findChildView(view, (R.id.table_poker_style_9));
		View view10 = findChildView(view, (R.id.table_poker_style_10));
		setViewVisible(view1, style == 1);
		setViewVisible(view2, style == 2);
		setViewVisible(view3, style == 3);
		setViewVisible(view4, style == 4);
		setViewVisible(view5, style == 5);
		setViewVisible(view6, style == 6);
		setViewVisible(view7, style == 7);
		setViewVisible(view8, style == 8);
		setViewVisible(view9, style == 9);
		setViewVisible(view10,  style == 10);
	}

	/**
	 * The tag must hold the PlayerSeat. Text that is not a whole number is logged and nothing is
	 * sent.
	 */
	private void sendChipAmount(TextView seat) {
		try {
			PlayerSeat player = (PlayerSeat) seat.getTag();
			int propId = player.getSeatId();
			int amount = Integer.parseInt(seat.getText().toString());
			SdkManager.getServiceStore().sendAmount(propId, amount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private void sendEmoteMessage(PlayerSeat seat, String message) {
		// The open dialog is dismissed even when the send is abandoned below.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		TableInfo table = gameTable;
		if (table == null) {
			return;
		}
		final int propId = seat.getSeatId();
		byte seat1index = 0;
		byte seat2index = 0;
		if (gameState == null) {
			return;
		}
		final int gsPropId = gameState.getPropId();
		final String myName = gameState.getName();
		// Nothing is sent without an own prop id and a non-empty name, which goes along as the
		// second data block.
		if (gsPropId == 0 || myName == null
				|| "".equals(myName)) {
			return;
		}
		seatMap = table.getSeats();
		for (byte index = 0; index < seatCount; index++) {
			PlayerSeat player = seatMap.get(index);
			if (player == null) {
				continue;
			}
			if (gsPropId == player.getSeatId()) {
				seat1index = player.getAction();
			}
			if (propId == player.getSeatId()) {
				seat2index = player.getAction();
			}
		}
		// payload: sender seat | target seat | message
		byte[] bt = ((String.valueOf(seat1index)) + "|"
				+ (String.valueOf(seat2index)) + "|" + message).getBytes();
		byte[] bt2 = myName.getBytes();
		SdkManager.getServiceStore().sendActionWithData(propId, CHAT_WD, bt, bt2);
	}

	private void showRewardFloat(String text) {
		final float floatValue = resources
				.getDimension(R.dimen.layx20);
		final TextView floatText = new TextView(this);
		floatText.setLayoutParams(new ViewGroup.LayoutParams((int) resources
				.getDimension(R.dimen.layx40), ViewGroup.LayoutParams.WRAP_CONTENT));
		floatText.setTypeface(Typeface.SANS_SERIF);
		floatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, floatValue);
		floatText.setTextColor(resources
				.getColor(R.color.online_addchip_text_color));
		floatText.setGravity(Gravity.CENTER);
		floatText.setText("+ " + text);
		tableLayer.addView(floatText);
		// The float starts from the layout three levels above the emote button.
		View emoteLayout = (View) (emoteButton.getParent().getParent()
				.getParent());
		AnimationSet animationSet = new AnimationSet(false);
		float x = emoteLayout.getLeft();
		float y = emoteLayout.getTop();
		// Rises from y + f to y - f while fading to half opacity. Both parts take 1000 ms, and the
		// view is removed after the same 1000 ms.
		Animation animation = slideAnimation(true, null, 1000, x, x, y
				+ floatValue, y - floatValue);
		animationSet.addAnimation(animation);
		animation = fadeAnimation(true, null, 1000, 1.0f, 0.5f);
		animationSet.addAnimation(animation);
		floatText.startAnimation(animationSet);
		uiHandler.postDelayed(new RemoveViewTask(this, floatText), 1000);
		AppUtils.showDefaultToast(this, getString(R.string.online_reward, text));
	}

	/**
	 * task1 is paired with timer2. Nulling both lets the next turn create fresh ones, since a
	 * cancelled Timer cannot be scheduled again.
	 */
	private void cancelTurnTimers() {
		if (task1 != null) {
			task1.cancel();
			task1 = null;
		}
		if (timer2 != null) {
			timer2.cancel();
			timer2 = null;
		}
	}

	/**
	 * task2 is paired with timer1, cleared the same way.
	 */
	private void cancelTimerPair() {
		if (task2 != null) {
			task2.cancel();
			task2 = null;
		}
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
		}
	}

	private void cancelAllTimers() {
		cancelTimerPair();
		cancelTurnTimers();
		cancelBlindTimers();
	}

	/**
	 * hasPending is set before the action is sent, and only when a broadcast exists.
	 */
	final void showPendingDecision() {
		ChampionshipData data = SdkManager.getDataStore().getChampionshipData();
		if (data != null) {
			ChampionshipBroadcast cb = data.getBroadcast();
			if (cb != null) {
				hasPending = true;
				sendChipAction(cb.getFieldId(), (byte) 17);
			}
		}
	}

	private void showInviteFriendsDialog() {
		final Bundle params = new Bundle();
		params.putString("message", getString(R.string.app_name));
		Session session = Session.getActiveSession();
		// Invites need an open Facebook session. Otherwise only a toast is shown.
		if (session != null && session.isOpened()) {
			WebDialog $requestsDialog = (new WebDialog.RequestsDialogBuilder(
					this, session, params)).setOnCompleteListener(new InviteCompleteListener(this)).build();
			if ($requestsDialog != null) {
				$requestsDialog.show();
			}
		} else {
			AppUtils.showShortToast(this, R.string.fb_can_invite);
		}
	}
}
