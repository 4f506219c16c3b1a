package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.FriendRequest;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.DataStore;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.SoundPlayer;
import com.seltebex.texaspoker.indiaen.uc.util.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class TableViewHD extends BaseActivity
{
	public static boolean allowSitDownFlag = false;
	public static short activeTableId = -1;

	private View centerPanel;
	private View actionPanel;
	private View chatPanel;

	private ImageView seatImageOne;
	private ImageView seatImageTwo;
	private ImageView seatImageThree;
	private ImageView seatImageFour;
	private ImageView seatImageFive;
	private ImageView seatImageSix;
	private ImageView seatImageSeven;
	private ImageView seatImageEight;
	private ImageView seatImageNine;

	private ImageView seatIconOne;
	private ImageView seatIconTwo;
	private ImageView seatIconThree;
	private ImageView seatIconFour;
	private ImageView seatIconFive;
	private ImageView seatIconSix;
	private ImageView seatIconSeven;
	private ImageView seatIconEight;
	private ImageView seatIconNine;

	private ImageView dealerButtonView;
	private ImageView blindMarkView;
	private ImageView commonPokerOneImage;
	private ImageView commonPokerTwoImage;
	private ImageView commonPokerThreeImage;
	private ImageView commonPokerFourImage;
	private ImageView commonPokerFiveImage;
	private ImageView allInIcon;
	private ImageView firstChipImage;
	private ImageView collectChipAnimTwo;
	private ImageView holeCardRight;
	private ImageView leftCover;
	private ImageView chipDrawableOne;

	private View seatLayoutOne;
	private View seatLayoutTwo;
	private View seatLayoutThree;
	private View seatLayoutFour;
	private View seatLayoutFive;
	private View seatLayoutSix;
	private View seatLayoutSeven;
	private View seatLayoutEight;
	private View seatLayoutNine;

	private ImageView cardImage;
	private ImageView giftImage;

	private TextView seatTextOne;
	private TextView seatTextTwo;
	private TextView seatTextThree;
	private TextView seatTextFour;
	private TextView seatTextFive;
	private TextView seatTextSix;
	private TextView seatTextSeven;
	private TextView seatTextEight;
	private TextView seatTextNine;

	private ImageButton backButton = null;
	private ImageButton actionButton = null;
	ImageView avatarImage = null;
	private TableController tableController = null;

	private TextView choiceOneText = null;
	private TextView choiceTwoText = null;
	private TextView choiceThreeText = null;
	TextView choiceFourText = null;
	private TextView choiceFiveText = null;

	CheckBox foldCheckBox = null;
	CheckBox checkCheckBox = null;
	CheckBox callCheckBox = null;
	CheckBox raiseCheckBox = null;
	CheckBox allInCheckBox = null;
	TextView autoPanelText = null;

	public boolean isDealerVisible = false;

	private ImageView selfCardOne = null;
	private ImageView selfCardTwo = null;
	SoundPlayer soundPlayer = null;
	ImageView coverAnimView = null;
	ImageView coverImage = null;
	AnimationDrawable coverAnimation = null;
	ImageButton menuButton = null;
	Timer countdownTimer = null;
	TimerTask countdownTask = null;
	private boolean keepActionButton = false;
	TableInfo gameTable = null;
	UserInfo selfUser = null;
	Handler handler = new Handler();
	/**
	 * Keyed by seat id, as used by onSitDown.
	 */
	private HashMap<Byte, PlayerSeat> playerMap = null;
	boolean playSitAnimation = true;
	Resources resources = null;
	private boolean choicesEnabled = true;
	Handler messageHandler = new TableHandler(this);
	View.OnClickListener tableClickListener = new TableClickListener(this);
	private CompoundButton.OnCheckedChangeListener foldCheckListener = new FoldCheckedListener(this);
	private CompoundButton.OnCheckedChangeListener checkCheckListener = new CheckCheckedListener(this);
	private CompoundButton.OnCheckedChangeListener allInCheckListener = new AllInCheckedListener(this);
	private CompoundButton.OnCheckedChangeListener raiseCheckListener = new RaiseCheckedListener(this);
	private CompoundButton.OnCheckedChangeListener callCheckListener = new CallCheckedListener(this);
	private View.OnClickListener choiceOneListener = new ChoiceOneClickListener(this);
	private View.OnClickListener choiceTwoListener = new ChoiceTwoClickListener(this);
	private View.OnClickListener choiceFiveListener = new ChoiceFiveClickListener(this);
	private View.OnClickListener choiceThreeListener = new ChoiceThreeClickListener(this);
	private View.OnClickListener choiceFourListener = new ChoiceFourClickListener(this);
	View.OnClickListener menuClickListener = new MenuClickListener(this);
	View.OnClickListener chatClickListener = new ChatClickListener(this);
	View.OnClickListener giftClickListener = new GiftClickListener(this);
	View.OnClickListener expressionClickListener = new ExpressionClickListener(this);
	SeekBarListener seekBarListener = new TableSeekBarListener(this);
	View chatView = null;

	/**
	 * Returns true on the first friend whose user id equals userId. A null friend list or no match
	 * gives false.
	 */
	private boolean isFriend(String userId)
	{
		boolean found = false;
		ArrayList<Friend> friends = DataStore.getInstance().getFriendList();

		if (friends != null)
		{
			Iterator<Friend> iterator = friends.iterator();

			do
			{
				if (!iterator.hasNext())
				{
					return false;
				}
			}
			while (!iterator.next().getUserId().equals(userId));

			found = true;
		}

		return found;
	}

	/**
	 * This goes through getSeatViewIndex, whereas getSeatIcon, getSeatImage and getSeatLayout
	 * switch on the raw seatId. Any index outside 0 to 8 falls back to the first seat's text.
	 */
	private TextView getSeatText(byte seatId)
	{
		TextView seatText;

		switch (getSeatViewIndex(seatId))
		{
			case 0:
				seatText = this.seatTextOne;
				break;
			case 1:
				seatText = this.seatTextTwo;
				break;
			case 2:
				seatText = this.seatTextThree;
				break;
			case 3:
				seatText = this.seatTextFour;
				break;
			case 4:
				seatText = this.seatTextFive;
				break;
			case 5:
				seatText = this.seatTextSix;
				break;
			case 6:
				seatText = this.seatTextSeven;
				break;
			case 7:
				seatText = this.seatTextEight;
				break;
			case 8:
				seatText = this.seatTextNine;
				break;
			default:
				seatText = this.seatTextOne;
				break;
		}

		return seatText;
	}

	private void playSound(int soundId)
	{
		if (this.soundPlayer != null)
		{
			this.soundPlayer.play(soundId);
		}
	}

	/**
	 * The chat input is closed, and cleared even when empty or null text means nothing is sent.
	 * Typed text goes out as message type 2.
	 */
	private void sendChatText(String text)
	{
		closeChatInput();

		if (this.chatView != null)
		{
			EditText input = (EditText) this.chatView.findViewById(R.id.chat_et);

			if (text != null && !"".equals(text))
			{
				sendChatMessage((byte) 2, text);
			}

			input.setText("");
		}
	}

	private void refreshSeatCards(byte seatId)
	{
		int viewIndex = getSeatViewIndex(seatId);
		boolean seated = this.selfUser != null ? this.selfUser.isSeated() : false;
		ImageView firstCard = getSeatCardOne(seatId);
		ImageView secondCard = getSeatCardTwo(seatId);

		// The own seat (view index 5) shows the large hole cards instead of the small ones
		if (seated && viewIndex == 5)
		{
			// Both sets are switched: the small seat cards are hidden so the own seat never shows
			// two pairs of cards at once.
			hideView(firstCard);
			hideView(secondCard);
			showView(this.selfCardOne);
			showView(this.selfCardTwo);
		}
		else
		{
			showView(firstCard);
			showView(secondCard);
		}
	}

	private void showAutoActionPanel(int state)
	{
		// The panel is reset first so that only the views and listeners of the chosen state stay
		// active. Any state outside 1 to 7 leaves the panel in its reset form.
		resetActionPanel();

		switch (state)
		{
			case 1:
				showFirstChoiceLayout();
				refreshActionPanel(state);
				updateChoiceLayout();
				this.choicesEnabled = true;
				this.choiceTwoText.setOnClickListener(this.choiceTwoListener);
				this.choiceOneText.setOnClickListener(this.choiceOneListener);
				this.choiceFourText.setOnClickListener(this.choiceFourListener);
				break;

			case 2:
				showSecondChoiceLayout();
				refreshActionPanel(state);
				updateChoiceLayout();
				this.choicesEnabled = true;
				this.choiceTwoText.setOnClickListener(this.choiceTwoListener);
				this.choiceThreeText.setOnClickListener(this.choiceThreeListener);
				this.choiceFourText.setOnClickListener(this.choiceFourListener);
				break;

			// States 3 and 4 show the auto panel text and do not set choicesEnabled, unlike states
			// 1 and 2.
			case 3:
				showThirdChoiceLayout();
				refreshActionPanel(state);
				updateChoiceLayout();
				this.autoPanelText.setVisibility(View.VISIBLE);
				this.choiceTwoText.setOnClickListener(this.choiceTwoListener);
				this.choiceThreeText.setOnClickListener(this.choiceThreeListener);
				break;

			case 4:
				showFourthChoiceLayout();
				refreshActionPanel(state);
				updateChoiceLayout();
				this.autoPanelText.setVisibility(View.VISIBLE);
				this.choiceTwoText.setOnClickListener(this.choiceTwoListener);
				this.choiceThreeText.setOnClickListener(this.choiceThreeListener);
				this.choiceFiveText.setOnClickListener(this.choiceFiveListener);
				break;

			// States 5 and 6 use the checkbox layouts. State 5 wires raise but not fold, and state
			// 6 wires fold but not raise.
			case 5:
				showFirstCheckLayout();
				this.autoPanelText.setVisibility(View.VISIBLE);
				this.callCheckBox.setOnCheckedChangeListener(this.callCheckListener);
				this.raiseCheckBox.setOnCheckedChangeListener(this.raiseCheckListener);
				this.allInCheckBox.setOnCheckedChangeListener(this.allInCheckListener);
				this.checkCheckBox.setOnCheckedChangeListener(this.checkCheckListener);
				break;

			case 6:
				showSecondCheckLayout();
				this.autoPanelText.setVisibility(View.VISIBLE);
				this.callCheckBox.setOnCheckedChangeListener(this.callCheckListener);
				this.foldCheckBox.setOnCheckedChangeListener(this.foldCheckListener);
				this.allInCheckBox.setOnCheckedChangeListener(this.allInCheckListener);
				this.checkCheckBox.setOnCheckedChangeListener(this.checkCheckListener);
				break;

			// State 7 shows its layout without attaching any listener.
			case 7:
				showThirdCheckLayout();
				this.autoPanelText.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
	}

	private void sendExpression(String expression)
	{
		if (this.chatView != null)
		{
			// Only a seated player can send an expression, which goes out as message type 3.
			// Otherwise a toast explains why.
			if (!this.selfUser.isSeated())
			{
				ToastUtil.showMessage(this, R.string.sitdown_can_use_expression);
			}
			else
			{
				sendChatMessage((byte) 3, expression);
			}
		}
	}

	private void showFirstCard(byte seatId)
	{
		int viewIndex = getSeatViewIndex(seatId);

		// A seated self at view index 5 gets the large card plus its extras. Everyone else gets
		// the small seat card.
		if ((this.selfUser != null ? this.selfUser.isSeated() : false) && viewIndex == 5)
		{
			showView(this.selfCardOne);
			showSelfCardExtras();
		}
		else
		{
			showView(getSeatCardOne(seatId));
		}
	}

	private void refreshActionPanel(int state)
	{
		setActionState(state);
		refreshActionButtons();
		refreshActionTexts();
	}

	/**
	 * Valid indexes are 0 to 4. Any other index returns null, so callers must check the result.
	 */
	private ImageView getCommunityCard(int index)
	{
		ImageView card = null;

		switch (index)
		{
			case 0:
				card = this.commonPokerOneImage;
				break;
			case 1:
				card = this.commonPokerTwoImage;
				break;
			case 2:
				card = this.commonPokerThreeImage;
				break;
			case 3:
				card = this.commonPokerFourImage;
				break;
			case 4:
				card = this.commonPokerFiveImage;
				break;
			default:
				break;
		}

		return card;
	}

	private void showSecondCard(byte seatId)
	{
		int viewIndex = getSeatViewIndex(seatId);

		if ((this.selfUser != null ? this.selfUser.isSeated() : false) && viewIndex == 5)
		{
			showView(this.selfCardTwo);
			showSelfCardExtras();
		}
		else
		{
			showView(getSeatCardTwo(seatId));
		}
	}

	/**
	 * At view index 5 the large cards are hidden whether or not self is seated. The small cards
	 * are then hidden too, so both sets end up hidden.
	 */
	private void hideSeatCards(byte seatId)
	{
		if (getSeatViewIndex(seatId) == 5)
		{
			hideView(this.selfCardOne);
			hideView(this.selfCardTwo);
			hideSelfCardExtras();
		}

		ImageView firstCard = getSeatCardOne(seatId);
		ImageView secondCard = getSeatCardTwo(seatId);
		hideView(firstCard);
		hideView(secondCard);
	}

	private void showRequestDialog(int requestId)
	{
		ArrayList<FriendRequest> requests = DataStore.getInstance().getMessageList();

		if (requests != null)
		{
			String senderId = "";
			Iterator<FriendRequest> iterator = requests.iterator();
			String senderName;

			// The search takes the first request that matches on target id, type "1" and status
			// "REQ". The name is senderInfo up to its last comma, so "abc,12" gives "abc". A
			// matching request without a comma leaves the name empty.
			while (true)
			{
				if (iterator.hasNext())
				{
					FriendRequest request = iterator.next();

					if (!request.getTargetId().equals(String.valueOf(requestId)) || !request.getType().equals("1")
							|| !"REQ".equals(request.getStatus()))
					{
						continue;
					}

					senderId = request.getSenderId();
					String senderInfo = request.getSenderInfo();
					int lastIndexOf = senderInfo.lastIndexOf(',');

					if (lastIndexOf != -1)
					{
						senderName = senderInfo.substring(0, lastIndexOf);
						break;
					}
				}

				senderName = "";
				break;
			}

			DialogHelper dialog = new DialogHelper(this);
			int senderUserId = Integer.parseInt(senderId);
			dialog.showAlert(getString(R.string.addfriend_someone_request, senderName), true,
					new AcceptFriendListener(this, senderUserId), null);
			return;
		}
	}

	private void onSitDown(PacketReader packet)
	{
		int i = 0;
		// prepareSitDown runs before the packet is read, so it applies even when the packet is
		// then ignored.
		prepareSitDown();
		int userId = packet.getInt((byte) 8);
		byte seatId = packet.getByte(Byte.valueOf((byte) 1));

		// A userId of 0 means the packet changes nothing here.
		if (userId != 0 && this.selfUser != null)
		{
			if (this.selfUser.getUserId() == userId)
			{
				// The carried amount leaves the account balance. For example, money 5000 with
				// carry 2000 leaves 3000.
				this.selfUser.setMoney(this.selfUser.getMoney() - this.selfUser.getCarryMoney());
				showView(this.actionButton);

				// If the server seat differs from the local self seat, every seat is redrawn,
				// because the view indexes of all players depend on where self sits.
				if (seatId != getSelfSeat())
				{
					refreshSeats();
					refreshAllSeatCards();
					refreshDealer();
					refreshChips();
				}

				refreshSelfInfo();
				refreshButtons();

				// The cover animation plays at most once. The flag is shared with onChipsUpdate,
				// so whichever of the two handlers runs first plays it.
				if (this.playSitAnimation)
				{
					this.playSitAnimation = false;

					if (this.coverAnimation == null)
					{
						this.coverAnimation = createAnimation(coverFrames);
						this.coverAnimView.setBackgroundDrawable(this.coverAnimation);
						this.coverImage.setBackgroundResource(R.drawable.table_player_cover);
					}

					showView(this.coverAnimView);

					// Stopping a running animation first lets start() replay it from the first
					// frame.
					if (this.coverAnimation.isRunning())
					{
						this.coverAnimation.stop();
					}

					showView(this.coverImage);
					this.coverAnimation.start();
					int numberOfFrames = this.coverAnimation.getNumberOfFrames();
					int totalDuration = 0;

					// The end callback is delayed by the sum of all frame durations. For example,
					// three frames of 100 ms each give a delay of 300 ms.
					for (; i < numberOfFrames; i++)
					{
						totalDuration += this.coverAnimation.getDuration(i);
					}

					this.handler.postDelayed(new SelfSitAnimationEnd(this), totalDuration);
				}

				onSelfSeated(seatId);
			}
			else if (this.playerMap != null)
			{
				updateSeatInfo(seatId, this.playerMap.get(Byte.valueOf(seatId)));
				refreshSeat(seatId);
			}

			// keepActionButton re-shows the action button after any sit-down, whoever sat.
			if (this.keepActionButton)
			{
				showView(this.actionButton);
			}
		}
	}

	/**
	 * Hides every view of the seat. All of the lookups switch on the raw seatId.
	 */
	private void clearSeat(byte seatId)
	{
		View seatInfoView = getSeatInfoView(seatId);
		RelativeLayout seatLayout = (RelativeLayout) getSeatLayout(seatId);
		ImageView seatImage = getSeatImage(seatId);
		ImageView statusImage = getSeatStatusImage(seatId);
		ImageView chipImage = getSeatChipImage(seatId);
		hideView(getSeatIcon(seatId));
		hideView(seatInfoView);
		hideView(seatLayout);
		hideView(seatImage);
		hideView(statusImage);
		hideView(chipImage);
	}

	private void showAddFriendSuccess(int requestId)
	{
		ArrayList<FriendRequest> requests = DataStore.getInstance().getMessageList();

		if (requests != null)
		{
			Iterator<FriendRequest> iterator = requests.iterator();
			String senderName;

			// The search takes the first request that matches on target id, type "2" and status
			// "P". The toast shows the name before the last comma of senderInfo, or an empty name
			// if nothing matches.
			while (true)
			{
				if (!iterator.hasNext())
				{
					senderName = "";
					break;
				}

				FriendRequest request = iterator.next();

				if (request.getTargetId().equals(String.valueOf(requestId)) && request.getType().equals("2")
						&& request.getStatus().equals("P"))
				{
					String senderInfo = request.getSenderInfo();
					senderName = senderInfo.substring(0, senderInfo.lastIndexOf(','));
					break;
				}
			}

			ToastUtil.showText(this, new StringBuilder(String.valueOf(senderName)).append(" ")
					.append(getString(R.string.addfriend_success)).toString());
			return;
		}
	}

	private void onChipsUpdate(PacketReader packet)
	{
		int i = 0;
		byte result = packet.getByte(Byte.valueOf((byte) 1));
		int chips = packet.getInt((byte) 2);
		int userId = packet.getInt((byte) 3);
		long totalMoney = packet.getLong((byte) 4);

		// Only a result of 1 for the own user, with a table present, updates anything. All other
		// packets are dropped silently.
		if (result == 1 && this.selfUser != null && this.selfUser.getUserId() == userId && this.gameTable != null)
		{
			PlayerSeat seat = this.gameTable.getPlayer(userId);

			if (seat != null)
			{
				seat.setChips(chips);
				seat.setTotalMoney(totalMoney);

				// This uses the same one-shot cover animation as onSitDown, but runs
				// SelfChipsAnimationEnd when it finishes.
				if (this.playSitAnimation)
				{
					this.playSitAnimation = false;

					if (this.coverAnimation == null)
					{
						this.coverAnimation = createAnimation(coverFrames);
						this.coverAnimView.setBackgroundDrawable(this.coverAnimation);
						this.coverImage.setBackgroundResource(R.drawable.table_player_cover);
					}

					showView(this.coverAnimView);

					if (this.coverAnimation.isRunning())
					{
						this.coverAnimation.stop();
					}

					showView(this.coverImage);
					this.coverAnimation.start();
					int numberOfFrames = this.coverAnimation.getNumberOfFrames();
					int totalDuration = 0;

					for (; i < numberOfFrames; i++)
					{
						totalDuration += this.coverAnimation.getDuration(i);
					}

					this.handler.postDelayed(new SelfChipsAnimationEnd(this), totalDuration);
					return;
				}
			}
		}
	}

	/**
	 * Maps indexes 0 to 19 onto a non-contiguous set of levels; for example, index 3 gives 5 and
	 * index 19 gives 29. Any other index gives 0.
	 */
	private int getLevelByIndex(int index)
	{
		int level = 0;

		switch (index)
		{
			case 0:
				level = 1;
				break;
			case 1:
				level = 2;
				break;
			case 2:
				level = 3;
				break;
			case 3:
				level = 5;
				break;
			case 4:
				level = 7;
				break;
			case 5:
				level = 9;
				break;
			case 6:
				level = 11;
				break;
			case 7:
				level = 13;
				break;
			case 8:
				level = 14;
				break;
			case 9:
				level = 15;
				break;
			case 10:
				level = 17;
				break;
			case 11:
				level = 18;
				break;
			case 12:
				level = 19;
				break;
			case 13:
				level = 20;
				break;
			case 14:
				level = 22;
				break;
			case 15:
				level = 23;
				break;
			case 16:
				level = 24;
				break;
			case 17:
				level = 26;
				break;
			case 18:
				level = 28;
				break;
			case 19:
				level = 29;
				break;
			default:
				break;
		}

		return level;
	}

	/**
	 * Switches on the raw seatId (0 to 8), not the view index. Out-of-range ids fall back to the
	 * first seat.
	 */
	private ImageView getSeatIcon(byte seatId)
	{
		ImageView icon;

		switch (seatId)
		{
			case 0:
				icon = this.seatIconOne;
				break;
			case 1:
				icon = this.seatIconTwo;
				break;
			case 2:
				icon = this.seatIconThree;
				break;
			case 3:
				icon = this.seatIconFour;
				break;
			case 4:
				icon = this.seatIconFive;
				break;
			case 5:
				icon = this.seatIconSix;
				break;
			case 6:
				icon = this.seatIconSeven;
				break;
			case 7:
				icon = this.seatIconEight;
				break;
			case 8:
				icon = this.seatIconNine;
				break;
			default:
				icon = this.seatIconOne;
				break;
		}

		return icon;
	}

	/**
	 * Each command runs 50 ms later on the handler. Nothing is posted while menuButton is null.
	 */
	private void postCommand(PacketReader packet)
	{
		if (this.menuButton != null)
		{
			this.handler.postDelayed(new CommandRunnable(this, packet), 50L);
		}
	}

	private ImageView getSeatImage(byte seatId)
	{
		ImageView image;

		switch (seatId)
		{
			case 0:
				image = this.seatImageOne;
				break;
			case 1:
				image = this.seatImageTwo;
				break;
			case 2:
				image = this.seatImageThree;
				break;
			case 3:
				image = this.seatImageFour;
				break;
			case 4:
				image = this.seatImageFive;
				break;
			case 5:
				image = this.seatImageSix;
				break;
			case 6:
				image = this.seatImageSeven;
				break;
			case 7:
				image = this.seatImageEight;
				break;
			case 8:
				image = this.seatImageNine;
				break;
			default:
				image = this.seatImageOne;
				break;
		}

		return image;
	}

	/**
	 * wordId is 1-based and is clamped into the array. Values of 0 or below give the first word,
	 * and values past the end give the last.
	 */
	private String getFixedChatWord(int wordId)
	{
		String[] words = this.resources.getStringArray(R.array.chat_fixed_words);
		int index = wordId - 1;

		if (index < 0)
		{
			index = 0;
		}

		return words[index > words.length - 1 ? words.length - 1 : index];
	}

	/**
	 * Only one task is ever scheduled, ticking every second after a 1-second delay. Repeated calls
	 * while a task exists add no extra ticks.
	 */
	private void startCountdown(PacketReader packet)
	{
		if (!isTimerBlocked())
		{
			if (this.countdownTimer == null)
			{
				this.countdownTimer = new Timer();
			}

			if (this.countdownTask == null)
			{
				this.countdownTask = new CountdownTask(this);
				this.countdownTimer.schedule(this.countdownTask, 1000L, 1000L);
			}
		}
	}

	/**
	 * Maps a 1-based position to a seat view index. Position 8 and anything outside 1 to 10 give
	 * -1. Position 4 maps to view index 5, the slot that refreshSeatCards treats as the own seat.
	 */
	private int toViewIndex(int position)
	{
		int viewIndex;

		switch (position)
		{
			case 1:
				viewIndex = 0;
				break;
			case 2:
				viewIndex = 1;
				break;
			case 3:
				viewIndex = 6;
				break;
			case 4:
				viewIndex = 5;
				break;
			case 5:
				viewIndex = 7;
				break;
			case 6:
				viewIndex = 4;
				break;
			case 7:
				viewIndex = 3;
				break;
			case 9:
				viewIndex = 2;
				break;
			case 10:
				viewIndex = 8;
				break;
			default:
				viewIndex = -1;
				break;
		}

		return viewIndex;
	}

	private View getSeatLayout(byte seatId)
	{
		View layout;

		switch (seatId)
		{
			case 0:
				layout = this.seatLayoutOne;
				break;
			case 1:
				layout = this.seatLayoutTwo;
				break;
			case 2:
				layout = this.seatLayoutThree;
				break;
			case 3:
				layout = this.seatLayoutFour;
				break;
			case 4:
				layout = this.seatLayoutFive;
				break;
			case 5:
				layout = this.seatLayoutSix;
				break;
			case 6:
				layout = this.seatLayoutSeven;
				break;
			case 7:
				layout = this.seatLayoutEight;
				break;
			case 8:
				layout = this.seatLayoutNine;
				break;
			default:
				layout = this.seatLayoutOne;
				break;
		}

		return layout;
	}
}
