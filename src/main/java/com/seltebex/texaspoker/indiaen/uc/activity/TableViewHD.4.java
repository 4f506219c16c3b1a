package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ChatBubbleView;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import java.util.HashMap;

public class TableViewHD extends BaseActivity {

	RelativeLayout rootLayout; // 游戏根布局
	/** 主线程的{@link Handler} */
	Handler handler = new Handler();

	private View playerSeatFive, avatarView, centerPanel, chatView, sitDirectionView;

	private ImageButton backButton2 = null;
	ImageView avatarView2 = null;
	/** 操作按钮 */
	private TextView addFriendButton = null, chatButton = null, callText = null, choiceFourText = null,
			allInText2 = null;
	TextView allInText = null;
	/** 自动操作选择框 */
	CheckBox foldCheckBox = null;
	CheckBox checkCheckBox = null;
	CheckBox callCheckBox = null;
	CheckBox raiseCheckBox = null;
	CheckBox allInCheckBox = null;
	/** 选择框旁的文字 */
	private TextView autoText = null;
	private TextView checkHint = null;
	private TextView callHint = null;
	TextView choiceFourBoxText = null;
	private TextView choiceSixBoxText = null;

	private View emptySeatView, leftSeatView;

	private ImageView commonPokerThreeImage, collectChipAnimFour, blindIcon;
	public boolean isDealerVisible = false;
	/** 在游戏中用来播放筹码动画的视图 */
	private ImageView chipAnimView = null;
	/** 该桌子总共的座位数 */
	private int seatCount = 9;
	/** 服务器上的桌子对象 */
	TableInfo gameTable = null;
	/** 当前用户 */
	PropItem selfPlayer = null;
	Resources resources = null;

	private android.support.v4.c.c<String, Bitmap> bitmapCache;
	/** 用于加载用户头像 */
	com.c.a.b.g imageLoader3 = com.c.a.b.g.a();
	/** 动画相关 */
	boolean isAnimating = false;

	private boolean isSelfActing = false;
	boolean isMyTurnHint = false;
	boolean canAct = true;

	/** 于记录每个用户的信息 */
	private HashMap<Byte, PlayerSeat> playerMap = null;
	/** 响应用户点击事件的相关变量 */
	View.OnClickListener backListener = new BankruptClickListener3(this);
	View.OnClickListener clickListener = new ActionClickListener(this);
	// 坐下点击
	private View.OnClickListener checkClick = new SitDownClickListener(this);
	// 头像点击
	private View.OnClickListener onSeatAction = new OtherPlayerInfoClickListener(this);
	// 用于玩家之间聊天
	private ChatBubbleView floatTip = null;
	/** 桌子分辩率 */
	private DisplayMetrics displayMetrics = null;
	// 赠送礼物
	private View.OnClickListener giveChipClick = new GiftItemClickListener2(this);

	/**
	 * 更新某个座位上玩家的头像和标识
	 */
	private void updateSeat(byte seatId, PlayerSeat playerSeat) {
		if (playerSeat != null) {
			View playerView = getSeatView(seatId);
			if (playerView != null) {
				ImageButton imageView = ((PlayerViewHolder) playerView.getTag()).actionButton;
				byte cardCount = playerSeat.getCardCount();
				// The placeholder photo is chosen from the card count and set before the avatar is
				// loaded, so the button is never blank.
				Drawable drawable = decodeBitmapDrawable(CommonResources.getInstance().getPersonPhotoRes(cardCount));

				imageView.setImageDrawable(drawable);
				// 显示头像
				String userlogo = playerSeat.getDisplayText();
				imageLoader3.a(userlogo, imageView);
				loadSeatAvatar(seatId, playerSeat);

				ImageView imageFlag = ((PlayerViewHolder) playerView.getTag()).badge;
				byte seatFlag = playerSeat.getFlag();
				int flag = getFlagRes(seatFlag);
				// A non-zero flag gets an animated background sized layx20 by layy14. Flag 0 gets
				// a plain background resource.
				if (seatFlag != 0) {
					int w = getResources().getDimensionPixelSize(R.dimen.layx20);
					int h = getResources().getDimensionPixelSize(R.dimen.layy14);
					setAnimatedBackground(imageFlag, flag, w, h);
				} else {
					imageFlag.setBackgroundResource(flag);
				}

			}
		}
	}

	/**
	 * 更新某个座位的界面
	 * 
	 * @param id
	 * @param isEmpty
	 * @param seat
	 */
	private void updateSeatView(byte id, Boolean isEmpty, PlayerSeat seat) {
		ImageView seatFrame = getSeatFrameView(id);
		View potBorder = getSeatLabelView(id);
		// 注额所在的TextView
		TextView potView = getSeatText2(id);
		// 每个座位布局
		View layoutView = getSeatView(id);
		// 空座位图像布局
		ImageView emptySeatImage = getSeatEmptyImage(id);

		// If any seat view is missing, the method returns before changing any visibility, so the
		// seat keeps its previous look.
		if (potView == null || layoutView == null || potBorder == null || seatFrame == null)
			return;
		View playerRootBorder = ((PlayerViewHolder) layoutView.getTag()).root;
		if (playerRootBorder == null)
			return;
		View imageTransparentView = ((PlayerViewHolder) layoutView.getTag()).avatar;
		if (imageTransparentView == null)
			return;
		ImageButton imagePerson = ((PlayerViewHolder) layoutView.getTag()).actionButton;
		TextView nameView = ((PlayerViewHolder) layoutView.getTag()).nameText;
		TextView chipView2 = ((PlayerViewHolder) layoutView.getTag()).scoreText;
		ImageView flagImage = ((PlayerViewHolder) layoutView.getTag()).flagImage;
		ImageView actionImage = ((PlayerViewHolder) layoutView.getTag()).chipImage;
		ImageView pokerCombo = getSeatCardView2(id);
		ImageView pokerShadow = getSeatCardView1(id);
		if (imagePerson == null || nameView == null || chipView2 == null || flagImage == null
				|| actionImage == null)
			return;

		// The flag and chip images start hidden for both empty and occupied seats.
		hideView(flagImage);
		hideView(actionImage);
		// 座位上没有用户
		if (seat == null) {
			// A free seat becomes a sit-down target only while the player may act. Otherwise every
			// seat layer is hidden.
			if (isEmpty && canAct) {
				hideView(emptySeatImage);
				hideView(playerRootBorder);
				showView(imageTransparentView);
				// The seat id is stored as decimal text, for example seat 3 gives "3".
				imageTransparentView.setTag(id + "");
				imageTransparentView.setOnClickListener(checkClick);
			} else {
				hideView(imageTransparentView);
				hideView(playerRootBorder);
				hideView(emptySeatImage);
			}
			hideView(potBorder);
			// An empty seat returns before the bet label, avatar click and gift click are wired.
			hideSeatViews(id);
			return;
		}

		showView(emptySeatImage);
		showView(playerRootBorder);
		hideView(imageTransparentView);
		// 获取用户注额
		int bet = seat.getBet();
		// 获取用户筹码
		int count = seat.getCount();
		// 获取用户状态
		byte autoAction = seat.getPosition();
		// 座位上获取上一次的用户信息
		String oldText = seat.getText();

		// Null and empty text both become "", so the equals check below never sees null.
		if (oldText == null || oldText.length() == 0) {
			oldText = "";
		}

		String showText;

		// 状态104保留原有文字,其他状态显示对应的状态文字
		if (autoAction == 104) {
			showText = oldText;
		} else {
			// A resource id of 0 means the status has no label, so the previous text stays.
			int strBaseRes = CommonResources.getInstance().getStatusStringRes(autoAction);
			if (strBaseRes == 0) {
				showText = oldText;
			} else {
				showText = getString(strBaseRes);
			}
		}

		// 创建用户的信息显示
		chipView2.setText(String.valueOf(CommonResources.getInstance().formatSize(count)));
		nameView.setText(showText);

		// A temporary status label is scheduled for replacement only when it differs from the
		// stored text.
		if (!showText.equals(oldText))
			seat.scheduleTextUpdate(handler, nameView);

		// Alpha is on the 0–255 scale, so 127 is roughly 50% opacity.
		final int POKER_TRANSPARENCY = 127;// 扑克等透明度

		// Status 4 dims the whole seat to half opacity. When the seat's action matches the local
		// player's state, the local player's level is increased by one and the card images are
		// reset and hidden instead of shown.
		if (autoAction == 4) {
			if (selfPlayer != null && selfPlayer.getState() == seat.getAction()) {
				PropItem ps = selfPlayer;
				ps.setLevel(ps.getLevel() + 1);
				resetCardImages();
				hideView(pokerCombo);
				hideView(pokerShadow);
				hideSeatCards(id);
			} else {
				showView(pokerCombo);
				showView(pokerShadow);
			}

			pokerCombo.getBackground().setAlpha(POKER_TRANSPARENCY);
			pokerShadow.getBackground().setAlpha(POKER_TRANSPARENCY);
			playerRootBorder.getBackground().setAlpha(POKER_TRANSPARENCY);
			imagePerson.getDrawable().setAlpha(POKER_TRANSPARENCY);
			chipView2.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
			nameView.setTextColor(resources.getColor(R.color.table_white_transparent_color));
		} else if (autoAction == 0) {
			// Status 0 on the local player's seat while canAct is false means sitting out until
			// the next hand. The toast is skipped when isMyTurnHint is already set.
			if (selfPlayer != null && selfPlayer.getState() == seat.getAction() && !canAct) {
				if (!isMyTurnHint) {
					AppUtils.showDefaultToast(this, getString(R.string.status_wait_next));
				}

				resetCardImages();
			}

			hideView(pokerCombo);
			hideView(pokerShadow);
			playerRootBorder.getBackground().setAlpha(POKER_TRANSPARENCY);
			// Only this setAlpha is guarded. A failure here is ignored so that the name and chip
			// colours below are still dimmed.
			try {
				imagePerson.getDrawable().setAlpha(POKER_TRANSPARENCY);
			} catch (Exception localException1) {
			}

			chipView2.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
			nameView.setTextColor(resources.getColor(R.color.table_white_transparent_color));
		} else {
			if (selfPlayer != null && selfPlayer.getState() == seat.getAction()) {
				hideView(pokerCombo);
				hideView(pokerShadow);
				hideSeatCards(id);
			} else {
				showView(pokerCombo);
				showView(pokerShadow);
			}
			resetSeatAlpha(id);
		}

		// A bet of zero or less hides the pot label with INVISIBLE, so the layout keeps its space.
		if (bet > 0) {
			potBorder.setVisibility(View.VISIBLE);
			potView.setText(String.valueOf(CommonResources.getInstance().formatSize(bet)));
			seatFrame.setBackgroundResource(CommonResources.getInstance().getChipColorRes(bet));
		} else {
			potBorder.setVisibility(View.INVISIBLE);
		}

		imagePerson.setTag(seat);// 头像点击
		imagePerson.setOnClickListener(onSeatAction);// 用户点击监听器

		emptySeatImage.setTag(seat);// 赠送礼物
		emptySeatImage.setOnClickListener(giveChipClick);// 赠送礼物监听器

		hideView(chipAnimView);
		clearCenterViews();
	}

	/**
	 * 发送聊天信息
	 * 
	 * @param chatWay
	 *            聊天方式
	 * @param highStr
	 *            聊天信息
	 */
	private void sendChat(byte chatWay, String highStr) {
		if (selfPlayer != null) {
			int proid = selfPlayer.getPropId();
			String nickname = selfPlayer.getName();

			// With no prop id or no nickname, nothing is sent and the chat popup stays open.
			if (proid != 0 && nickname != null && !"".equals(nickname)) {
				// getBytes() encodes with the platform default charset.
				byte[] buf = highStr.getBytes();

				byte[] buf2 = nickname.getBytes();
				SdkManager.getServiceStore().sendUserChat(proid, chatWay, buf, buf2);
				dismissChatPopup();
			}
		}
	}

	/**
	 * The bubble mode i decides the anchor point. Modes 1 and 2 place it at mid-width, offset by
	 * layy17 below the seat top. Mode 3 uses the seat's top-left corner. Any other mode leaves x
	 * and y at 0.
	 */
	private void showFloatTip(byte id, String text, int i) {
		int x = 0, y = 0;
		byte idpos = (byte) getSeatPosition(id);
		View flaotView = getSeatView(id);
		if (flaotView != null) {
			int otherYOffset = (int) resources.getDimension(R.dimen.layy17);
			if (i == 2 || i == 1) {
				if (idpos == 0 || idpos == 5 || idpos == 6 || idpos == 7 || idpos == 8) {
					x = ((flaotView.getLeft()) + (flaotView.getWidth() / 2));
					y = flaotView.getTop() + otherYOffset;
				} else if (idpos == 1 || idpos == 2 || idpos == 3 || idpos == 4) {
					// Positions 1 to 4 measure x from the right edge. For example, widthPixels
					// 1280, right 1200 and width 100 give 1280 - 1200 + 50 = 130.
					x = displayMetrics.widthPixels - flaotView.getRight() + flaotView.getWidth() / 2;
					y = flaotView.getTop() + otherYOffset;
				}

			} else if (i == 3) {
				x = flaotView.getLeft();
				y = flaotView.getTop();
			}

			if (floatTip == null) {
				floatTip = new ChatBubbleView(this);
			}

			// The table must be set here, because the minimum bet is read without a check.
			int minBet = gameTable.getMinBet();
			floatTip.showPopup(flaotView.getApplicationWindowToken(), idpos, x, y, text, i, minBet, isSelfActing);
		}
	}

	private void setSeatTextColor(byte id, boolean setWhite) {
		View view = getPlayerSeat(id);
		TextView nameView = ((PlayerViewHolder) view.getTag()).nameText;
		TextView chipView2 = ((PlayerViewHolder) view.getTag()).scoreText;
		// This restores the normal name and chip colours that the status 0 and 4 branches dim.
		int textColor = resources.getColor(R.color.hall_usercontrol_color);
		nameView.setTextColor(textColor);
		textColor = resources.getColor(R.color.table_portrait_chip_color);
		chipView2.setTextColor(textColor);
	}

	/**
	 * A hole card is shown face up (image cleared) when its byte appears in pokers, and covered
	 * otherwise. With an empty array, neither image is changed.
	 */
	private void updateCards(byte id, byte[] pokers, byte firstPoker, byte secPoker) {
		ImageView pokerPortVie1 = getSeatImage(id, true);
		ImageView pokerPortVie2 = getSeatImage(id, false);

		if (pokerPortVie1 == null || pokerPortVie2 == null)
			return;

		int len = pokers.length;
		for (int i = 0; i < len; i++) {
			if (firstPoker == pokers[i]) {
				pokerPortVie1.setImageResource(0);
				break;
			}
			pokerPortVie1.setImageResource(R.drawable.poker_cover);
		}
		for (int i = 0; i < len; i++) {
			if (secPoker == pokers[i]) {
				pokerPortVie2.setImageResource(0);
				break;
			}
			pokerPortVie2.setImageResource(R.drawable.poker_cover);
		}
	}

	private void showBlindCard(int hunhouposition, int pokerIndex) {
		ImageView blindCardImage = getSeatBadge(hunhouposition);
		if (blindCardImage != null) {
			showView(blindCardImage);
			setAnimatedBackground(blindCardImage, R.drawable.poker_blue,
					getResources().getDimensionPixelSize(R.dimen.layx52),
					getResources().getDimensionPixelSize(R.dimen.layy65));
			playFlipAnimation(blindCardImage, pokerIndex);
		}
	}

	private void showGiveChipAnim(int sendpropid, int receivepropid, int receivecount) {
		if (gameTable != null && selfPlayer != null) {
			playerMap = gameTable.getSeats();
			if (playerMap == null)
				return;
			byte frompositon = -1;
			byte topositon = -1;
			PlayerSeat fromseat = null;
			// Prop ids are matched through getSeatId, and getAction gives the view index. If ids
			// repeat, the last match wins.
			for (byte i = 0; i < seatCount; i++) {
				fromseat = playerMap.get(i);
				if (fromseat != null) {
					if (sendpropid == fromseat.getSeatId())
						frompositon = fromseat.getAction();
					if (receivepropid == fromseat.getSeatId())
						topositon = fromseat.getAction();
				}
			}
			// Both the sender and the receiver must be seated. Otherwise no animation starts and
			// isAnimating stays unchanged.
			if (-1 == frompositon || -1 == topositon) {
				return;
			}

			isAnimating = true;

			View fromview = getSeatView(frompositon);
			View toview = getSeatView(topositon);

			TextView gifttext = new TextView(this);
			RelativeLayout.LayoutParams tllp = new RelativeLayout.LayoutParams(
					resources.getDimensionPixelSize(R.dimen.layx50), resources.getDimensionPixelSize(R.dimen.layx40));
			// This margin is 6 raw pixels, not a dimension resource.
			tllp.bottomMargin = 6;
			gifttext.setLayoutParams(tllp);

			gifttext.setText("" + receivecount);
			gifttext.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.layx16));
			gifttext.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			gifttext.setTextColor(resources.getColor(R.color.givemoney_anim_text_color));
			gifttext.setBackgroundResource(R.drawable.table_playerinfo_givechips_anim);
			rootLayout.addView(gifttext);

			int viewcenterpos = resources.getDimensionPixelSize(R.dimen.layx22);
			int viewcenterhpos = resources.getDimensionPixelSize(R.dimen.layy50);

			float fromX = fromview.getLeft() + viewcenterpos;
			float toX = viewcenterpos + toview.getLeft();
			float fromY = fromview.getTop() + viewcenterhpos;
			float toY = toview.getTop() + viewcenterhpos;

			Animation giveChipAnim = createTranslateAnimation(true, new ChipAnimationListener3(this), 1000L, fromX,
					toX, fromY, toY);

			gifttext.startAnimation(giveChipAnim);

			// The removal delay equals the 1000 ms animation, so the label leaves the layout when
			// the flight ends.
			handler.postDelayed(new DelayedRemoveTask(this, gifttext), 1000L);
		}
	}

	/**
	 * Each argument uses the same codes. 0 shows the auto-action checkbox and its label and hides
	 * the button. 1 shows the button at full strength. 2 shows it at half alpha and removes its
	 * click listener. Any other value leaves that control unchanged. Code 1 does not reattach a
	 * listener removed by code 2.
	 */
	private void updateActionButtons(int addFriend, int check, int openLbet, int biggerOrAllInOrFold, int againstAllIn,
			int callOrAllIn) {
		if (addFriend == 0) {
			addFriendButton.setVisibility(View.INVISIBLE);
			foldCheckBox.setVisibility(View.VISIBLE);
			autoText.setVisibility(View.VISIBLE);
			addFriendButton.getBackground().setAlpha(255);
		} else if (addFriend == 1) {
			addFriendButton.setVisibility(View.VISIBLE);
			foldCheckBox.setVisibility(View.INVISIBLE);
			autoText.setVisibility(View.INVISIBLE);
			addFriendButton.getBackground().setAlpha(255);
			addFriendButton.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
		} else if (addFriend == 2) {
			addFriendButton.setVisibility(View.VISIBLE);
			foldCheckBox.setVisibility(View.INVISIBLE);
			autoText.setVisibility(View.INVISIBLE);
			addFriendButton.setOnClickListener(null);
			addFriendButton.getBackground().setAlpha(127);
			addFriendButton.setTextColor(resources.getColor(R.color.table_fold_transparent_color_hd));
		}
		if (check == 0) {
			chatButton.setVisibility(View.INVISIBLE);
			checkCheckBox.setVisibility(View.VISIBLE);
			checkHint.setVisibility(View.VISIBLE);
			chatButton.getBackground().setAlpha(255);
		} else if (check == 1) {
			chatButton.setVisibility(View.VISIBLE);
			checkCheckBox.setVisibility(View.INVISIBLE);
			checkHint.setVisibility(View.INVISIBLE);
			chatButton.getBackground().setAlpha(255);
			chatButton.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
		} else if (check == 2) {
			chatButton.setVisibility(View.VISIBLE);
			checkCheckBox.setVisibility(View.INVISIBLE);
			checkHint.setVisibility(View.INVISIBLE);
			chatButton.setOnClickListener(null);
			chatButton.getBackground().setAlpha(127);
			chatButton.setTextColor(resources.getColor(R.color.table_fold_transparent_color_hd));
		}
		if (openLbet == 0) {
			callText.setVisibility(View.INVISIBLE);
			callCheckBox.setVisibility(View.VISIBLE);
			callHint.setVisibility(View.VISIBLE);
			callText.getBackground().setAlpha(255);
		} else if (openLbet == 1) {
			callText.setVisibility(View.VISIBLE);
			callCheckBox.setVisibility(View.INVISIBLE);
			callHint.setVisibility(View.INVISIBLE);
			callText.getBackground().setAlpha(255);
			callText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
		} else if (openLbet == 2) {
			callText.setVisibility(View.VISIBLE);
			callCheckBox.setVisibility(View.INVISIBLE);
			callHint.setVisibility(View.INVISIBLE);
			callText.setOnClickListener(null);
			callText.getBackground().setAlpha(127);
			callText.setTextColor(resources.getColor(R.color.table_fold_transparent_color_hd));
		}
		if (biggerOrAllInOrFold == 0) {
			choiceFourText.setVisibility(View.INVISIBLE);
			raiseCheckBox.setVisibility(View.VISIBLE);
			choiceFourBoxText.setVisibility(View.VISIBLE);
			choiceFourText.getBackground().setAlpha(255);
		} else if (biggerOrAllInOrFold == 1) {
			choiceFourText.setVisibility(View.VISIBLE);
			raiseCheckBox.setVisibility(View.INVISIBLE);
			choiceFourBoxText.setVisibility(View.INVISIBLE);
			choiceFourText.getBackground().setAlpha(255);
			choiceFourText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
		} else if (biggerOrAllInOrFold == 2) {
			choiceFourText.setVisibility(View.VISIBLE);
			raiseCheckBox.setVisibility(View.INVISIBLE);
			choiceFourBoxText.setVisibility(View.INVISIBLE);
			choiceFourText.setOnClickListener(null);
			choiceFourText.getBackground().setAlpha(127);
			choiceFourText.setTextColor(resources.getColor(R.color.table_fold_transparent_color_hd));
			// The text of this button and of allInText2 changes only under code 2.
			choiceFourText.setText(getString(R.string.status_follow));
		}
		// allInText has no code 0 and no visibility change, so only its look and listener are
		// updated.
		if (againstAllIn == 1) {
			allInText.getBackground().setAlpha(255);
			allInText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
		} else if (againstAllIn == 2) {
			allInText.setOnClickListener(null);
			allInText.getBackground().setAlpha(127);
			allInText.setTextColor(resources.getColor(R.color.table_fold_transparent_color_hd));
		}
		if (callOrAllIn == 0) {
			allInText2.setVisibility(View.INVISIBLE);
			allInCheckBox.setVisibility(View.VISIBLE);
			choiceSixBoxText.setVisibility(View.VISIBLE);
			allInText2.getBackground().setAlpha(255);
		} else if (callOrAllIn == 1) {
			allInText2.setVisibility(View.VISIBLE);
			allInCheckBox.setVisibility(View.INVISIBLE);
			choiceSixBoxText.setVisibility(View.INVISIBLE);
			allInText2.getBackground().setAlpha(255);
			allInText2.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
		} else if (callOrAllIn == 2) {
			allInText2.setVisibility(View.VISIBLE);
			allInCheckBox.setVisibility(View.INVISIBLE);
			choiceSixBoxText.setVisibility(View.INVISIBLE);
			allInText2.setOnClickListener(null);
			allInText2.getBackground().setAlpha(127);
			allInText2.setTextColor(resources.getColor(R.color.table_fold_transparent_color_hd));
			allInText2.setText(getString(R.string.status_follow_any));
		}
	}

	private void updateSeatChips(int sendpropid, int receivepropid, long mychips, long palyerchips, int palyercurrencymoney) {
		int selfpropid = 0;
		if (selfPlayer != null) {
			selfpropid = selfPlayer.getPropId();
		}
		// A send from the local player updates the player's own chip total.
		if (selfpropid == sendpropid) {
			selfPlayer.setPrice(mychips);
		}
		if (gameTable != null) {
			playerMap = gameTable.getSeats();
			PlayerSeat receiveseat = null;
			// The loop stops at the first seat whose id matches the receiver.
			for (byte i = 0; i < seatCount; i++) {
				receiveseat = playerMap.get(i);
				if (receiveseat != null) {
					if (receivepropid == receiveseat.getSeatId()) {
						View playerseatview = getSeatView(receiveseat.getAction());
						TextView scoreText = ((PlayerViewHolder) playerseatview.getTag()).scoreText;
						byte position = receiveseat.getPosition();
						// Seats in status 4 or 0 keep the dimmed chip colour set by
						// updateSeatView.
						if (position == 4 || position == 0) {
							scoreText.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
						}

						receiveseat.setBalance(palyerchips);
						receiveseat.setBet(palyercurrencymoney);
						// The label shows the updated bet amount, not the new balance.
						scoreText.setText(palyercurrencymoney + "");
						break;
					}
				}
			}
		}
	}
}
