package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/** 牌桌游戏界面 */
public class TableView extends BaseActivity {
	/**
	 * -1 marks no seat, the same value toSeatIndex returns for an unknown seat number.
	 */
	public static short EMPTY_SEAT = -1;
	
	private View seatOneView;
	private View dealerView;
	private View seatThreeView;
	private View cardsPanel;
	private View actionPanel3;
	private View playerViewB;
	private View seatSevenView;
	private View chipBadge;
	private View chipPanel;
	private ImageView avatarBgSeat0;
	private ImageView avatarBgSeat1;
	private ImageView avatarView;
	private ImageView chipImage;
	private ImageView dealerButtonImage;
	private ImageView seatSixButton;
	private ImageView seatSevenButton;
	private ImageView seatEightButton;
	private ImageView pokerImageLeftA;
	private ImageView pokerImageRightA;
	private ImageView pokerImageLeftB;
	private ImageView pokerImageRightB;
	private ImageView pokerImageLeftC;
	private ImageView pokerImageRightC;
	private ImageView pokerImageLeftD;
	private ImageView pokerImageRightD;
	private ImageView pokerImageLeftE;
	private ImageView pokerImageRightE;
	private ImageView leftCardOneImage; // 左边牌一图片
	private ImageView leftCardTwoImage; // 左边牌二图片
	private ImageView leftCardThreeImage; // 左边牌三图片
	private ImageView leftCardFourImage; // 左边牌四图片
	private ImageView leftCardFiveImage; // 左边牌五图片
	private ImageView leftCardSixImage; // 左边牌六图片
	private ImageView leftCardSevenImage; // 左边牌七图片
	private ImageView leftCardEightImage; // 左边牌八图片
	private ImageView leftCardNineImage; // 左边牌九图片
	private ImageView chatIcon; // 右边牌一图片
	private ImageView rightCardTwoImage; // 右边牌二图片
	private ImageView rightCardThreeImage; // 右边牌三图片
	private ImageView checkImage; // 右边牌四图片
	private ImageView callImage; // 右边牌五图片
	private ImageView rightCardSixImage; // 右边牌六图片
	private ImageView chipIconView; // 右边牌七图片
	private ImageView rightCardEightImage; // 右边牌八图片
	private ImageView cardIconView; // 右边牌九图片
	private View chipOneLayout; // 玩家一面额筹码布局
	private View chipTwoLayout; // 玩家二面额筹码布局
	private View actionPanel; // 玩家三面额筹码布局
	private View actionPanel2; // 玩家四面额筹码布局
	private View checkPanel; // 玩家五面额筹码布局
	private View chipSixLayout; // 玩家六面额筹码布局
	private View chipSevenLayout; // 玩家七面额筹码布局
	private View buttonPanel; // 玩家八面额筹码布局
	private View allInPanel; // 玩家九面额筹码布局
	private ImageView chipOneImage; // 玩家一面额大小图片
	private ImageView chipTwoImage; // 玩家二面额大小图片
	private ImageView chipThreeImage; // 玩家三面额大小图片
	private ImageView chipFourImage; // 玩家四面额大小图片
	private ImageView chipFiveImage; // 玩家五面额大小图片
	private ImageView chipSixImage; // 玩家六面额大小图片
	private ImageView chipSevenImage; // 玩家七面额大小图片
	private ImageView chipEightImage; // 玩家八面额大小图片
	private ImageView chipNineImage; // 玩家九面额大小图片
	private TextView balanceText; // 玩家一面额数量
	private TextView chipTwoText; // 玩家二面额数量
	private TextView chipThreeText; // 玩家三面额数量
	private TextView chipFourText; // 玩家四面额数量
	private TextView betText; // 玩家五面额数量
	private TextView chipSixText; // 玩家六面额数量
	private TextView chipSevenText; // 玩家七面额数量
	private TextView chipEightText; // 玩家八面额数量
	private TextView chipNineText; // 玩家九面额数量
	private ImageView communalCardOneImage; // 公共牌一图片
	private ImageView communalCardTwoImage; // 公共牌二图片
	private ImageView communalCardThreeImage; // 公共牌三图片
	private ImageView communalCardFourImage; // 公共牌四图片
	private ImageView communalCardFiveImage; // 公共牌五图片
	private ImageView collectChipOneImage; // 收集一面额筹码图片
	private ImageView collectChipTwoImage; // 收集二面额筹码图片
	private ImageView collectChipThreeImage; // 收集三面额筹码图片
	private ImageView collectChipFourImage; // 收集四面额筹码图片
	private ImageView collectChipFiveImage; // 收集五面额筹码图片
	private ImageView collectChipSixImage; // 收集六面额筹码图片
	private ImageView collectChipSevenImage; // 收集七面额筹码图片
	private ImageView collectChipEightImage; // 收集八面额筹码图片
	private ImageView collectChipNineImage; // 收集九面额筹码图片
	private TextView addMoneyOneText;
	private TextView addMoneyTwoText;
	private TextView addMoneyThreeText;
	private TextView addMoneyFourText;
	private TextView addMoneyFiveText;
	private TextView addMoneySixText;
	private TextView addMoneySevenText;
	private TextView addMoneyEightText;
	private TextView addMoneyNineText;
	
	private ImageButton foldButton = null;
	private ImageButton actionButton1;
	private ImageButton actionButtonTwo = null;
	private ImageButton checkButton2 = null;
	private TimerTaskOne tableAdapter = null;
	/**
	 * Both stay null until startCountdown runs. A null task means no countdown is scheduled.
	 */
	Timer countdownTimer = null; // 倒计时用
	TimerTask countdownTask = null;
	private boolean fastStart = false;

	TableInfo gameTable = null;
	private ActionController betManager = null;
	PropItem gameState = null;
	/** 座位信息 */
	private HashMap<Byte, PlayerSeat> seatMap = null;
	com.c.a.b.g imageLoader2 = com.c.a.b.g.a();
	
	SeekBarListener tableEventListener = new ChipsSeekBarListener(this);
	protected View.OnClickListener dialogClickListener2 = new ChampionshipBroadcastClickListener(this);
	
	private void initViews2() {
		// 初始化全部座位视图及各视图中的元素
		seatOneView = findViewById(R.id.table_player_closewise_one);
		dealerView = findViewById(R.id.table_player_closewise_two);
		seatThreeView = findViewById(R.id.table_player_closewise_three);
		cardsPanel = findViewById(R.id.table_player_closewise_four);
		actionPanel3 = findViewById(R.id.table_player_closewise_five);
		playerViewB = findViewById(R.id.table_player_closewise_six);
		seatSevenView = findViewById(R.id.table_player_closewise_seven);
		chipBadge = findViewById(R.id.table_player_closewise_eight);
		chipPanel = findViewById(R.id.table_player_closewise_nine);

		avatarBgSeat0 = (ImageView) findViewById(R.id.table_button_clockwise_one);
		avatarBgSeat1 = (ImageView) findViewById(R.id.table_button_clockwise_two);
		avatarView = (ImageView) findViewById(R.id.table_button_clockwise_three);
		chipImage = (ImageView) findViewById(R.id.table_button_clockwise_four);
		dealerButtonImage = (ImageView) findViewById(R.id.table_button_clockwise_five);
		seatSixButton = (ImageView) findViewById(R.id.table_button_clockwise_six);
		seatSevenButton = (ImageView) findViewById(R.id.table_button_clockwise_seven);
		seatEightButton = (ImageView) findViewById(R.id.table_button_clockwise_eight);
		pokerImageLeftA = (ImageView) findViewById(R.id.table_button_clockwise_nine);
		pokerImageRightA = (ImageView) findViewById(R.id.table_player_gift_1);
		pokerImageLeftB = (ImageView) findViewById(R.id.table_player_gift_2);
		pokerImageRightB = (ImageView) findViewById(R.id.table_player_gift_3);
		pokerImageLeftC = (ImageView) findViewById(R.id.table_player_gift_4);
		pokerImageRightC = (ImageView) findViewById(R.id.table_player_gift_5);
		pokerImageLeftD = (ImageView) findViewById(R.id.table_player_gift_6);
		pokerImageRightD = (ImageView) findViewById(R.id.table_player_gift_7);
		pokerImageLeftE = (ImageView) findViewById(R.id.table_player_gift_8);
		pokerImageRightE = (ImageView) findViewById(R.id.table_player_gift_9);
		leftCardOneImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_one_img);
		leftCardTwoImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_two_img);
		leftCardThreeImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_three_img);
		leftCardFourImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_four_img);
		leftCardFiveImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_five_img);
		leftCardSixImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_six_img);
		leftCardSevenImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_seven_img);
		leftCardEightImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_eight_img);
		leftCardNineImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_nine_img);
		chatIcon = (ImageView) findViewById(R.id.table_player_smallpoker_right_one_img);
		rightCardTwoImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_two_img);
		rightCardThreeImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_three_img);
		checkImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_four_img);
		callImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_five_img);
		rightCardSixImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_six_img);
		chipIconView = (ImageView) findViewById(R.id.table_player_smallpoker_right_seven_img);
		rightCardEightImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_eight_img);
		cardIconView = (ImageView) findViewById(R.id.table_player_smallpoker_right_nine_img);
		chipOneLayout = findViewById(R.id.table_chip_clockwise_one_layout);
		chipTwoLayout = findViewById(R.id.table_chip_clockwise_two_layout);
		actionPanel = findViewById(R.id.table_chip_clockwise_three_layout);
		actionPanel2 = findViewById(R.id.table_chip_clockwise_four_layout);
		checkPanel = findViewById(R.id.table_chip_clockwise_five_layout);
		chipSixLayout = findViewById(R.id.table_chip_clockwise_six_layout);
		chipSevenLayout = findViewById(R.id.table_chip_clockwise_seven_layout);
		buttonPanel = findViewById(R.id.table_chip_clockwise_eight_layout);
		allInPanel = findViewById(R.id.table_chip_clockwise_nine_layout);
		chipOneImage = (ImageView) findViewById(R.id.table_chip_clockwise_one_drawable);
		chipTwoImage = (ImageView) findViewById(R.id.table_chip_clockwise_two_drawable);
		chipThreeImage = (ImageView) findViewById(R.id.table_chip_clockwise_three_drawable);
		chipFourImage = (ImageView) findViewById(R.id.table_chip_clockwise_four_drawable);
		chipFiveImage = (ImageView) findViewById(R.id.table_chip_clockwise_five_drawable);
		chipSixImage = (ImageView) findViewById(R.id.table_chip_clockwise_six_drawable);
		chipSevenImage = (ImageView) findViewById(R.id.table_chip_clockwise_seven_drawable);
		chipEightImage = (ImageView) findViewById(R.id.table_chip_clockwise_eight_drawable);
		chipNineImage = (ImageView) findViewById(R.id.table_chip_clockwise_nine_drawable);
		balanceText = (TextView) findViewById(R.id.table_chip_clockwise_one);
		chipTwoText = (TextView) findViewById(R.id.table_chip_clockwise_two);
		chipThreeText = (TextView) findViewById(R.id.table_chip_clockwise_three);
		chipFourText = (TextView) findViewById(R.id.table_chip_clockwise_four);
		betText = (TextView) findViewById(R.id.table_chip_clockwise_five);
		chipSixText = (TextView) findViewById(R.id.table_chip_clockwise_six);
		chipSevenText = (TextView) findViewById(R.id.table_chip_clockwise_seven);
		chipEightText = (TextView) findViewById(R.id.table_chip_clockwise_eight);
		chipNineText = (TextView) findViewById(R.id.table_chip_clockwise_nine);
		communalCardOneImage = (ImageView) findViewById(R.id.table_common_pokerone_img);
		communalCardTwoImage = (ImageView) findViewById(R.id.table_common_pokertwo_img);
		communalCardThreeImage = (ImageView) findViewById(R.id.table_common_pokerthree_img);
		communalCardFourImage = (ImageView) findViewById(R.id.table_common_pokerfour_img);
		communalCardFiveImage = (ImageView) findViewById(R.id.table_common_pokerfive_img);
		collectChipOneImage = (ImageView) findViewById(R.id.table_collectChip_anim_one_iv);
		collectChipTwoImage = (ImageView) findViewById(R.id.table_collectChip_anim_two_iv);
		collectChipThreeImage = (ImageView) findViewById(R.id.table_collectChip_anim_three_iv);
		collectChipFourImage = (ImageView) findViewById(R.id.table_collectChip_anim_four_iv);
		collectChipFiveImage = (ImageView) findViewById(R.id.table_collectChip_anim_five_iv);
		collectChipSixImage = (ImageView) findViewById(R.id.table_collectChip_anim_six_iv);
		collectChipSevenImage = (ImageView) findViewById(R.id.table_collectChip_anim_seven_iv);
		collectChipEightImage = (ImageView) findViewById(R.id.table_collectChip_anim_eight_iv);
		collectChipNineImage = (ImageView) findViewById(R.id.table_collectChip_anim_nine_iv);
		addMoneyOneText = (TextView) findViewById(R.id.table_add_money_anim_one_tx);
		addMoneyTwoText = (TextView) findViewById(R.id.table_add_money_anim_two_tx);
		addMoneyThreeText = (TextView) findViewById(R.id.table_add_money_anim_three_tx);
		addMoneyFourText = (TextView) findViewById(R.id.table_add_money_anim_four_tx);
		addMoneyFiveText = (TextView) findViewById(R.id.table_add_money_anim_five_tx);
		addMoneySixText = (TextView) findViewById(R.id.table_add_money_anim_six_tx);
		addMoneySevenText = (TextView) findViewById(R.id.table_add_money_anim_seven_tx);
		addMoneyEightText = (TextView) findViewById(R.id.table_add_money_anim_eight_tx);
		addMoneyNineText = (TextView) findViewById(R.id.table_add_money_anim_nine_tx);

		// Nine seats, indices 0 to 8, each needing a non-null view from seatView. Each seat's
		// sub-views are looked up once and kept as the view's tag, so later code reads them from
		// the holder. This must run after the table layout is set as content, otherwise
		// findViewById returns null.
		for (byte i = 0; i < 9; i++) {
			View v = seatView(i);
			SeatViewHolder vh = new SeatViewHolder();
			vh.sitDownImage = (ImageView) v.findViewById(R.id.table_player_sitdown_img);
			vh.portraitLayout = v.findViewById(R.id.table_player_portrait_linear);
			vh.infoText = (TextView) v.findViewById(R.id.table_player_portrait_info);
			vh.portraitButton = (ImageButton) v.findViewById(R.id.table_player_portrait_picture);
			vh.chipText = (TextView) v.findViewById(R.id.table_player_portrait_chip);
			vh.vipIcon = (ImageView) v.findViewById(R.id.table_player_vip);
			vh.cardOneImage = (ImageView) v.findViewById(R.id.table_others_player_pokerone_img);
			vh.cardTwoImage = (ImageView) v.findViewById(R.id.table_others_player_pokertwo_img);
			vh.timerView = (RectProgressView) v.findViewById(R.id.table_player_timer);
			vh.winnerIcon = (ImageView) v.findViewById(R.id.table_player_winner);
			v.setTag(vh);
		}
	}
	
	private void startCountdown(PacketReader packet) {
		if (!isRoundFinished()) {
			// 启动倒计时
			if (countdownTimer == null) {
				// The Timer is created on first use and kept for later countdowns.
				countdownTimer = new Timer();
			}
			// A non-null task means a countdown is already scheduled, so a second call neither
			// adds ticks nor restarts it. java.util.Timer also rejects scheduling the same task
			// twice. To start a fresh countdown, countdownTask must first be set back to null.
			if (countdownTask == null) {
				countdownTask = new TableTimerTask(this);
				// The first tick comes one second after this call, then one tick follows every
				// second.
				countdownTimer.schedule(countdownTask, 1000, 1000);
			}
		}
	}

	/**
	 * 将服务器端的座位号映射为界面中的座位索引。
	 * @param seatId 服务器端的座位号
	 * @return 对应的界面中的座位索引，未知座位号返回-1
	 */
	private int toSeatIndex(int seatId) {
		// Server seat numbers are not in screen order, and number 8 has no slot. For example, 3
		// maps to index 6, 9 maps to index 2 and 10 maps to index 8. The values 8 and 0, and
		// anything above 10, give -1. Check for -1 before passing the index on, because
		// getChipLayout and the card getters quietly fall back to seat 0's views.
		switch (seatId) {
		case 1: return 0;
		case 2: return 1;
		case 3: return 6;
		case 4: return 5;
		case 5: return 7;
		case 6: return 4;
		case 7: return 3;
		case 9: return 2;
		case 10: return 8;
		default: return -1;
		}
	}

	/**
	 * Indices outside 0 to 8, including -1 from toSeatIndex, return seat 0's chip layout instead
	 * of failing.
	 */
	private View getChipLayout(byte seatNO) {
		switch(seatNO) {
		case 0: return chipOneLayout;
		case 1: return chipTwoLayout;
		case 2: return actionPanel;
		case 3: return actionPanel2;
		case 4: return checkPanel;
		case 5: return chipSixLayout;
		case 6: return chipSevenLayout;
		case 7: return buttonPanel;
		case 8: return allInPanel;
		default: return chipOneLayout;
		}
	}

	private void stopImageLoader() {
		if (imageLoader2 != null) {
			imageLoader2.b();
		}
	}

	private void checkRoundStart(PacketReader packet) {
		byte visibleRound = packet.getByte(Byte.valueOf((byte) 1));
		byte realRound = packet.getByte(Byte.valueOf((byte) 2));

		// Both keys are read as bytes. Bets are cleared only when realRound is strictly below
		// visibleRound, for example visible 3 and real 2. Equal values leave the bets in place.
		if (realRound < visibleRound) {
			clearPotBets();
		}
	}

	/** 按座位索引取左边小牌图片 */
	private ImageView getLeftCardImage(byte index) {
		// Same fallback to seat 0 as getChipLayout for indices outside 0 to 8.
		switch (index) {
		case 0: return leftCardOneImage;
		case 1: return leftCardTwoImage;
		case 2: return leftCardThreeImage;
		case 3: return leftCardFourImage;
		case 4: return leftCardFiveImage;
		case 5: return leftCardSixImage;
		case 6: return leftCardSevenImage;
		case 7: return leftCardEightImage;
		case 8: return leftCardNineImage;
		default:
			return leftCardOneImage;
		}
	}

	/** 刷新牌桌上全部座位 */
	private void updateAllSeats() {
		// With no table or no seat map, every seat view is left as it was.
		if (gameTable == null) {
			return;
		}

		// seatMap is replaced with the table's current map on every refresh and is only read
		// through a copy.
		seatMap = gameTable.getSeats();
		if (seatMap == null) {
			return;
		}

		// Iterates a shallow copy, so updateSeat can change seatMap without the loop failing with
		// a ConcurrentModificationException. The PlayerSeat objects themselves are shared with the
		// table. Seats are visited in hash order, not seat order.
		HashMap<Byte, PlayerSeat> tempMap = (HashMap<Byte, PlayerSeat>)seatMap.clone();
		if (tempMap != null && tempMap.size() > 0) {
			Set<Byte> keySet = tempMap.keySet();
			for (byte key : keySet) {
				PlayerSeat seat = tempMap.get(key);
				// Null entries are skipped rather than clearing that seat's view.
				if (seat != null) {
					updateSeat(key, seat);
				}
			}
		}
	}

	/** 发送牌桌上全部座位的座位号 */
	private void sendSeatInfo(int count) {
		if (gameTable == null) {
			return;
		}

		// Reloads seatMap from the table so the ids sent match the latest seating.
		seatMap = gameTable.getSeats();
		HashMap<Byte, PlayerSeat> tempMap = (HashMap<Byte, PlayerSeat>)seatMap.clone();
		// An empty seat map sends nothing at all.
		if (tempMap == null || tempMap.size() <= 0) {
			return;
		}

		// One seat id is sent per map entry, in the map's iteration order. The entry count travels
		// as a byte, so it holds up to 127 seats.
		Collection<PlayerSeat> collection = tempMap.values();
		byte seatNum = (byte)collection.size();
		int[] seatNOs = new int[seatNum];
		Iterator<PlayerSeat> it = collection.iterator();
		int index = 0;
		while (it.hasNext()) {
			PlayerSeat seatInfo = it.next();
			seatNOs[index++] = seatInfo.getSeatId();
		}
		SdkManager.getServiceStore().sendSeatIds((byte)3, count, seatNum, seatNOs);
	}

	/**
	 * Handles a seat-turn packet. Key 1 is the active seat. Key 2 is a round number compared with
	 * gameState's prop id. Key 3 is the amount stored as the new price.
	 */
	private void handleSeatTurn(PacketReader packet) {
		// Runs before the null checks, so the bet feedback is hidden even when no table or game
		// state exists yet.
		hideBetFeedback();
		if (gameTable == null) {
			return;
		}
		byte activeSeat = packet.getByte(Byte.valueOf((byte) 1));
		int round = packet.getInt((byte) 2);
		long raiseUpTo = packet.getLong((byte) 3);
		if (gameState != null) {
			// A matching prop id resets the whole action state for the new turn. Any other value
			// only refreshes the active seat's player.
			if (gameState.getPropId() == round) {
				hideView(actionButtonTwo);
				fastStart = false;

				clearSeatBetViews();

				// Seat index 5 is always undimmed here, whichever seat is active.
				setSeatDimmed((byte) 5, false);
				gameState.setSelected(false);
				gameState.setState((byte) -1);
				gameState.setPrice(raiseUpTo);

				if (betManager != null) {
					// Preset action and option go back to 0, so a choice made in the earlier turn
					// is not carried into this one.
					betManager.setPresetAction((byte)0);
					betManager.setPresetOption((byte)0);
				}

				refreshSeats();
			} else {
				updateSeatPlayer(activeSeat);
			}

			// Runs after both branches, but only when gameState is set. With a null gameState the
			// packet changes nothing beyond hiding the feedback.
			setSeatChipsVisible(activeSeat, true);

			updateSeatVisibility(activeSeat, false);
		}
	}

	/** 按座位索引取右边小牌图片 */
	private ImageView getRightCardImage(byte index) {
		// Same fallback to seat 0 as getChipLayout for indices outside 0 to 8.
		switch (index) {
		case 0: return chatIcon;
		case 1: return rightCardTwoImage;
		case 2: return rightCardThreeImage;
		case 3: return checkImage;
		case 4: return callImage;
		case 5: return rightCardSixImage;
		case 6: return chipIconView;
		case 7: return rightCardEightImage;
		case 8: return cardIconView;
		default:
			return chatIcon;
		}
	}
}
