package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import java.util.ArrayList;
import java.util.HashMap;

public class TableView extends BaseActivity {

	/**
	 * Seat value for an empty seat; it is not final, so any code can reassign it.
	 */
	public static short EMPTY_SEAT = -1;

	// ==================== UI views ====================
	private ImageButton foldButton = null;
	private ImageButton actionButtonTwo = null;
	private ImageButton checkButton2 = null;
	ImageView tableBackground = null;
	private TableAdapter adapter = null;
	TextView actionTextView = null;
	private TextView checkButton = null;
	TextView choiceThreeBtn = null;
	CheckBox autoBetCheck1 = null;
	CheckBox autoBetCheck2 = null;
	CheckBox autoBetCheck3 = null;


	TextView chatText = null;
	private ImageView cardCoverLeft = null;
	private ImageView cardCoverRight = null;
	ImageView playerAvatarView = null;
	ImageView playerCoverBgImg = null;
	AnimationDrawable coverAnimation = null;
	ImageButton emoteButton = null;
	private boolean fastStart = false;
	TableInfo gameTable = null;
	PropItem gameState = null;
	Handler uiHandler = new Handler();
	private HashMap<Byte, PlayerSeat> seatMap = null;
	Resources resources = null;

	private boolean buttonsEnabled = true;

	/**
	 * Switches the action panel to the given state and wires its listeners.
	 */
	private void showState(final int state) {
		// Every state starts from reset buttons, so each case only has to switch on what it needs.
		resetActionButtons();
		switch (state) {
		case 1:
			showTutorial();
			setStatusFoldCheckRaise();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.GONE);

			// Only states 1 and 2 set buttonsEnabled back to true; the other states leave it as it
			// was.
			buttonsEnabled = true;

			actionTextView.setOnClickListener(leftClickListener);

			checkButton.setOnClickListener(sitDownClickListener);
			choiceThreeBtn.setOnClickListener(rightClickListener);
			break;
		case 2:
			showTutorial();
			setStatusFoldFollowRaise();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.GONE);

			buttonsEnabled = true;
			actionTextView.setOnClickListener(leftClickListener);

			checkButton.setOnClickListener(middleClickListener);
			choiceThreeBtn.setOnClickListener(rightClickListener);
			break;
		case 3:
			showTutorial();
			setStatusFoldFollowRaiseDisabled();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.VISIBLE);

			actionTextView.setOnClickListener(leftClickListener);
			checkButton.setOnClickListener(middleClickListener);
			// In state 3 the third button is shown but has no listener, so taps on it do nothing.
			choiceThreeBtn.setOnClickListener(null);
			break;
		case 4:
			showTutorial();
			setStatusFoldFollowAllIn();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.VISIBLE);

			actionTextView.setOnClickListener(leftClickListener);

			checkButton.setOnClickListener(middleClickListener);
			choiceThreeBtn.setOnClickListener(raiseClickListener);
			break;
		case 5:

			setStatusCheckFoldFollowAny();
			chatText.setVisibility(View.VISIBLE);

			// States 5 and 6 only wire the pre-select checkboxes; the tap listeners on the buttons
			// stay as they were.
			autoBetCheck1.setOnCheckedChangeListener(quickOptionListener);
			autoBetCheck2.setOnCheckedChangeListener(quickFoldListener);
			autoBetCheck3.setOnCheckedChangeListener(quickRaiseListener);

			break;
		case 6:
			setStatusCheckFoldAuto();
			chatText.setVisibility(View.VISIBLE);

			autoBetCheck1.setOnCheckedChangeListener(quickOptionListener);

			autoBetCheck2.setOnCheckedChangeListener(quickCheckListener);
			autoBetCheck3.setOnCheckedChangeListener(quickRaiseListener);

			break;
		case 7:
			resetTableStatus();
			chatText.setVisibility(View.VISIBLE);
			// State 7 removes all three tap listeners, so no action can be sent until another
			// state is shown.
			actionTextView.setOnClickListener(null);
			checkButton.setOnClickListener(null);
			choiceThreeBtn.setOnClickListener(null);
			break;
		default:
			break;
		}
	}

	private void sendExpression(final String expression) {
		if (chatView != null) {
			// Expressions are sent as chat type 3 only when the own player is seated; otherwise a
			// toast explains why.
			if (!gameState.isSelected()) {
				AppUtils.showShortToast(TableView.this,
						R.string.sitdown_can_use_expression);
			} else {
				sendChat((byte) 3, expression);
			}
		}
	}

	/**
	 * 显示底牌第一张
	 */
	private void showFirstCard(final byte seat_num) {
		final int state = getSeatStatus(seat_num);
		boolean isSelected = false;
		if (gameState != null) {
			isSelected = gameState.isSelected();
		}
		// When the own player is seated and this seat is in state 5, the face-down cover is shown
		// instead of the card face. A missing game state counts as not seated.
		if (isSelected && (state == 5)) {
			showView(cardCoverLeft);
			showScoreText();
		} else {
			showView(getFirstCardImage(seat_num));
		}
	}

	/**
	 * 刷新状态
	 */
	private void refreshState(final int state) {
		// The round-end handling runs before the round flags and checkboxes are cleared.
		handleRoundEnd(state);
		resetRoundFlags();
		clearCheckBoxes();
	}

	/**
	 * Only indexes 0-4 map to the five communal card views; anything else returns null and the
	 * caller must check for it.
	 */
	private ImageView getExpressionSlot(final int index) {
		ImageView imageView;
		switch (index) {
		case 0:
			imageView = communalCardOneImage;
			break;
		case 1:
			imageView = communalCardTwoImage;
			break;
		case 2:
			imageView = communalCardThreeImage;
			break;
		case 3:
			imageView = communalCardFourImage;
			break;
		case 4:
			imageView = communalCardFiveImage;
			break;
		default:
			imageView = null;
			break;
		}
		return imageView;
	}

	/**
	 * 显示底牌第二张
	 */
	private void showSecondCard(final byte seat_num) {
		final int state = getSeatStatus(seat_num);
		boolean isSelected = false;
		if (gameState != null) {
			isSelected = gameState.isSelected();
		}
		if (isSelected && (state == 5)) {
			showView(cardCoverRight);
			showScoreText();
		} else {
			showView(getSecondCardImage(seat_num));
		}
	}

	/**
	 * 隐藏手牌
	 */
	private void hideSeatCards(final byte seat_num) {
		// The covers and the score text are only shown for state 5, so they are only hidden then.
		// The card images are always hidden.
		if (getSeatStatus(seat_num) == 5) {
			hideView(cardCoverLeft);
			hideView(cardCoverRight);
			hideScoreText();
		}
		final ImageView card1 = getFirstCardImage(seat_num);
		final ImageView card2 = getSecondCardImage(seat_num);
		hideView(card1);
		hideView(card2);
	}

	/**
	 * 显示等待加好友提示
	 */
	private void showAddFriendRequest(final int playerId) {
		final ArrayList<RankEntry> playerList = SdkManager.getInstance().getMessages();
		String playerName = "";
		String requestPlayerId = "";
		if (playerList != null) {
			for (final RankEntry item : playerList) {
				// A request entry matches on the player id, score "1" and club name "REQ"; putting
				// the constant first also skips entries with a null club name.
				if (item.getRank().equals(String.valueOf(playerId))
						&& item.getScore().equals("1")
						&& "REQ".equals(item.getClubName())) {
					requestPlayerId = item.getPlayerName();
					final String avatarUrl = item.getAvatarUrl();
					// The display name is the text before the last comma in this field; without a
					// comma it stays empty.
					final int index = avatarUrl.lastIndexOf(',');
					if (index != -1) {
						playerName = avatarUrl.substring(0, index);
					}
					break;
				}
			}
			final DialogHelper dialog = new DialogHelper(TableView.this);
			final int friendId = Integer.parseInt(requestPlayerId);
			dialog.showChoice(
							getString(R.string.addfriend_someone_request, playerName),
							true, new SendIntActionListener(
									TableView.this, friendId), null);
		}
	}

	/**
	 * Handles a player sitting down: for the own player the seats are
	 * rearranged and the cover animation is played, otherwise the seat is filled.
	 */
	private void onSitDown(final PacketReader incomingPacket) {
		clearTurnState();
		final int playerId = incomingPacket.getInt((byte) 8);
		final byte seatNumber = incomingPacket.getByte((byte) 1);
		// A player id of 0, or no own state yet, makes the whole packet a no-op.
		if ((playerId != 0) && (gameState != null)) {
			if (gameState.getPropId() == playerId) {
				// For the own player the stake is taken out of the total before the action panel
				// and chips are redrawn, which read this amount.
				gameState.setAmount(gameState.getTotal() - gameState.getCost());
				showView(actionButtonTwo);
				// Seat views are only rebuilt when the own player lands on a seat other than the
				// current own seat index.
				if (seatNumber != getOwnSeatIndex()) {
					clearSeatViews();
					updateOwnSeat();
					refreshSeatPositions();
					refreshPlayerInfo();
				}
				updateActionPanel();
				refreshChips();
				// The cover animation is built once and shared with onChipsUpdate, so both paths
				// must keep the same frames and background resource.
				if (coverAnimation == null) {
					coverAnimation = createFrameAnimation(sitdownFrames);
					playerAvatarView.setBackgroundDrawable(coverAnimation);
					playerCoverBgImg.setBackgroundResource(R.drawable.table_player_cover);
				}
				showView(playerAvatarView);
				// AnimationDrawable.start() has no effect while the animation is running, so it is
				// stopped first to make every sit-down replay the cover from its first frame.
				if (coverAnimation.isRunning()) {
					coverAnimation.stop();
				}
				showView(playerCoverBgImg);
				coverAnimation.start();
				// The end task is posted after the sum of all frame durations, so it runs once the
				// single pass has finished; for example, 10 frames of 80 ms post it 800 ms later.
				final int frameCount = coverAnimation.getNumberOfFrames();
				int totalDuration = 0;
				for (int n = 0; n < frameCount; n++) {
					totalDuration += coverAnimation.getDuration(n);
				}
				uiHandler.postDelayed(new CoverAnimationEndTask(this), totalDuration);
				highlightSeat(seatNumber);
			} else if (seatMap != null) {
				bindSeat(seatNumber, seatMap.get(seatNumber));
				refreshSeat(seatNumber);
			}
			// This runs for any player sitting down, not just the own player.
			if (fastStart) {
				showView(actionButtonTwo);
			}
		}
	}

	/**
	 * 显示成功添加了好友
	 */
	private void showAddFriendSuccess(final int playerId) {
		String playerName = "";
		final ArrayList<RankEntry> playerItems = SdkManager.getInstance().getMessages();
		if (playerItems != null) {
			for (final RankEntry player : playerItems) {
				if (player.getRank().equals(String.valueOf(playerId))
						&& player.getScore().equals("2")
						&& player.getClubName().equals("P")) {
					// As with requests, the name is everything before the last comma of this
					// field.
					final String avatarUrl = player.getAvatarUrl();
					playerName = avatarUrl.substring(0,
							avatarUrl.lastIndexOf(','));
					break;
				}
			}
			AppUtils.showDefaultToast(
					TableView.this,playerName + " " + getString(R.string.addfriend_success));
		}
	}

	private void onChipsUpdate(final PacketReader incomingPacket) {
		final byte scoreType = incomingPacket.getByte((byte) 1);
		final int chipValue = incomingPacket.getInt((byte) 2);
		// 玩家id
		final int playerId = incomingPacket.getInt((byte) 3);
		final long pokerScore = incomingPacket.getLong((byte) 4);
		// Only score type 1 for the own player updates the seat; every other packet is ignored.
		if (scoreType == 1) {
			if ((gameState != null) && (gameState.getPropId() == playerId)) {
				if (gameTable != null) {
					final PlayerSeat seat = gameTable
							.findSeatById(playerId);
					if (seat != null) {
						seat.setBet(chipValue);
						seat.setBalance(pokerScore);
						if (coverAnimation == null) {
							coverAnimation = createFrameAnimation(sitdownFrames);
							playerAvatarView.setBackgroundDrawable(coverAnimation);
							playerCoverBgImg.setBackgroundResource(R.drawable.table_player_cover);
						}
						showView(playerAvatarView);
						if (coverAnimation.isRunning()) {
							coverAnimation.stop();
						}
						showView(playerCoverBgImg);
						coverAnimation.start();
						final int frameCount = coverAnimation.getNumberOfFrames();
						int totalDuration = 0;
						for (int n = 0; n < frameCount; n++) {
							totalDuration += coverAnimation.getDuration(n);
						}
						// Same replay sequence as in onSitDown, but the delayed task is
						// StopAndClearTask instead of the sit-down end task.
						uiHandler.postDelayed(new StopAndClearTask(this), totalDuration);
					}
				}
			}
		}
	}

	/**
	 * Maps an index (0-19) to its slot number; unknown indexes give 0.
	 */
	private int mapSeatIndex(final int seatNumber) {
		// Example: 3 gives 5 and 19 gives 29. The results rise strictly but skip values, so they
		// can't be turned back into indexes by subtracting.
		switch (seatNumber) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 5;
		case 4:
			return 7;
		case 5:
			return 9;
		case 6:
			return 11;
		case 7:
			return 13;
		case 8:
			return 14;
		case 9:
			return 15;
		case 10:
			return 17;
		case 11:
			return 18;
		case 12:
			return 19;
		case 13:
			return 20;
		case 14:
			return 22;
		case 15:
			return 23;
		case 16:
			return 24;
		case 17:
			return 26;
		case 18:
			return 28;
		case 19:
			return 29;
		default:
			return 0;
		}
	}

	private ImageView getSeatBadge(final byte seatNumber) {
		// Any number outside 0-8, including EMPTY_SEAT, falls back to seat 0's view, so an
		// unchecked seat number changes seat 0 instead of failing.
		switch (seatNumber) {
		case 0:
			return pokerImageRightA;
		case 1:
			return pokerImageLeftB;
		case 2:
			return pokerImageRightB;
		case 3:
			return pokerImageLeftC;
		case 4:
			return pokerImageRightC;
		case 5:
			return pokerImageLeftD;
		case 6:
			return pokerImageRightD;
		case 7:
			return pokerImageLeftE;
		case 8:
			return pokerImageRightE;
		default:
			return pokerImageRightA;
		}
	}

	/**
	 * 隐藏座位信息
	 */
	private void hideSeed(final byte seatNumber) {
		final View seatView = seatView(seatNumber);
		final RelativeLayout actionIcon = (RelativeLayout) getChipLayout(seatNumber);
		final ImageView userName = getSeatAvatar(seatNumber);
		final ImageView userAvatar = getLeftCardImage(seatNumber);
		final ImageView userRating = getRightCardImage(seatNumber);

		final ImageView seatIcon = getSeatBadge(seatNumber);
		hideView(seatIcon);
		hideView(seatView);
		hideView(actionIcon);
		hideView(userName);
		hideView(userAvatar);
		hideView(userRating);
	}

	/**
	 * 接收到表情
	 */
	private void onEmoteReceived(final PacketReader incomingPacket) {
		if (emoteButton != null) {
			// The disable task runs 50 ms later on the UI handler, not at once.
			uiHandler.postDelayed(new ButtonDisableTask(this, incomingPacket), 50);
		}
	}

	/**
	 * 座位头像
	 */
	private ImageView getSeatAvatar(final byte seatNumber) {
		// As with the seat badge, numbers outside 0-8 return seat 0's avatar.
		switch (seatNumber) {
		case 0:
			return avatarBgSeat0;
		case 1:
			return avatarBgSeat1;
		case 2:
			return avatarView;
		case 3:
			return chipImage;
		case 4:
			return dealerButtonImage;
		case 5:
			return seatSixButton;
		case 6:
			return seatSevenButton;
		case 7:
			return seatEightButton;
		case 8:
			return pokerImageLeftA;
		default:
			return avatarBgSeat0;
		}
	}

	/**
	 * 获取聊天点滴文字
	 */
	private String getChatFixedWord(final int pos) {
		final String[] words = resources
				.getStringArray(R.array.chat_fixed_words);
		// pos counts from 1 and is clamped at both ends: 0 or less gives the first word, and
		// anything past the end gives the last.
		int index = pos - 1;
		if (index < 0) {
			index = 0;
		}
		if (index > (words.length - 1)) {
			index = words.length - 1;
		}
		return words[index];
	}

	private ImageView avatarBgSeat0;
	private ImageView avatarBgSeat1;
	private ImageView avatarView;
	private ImageView chipImage;
	private ImageView dealerButtonImage;
	private ImageView seatSixButton;
	private ImageView seatSevenButton;
	private ImageView seatEightButton;
	private ImageView pokerImageLeftB;
	private ImageView pokerImageRightB;
	private ImageView pokerImageLeftC;
	private ImageView pokerImageRightC;
	private ImageView pokerImageLeftD;
	private ImageView pokerImageRightD;
	private ImageView pokerImageLeftE;
	private ImageView pokerImageRightE;
	private TextView balanceText;
	private TextView chipTwoText;
	private TextView betText;
	private ImageView communalCardOneImage;
	private ImageView communalCardTwoImage;
	private ImageView communalCardThreeImage;
	private ImageView communalCardFourImage;
	private ImageView communalCardFiveImage;
	private View chipTwoLayout;
	private View chipSixLayout;
	private View chipSevenLayout;
	private View buttonPanel;
	private View allInPanel;
	private ImageView chipOneImage;
	private ImageView chipTwoImage;
	private ImageView chipThreeImage;
	private ImageView chipFiveImage;
	private TextView addMoneyTwoText;
	private ImageButton actionButton1;
	private View dealerView;
	private ImageView pokerImageLeftA;
	private ImageView pokerImageRightA;

	protected View.OnClickListener dialogClickListener2 = new ChampionshipBroadcastClickListener(
			this);

	View.OnClickListener clickListener = new TableButtonClickListener(this);

	View.OnClickListener buyinSeatClickListener = new BuyinSeatClickListener(
			this);
	private View.OnClickListener leftClickListener = new TableAction2Listener(
			this);

	private View.OnClickListener raiseClickListener = new TableAction5Listener(
			this);
	private View.OnClickListener middleClickListener = new TableAction1Listener(
			this);
	private View.OnClickListener rightClickListener = new TableBetClickListener(
			this);
	View.OnClickListener seatClickListener = new SeatClickListener(this);

	private View.OnClickListener sitDownClickListener = new StartClickListener(
			this);

	private CompoundButton.OnCheckedChangeListener quickCheckListener = new SeatCheckListenerA(
			this);

	private CompoundButton.OnCheckedChangeListener quickFoldListener = new ExclusiveCheckListener(
			this);
	protected View.OnClickListener seatLongClickListener = new SeatLongClickListener(
			this);

	public Handler messageHandler = new TableMessageHandler2(this);

	private CompoundButton.OnCheckedChangeListener quickRaiseListener = new SeatCheckListenerB(
			this);

	private CompoundButton.OnCheckedChangeListener quickOptionListener = new CheckedChangeListener(
			this);

	SeekBarListener seekBarListener = new TableSeekBarListener(this);

	View chatView = null;


}
