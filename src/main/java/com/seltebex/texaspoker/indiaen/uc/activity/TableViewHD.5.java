package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableViewHD extends BaseActivity{
	private int seatCount = 9;
	private ImageView avatarImage2;
	private TextView chipTextTwo;
	private ImageView leftCover;
	private ImageView leftAvatar;
	private View leftSeatView;
	private View emptySeatView;
	RelativeLayout rootLayout ;
	com.seltebex.texaspoker.indiaen.uc.bean.TableInfo gameTable = null;
	com.seltebex.texaspoker.indiaen.uc.bean.PropItem selfPlayer = null;
	int expressionQuota = 0;
	Handler handler = new Handler();
	Resources resources = null;
	
	private HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> playerMap = null;
	
	private boolean isSelfActing = false;
	ImageView avatarView2 = null;
	TextView allInText = null; 
	public static boolean allowSitDownFlag = false;
	public boolean isDealerVisible = false;
	RelativeLayout potChipLayout = null;
	ImageView cornerImageB = null;	
	View.OnClickListener clickListener = new TableClickListener(this);
	View.OnClickListener buttonClickListener = new ButtonClickListener(this);
	private AdapterView.OnItemClickListener giftItemClickListener = new GiftItemClickListener(this);
	private View.OnClickListener giftClickListener = new GiftClickListener(this);
	

	private void playAddFriendAnimation(int initiator, int target, boolean isSuccess){
		if (gameTable == null || selfPlayer == null){
			return;
		}

		// Starts the receive thread before the seat lookup, so it runs even if neither player is
		// found at the table.
		if (isSuccess && initiator == selfPlayer.getUserId()){
			startReceiveThread();
		}

		playerMap = gameTable.getPlayerMap();
		// -1 marks "not found". The animation below plays only when both players are seated.
		byte initiatorSeat = -1, targetSeat = -1, targetGender = -1;
		// Looks up map keys 0 to seatCount-1. Players stored under other keys are never matched.
		for (byte i = 0; i < seatCount; i++) {
			com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat = playerMap.get(i);
			if (seat != null) {
				if (initiator == seat.getUserId()) {
					initiatorSeat = seat.getSeatId();
				}
				if (target == seat.getUserId()) {
					targetSeat = seat.getSeatId();
					targetGender = seat.getGender();
				}
			}
		}
		if (-1 != initiatorSeat && -1 != targetSeat) {
			View initiatorView = getSeatView(initiatorSeat);
			View targetView = getSeatView(targetSeat);

			ImageView addFriendView = new ImageView(this);
			//把窗体添加到rootLayout上方
			addFriendView.setLayoutParams(new ViewGroup.LayoutParams(resources.getDimensionPixelSize(R.dimen.layx60), 
					  resources.getDimensionPixelSize(R.dimen.layy40)));
			rootLayout.addView(addFriendView);
			
			// Gender 0 selects the male animation. Any other value, including -1, selects the
			// female one.
			if (targetGender == 0) {
				if (isSuccess) {
					setAnimatedBackground(addFriendView, R.drawable.table_playerinfo_addfriendsuccess_male_anim, resources.getDimensionPixelSize(R.dimen.layx60), 
							  resources.getDimensionPixelSize(R.dimen.layy40));
				} else {
					setAnimatedBackground(addFriendView, R.drawable.table_playerinfo_addfriend_male_anim, resources.getDimensionPixelSize(R.dimen.layx60), 
							  resources.getDimensionPixelSize(R.dimen.layy40));
				}
			} else {
				if (isSuccess) {
					setAnimatedBackground(addFriendView, R.drawable.table_playerinfo_addfriendsuccess_female_anim, resources.getDimensionPixelSize(R.dimen.layx60), 
							  resources.getDimensionPixelSize(R.dimen.layy40));
				} else {
					setAnimatedBackground(addFriendView, R.drawable.table_playerinfo_addfriend_female_anim, resources.getDimensionPixelSize(R.dimen.layx60), 
							  resources.getDimensionPixelSize(R.dimen.layy40));
				}
			}

			// Both ends use the same layx13/layy50 offset from each seat's top-left corner, so the
			// icon moves between matching points on the two seats.
			float fromX = initiatorView.getLeft() + resources.getDimensionPixelSize(R.dimen.layx13);
			float toX = targetView.getLeft() + resources.getDimensionPixelSize(R.dimen.layx13);
			float fromY = initiatorView.getTop() + resources.getDimensionPixelSize(R.dimen.layy50);
			float toY = targetView.getTop() + resources.getDimensionPixelSize(R.dimen.layy50);
			
			Animation animation = createTranslateAnimation(true, new AddFriendAnimationListener(this), 1000, fromX, toX, fromY, toY);
			addFriendView.startAnimation(animation);
			// Removal is timed to the 1000 ms animation duration. Change both values together, or
			// the view vanishes mid-flight or lingers after it ends.
			handler.postDelayed(new RemoveViewTask2(this, addFriendView), 1000);
		}
	}
	
	private void dismissDialog(Dialog dialog) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
	
	/**
	 * Uses INVISIBLE rather than GONE, so the view keeps its place in the layout.
	 */
	private void hideView(View view) {
		if (view != null) {
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private void setAnimatedBackground(View v, int bgRes, int reqWidth, int reqHeight) {
		// The cache key is the resource id as a string. On a miss, the full drawable is shown at
		// once and a scaled bitmap of reqWidth x reqHeight is loaded in the background.
		Bitmap cachedBmp = getCachedBitmap(String.valueOf(bgRes));
		if (cachedBmp != null) {
			v.setBackgroundDrawable(new BitmapDrawable(cachedBmp));
		} else {
			v.setBackgroundDrawable(getResources().getDrawable(bgRes));
			new BitmapLoadTask(this, reqWidth, reqHeight).execute(bgRes);
		}
	}
	
	private void setViewVisible(View v, boolean visible) {
		if (v != null) {
			if (visible) {
				if (v.getVisibility() != View.VISIBLE) {
					v.setVisibility(View.VISIBLE);
				}
			} else {
				if (v.getVisibility() == View.VISIBLE) {
					v.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	private void playFlipAnimation(final ImageView view, int res) {
		final int boxW = resources.getDimensionPixelSize(R.dimen.layx55);
		final int boxH = resources.getDimensionPixelSize(R.dimen.layy74);
		
		// Pivot is the box centre. If the dimensions resolve to 110 x 148 px, the pivot is (55,
		// 74).
		final float centerX = boxW / 2.0f;
		final float centerY = boxH / 2.0f;
		final float depthZ = 200.0f;
		final boolean reverse = true;

		// Turns 0 to 90 degrees over 250 ms. The listener gets the target resource and the same
		// pivot.
		Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, centerX, centerY, depthZ, reverse);
		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setAnimationListener(new FlipAnimationListener2(this, view, res, centerX, centerY));
		view.startAnimation(animation);
	}

	private void requestAddFriend(final TextView txtName) {
		com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat tagPlayer = (com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat) txtName.getTag();
		if (null != selfPlayer && tagPlayer != null) {
			int initiatorId = selfPlayer.getUserId();
			int targetId = tagPlayer.getUserId();

			String targetStrId = String.valueOf(targetId);
			// When a match is found, the user confirms through a dialog. Otherwise the request is
			// sent directly and a toast reports it.
			if (hasFriendNamed(targetStrId)) {
				DialogHelper dialogHelper = new DialogHelper(this);
				String message = getString(R.string.alert_dialog_friend_msg, tagPlayer.getNickname());
				dialogHelper.showChoice(message, true, new AddFriendConfirmListener(this, targetStrId), null);
			} else {
				SdkManager.getClient().sendAddFriendRequest((byte) 1, initiatorId, targetId);
				AppUtils.showDefaultToast(this, getString(R.string.addfriend_request_already_send));
			}
		}
	}
	
	private void setTextDrawable(TextView textView, int res, int width, int height, int pos) {
		CommonResources cr = CommonResources.getInstance();
		Drawable d = cr.loadScaledDrawableFromRaw(this, res, width, height);
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set first.
		d.setBounds(0, 0, width, height);
		// pos 0 to 3 means left, top, right, bottom. Any other value leaves the text view
		// unchanged.
		if (pos == 0) {
			textView.setCompoundDrawables(d, null, null, null);
		} else if (pos == 1) {
			textView.setCompoundDrawables(null, d, null, null);
		} else if (pos == 2) {
			textView.setCompoundDrawables(null, null, d, null);
		} else if (pos == 3) {
			textView.setCompoundDrawables(null, null, null, d);
		}
	}
	
	Dialog giftDialog = null;
	Button giftBuyButton, giftBuyForTableButton;


	private void showGiftDialog(com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat destination) {
		// selfPlayer must be non-null here.
		if (!selfPlayer.isSeated()) {
			AppUtils.showShortToast(this, R.string.gift_toast);
			return;
		}
		if (destination != null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View giftView = inflater.inflate(R.layout.table_gift_hd, null);
			ArrayList<View> giftViews = new ArrayList<View>();
			ViewPager vPager = (ViewPager) giftView.findViewById(R.id.gift_viewpager);
			switchGiftTab(giftView, R.id.gift_shop);
			LinearLayout layout = (LinearLayout) giftView.findViewById(R.id.gift_points);
			giftBuyButton = (Button) giftView.findViewById(R.id.gift_buy);
			if (destination.getUserId() == selfPlayer.getUserId()) {
				giftBuyButton.setText(R.string.gift_buy);
			} else {
				giftBuyButton.setText(R.string.gift_buy2);
			}
			giftBuyForTableButton = (Button) giftView.findViewById(R.id.gift_buy_for_table);
			Button shopButton = (Button) giftView.findViewById(R.id.gift_shop);
			Button myGiftButton = (Button) giftView.findViewById(R.id.gift_btn_mygift);
			// Both buy buttons start disabled, with their pressed backgrounds shown.
			giftBuyForTableButton.setEnabled(false);
			giftBuyButton.setEnabled(false);
			giftBuyForTableButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
			giftBuyButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_press);
			giftBuyButton.setOnClickListener(giftClickListener);
			giftBuyForTableButton.setOnClickListener(giftClickListener);
			shopButton.setOnClickListener(giftClickListener);
			myGiftButton.setOnClickListener(giftClickListener);
			ViewUtils.setClickListenerInView(giftView, R.id.table_gift_close_btn, giftClickListener);
			
			shopButton.setTag(giftView);
			myGiftButton.setTag(giftView);
			ArrayList<com.seltebex.texaspoker.indiaen.uc.bean.PropDetail> propDetails = SdkManager.getInstance().getPropDetails();
			if (propDetails != null && propDetails.size() != 0) {
				int size = propDetails.size();
				int pageCount = 0;
				// Ceiling division at 10 gifts per page: 23 gifts give 3 pages, 20 gifts give 2.
				if (size%10 == 0) {
					pageCount = size/10;
				} else {
					pageCount = size/10 + 1;
				}

				ImageView[] imageViews = new ImageView[pageCount];
				
				int pointSize = resources.getDimensionPixelSize(R.dimen.layy10);
				int pointMargin = resources.getDimensionPixelSize(R.dimen.layx10);
				LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(pointSize, pointSize);
				dotParams.leftMargin = pointMargin;

				for (int i = 0; i < pageCount; i++) {
					// 添加GridView视图
					GridView gridView = (GridView) inflater.inflate(R.layout.gift_gv, null);
					// Page i holds items [i*10, min(i*10+10, size)). With 23 items, page 2 holds
					// 20 to 22. subList is a view backed by propDetails.
					int j = (i) * 10;
					int k = (i) * 10 + 10;
					if (k > size) {
						k = size;
					}
					List<com.seltebex.texaspoker.indiaen.uc.bean.PropDetail> subPropDetails = propDetails.subList(j, k);
					gridView.setAdapter(new GiftAdapter(this, subPropDetails));
					gridView.setOnItemClickListener(giftItemClickListener);
					
					giftViews.add(gridView);
					// 添加页码提示
					ImageView imageView = new ImageView(this);
					imageView.setLayoutParams(dotParams);
					imageViews[i] = imageView;
					// The first dot gets a different drawable from the rest, marking the page
					// shown on open.
					if (i == 0) {
						imageView.setBackgroundResource(R.drawable.gift_dot);
					} else {
						imageView.setBackgroundResource(R.drawable.gift_dot_hl);
					}
					layout.addView(imageView);
				}
				// The list has at least one page here because size > 0. The buy buttons point at
				// the current page, and that page carries the recipient.
				View currentView = giftViews.get(0);
				if (currentView != null) {
					currentView.setTag(destination);
					giftBuyButton.setTag(currentView);
					giftBuyForTableButton.setTag(currentView);
				}

				vPager.setOnPageChangeListener(new GiftPageChangeListener(imageViews, giftViews, giftBuyButton, giftBuyForTableButton, destination));
				vPager.setAdapter(new HallPagerAdapter(giftViews));
				giftDialog = new Dialog(TableViewHD.this,R.style.Theme_Style_Dialogstyle);
				int w = resources.getDimensionPixelSize(R.dimen.layx560);
				int h = resources.getDimensionPixelSize(R.dimen.layy400);
				ViewGroup.LayoutParams lp =new ViewGroup.LayoutParams(w, h);
				WindowManager.LayoutParams params = giftDialog.getWindow().getAttributes();
				// A negative y shifts the dialog up by layy25 from its default position.
				params.y = -resources.getDimensionPixelSize(R.dimen.layy25);
				giftDialog.onWindowAttributesChanged(params);
				giftDialog.setCancelable(true);
				giftDialog.setCanceledOnTouchOutside(true);
				giftDialog.setContentView(giftView, lp);
				giftDialog.show();
			} else {
				// With no gift config loaded, the config is requested and no dialog opens on this
				// call.
				AppUtils.requestWithHandler(null, AssetUrls.propsConfigUrl, 0);
			}
		}
	}

	private void sendExpression(com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat destination, String expressionId) {
		if (!selfPlayer.isSeated()) {
			AppUtils.showShortToast(this, R.string.sitdown_can_use_expression);
			return;
		}
		SdkManager.getInstance().updateExpressionQuota(expressionQuota--);
		sendRoundResult(destination, expressionId);
	}
	
	private void showWinnerAnimation(com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo chipInfo) {
		byte winnerSeat = chipInfo.getSeatId();
		final View winnerView = getSeatView(winnerSeat);
		final ArrayList<Long> winChipList = chipInfo.getChipList();
		if (winChipList != null && winChipList.size() != 0) {			
			// Only a win in the player's own seat counts as a win. Every other outcome, including
			// not being seated, adds a loss.
			if (selfPlayer != null && selfPlayer.isSeated() && selfPlayer.getSeatId() == winnerSeat) {
				final Toast toast = AppUtils.showLayoutToast(this, R.layout.tableview_winner_toast, 0, 0);
				handler.postDelayed(new ToastCancelRunnable(this, toast), 1000);
				selfPlayer.setWinCount(selfPlayer.getWinCount() + 1);
			} else {
				selfPlayer.setLoseCount(selfPlayer.getLoseCount() + 1);
			}
			showView(potChipLayout);
			// The card reveal runs 1500 ms later, after the 1000 ms toast has been cancelled.
			handler.postDelayed(new CardRevealRunnable(this, winChipList, winnerView, winnerSeat, chipInfo), 1500);
		}
	}


	
	private void handleTableMessage(com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo seatInfo) {
		int sourceId = seatInfo.getUserId();
		String content = seatInfo.getContent();
		byte type = seatInfo.getType();
		if (gameTable == null) {
			return;
		}
		playerMap = gameTable.getPlayerMap();
		if (playerMap == null) {
			return;
		}
		// type 7: content is "fromSeat|toSeat|animationId", optionally followed by more fields
		if (type == 7) {
			int secondIndex = 0;
			int thirdIndex = 0;
			String second = null;
			String most = null;
			int i = 0;
			int len = 0;
			
			if (content == null) {
				return;
			}
			i = content.indexOf("|");
			if (i < 0) {
				return;
			}
			byte wayCastId;
			byte destId;
			byte animationId;
			try {
				wayCastId = Byte.parseByte(content.substring(0, i));
				second = content.substring(i + 1);
				secondIndex = second.indexOf("|");
				if (secondIndex < 0) {
					return;
				}
				destId = Byte.parseByte(second.substring(0, secondIndex));
				most = second.substring(secondIndex + 1);
				thirdIndex = most.indexOf("|");
				// Without a third separator, the rest of the string is the animation id. "2|5|3|x"
				// gives seat 2, seat 5, animation 3.
				if (thirdIndex == -1) {
					len = most.length();
				} else {
					len = thirdIndex;
				}
				animationId = Byte.parseByte(most.substring(0, len));
			} catch (NumberFormatException e) {
				return;
			}
			// A seat with no player leaves its user id at 0, and that 0 is still passed on.
			int seatWayCast = 0;
			int seatDest = 0;
			// Matches on each entry's own seat id, not on the map key.
			for (byte seat = 0; seat < seatCount; seat++) {
				com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = playerMap.get(seat);
				if (playerSeat != null) {
					if (wayCastId == playerSeat.getSeatId()) {
						seatWayCast = playerSeat.getUserId();
					}
					if (destId == playerSeat.getSeatId()) {
						seatDest = playerSeat.getUserId();
					}
				}
			}
			playEmojiAnimation(seatWayCast, seatDest, animationId);
			return;
		}
		// There is no break, so a user found under several keys gets a tip for each.
		for (byte k = 0; k < seatCount; k++) {
			com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = playerMap.get(k);
			if (playerSeat != null && sourceId == playerSeat.getUserId()) {
				byte id = playerSeat.getSeatId();
				// isSelfActing is true only for the duration of this showFloatTip call, and is
				// reset so later tips are not marked as the player's own.
				if (sourceId == selfPlayer.getUserId()) {
					isSelfActing = true;
				}
				showFloatTip(id, content, type);
				isSelfActing = false;
			}
		}
	}
	
	private void showRoundInfo(com.seltebex.texaspoker.indiaen.uc.bean.RankEntry rankEntry, int score)	{
		if(rankEntry != null)
		{
			String userInfo = rankEntry.getUserInfo();
			int userInfoIndex = userInfo.lastIndexOf(44);
			userInfo.substring(userInfoIndex + 1);
			String oops = userInfo.substring(0, userInfoIndex);
			oops.substring(0, oops.lastIndexOf(44));
		}
	}
	
	private void showPublicCards(ArrayList<Byte> publicCards) {
		// One entry per slot, fetched through getSeatBadge(i). A null or empty list clears all
		// five slots.
		if (publicCards!= null && publicCards.size() > 0) {
			int i = 0;
			int len = publicCards.size();
			while (i < len) {
				int res = CommonResources.getInstance().getPokerCardRes(publicCards.get(i));
				ImageView v = getSeatBadge(i);
				showView(v);
				if (v != null) {
					setAnimatedBackground(v, res, getResources().getDimensionPixelSize(R.dimen.layx52), getResources().getDimensionPixelSize(R.dimen.layy65));
				}
				i++;
			}
		} else {
			int i = 0;
			int len = 5;
			while (i < len) {
				ImageView v = getSeatBadge(i);
				hideView(v);
				if (v != null) {
					// Resource 0 removes the background, so a hidden slot keeps no stale card
					// image.
					v.setBackgroundResource(0);
				}
				i++;
			}
		}
	}

}
