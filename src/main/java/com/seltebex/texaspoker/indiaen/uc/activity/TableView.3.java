package com.seltebex.texaspoker.indiaen.uc.activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class TableView extends BaseActivity {
    /**
     * Marks a seat with no player.
     */
    public static short EMPTY_SEAT = -1;
    private ImageView boardCardOneImage;
    private ImageView boardCardTwoImage;
    private ImageView boardCardThreeImage;
    private ImageView boardCardFourImage;
    private ImageView boardCardFiveImage;
    private ImageView dealerImage;
    private ImageView potImage;
    private ImageView winTypeImage;
    private ImageView handTypeImage;
    private ImageView tableLogoImage;
    private ImageView wifiImage;
    private ImageView batteryImage;
    private TextView timeText;
    private TextView roomNameText;
    private TextView blindsText;
    private ImageView chatImage;
    private ImageView menuImage;
    private ImageView standUpImage;
    private ImageView lightImage;
    private ImageView shadowImage;
    private ImageView bottomBarImage;
    private ImageView tipImage;
    private TextView tipText;
    private View tableLayout;
    private ImageButton actionButtonOne = null;
    private ImageButton actionButtonTwo = null;
    private ImageButton checkButton = null;
    private WifiStateReceiver2 receiverOne = null;
    private TimeTickReceiver tableAdapter = null;
    CheckBox autoBetCheck2 = null;
    RelativeLayout infoPanel = null;
    ImageView potChipImg = null;
    TextView potChipTv = null;
    ImageView playerAvatarView = null;
    ImageView playerCoverBgImg = null;
    private ImageView rewardTipImage = null;
    TextView onlineRewardTv = null;
    ImageButton emoteButton = null;
    private ImageView onlineRewardIcon = null;

    private byte roomType = 0;

    private int roomId = 0;

    private int smallBlind = 0;

    private int bigBlind = 0;

    // 房间最大可坐人数
    private int seatCount = 9;

    //是否是快速开始
    private boolean fastStart = false;

    // 屏幕锁
    private PowerManager.WakeLock wakeLock = null;

    private byte minBet = 0;

    com.seltebex.texaspoker.indiaen.uc.bean.TableInfo gameTable = null;
    com.seltebex.texaspoker.indiaen.uc.bean.PropItem gameState = null;
    private SharedPreferences roomPrefs = null;
    private int selectedRoomType = 0;

    Resources resources = null;
    public Handler handler = new TableHandler(this);
    View.OnClickListener clickListener = new TableClickListener(this);
    private Button matchInfoButton = null;

    /**
     * 注册广播并初始化牌桌界面
     */
    final void setupTable() {
        if (receiverOne == null) {
            receiverOne = new WifiStateReceiver2(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.RSSI_CHANGED");
        registerReceiver(receiverOne, filter);
        if (tableAdapter == null) {
            tableAdapter = new TimeTickReceiver(this);
        }
        IntentFilter filter1 = new IntentFilter("android.intent.action.TIME_TICK");
        registerReceiver(tableAdapter, filter1);
        // The handler is set before the views are built, so messages may arrive while setup is
        // still running.
        com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().setHandler(handler);
        // Unused seats are hidden first so the later seat setup works only on the seats that stay.
        hideUnusedSeats();
        initTitleBar();
        initSeatViews();
        initHandCardViews();
        initChipViews();
        initPotViews();
        initActionButtons();
        initRaiseViews();
        initChatViews();
        initDealerViews();
        initBottomButtons();
        initBoardCardViews();
        initWinnerViews();
        initCountdownViews();
        initExpViews();
        hideView(playerAvatarView);
        hideView(playerCoverBgImg);
        initOnlineRewardViews();
        showActionPanel(false);
        // 8 is View.GONE, 4 is View.INVISIBLE and 0 is View.VISIBLE.
        rewardTipImage.setVisibility(8);
        minBet = 0;
        hideActionButtonIfNotSelected();
        initGuideViews();
        initStatusViews();
        // 3 is AudioManager.STREAM_MUSIC, so the volume keys change game sound while at the table.
        setVolumeControlStream(3);
        initMenuViews();
        // 比赛房间中禁用在线奖励和充值按钮
        if (isMatchRoom()) {
            matchInfoButton.setVisibility(0);
            initMatchViews();
            emoteButton.setClickable(false);
            // Removing the listener as well keeps the gray button from reacting to a click.
            emoteButton.setOnClickListener(null);
            emoteButton.setBackgroundResource(R.drawable.table_online_gray);
            // INVISIBLE keeps the reward text and icon in the layout, so neighboring views do not
            // move in match rooms.
            onlineRewardTv.setVisibility(4);
            onlineRewardIcon.setVisibility(4);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtil.setEnabled(this,
                    R.id.table_recharege_btn, false);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtil.setBackground(this,
                    R.id.table_recharege_btn,
                    R.drawable.table_buttons_recharge_press);
        } else {
            matchInfoButton.setVisibility(8);
            emoteButton.setClickable(true);
            onlineRewardTv.setVisibility(0);
            onlineRewardIcon.setVisibility(0);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtil.setEnabled(this,
                    R.id.table_recharege_btn, true);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtil.setBackground(this,
                    R.id.table_recharege_btn,
                    R.drawable.table_recharge_button_selector);
        }
    }

    /**
     * The lock is created only once. SCREEN_BRIGHT keeps the screen fully lit while held, and
     * ON_AFTER_RELEASE keeps it on briefly after release.
     */
    private void initWakeLock() {
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                                                "TableView");
        }
    }

    // 若游戏中没有选中,则隐藏加注等按钮
    private void hideActionButtonIfNotSelected() {

        // Nothing is hidden until the game state exists.
        if (gameState != null) {
            if (!gameState.isSelected()) {
                hideView(actionButtonTwo);
            }
        }
    }

    /**
     * 隐藏没用的座位
     */
    private void hideUnusedSeats() {
        byte i = 0;
        if (seatCount == 2) {
            i = 0;
            while (i < 9) {
                if (i != 4 && i != 5)
                    hideSeat(i);
                i++;
            }
        } else if (seatCount == 3) {
            i = 0;
            while (i < 9) {
                if (i != 4 && i != 5 && i != 6)
                    hideSeat(i);
                i++;
            }
        } else if (seatCount == 5) {
            i = 0;
            while (i < 9) {
                if (i != 3 && i != 4 && i != 5 && i != 6 && i != 7)
                    hideSeat(i);
                i++;
            }
        } else if (seatCount == 6) {
            i = 0;
            while (i < 9) {
                if (i != 2 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7)
                    hideSeat(i);
                i++;
            }
        }
        // Runs for every seat count, so all visible seats start from the empty look.
        resetSeatViews();
    }

    /**
     * 重置座位上的卡牌、背景和头像
     */
    private void resetSeatViews() {
        for (byte i = 0; i < 9; i++) {
            View seatView = seatView(i);
            if (seatView == null)
                break;
            ImageButton actionButton = ((SeatViewHolder) seatView.getTag()).actionButton;
            View container = ((SeatViewHolder) seatView.getTag()).container;
            ImageView winIcon = ((SeatViewHolder) seatView.getTag()).winIcon;
            ImageView frameIcon = ((SeatViewHolder) seatView.getTag()).frameIcon;
            ImageView playerLeftCardView = getLeftCardView(i);
            ImageView playerRightCardView = getRightCardView(i);
            hideView(winIcon);
            hideView(frameIcon);
            setViewBackground(playerLeftCardView, R.drawable.table_smallpoker_left,
                              getResources().getDimensionPixelSize(R.dimen.layx30), getResources()
                                                                                          .getDimensionPixelSize(
                                                                                                  R.dimen.layy29));
            setViewBackground(playerRightCardView, R.drawable.table_smallpoker_right,
                              getResources().getDimensionPixelSize(R.dimen.layx30), getResources()
                                                                                            .getDimensionPixelSize(
                                                                                                    R.dimen.layy29));
            setViewBackground(container, R.drawable.table_sitdown_bg,
                              getResources().getDimensionPixelSize(R.dimen.layx100), getResources()
                                                                                             .getDimensionPixelSize(
                                                                                                     R.dimen.layy142));
            setViewBackground(actionButton, R.drawable.personinfo_photo, resources.getDimensionPixelSize(R.dimen.layx84),
                              resources.getDimensionPixelSize(R.dimen.layy84));
        }
    }

    /**
     * 接收房间的信息
     */
    private void readRoomExtras() {
        seatCount = getIntent().getByteExtra("RoomMaxPlayerNums", (byte) 9);
        fastStart = getIntent().getBooleanExtra("FastStart", false);
        roomType = getIntent().getByteExtra("roomType", (byte) 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        smallBlind = getIntent().getIntExtra("smallBlind", 0);
        bigBlind = getIntent().getIntExtra("bigBlind", 0);
        selectedRoomType = getIntent().getByteExtra("selectRoomType", (byte) 0);
        // The selected room type is saved only when it is positive. commit() writes synchronously,
        // so it is stored before the title is set.
        if (selectedRoomType > 0) {
            roomPrefs = getSharedPreferences("selectRoomType", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = roomPrefs.edit();
            editor.putInt("selectRoomType", selectedRoomType);
            editor.commit();
        }
        setRoomTitle(roomType, roomId, smallBlind, bigBlind);
    }

    /**
     * Each band of ten levels has its own color. Levels outside 10 to 49 return 0, which callers
     * must treat as no icon.
     */
    private int getVipIconRes(byte vipLevel) {
        int res = 0;
        if (vipLevel >= 10 && vipLevel <= 19) {
            res = R.drawable.vip_blue;
        } else if (vipLevel >= 20 && vipLevel <= 29) {
            res = R.drawable.vip_red;
        } else if (vipLevel >= 30 && vipLevel <= 39) {
            res = R.drawable.vip_yellow;
        } else if (vipLevel >= 40 && vipLevel <= 49) {
            res = R.drawable.vip_purple;
        }
        return res;
    }

    /**
     * Decodes at half size in each dimension, so a 200x100 image becomes 100x50. RGB_565 also uses
     * 2 bytes per pixel and drops alpha.
     */
    public static Bitmap decodeBitmap(Resources res, int backgroundId, int width, int height) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // 当系统内存不足时可以被回收
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inSampleSize = 2;
        // 解码前设置回false，才会真正生成图片
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, backgroundId, opt);
    }

    /**
     * 帧动画，每帧250毫秒，只播放一次
     *
     * @param frameNameArry 帧图片的资源名
     *
     * @return AnimationDrawable
     */
    private AnimationDrawable createFrameAnimation(String[] frameNameArry) {
        return createFrameAnimation(frameNameArry, 250, true);
    }

    private AnimationDrawable createFrameAnimation(String[] frameNameArry, int milliSecond, boolean isOneShot) {
        AnimationDrawable anim = new AnimationDrawable();
        for (String animationItem : frameNameArry) {
            // Frames are looked up by drawable name, so each name must match a drawable in this
            // package.
            int id = resources.getIdentifier(animationItem, "drawable", getPackageName());
            BitmapDrawable animationFrame = new BitmapDrawable(
                    getSeatBitmap(id, resources.getDimensionPixelSize(R.dimen.layx98),
                                  resources.getDimensionPixelSize(R.dimen.layx92)));
            anim.addFrame(animationFrame, milliSecond);
        }
        anim.setOneShot(isOneShot);
        return anim;
    }

    /**
     * 移动动画
     *
     * @return Animation
     */
    private Animation createTranslateAnimation(boolean isPersist, AnimationListener animListener, long milliSecond,
                                               float fromXOffset, float toXOffset, float fromYOffset, float toYOffset) {
        return createTranslateAnimation(isPersist, animListener, milliSecond, fromXOffset, toXOffset, fromYOffset,
                                        toYOffset, 0);
    }

    /**
     * 移动动画
     *
     * @return Animation
     */
    private Animation createTranslateAnimation(boolean isPersist, AnimationListener animListener, long milliSecond,
                                               float fromXOffset, float toXOffset, float fromYOffset, float toYOffset,
                                               long startOffset) {
        TranslateAnimation anim;
        anim = new TranslateAnimation(fromXOffset, toXOffset, fromYOffset, toYOffset);
        anim.setDuration(milliSecond);
        // When persisted, the view stays at its end state. Otherwise it jumps back when the
        // animation ends.
        if (isPersist) {
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
        }
        anim.setStartOffset(startOffset);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(animListener);
        return anim;
    }

    /**
     * 透明度动画
     *
     * @return Animation
     */
    private Animation createAlphaAnimation(boolean isPersist, AnimationListener animListener, long milliSecond,
                                           float fromAlpha, float toAlpha) {
        return createAlphaAnimation(isPersist, animListener, milliSecond, fromAlpha, toAlpha, 0);
    }

    private Animation createAlphaAnimation(boolean isPersist, AnimationListener animListener, long milliSecond,
                                           float fromAlpha, float toAlpha, long startOffset) {
        AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
        anim.setDuration(milliSecond);
        if (isPersist) {
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
        }
        anim.setStartOffset(startOffset);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(animListener);
        return anim;
    }


    /**
     * Shows a duration in seconds as HH:mm:ss. GMT is used so the device time zone cannot shift
     * the hours. 3725 gives "01:02:05".
     */
    private String formatTime(short operTimeUse) {
        SimpleDateFormat timeFormater = new SimpleDateFormat("HH:mm:ss");
        TimeZone emptyZone = TimeZone.getTimeZone("GMT+00:00");
        timeFormater.setTimeZone(emptyZone);
        // A short is at most 32767 seconds, and times 1000 that still fits in an int. So the
        // longest value is "09:06:07" and never wraps past 24 hours.
        return timeFormater.format(operTimeUse * 1000);
    }

    /**
     * 获得对应筹码的resource id
     *
     * @param bet 押注金额
     *
     * @return 筹码颜色的资源列表
     */
    private ArrayList<Integer> getChipColors(long bet) {
        ArrayList<Integer> reArray = new ArrayList<Integer>();
        if (bet >= 1000) {
            reArray.add(R.drawable.chip_color_orange);
            bet = bet % 1000;
        }
        if (bet >= 500) {
            reArray.add(R.drawable.chip_color_purple);
            bet = bet % 500;
        }
        if (bet >= 200) {
            reArray.add(R.drawable.chip_color_black);
            bet = bet % 200;
        }
        if (bet >= 100) {
            reArray.add(R.drawable.chip_color_blue);
            bet = bet % 100;
        }
        if (bet >= 50) {
            reArray.add(R.drawable.chip_color_green);
            bet = bet % 50;
        }
        if (bet >= 20) {
            reArray.add(R.drawable.chip_color_yellow);
            bet = bet % 20;
        }
        if (bet >= 10) {
            reArray.add(R.drawable.chip_color_red);
            bet = bet % 10;
        }
        if (bet >= 5) {
            reArray.add(R.drawable.chip_color_pink);
            bet = bet % 5;
        }
        if (bet >= 1) {
            reArray.add(R.drawable.chip_color_white);
        }
        return reArray;
    }

    /**
     * 玩家经验动画
     *
     * @param seat 座位号
     * @param exp  增加的经验
     */
    private void showExpAnimation(byte seat, byte exp) {
        TextView expTextView = getSeatNameText(seat);
        View playerSeatView = getSeatView(seat);
        if (expTextView != null) {
            expTextView.setText("+" + exp + " Exp");
            showView(expTextView);
            AnimationSet animSet = new AnimationSet(false);
            int xOffset = resources.getDimensionPixelSize(R.dimen.layx7);
            int yOffset = resources.getDimensionPixelSize(R.dimen.layy20);
            animSet.addAnimation(createTranslateAnimation(true, new ViewRemoveAnimListener2(this, expTextView), 2000,
                                   playerSeatView.getLeft() + xOffset, playerSeatView.getLeft() + xOffset,
                                   playerSeatView.getBottom() - yOffset, playerSeatView.getTop() + yOffset / 2));
            expTextView.startAnimation(animSet);
            // The count is added only when the seat is the one held in the game state.
            if (gameState != null && gameState.getState() == seat) {
                gameState.setCount(gameState.getCount() + exp);
            }
        }
    }

    /**
     * 飞筹码动画
     *
     * @param fromState     座位号
     * @param toState       底池序号
     * @param betIsReal     筹码金额
     * @param chip          本次动画的序号
     * @param instanceCount 同时进行的动画个数
     * @param isWin         是否按底池计算金额
     */
    private void flyChips(byte fromState, byte toState, long betIsReal, int chip, int instanceCount, boolean isWin) {
        // Returns before the division below, which would fail on a zero divisor.
        if (instanceCount == 0) {
            return;
        }
        // Chip views 0 to 8 are split evenly between the animations running at once. With
        // instanceCount 3 the interval is 3, so chip 1 uses views 3 to 5. With more than 9
        // animations the interval is 0, so the window is empty and no chip flies.
        byte interval = (byte) (9 / instanceCount);
        byte fromChipViewIndex = (byte) ((chip) * interval);
        byte toChipViewIndex = (byte) (fromChipViewIndex + interval - 1);
        View playerInfoView = getSeatView(fromState);
        int xOffset = resources.getDimensionPixelSize(R.dimen.layx35);
        int yOffset = resources.getDimensionPixelSize(R.dimen.layy50);
        TranslateAnimation anim = new TranslateAnimation(infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                                                         infoPanel.getTop(), playerInfoView.getTop() + yOffset);
        anim.setDuration(750);
        anim.setStartOffset(0);

        // The label shows the running total up to pot toState, and the listener gets the total up
        // to the pot before it. With pots 100, 50 and 30 and toState 2, the label reads 180 and
        // the listener gets 150.
        byte start = (byte) (toState - 1);
        long fromAmount = 0;
        long toAmount = 0;
        // A win sums the pots. Otherwise the sums come from the chip info, and both stay 0 when
        // that info is null.
        if (isWin) {
            fromAmount = gameTable.sumPotsUpTo(toState);
            toAmount = gameTable.sumPotsUpTo(start);
        } else {
            com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo allBet = gameTable.getChips();
            if (allBet != null) {
                fromAmount = allBet.sumChipsUpTo(toState);
                toAmount = allBet.sumChipsUpTo(start);
            }
        }
        int potBetColorRes = com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance()
                .getPotColorRes(fromAmount);
        setViewBackground(potChipImg, potBetColorRes, resources.getDimensionPixelSize(R.dimen.layy28), resources
                .getDimensionPixelSize(R.dimen.layy33));
        potChipTv.setText(com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().formatSize(fromAmount)
                + "");
        // Only the first chip's animation carries the listener, so the end-of-flight handling runs
        // once per call and not once per chip.
        anim.setAnimationListener(new ChipAnimationListener(this, toAmount, playerInfoView, betIsReal, fromState));
        ArrayList<Integer> boxes = getChipColors(betIsReal);
        int size = boxes.size();
        // A chip is drawn only if a color exists for it and it still fits inside this animation's
        // window. With a window of 3, only the three largest colors of a bet fly.
        if (size > 0 && fromChipViewIndex <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView(fromChipViewIndex);
            setViewBackground(moneyBoxOneView, boxes.get(0),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            moneyBoxOneView.startAnimation(anim);
        }
        if (size > 1 && fromChipViewIndex + 1 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 1));
            setViewBackground(moneyBoxOneView, boxes.get(1),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxTwo = new TranslateAnimation(infoPanel.getLeft(),
                                                                   playerInfoView.getLeft() + xOffset, infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxTwo.setDuration(750);
            // Each further chip starts 80 ms after the one before it, so the chips trail each
            // other. The ninth chip starts at 640 ms.
            animBoxTwo.setStartOffset(80);
            moneyBoxOneView.startAnimation(animBoxTwo);
        }
        if (size > 2 && fromChipViewIndex + 2 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 2));
            setViewBackground(moneyBoxOneView, boxes.get(2),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxThree = new TranslateAnimation(infoPanel.getLeft(),
                                                                     playerInfoView.getLeft() + xOffset, infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxThree.setDuration(750);
            animBoxThree.setStartOffset(160);
            moneyBoxOneView.startAnimation(animBoxThree);
        }
        if (size > 3 && fromChipViewIndex + 3 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 3));
            setViewBackground(moneyBoxOneView, boxes.get(3),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxFour = new TranslateAnimation(
                    infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                    infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxFour.setDuration(750);
            animBoxFour.setStartOffset(240);
            moneyBoxOneView.startAnimation(animBoxFour);
        }
        if (size > 4 && fromChipViewIndex + 4 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 4));
            setViewBackground(moneyBoxOneView, boxes.get(4),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxFive = new TranslateAnimation(
                    infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                    infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxFive.setDuration(750);
            animBoxFive.setStartOffset(320);
            moneyBoxOneView.startAnimation(animBoxFive);
        }
        if (size > 5 && fromChipViewIndex + 5 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 5));
            setViewBackground(moneyBoxOneView, boxes.get(5),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxSix = new TranslateAnimation(
                    infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                    infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxSix.setDuration(750);
            animBoxSix.setStartOffset(400);
            moneyBoxOneView.startAnimation(animBoxSix);
        }
        if (size > 6 && fromChipViewIndex + 6 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 6));
            setViewBackground(moneyBoxOneView, boxes.get(6),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxSeven = new TranslateAnimation(
                    infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                    infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxSeven.setDuration(750);
            animBoxSeven.setStartOffset(480);
            moneyBoxOneView.startAnimation(animBoxSeven);
        }
        if (size > 7 && fromChipViewIndex + 7 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 7));
            setViewBackground(moneyBoxOneView, boxes.get(7),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxEight = new TranslateAnimation(
                    infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                    infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxEight.setDuration(750);
            animBoxEight.setStartOffset(560);
            moneyBoxOneView.startAnimation(animBoxEight);
        }
        if (size > 8 && fromChipViewIndex + 8 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getChipView((byte) (fromChipViewIndex + 8));
            setViewBackground(moneyBoxOneView, boxes.get(8),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxEight = new TranslateAnimation(
                    infoPanel.getLeft(), playerInfoView.getLeft() + xOffset,
                    infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxEight.setDuration(750);
            animBoxEight.setStartOffset(640);
            moneyBoxOneView.startAnimation(animBoxEight);
        }
    }
}
