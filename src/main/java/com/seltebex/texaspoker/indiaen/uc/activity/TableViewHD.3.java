package com.seltebex.texaspoker.indiaen.uc.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class TableViewHD extends BaseActivity {
	public static short activeTableId = -1;

	private View bannerView;

	private View chatView;

	/** 通用布局-操作头像*/

	private View avatarView;

	/** 信息视图*/
	private View centerView;

	private View backCountPanel;

	private ImageView flopCardFirst;

	private ImageView flopCardSecond;

	private ImageView flopCardThird;

	private ImageView turnCardImage;

	private ImageView riverCardImage;

	private ImageView flopFirstHighlight;

	private ImageView flopSecondHighlight;

	private ImageView flopThirdHighlight;

	private ImageView turnHighlight;

	private ImageView riverHighlight;

	private View tableLayoutView;

	private ImageButton backButton2 = null;

	private ImageButton actionButton = null;

	public boolean isDealerVisible = false;

	/** 底池筹码区域*/
	RelativeLayout potChipLayout = null;

	/** 底池筹码金额背景图片*/
	ImageView potChipImage = null;

	/** 底池筹码金额数字*/
	TextView potAmountText = null;

	/** 盲注信息*/
	TextView blindInfoText = null;

	private byte roomType = 0;

	private int roomId = 0;

	private int smallBlind = 0;

	private int bigBlind = 0;
	/** 最大位置数量*/
	private int seatCount = 9;

	private boolean fastStart = false;

	private PowerManager.WakeLock wakeLock = null;
	/** 游戏内的牌桌*/
	com.seltebex.texaspoker.indiaen.uc.bean.TableInfo gameTable = null;
	/** 保存当前用户信息*/
	com.seltebex.texaspoker.indiaen.uc.bean.PropItem selfPlayer = null;

	private SharedPreferences prefs = null;
	
	/** 游戏房间类型*/
	private int selectRoomType = 0;

	Resources resources = null;

	View.OnClickListener seatClickListener = new SeatClickListener(this);

	View.OnClickListener buttonClickListener = new ButtonClickListener(this);

	private void initWakeLock() {
		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

		// The lock is created only once and is not acquired here. While held, it keeps the screen
		// bright. ON_AFTER_RELEASE keeps the screen on a little longer after release.
		if ( wakeLock == null )
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
					"TableViewHD");
	}

	/**
	 * Does nothing while selfPlayer is null. The button is only hidden here, never shown.
	 */
	private void updateExitButton() {
		if ( selfPlayer != null ) {
			if ( !selfPlayer.isSelected() ) {
				hideView(actionButton);
			}
		}
	}

	/**
	 * Each table size keeps only its central seats visible. 2 keeps 4-5, 3 keeps 4-6, 5 keeps 3-7
	 * and 6 keeps 2-7. Any other count, such as the default 9, hides nothing.
	 */
	private void hideUnusedSeats() {
		if ( seatCount == 2 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 4 && i != 5 )
					hideSeatLayout(i);
			}
		} else if ( seatCount == 3 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 4 && i != 5 && i != 6 )
					hideSeatLayout(i);
			}
		} else if ( seatCount == 5 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 3 && i != 4 && i != 5 && i != 6 && i != 7 )
					hideSeatLayout(i);
			}
		} else if ( seatCount == 6 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 2 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7 )
					hideSeatLayout(i);
			}
		}

		// Runs for every seat count, after hiding, so all seats start with empty cards, flag and
		// chip.
		resetSeatViews();
	}

	private void resetSeatViews() {
		for (byte i = 0; i < 9; i++) {
			final View seat = getPlayerSeat(i);
			// Stops at the first missing seat, so seats after it are not reset.
			if ( seat == null )
				break;
			final View sitDownView = ((PlayerViewHolder) seat.getTag()).sitDownView;

			final ImageView flagImage = ((PlayerViewHolder) seat.getTag()).flagImage;
			final ImageView chipImage = ((PlayerViewHolder) seat.getTag()).chipImage;
			final ImageView leftPoker = getLeftSmallPoker(i);
			final ImageView rightPoker = getRightSmallPoker(i);

			hideView(flagImage);
			hideView(chipImage);
			setAnimatedBackground(leftPoker, R.drawable.table_smallpoker_left,
					getResources().getDimensionPixelSize(R.dimen.layx24), getResources().getDimensionPixelSize(
							R.dimen.layy22));
			setAnimatedBackground(rightPoker, R.drawable.table_smallpoker_right,
					getResources().getDimensionPixelSize(R.dimen.layx24), getResources().getDimensionPixelSize(
							R.dimen.layy22));
			setAnimatedBackground(sitDownView, R.drawable.table_sitdown_bg,
					getResources().getDimensionPixelSize(R.dimen.layx68), getResources().getDimensionPixelSize(
							R.dimen.layy88));
		}
	}

	private void readIntentExtras() {
		seatCount = getIntent().getByteExtra("RoomMaxPlayerNums", (byte) 9);
		fastStart = getIntent().getBooleanExtra("FastStart", false);
		roomType = getIntent().getByteExtra("roomType", (byte) 0);
		roomId = getIntent().getIntExtra("roomId", 0);
		smallBlind = getIntent().getIntExtra("smallBlind", 0);
		bigBlind = getIntent().getIntExtra("bigBlind", 0);
		selectRoomType = getIntent().getByteExtra("selectRoomType", (byte) 0);

		// The room type is saved only when it is positive. commit() writes synchronously before
		// returning.
		if(selectRoomType > 0 ){
			prefs = this.getSharedPreferences("selectRoomType", MODE_PRIVATE);
		    prefs.edit().putInt("selectRoomType", selectRoomType).commit();
		}
		
		// blindInfoText must already be bound, since showBlindInfo writes to it.
		showBlindInfo(roomType, roomId, smallBlind, bigBlind);
	}

	/**
	 * Avatars are reset before they are cleared, and the banker marker is hidden last.
	 */
	final void initTable() {
		hideTimerBar();
		clearCenterViews();

		resetSeatAvatars();
		clearSeatAvatars();

		setBankerVisible(false);
	}

	/**
	 * Returns 0 for levels outside 10-49, which means no badge resource.
	 */
	private int getVipBadgeRes(byte level) {
		int res = 0;

		if ( level >= 10 && level <= 19 )
			res = R.drawable.vip_blue;
		else if ( level >= 20 && level <= 29 )
			res = R.drawable.vip_red;
		else if ( level >= 30 && level <= 39 )
			res = R.drawable.vip_yellow;
		else if ( level >= 40 && level <= 49 )
			res = R.drawable.vip_purple;

		return res;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// The sample size is the smaller of the two rounded ratios, so neither side drops below
		// its requested size by more than rounding allows. For example, a 2000-high, 1000-wide
		// image with a 500x500 request gives ratios 4 and 2, so 2. Any ratio under 1.5 rounds to
		// 1, meaning no scaling.
		if ( height > reqHeight || width > reqWidth ) {
			inSampleSize = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);
			if ( inSampleSize >= widthRatio ) {
				inSampleSize = widthRatio;
			}
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// In the first pass only outWidth and outHeight are read and no pixels are allocated. That
		// pass must come before the sample size is computed, which depends on them.
		options.inJustDecodeBounds = true;
		// RGB_565 stores 2 bytes per pixel, half of ARGB_8888, with no alpha channel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// The flag must be cleared before the second pass, or that pass returns no bitmap.
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * Uses 250 ms per frame and plays once.
	 */
	private AnimationDrawable createFrameAnimation(String[] res) {
		return createFrameAnimation(res, 250, true);
	}

	private AnimationDrawable createFrameAnimation(String[] res, int duration, boolean oneShot) {
		final AnimationDrawable animation = new AnimationDrawable();
		final int n = res.length;
		for (int i = 0; i < n; i++) {
			// Frames are looked up by drawable name in this package. getIdentifier returns 0 for a
			// name it cannot find.
			animation.addFrame(decodeBitmapDrawable(this.resources.getIdentifier(res[i], "drawable",
					getPackageName())), duration);
		}
		animation.setOneShot(oneShot);
		return animation;
	}

	private Animation createAlphaAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromAlpha, float toAlpha) {
		return createAlphaAnimation(isFill, listener, duration, fromAlpha, toAlpha, 0L);
	}

	private Animation createTranslateAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
		return createTranslateAnimation(isFill, listener, duration, fromXDelta, toXDelta, fromYDelta, toYDelta, 0L);
	}

	private Animation createTranslateAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long startOffset) {
		final Animation am = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		am.setDuration(duration);
		// With fill enabled, the view keeps the end state after the animation ends instead of
		// jumping back.
		if ( isFill ) {
			am.setFillEnabled(true);
			am.setFillAfter(true);
		}
		am.setStartOffset(startOffset);
		am.setInterpolator(new AccelerateDecelerateInterpolator());
		am.setAnimationListener(listener);
		return am;
	}

	private Animation createAlphaAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromAlpha, float toAlpha, long startOffset) {
		final Animation am = new AlphaAnimation(fromAlpha, toAlpha);
		am.setDuration(duration);
		if ( isFill ) {
			am.setFillEnabled(true);
			am.setFillAfter(true);
		}
		am.setStartOffset(startOffset);
		am.setInterpolator(new AccelerateDecelerateInterpolator());
		am.setAnimationListener(listener);
		return am;
	}

	/**
	 * The seconds are formatted as epoch milliseconds in GMT, so no local offset is added. For
	 * example, 3725 gives "01:02:05". The largest short, 32767, gives 09:06:07, so the value never
	 * wraps past a day, and seconds * 1000 stays within int.
	 */
	private String formatTime(short seconds) {
		final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		final TimeZone timezone = TimeZone.getTimeZone("GMT+00:00");
		formatter.setTimeZone(timezone);
		return formatter.format(seconds * 1000);
	}

	/**
	 * Adds one chip colour per denomination that fits, greedily from 1000 down to 1, so the list
	 * holds at most 9 entries. For example, 1735 gives orange, purple, black, yellow, red and
	 * pink. The list says which colours appear, not how many of each. It is empty when count is
	 * zero or negative.
	 */
	private ArrayList<Integer> getChipDrawables(long count) {
		final ArrayList<Integer> list = new ArrayList<Integer>();

		if ( count >= 1000L ) {
			list.add(R.drawable.chip_color_orange);
			count %= 1000L;
		}
		if ( count >= 500L ) {
			list.add(R.drawable.chip_color_purple);
			count %= 500L;
		}
		if ( count >= 200L ) {
			list.add(R.drawable.chip_color_black);
			count %= 200L;
		}
		if ( count >= 100L ) {
			list.add(R.drawable.chip_color_blue);
			count %= 100L;
		}
		if ( count >= 50L ) {
			list.add(R.drawable.chip_color_green);
			count %= 50L;
		}
		if ( count >= 20L ) {
			list.add(R.drawable.chip_color_yellow);
			count %= 20L;
		}
		if ( count >= 10L ) {
			list.add(R.drawable.chip_color_red);
			count %= 10L;
		}
		if ( count >= 5L ) {
			list.add(R.drawable.chip_color_pink);
			count %= 5L;
		}
		if ( count >= 1L ) {
			list.add(R.drawable.chip_color_white);
		}
		return list;
	}

	private void showExpGain(byte position, byte amount) {
		final TextView showAmount = getSeatText(position);
		final View seat = getSeatView(position);

		if ( showAmount != null ) {
			showAmount.setText("+" + amount + " Exp");
			showView(showAmount);

			final AnimationSet set = new AnimationSet(false);
			final int ofx = resources.getDimensionPixelSize(R.dimen.layx9);
			final int ofy = resources.getDimensionPixelSize(R.dimen.layy20);

			// The text rises at the seat's left edge plus ofx, from near the bottom to near the
			// top of the seat, over 2 seconds.
			set.addAnimation(createTranslateAnimation(true, new ExpGainListener(this, showAmount), 2000L, seat.getLeft()
					+ ofx, seat.getLeft() + ofx, seat.getBottom() - ofy, seat.getTop() + ofy / 2));
			showAmount.startAnimation(set);

			// Credits the gain to the local player only when the animated seat is theirs.
			if ( selfPlayer != null ) {
				if ( selfPlayer.getSeatId() == position ) {
					selfPlayer.setCount(selfPlayer.getCount() + amount);
				}
			}
		}
	}

	/**
	 * The nine seat chip views are split evenly among the winners, and each winner uses only slots
	 * start to end. With 2 winners, dividend is 4, winner 0 gets slots 0-3 and winner 1 gets slots
	 * 4-7. The early return keeps 9 / winnerCount from dividing by zero. With more than 9 winners
	 * the dividend is 0, end falls below start, and no chip is drawn.
	 */
	private void animatePotWin(byte to, byte potId, long amount, int winnerIdx, int winnerCount, boolean fromTable) {
		if ( winnerCount == 0 )
			return;
		final byte dividend = (byte) (9 / winnerCount);
		final byte start = (byte) (winnerIdx * dividend);
		final byte end = (byte) (start + dividend - 1);
		final View seatView = getSeatView(to);
		final int ofx = resources.getDimensionPixelSize(R.dimen.layx35);
		final int ofy = resources.getDimensionPixelSize(R.dimen.layy50);

		final TranslateAnimation ani = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
				potChipLayout.getTop(), seatView.getTop() + ofy);

		ani.setDuration(750);
		ani.setStartOffset(0);
		long total1 = 0;
		long total2 = 0;
		// total1 is the pot amount shown up to and including potId. total2, the sum before this
		// pot, goes to the listener.
		if ( fromTable ) {
			total1 = gameTable.sumPotsUpTo(potId);
			total2 = gameTable.sumPotsUpTo((byte) (potId - 1));
		} else {
			final com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo chips = gameTable.getChips();
			if ( chips != null ) {
				total1 = chips.sumChipsUpTo(potId);
				total2 = chips.sumChipsUpTo((byte) (potId - 1));
			}
		}
		potChipImage.setBackgroundResource(CommonResources.getInstance().getPotColorRes(total1));
		potAmountText.setText(String.valueOf(CommonResources.getInstance().formatSize(total1)));
		// Only the first chip runs ani, which carries this listener. When no chip is drawn, the
		// listener never runs.
		ani.setAnimationListener(new PotWinListener(this, total2, seatView, amount, to));

		// show up to 9 small chips
		final ArrayList<Integer> list = getChipDrawables(amount);
		final int n = list.size();
		if ( n > 0 && start <= end ) {
			final ImageView potChip = getSeatChipView(start);
			setAnimatedBackground(potChip, list.get(0), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));
			potChip.startAnimation(ani);
		}

		// Each further chip starts 80 ms after the one before it, so the chips trail toward the
		// seat one after another.
		if ( n > 1 && start + 1 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 1));
			setAnimatedBackground(potChip, list.get(1), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni1 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni1.setDuration(750);
			chipAni1.setStartOffset(80);
			potChip.startAnimation(chipAni1);
		}

		if ( n > 2 && start + 2 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 2));
			setAnimatedBackground(potChip, list.get(2), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni2 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni2.setDuration(750);
			chipAni2.setStartOffset(160);
			potChip.startAnimation(chipAni2);
		}

		if ( n > 3 && start + 3 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 3));
			setAnimatedBackground(potChip, list.get(3), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni3 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni3.setDuration(750);
			chipAni3.setStartOffset(240);
			potChip.startAnimation(chipAni3);
		}

		if ( n > 4 && start + 4 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 4));
			setAnimatedBackground(potChip, list.get(4), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni4 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni4.setDuration(750);
			chipAni4.setStartOffset(320);
			potChip.startAnimation(chipAni4);
		}

		if ( n > 5 && start + 5 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 5));
			setAnimatedBackground(potChip, list.get(5), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni5 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni5.setDuration(750);
			chipAni5.setStartOffset(400);
			potChip.startAnimation(chipAni5);
		}

		if ( n > 6 && start + 6 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 6));
			setAnimatedBackground(potChip, list.get(6), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni6 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni6.setDuration(750);
			chipAni6.setStartOffset(480);
			potChip.startAnimation(chipAni6);
		}

		if ( n > 7 && start + 7 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 7));
			setAnimatedBackground(potChip, list.get(7), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni7 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni7.setDuration(750);
			chipAni7.setStartOffset(560);
			potChip.startAnimation(chipAni7);
		}

		if ( n > 8 && start + 8 <= end ) {
			final ImageView potChip = getSeatChipView((byte) (start + 8));
			setAnimatedBackground(potChip, list.get(8), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));

			final TranslateAnimation chipAni8 = new TranslateAnimation(potChipLayout.getLeft(), seatView.getLeft() + ofx,
					potChipLayout.getTop(), seatView.getTop() + ofy);
			chipAni8.setDuration(750);
			chipAni8.setStartOffset(640);
			potChip.startAnimation(chipAni8);
		}
	}

	private void showBlindInfo(byte roomType, int tableId, int smallBlind, int bigBlind) {
		// Table ids below 10 are padded to two digits, so 7 shows as "07".
		final String display = tableId < 10 ? "0" + tableId : tableId + "";
		final String idText = getString(R.string.id);
		final String blindText = getString(R.string.tableview_blind_hd);
		final String plainText = idText + ": " + display + "     " + blindText + ": "
				+ CommonResources.getInstance().formatSize(smallBlind) + "/"
				+ CommonResources.getInstance().formatSize(bigBlind);
		blindInfoText.setText(plainText);
	}

	private void showWinAmount(byte to, long amount) {
		final TextView showAmount = getSeatText(to);

		if ( showAmount != null ) {
			final View seat = getSeatView(to);
			showAmount.setText("+ " + CommonResources.getInstance().formatSize(amount));
			showView(showAmount);

			final AnimationSet set = new AnimationSet(false);
			final int ofx = resources.getDimensionPixelSize(R.dimen.layx9);
			final int ofy = resources.getDimensionPixelSize(R.dimen.layy20);
			set.addAnimation(createTranslateAnimation(true, new WinAmountListener(this, showAmount), 2000L, seat
					.getLeft() + ofx, seat.getLeft() + ofx, seat.getBottom() - ofy, seat.getTop() + ofy / 2));
			showAmount.startAnimation(set);
		}
	}

	private void showSeatResult(byte to, long amount,
			final com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat) {
		final TextView seatText = ((PlayerViewHolder) getSeatView(to).getTag()).infoText;
		final String seatTextString = seat.getDisplayText();
		final TextView pokerResult = getPokerResultText(to);
		final View toView = getSeatRoot(to);
		final ImageView from = getSeatChipView(to);
		final long count = seat.getCount();

		// The chip is coloured and shown before the visibility check, so it appears even when the
		// method returns early.
		from.setBackgroundResource(CommonResources.getInstance().getChipColorRes(count));
		showView(from);

		if ( pokerResult == null || toView.getVisibility() != View.VISIBLE )
			return;

		seat.setPosition((byte) 104);

		// seats 1-5 start from the right edge, seats 0 and 6-8 from the left edge
		float ofx = 0;
		final int seatIndex = getSeatIndex(to);
		if ( seatIndex != 0 && seatIndex != 6 && seatIndex != 7 && seatIndex != 8 ) {
			if ( seatIndex == 1 || seatIndex == 2 || seatIndex == 3 || seatIndex == 4 || seatIndex == 5 ) {
				ofx = toView.getRight() - resources.getDimension(R.dimen.layy23);
			}
		} else {
			ofx = toView.getLeft();
		}

		// The chip moves from the seat toward the pot without fill, so it snaps back when the
		// animation ends.
		final Animation ani = createTranslateAnimation(false, new SeatResultListener(this, toView, amount, seatText,
				seatTextString, seat, pokerResult, from), 750, ofx, potChipLayout.getLeft(), toView.getTop(),
				potChipLayout.getTop());
		from.startAnimation(ani);
	}

}
