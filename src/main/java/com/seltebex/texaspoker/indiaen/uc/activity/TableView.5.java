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
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TableView extends BaseActivity
{
	public static short EMPTY_SEAT = -1;
	private ImageView cardImageA;
	private ImageView cardImageB;
	private ImageView cardImageC;
	private View playerViewA;
	private View playerViewB;

	private TimerTaskOne tableAdapter = null;

	TextView actionTextView = null;
	private LinearLayout choiceButtonLayout = null;
	private LinearLayout bottomButtonLayout = null;

	TextView chatText = null;
	RelativeLayout infoPanel = null;

	private ImageView cardFlipImg = null;
	private ImageView cardMaskImg = null;
	ImageView leftSeatImage = null;
	ImageView rightSeatImage = null;
	private ImageView buttonAnimImg = null;

	private int seatCount = 9;
	TableInfo gameTable = null;
	private ActionController betManager = null;
	PropItem gameState = null;

	int expressionCount = 0;
	Handler uiHandler = new Handler();
	private HashMap<Byte, PlayerSeat> seatMap = null;

	Resources resources = null;
	private boolean isSelfAction = false;

	Handler uiHandler2 = new TableMessageHandler(this);
	View.OnClickListener clickListener = new TableClickListener(this);
	protected View.OnClickListener actionClickListener = new ActionClickListener(this);

	private AdapterView.OnItemClickListener giftItemClickListener = new GiftItemClickListener(this);
	private View.OnClickListener giftClickListener = new GiftClickListener(this);
	private View.OnClickListener showCardsClickListener = new ShowCardsClickListener(this);

	/**
	 * Cache entries are keyed by the resource id alone, so width and height only matter on a miss.
	 * Whichever caller decodes an id first fixes its size for every later caller. A resId of 0
	 * clears the background and skips the cache.
	 */
	private void setViewBackground(View view, int resId, int width, int height)
	{
		if (resId == 0)
		{
			view.setBackgroundDrawable(null);
		}
		else
		{
			Bitmap cached = getCachedBitmap(String.valueOf(resId));

			if (cached != null)
			{
				view.setBackgroundDrawable(new BitmapDrawable(cached));
			}
			else
			{
				Bitmap bitmap = decodeScaledBitmap(getResources(), resId, width, height);

				view.setBackgroundDrawable(new BitmapDrawable(bitmap));
				cacheBitmap(String.valueOf(resId), bitmap);
			}
		}
	}

	/**
	 * This writes visibility only when it actually changes. Hiding uses INVISIBLE, so the view
	 * keeps its layout space. A null view is ignored.
	 */
	private void setViewVisible(View view, boolean visible)
	{
		if (view != null)
		{
			if (visible)
			{
				if (view.getVisibility() != View.VISIBLE)
					view.setVisibility(View.VISIBLE);
			}
			else
			{
				if (view.getVisibility() == View.VISIBLE)
					view.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Only the first quarter turn (0 to 90 degrees over 250 ms) starts here. The target image and
	 * pivot go to FlipAnimationListener. The pivot is the centre of a layx55 by layy74 card.
	 */
	private void flipImageView(ImageView view, int resId)
	{
		final int reWidth = resources.getDimensionPixelSize(R.dimen.layx55);
		final int reHeight = resources.getDimensionPixelSize(R.dimen.layy74);
		final float centerX = reWidth / 2.0f;
		final float centerY = reHeight / 2.0f;

		Rotate3dAnimation animation = new Rotate3dAnimation(0.0f, 90.0f, centerX, centerY, 200.0f, true);

		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setAnimationListener(new FlipAnimationListener(this, view, resId, centerX, centerY));

		view.startAnimation(animation);
	}

	/**
	 * This uses the same id-keyed cache as setViewBackground but sets the image instead of the
	 * background. A resId of 0 clears the image.
	 */
	private void setImageResource(ImageView view, int resId, int width, int height)
	{
		if (resId == 0)
		{
			view.setImageDrawable(null);
		}
		else
		{
			Bitmap cached = getCachedBitmap(String.valueOf(resId));

			if (cached != null)
			{
				view.setImageBitmap(cached);
			}
			else
			{
				Bitmap bitmap = decodeScaledBitmap(getResources(), resId, width, height);

				view.setImageBitmap(bitmap);
				cacheBitmap(String.valueOf(resId), bitmap);
			}
		}
	}

	/**
	 * The seat id, turned into a string, is the name looked up by hasPlayerNamed. A match asks for
	 * confirmation first. Otherwise the request of type 1 is sent at once.
	 */
	private void addFriend(TextView view)
	{
		PlayerSeat seatInfo = (PlayerSeat) view.getTag();

		if ((gameState != null)&&(seatInfo != null))
		{
			int propId = gameState.getPropId();
			int seatId = seatInfo.getSeatId();
			String nickStr = String.valueOf(seatId);

			if (hasPlayerNamed(nickStr))
			{
				DialogHelper helper = new DialogHelper(this);

				helper.showChoice(getString(R.string.alert_dialog_friend_msg, seatInfo.getText()), true, new ConfirmClickListener(this, nickStr), null);
			}
			else
			{
				SdkManager.getMessageSender().sendFriendRequest((byte) 1, propId, seatId);
				AppUtils.showDefaultToast(this, getString(R.string.addfriend_request_already_send));
			}
		}
	}

	/**
	 * setCompoundDrawables draws with the drawable's own bounds, so setBounds must come first.
	 * Index 0 to 3 means left, top, right, bottom. Any other index leaves the text view unchanged.
	 */
	private void setTextDrawable(TextView view, int resId, int width, int height, int index)
	{
		Drawable drawable = CommonResources.getInstance().loadScaledDrawableFromRaw(this,resId, width, height);
		drawable.setBounds(0, 0, width, height);

		switch (index)
		{
		case 0:// left
			view.setCompoundDrawables(drawable, null, null, null);
			break;
		case 1:// top
			view.setCompoundDrawables(null, drawable, null, null);
			break;
		case 2:// right
			view.setCompoundDrawables(null, null, drawable, null);
			break;
		case 3:// bottom
			view.setCompoundDrawables(null, null, null, drawable);
			break;
		}
	}

	private static final int EXPRESSION_SIZE = 5;
	private static final int EXPRESSION_PICS = 10;
	Button giftBuyButton;
	Button giftBuyForTableButton;
	Dialog closeDialog = null;

	private void showGiftDialog(final PlayerSeat seatInfo)
	{
		// This prevents opening a second gift dialog while one is still showing.
		if ((closeDialog == null) || !closeDialog.isShowing())
		{
			if (!gameState.isSelected())
			{
				AppUtils.showShortToast(this, R.string.gift_toast);
				return;
			}

			if (seatInfo != null)
			{
				LayoutInflater inflater = LayoutInflater.from(this);
				View view = inflater.inflate(R.layout.table_gift, null);
				final ArrayList<View> pView = new ArrayList<View>();
				final ViewPager pager = (ViewPager) view.findViewById(R.id.gift_viewpager);
				
				switchGiftTab(view,R.id.gift_shop);
				LinearLayout gift_points = (LinearLayout) view.findViewById(R.id.gift_points);
				giftBuyButton = (Button) view.findViewById(R.id.gift_buy);
				// The label depends on whether the chosen seat is the player's own seat id.
				if(seatInfo.getSeatId() == gameState.getPropId())
				{
					giftBuyButton.setText(R.string.gift_buy);
				}
				else
				{
					giftBuyButton.setText(R.string.gift_buy2);
				}
				giftBuyForTableButton = (Button) view.findViewById(R.id.gift_buy_for_table);
				Button shopButton = (Button) view.findViewById(R.id.gift_shop);
				Button myGiftButton = (Button) view.findViewById(R.id.gift_btn_mygift);
				// Both buy buttons start disabled, showing their pressed backgrounds.
				giftBuyForTableButton.setEnabled(false);
				giftBuyButton.setEnabled(false);
				giftBuyForTableButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
				giftBuyButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_press);
				giftBuyButton.setOnClickListener(this.giftClickListener);
				giftBuyForTableButton.setOnClickListener(this.giftClickListener);
				shopButton.setOnClickListener(this.giftClickListener);
				myGiftButton.setOnClickListener(this.giftClickListener);
				ViewUtils.setClickListenerInView(view, R.id.table_gift_close_btn, this.giftClickListener);
				shopButton.setTag(view);
				myGiftButton.setTag(view);
				ArrayList<PropDetail> pList = SdkManager.getDataStore().getGiftList();

				// With no gift list loaded, this only requests the props config. No dialog opens
				// on this call.
				if ((pList == null)||(pList.size() == 0))
				{
					AppUtils.requestWithHandler(null, AssetUrls.propsConfigUrl, 0);
				}
				else
				{
					int eSize = pList.size();
					int points = 1;// 点

					// Page count is the ceiling of eSize / EXPRESSION_PICS. For example, 23 gifts
					// give 3 pages holding items 0-10, 10-20 and 20-23. Since eSize > 0 here,
					// there is always at least one page.
					if (eSize % EXPRESSION_PICS == 0)
					{
						points = eSize / EXPRESSION_PICS;
					}
					else
					{
						points = eSize / EXPRESSION_PICS + 1;
					}

					ImageView[] pointImages = new ImageView[points];
					final int pWidth = resources.getDimensionPixelSize(R.dimen.layy10);
					final int pAppart = resources.getDimensionPixelSize(R.dimen.layx10);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							pWidth, pWidth);

					params.leftMargin = pAppart;

					// 分页
					int countindex = 0;// 标记位置

					for (int i = 0; i < points; ++i)
					{
						View emotionView = inflater.inflate(R.layout.gift_gv,null);
						
						GridView emotionGrid = (GridView) emotionView;
						countindex = i * EXPRESSION_PICS;

						int countSize = i * EXPRESSION_PICS + EXPRESSION_PICS;

						// This clamps the last page to the list end, so subList never runs past
						// eSize.
						if (countSize > eSize)
						{
							countSize = eSize;
						}

						List<PropDetail> list = pList.subList(countindex,countSize);
						
						emotionGrid.setAdapter(new GiftAdapter(this, list));
						emotionGrid.setOnItemClickListener(this.giftItemClickListener);
						pView.add(emotionView);
						
						ImageView point = new ImageView(this);

						point.setLayoutParams(params);
						pointImages[i] = point;

						// The first page's dot uses gift_dot, and every other dot uses
						// gift_dot_hl.
						if (i == 0)
						{
							point.setBackgroundResource(R.drawable.gift_dot);
						}
						else
						{
							point.setBackgroundResource(R.drawable.gift_dot_hl);
						}

						gift_points.addView(point);
					}
					// The buy buttons carry the first page, which is tagged with the target seat,
					// as their starting state.
					View didView = pView.get(0);
					if(didView != null)
					{
						didView.setTag(seatInfo);
						giftBuyButton.setTag(didView);
						giftBuyForTableButton.setTag(didView);
					}
					pager.setOnPageChangeListener(new GiftPageChangeListener(pointImages, pView,giftBuyButton,this.giftBuyForTableButton,seatInfo));
					pager.setAdapter(new HallPagerAdapter(pView));
					closeDialog = new Dialog(this,R.style.Theme_Style_Dialogstyle);
					int wight = resources.getDimensionPixelSize(R.dimen.layx636);
					int height = resources.getDimensionPixelSize(R.dimen.layy450);
					ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(wight, height);
					closeDialog.setCancelable(true);
					closeDialog.setCanceledOnTouchOutside(true);
					closeDialog.setContentView(view, p);
					closeDialog.show();
				}
			}
		}
	}

	private void sendExpression(PlayerSeat seatInfo, String text)
	{
		if (!gameState.isSelected())
		{
			AppUtils.showShortToast(this,R.string.sitdown_can_use_expression);
		}
		else
		{
			int count = expressionCount--;

			SdkManager.getDataStore().updateExpressionCount(count);
			sendEmoteMessage(seatInfo, text);
		}
	}

	private void showWinner(ChipInfo chipInfo)
	{
		byte rankTypeBySeat = chipInfo.getRankTypeBySeat();
		View seatView = getSeatView(rankTypeBySeat);
		ArrayList<Long> chipList = chipInfo.getChipList();

		if ((chipList != null)&&(chipList.size() != 0))
		{
			// Each winner toast is cancelled by a task posted for 1000 ms later.
			if ((gameState != null)&&gameState.isSelected()&&(gameState.getState() == rankTypeBySeat))
			{
				Toast toast = AppUtils.showLayoutToast(this,R.layout.tableview_winner_toast, 0, 0);

				uiHandler.postDelayed(new ToastCancelTask(this, toast),1000);
				gameState.setDiscount(gameState.getDiscount() + 1);
			}
			else
			{
				gameState.setDuration(gameState.getDuration() + 1);
			}

			showView(infoPanel);
			// Chips start moving 1500 ms after infoPanel is shown.
			uiHandler.postDelayed(new ChipAnimationStarter(this, chipList,seatView, rankTypeBySeat, chipInfo), 1500);

			// Only the player whose seat id matches is offered the show-cards action.
			if (gameState.getPropId() == chipInfo.getSeatId())
			{
				choiceButtonLayout.setVisibility(View.VISIBLE);
				bottomButtonLayout.setVisibility(View.INVISIBLE);
				actionTextView.getBackground().setAlpha(255);
				actionTextView.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
				actionTextView.setText(getString(R.string.status_show_cards));
				actionTextView.setOnClickListener(showCardsClickListener);
			}
		}
	}

	private void onTableMessage(SeatInfo seatInfo)
	{
		int seatId = seatInfo.getTableId();
		String nickname = seatInfo.getNickname();
		byte newAction = seatInfo.getStatus();

		if (gameTable != null)
		{
			// The seat map is re-read from the current table on every message.
			seatMap = gameTable.getSeats();

			if (seatMap != null)
			{
				// type 7 carries "seat|seat|value" for an interaction between two seats
				if (newAction == 7)
				{
					// Example: "2|5|3" gives action1 = 2, action2 = 5 and value = 3. A fourth
					// field, if present, is ignored. A missing '|' or a non-byte field throws
					// here.
					int index = nickname.indexOf("|");
					byte action1 = Byte.parseByte(nickname.substring(0, index));
					int sindex = index + 1;
					String data = nickname.substring(sindex);

					int nindex = data.indexOf("|");
					byte action2 = Byte.parseByte(data.substring(0, nindex));

					sindex = nindex + 1;
					data = data.substring(sindex);

					int eindex = data.indexOf("|");
					byte value = 0;

					if (eindex < 0)
					{
						value = Byte.parseByte(data);
					}
					else
					{
						value = Byte.parseByte(data.substring(0, eindex));
					}

					int id1 = 0;
					int id2 = 0;

					// Keys are Byte, so the loop index must be a byte to box to a matching key.
					// Seats are matched on getAction, not seat id. If no seat matches, the id
					// stays 0. If several match, the last one wins.
					for (byte i = 0; i < seatCount; ++i)
					{
						PlayerSeat playerSeat = seatMap.get(i);

						if (playerSeat != null)
						{
							if (action1 == playerSeat.getAction())
							{
								id1 = playerSeat.getSeatId();
							}
							if (action2 == playerSeat.getAction())
							{
								id2 = playerSeat.getSeatId();
							}
						}
					}

					playSeatInteraction(id1, id2, value);
				}
				else
				{
					for (byte i = 0; i < seatCount; ++i)
					{
						PlayerSeat playerSeat = seatMap.get(i);

						if (playerSeat != null)
						{
							if (seatId == playerSeat.getSeatId())
							{
								byte seatPos = playerSeat.getAction();
								
								if(seatId == this.gameState.getPropId())
								{
									// isSelfAction is true only during this one showChatBubble
									// call and is reset right after it.
									isSelfAction = true;
								}
								
								showChatBubble(seatPos, nickname, newAction);
								isSelfAction = false;
							}
						}
					}
				}
			}
		}
	}

	private void parseCardList(RankEntry entry,int rankType)
	{
		if (entry != null)
		{
			String cardsString = entry.getAvatarUrl();
			int index = cardsString.lastIndexOf(',');

			String secondLast = cardsString.substring(index + 1);
			cardsString = cardsString.substring(0, index);

			String firstLast = cardsString.substring(0, cardsString.lastIndexOf(','));
		}
	}

	/**
	 * Card i goes to slot i. An empty or null list clears and hides all EXPRESSION_SIZE slots.
	 */
	private void updateHandCards(ArrayList<Byte> flopCards)
	{
		if ((flopCards != null)&&(flopCards.size() > 0))
		{
			int cardSize = flopCards.size();

			for (int i = 0; i < cardSize; ++i)
			{
				byte CardType = flopCards.get(i);
				int cardResId = CommonResources.getInstance().getPokerCardRes(CardType);
				ImageView expressionSlot = getExpressionSlot(i);
				showView(expressionSlot);

				if (expressionSlot != null)
				{
					setViewBackground(expressionSlot, cardResId, getResources().getDimensionPixelSize(
							R.dimen.layx55), getResources().getDimensionPixelSize(R.dimen.layy74));
				}
			}
		}
		else
		{
			for (int i = 0; i < EXPRESSION_SIZE; ++i)
			{
				ImageView expressionSlot = getExpressionSlot(i);

				hideView(expressionSlot);

				if (expressionSlot != null)
				{
					expressionSlot.setBackgroundDrawable(null);
				}
			}
		}
	}

	private void animateSeatChips(HashMap<Byte, PlayerSeat> seatInfoList,int duration)
	{
		// The clone is shallow. It keeps the key set fixed while the deal is queued, even if the
		// table's map changes.
		HashMap<Byte, PlayerSeat> cloneList = (HashMap<Byte, PlayerSeat>) seatInfoList.clone();

		if ((cloneList == null)||(cloneList.size() <= 0)|| (gameState == null))
		{
			return;
		}

		byte[] seatIds = null;
		Set<Byte> keySet = cloneList.keySet();

		if ((keySet != null)&&(keySet.size() != 0))
		{
			seatIds = new byte[keySet.size()];

			Iterator<Byte> iterator = keySet.iterator();
			int index = 0;

			while (iterator.hasNext())
			{
				byte seatId = iterator.next();

				seatIds[index] = seatId;
				++index;
			}

			// Sorting makes both dealing passes visit seats in ascending seat order.
			Arrays.sort(seatIds);
			AnimationQueue animQueue = new AnimationQueue(this);
			final float xOff = resources.getDimension(R.dimen.layx380);
			final float bxOff = resources.getDimension(R.dimen.layx30);
			final float yOff = resources.getDimension(R.dimen.layy120);
			final float byOff = resources.getDimension(R.dimen.layy20);
			int count = seatIds.length;

			// first card to every seat
			for (int i = 0; i < count; ++i)
			{
				byte seatId = seatIds[i];
				View seatView = getSeatView(seatId);

				// One missing seat view ends the whole method before playNextAnimation, so nothing
				// from this deal plays.
				if (seatView == null)
				{
					return;
				}
				
				if(betManager!= null)
				{
					PlayerSeat playerSeat = cloneList.get(Byte.valueOf(seatId));
					
					if(playerSeat.getSeatId() == this.gameState.getPropId())
					{
						
						byte card1 = betManager.getFirstCard();
						byte card2 = betManager.getSecondCard();

						// Card faces are prepared only when both hole cards are non-zero. The
						// first card goes on cardFlipImg.
						if(card1 != 0 && card2 != 0)
						{
							int cardRes = CommonResources.getInstance().getPokerCardRes(card1);
							setViewBackground(cardFlipImg, cardRes, getResources().getDimensionPixelSize(
									R.dimen.layx55), getResources().getDimensionPixelSize(R.dimen.layy77));
						}
						
					}
				}
				
				// First-pass cards start offset from leftSeatImage and second-pass cards from
				// rightSeatImage. Each one lands at the seat plus the bxOff and byOff offsets.
				Animation mainAnimation = createSeatAnimation(false,animQueue, duration,xOff + leftSeatImage.getLeft(), seatView.getLeft() + bxOff, yOff+leftSeatImage.getTop(), seatView.getTop() + byOff);

				animQueue.enqueue(seatId, mainAnimation);
			}
			
			// second card to every seat
			for (int i = 0; i < count; ++i)
			{
				byte seatId = seatIds[i];
				View seatView = getSeatView(seatId);

				if (seatView == null)
				{
					return;
				}
				
				if(betManager!= null)
				{
					PlayerSeat playerSeat = cloneList.get(Byte.valueOf(seatId));
					
					if(playerSeat.getSeatId() == this.gameState.getPropId())
					{

						byte card1 = betManager.getFirstCard();
						byte card2 = betManager.getSecondCard();

						if(card1 != 0 && card2 != 0)
						{
							int cardRes = CommonResources.getInstance().getPokerCardRes(card2);
							
							Bitmap bitmap = getSeatBitmap(cardRes, resources.getDimensionPixelSize(R.dimen.layx55), resources.getDimensionPixelSize(R.dimen.layy77));
							
							// The second card is shown on cardMaskImg, rotated by 15.
							cardMaskImg.setBackgroundDrawable(CommonResources.getInstance().rotateBitmap(bitmap, 15));
						}
						
					}
				}
				
				Animation mainAnimation = createSeatAnimation(false,animQueue, duration,xOff + rightSeatImage.getLeft(), seatView.getLeft() + bxOff, yOff+rightSeatImage.getTop(), seatView.getTop() + byOff);

				animQueue.enqueue(seatId, mainAnimation);
			}

			// Only the first queued animation is started here. Each seat got two entries, all
			// first cards before any second card.
			animQueue.playNextAnimation();
		}
	}

	private void setCommunityCardsVisible(boolean visible)
	{
		if (visible)
		{
			showView(buttonAnimImg);
		}
		else
		{
			hideView(buttonAnimImg);
		}
	}

	/**
	 * Each table card is compared with the hole cards in order. Each non-matching hole card
	 * checked sets the cover, and the first match clears the image and stops. An empty holeCards
	 * array leaves the slot untouched.
	 */
	private void hideRevealedCards(byte[] holeCards)
	{
		if (this.gameTable != null)
		{
			ArrayList<Byte> cards = gameTable.getCardIds();

			if (cards != null)
			{
				int holeCount = holeCards.length;

				for (int i = 0; i < cards.size(); ++i)
				{
					ImageView expressionSlot = getExpressionSlot(i);
					byte StatusValue = cards.get(i);

					if (expressionSlot != null)
					{
						for (int j = 0; j < holeCount; ++j)
						{
							if (StatusValue == holeCards[j])
							{
								expressionSlot.setImageDrawable(null);
								break;
							}
							else
							{
								setImageResource(expressionSlot, R.drawable.poker_cover,
														resources.getDimensionPixelSize(R.dimen.layx55),
														 resources.getDimensionPixelSize(R.dimen.layy74));
							}
						}
					}
				}
			}
		}
	}

}
