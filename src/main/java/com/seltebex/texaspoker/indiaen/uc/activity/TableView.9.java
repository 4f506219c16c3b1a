package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DataStore;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class TableView extends BaseActivity {
    private View actionPanel3;
    private View chipPanel;
    private ImageView chipImage;
    private View chipBadge;
    private View playerViewB;
    private View dealerView;
    private ImageButton foldButton = null;
    private ImageButton checkButton2 = null;
    public static short EMPTY_SEAT = -1;
    private TimerTaskOne tableAdapter = null;
    private LinearLayout choiceButtonLayout = null;
    private LinearLayout bottomButtonLayout = null;
    TextView chatText = null;
    private ImageView clockIcon;
    private ImageView cardCoverLeft = null;
    private ImageView cardCoverRight = null;
    private ImageView rightCardTwoImage;
    TextView roomInfoText = null;
    SoundBinder tableInfo = null;
    private ImageView dealerImage = null;
    ImageView leftSeatImage = null;
    ImageView rightSeatImage = null;
    private ImageView chipIconView;
    private ImageView buttonAnimImg = null;
    private TextView quickAddChipTvTwenty;
    private TextView quickAddChipTvFifty;
    private TextView addMoneyOneText;
    private TextView addMoneyTwoText;
    private TextView addMoneyThreeText;
    private TextView addMoneyFourText;
    private TextView addMoneyFiveText;
    private TextView addMoneySixText;
    private TextView addMoneySevenText;
    private TextView addMoneyEightText;
    private TextView addMoneyNineText;
    private LinearLayout actionBar;
    private ImageButton actionButton1;
    private ImageButton actionButton2;
    private ImageButton actionButton3;
    private ImageButton actionButton4;
    private TextView potText;
    TableInfo gameTable = null;
    PropItem gameState = null;
    private HashMap<Byte, PlayerSeat> seatMap = null;
    Resources resources = null;
    Handler uiHandler2 = new TableMessageHandler(this);
    public Handler messageHandler = new TableMessageHandler2(this);
    View.OnClickListener emoteListener = new BankruptClickListener2(this);
    private TextView blindText;
    View.OnClickListener clickListener = new TableButtonClickListener(this);
    private int handScore;
    private ImageView avatarBgSeat0;
    private ImageView avatarBgSeat1;
    private ImageView chatIcon;
    private View.OnClickListener onSitDownClick = new TableSitDownClickListener(this);
    protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(this);
    private View.OnClickListener onActionClick = new PlayerInfoClickListener(this);
    View.OnClickListener avatarClickListener = new TableInfoClickListener(this);
    SeekBarListener tableEventListener = new ChipsSeekBarListener(this);
    View chatView = null;
    View rankDialogView = null;
    private DialogHelper tableUtil = null;
    private Timer timer0 = null;
    private Timer timer1 = null;
    private Timer timer2 = null;
    private TimerTaskTwo task1 = null;
    private TimerTaskOneAlt timerTaskAlt = null;
    private TimerTaskThree task2 = null;
    private AdapterView.OnItemClickListener giftItemClickListener = new ChampionshipItemClickListener(this);
    private View.OnClickListener giftClickListener = new GiftClickListener(this);
    private View.OnClickListener onCardClick = new GiftItemClickListener(this);

    /**
     * Visibility 0 is VISIBLE. Nothing happens before rankDialogView is set.
     */
    private void showRankProgress() {
        if (this.rankDialogView != null) {
            ProgressBar progress = (ProgressBar) this.rankDialogView.findViewById(R.id.championship_table_100th_progressbar);
            progress.setVisibility(0);
        }
    }

    /**
     * Visibility 4 is INVISIBLE, so the bar keeps its layout space.
     */
    private void hideRankProgress() {
        if (this.rankDialogView != null) {
            ProgressBar progress = (ProgressBar) this.rankDialogView.findViewById(R.id.championship_table_100th_progressbar);
            progress.setVisibility(4);
        }
    }

    /**
     * Writes the rank label, the rank, two spaces, the players label and the count. For rank 12 of
     * 300 the numbers appear as 12 and 300. Without championship or rank data nothing changes.
     */
    final void updateRankHeader() {
        DataStore dataStore = DataStore.getInstance();
        ChampionshipData championshipData = dataStore.getChampionshipData();
        if (championshipData != null) {
            ChampionshipRankInfo rankInfo = championshipData.getRankInfo();
            if (rankInfo != null) {
                short ranking = rankInfo.getRank();
                short totalPlayers = rankInfo.getCount();
                String labelRank = this.getString(R.string.championship_table_100th_list_mylist);
                String labelPlayers = this.getString(R.string.championship_table_100th_list_playernum);
                if (this.roomInfoText != null) {
                    this.roomInfoText.setText(new StringBuilder(String.valueOf(labelRank)).append(ranking).append("  ").append(labelPlayers).append(totalPlayers).toString());
                }
            }
        }
    }

    /**
     * The helper is created lazily, only when a progress dialog is first needed.
     */
    final void showProgressDialog() {
        if (this.tableUtil == null) {
            this.tableUtil = new DialogHelper(this);
        }
        this.tableUtil.showProgress();
    }

    final void closeProgressDialog() {
        if (this.tableUtil != null && this.tableUtil.isProgressShowing()) {
            this.tableUtil.dismissProgress();
        }
        // The helper is dropped even if no dialog was showing, so the next show builds a new one.
        this.tableUtil = null;
    }

    /**
     * Three independent timers, each with its own Timer thread. Their tasks run on those threads,
     * not on the UI thread.
     */
    private void startAllTimers() {
        startElapsedTimer();
        startTurnTimer();
        startBetTimer();
    }

    /**
     * Cancelling first keeps a restart from leaving two ticking tasks. cancelElapsedTimer nulls
     * timer0, so a fresh Timer is always created here, because a cancelled Timer cannot schedule
     * again.
     */
    private void startElapsedTimer() {
        cancelElapsedTimer();
        if (this.timer0 == null) {
            this.timer0 = new Timer();
        }
        this.timerTaskAlt = new TimerTaskOneAlt(this);
        // The first tick comes one second after starting, then one per second.
        this.timer0.schedule(this.timerTaskAlt, 1000L, 1000L);
    }

    private void startTurnTimer() {
        cancelTurnTimers();
        if (this.timer2 == null) {
            this.timer2 = new Timer();
        }
        this.task1 = new TimerTaskTwo(this);
        this.timer2.schedule(this.task1, 1000L, 1000L);
    }

    private void startBetTimer() {
        cancelTimerPair();
        if (this.timer1 == null) {
            this.timer1 = new Timer();
        }
        this.task2 = new TimerTaskThree(this);
        this.timer1.schedule(this.task2, 1000L, 1000L);
    }

    /**
     * Both references are nulled so the next start builds new objects. Scheduling a cancelled
     * TimerTask or Timer throws IllegalStateException.
     */
    private void cancelElapsedTimer() {
        if (this.timerTaskAlt != null) {
            this.timerTaskAlt.cancel();
            this.timerTaskAlt = null;
        }
        if (this.timer0 != null) {
            this.timer0.cancel();
            this.timer0 = null;
        }
    }

    /**
     * The cache key is the resource id alone. A later call with a different width or height gets
     * the bitmap decoded at the first call's size.
     */
    private Bitmap getSeatBitmap(int resId, int width, int height) {
        String cacheKey = String.valueOf(resId);
        Bitmap cached = getCachedBitmap(cacheKey);
        if (cached == null) {
            cached = decodeScaledBitmap(this.getResources(), resId, width, height);
            cacheBitmap(cacheKey, cached);
        }
        return cached;
    }

    /**
     * Redraws one seat from the table's seat map and refreshes seatMap from gameTable on every
     * call. It does nothing if the table, the map, the seat views or the holder fields are
     * missing.
     */
    private void updateSeatPlayer(byte seatId) {
        if (null != this.gameTable) {
            this.seatMap = this.gameTable.getSeats();
            if (null != this.seatMap) {
                View seatRoot = getSeatRoot(seatId);
                View seatView = getSeatView(seatId);
                ImageView chipIcon1 = getSeatAvatar2(seatId);
                if (null != seatRoot && null != seatView) {
                    // Each seat view's tag must be a SeatViewHolder. A missing tag throws here,
                    // and the method returns quietly if its container or avatar field is null.
                    View avatarContainer = ((SeatViewHolder) seatView.getTag()).container;
                    View avatarBg = ((SeatViewHolder) seatView.getTag()).avatar;
                    if (null != avatarContainer && null != avatarBg) {
                        ImageButton actionBtn = ((SeatViewHolder) seatView.getTag()).actionButton;
                        TextView nameView = ((SeatViewHolder) seatView.getTag()).nameText;
                        TextView moneyView = ((SeatViewHolder) seatView.getTag()).chipsText;
                        ImageView chipIcon2 = getSeatTopIcon(seatId);
                        ImageView chipIcon3 = getSeatRightIcon(seatId);
                        PlayerSeat player = this.seatMap.get(Byte.valueOf(seatId));
                        // Empty seat: hide the player parts and let the avatar background act as
                        // the sit-down target.
                        if (null == player) {
                            avatarContainer.setVisibility(4);
                            hideView(chipIcon1);
                            // The sit-down background appears only when gameState exists and
                            // isSelected() is false.
                            if (null == this.gameState || this.gameState.isSelected()) {
                                avatarBg.setVisibility(4);
                            } else {
                                avatarBg.setVisibility(0);
                            }
                            // The tag is the seat id as a decimal string, so seat 3 is tagged "3".
                            avatarBg.setTag(new StringBuilder(String.valueOf(seatId)).toString());
                            avatarBg.setOnClickListener(this.onSitDownClick);
                            setSeatChipsVisible(seatId, true);
                            seatRoot.setVisibility(4);
                            hideSeatCards(seatId);
                        } else {
                            if (null != actionBtn && null != nameView && null != moneyView && null != seatRoot) {
                                String playerName;
                                if (avatarContainer.getVisibility() != 0) {
                                    avatarContainer.setVisibility(0);
                                }
                                if (avatarBg.getVisibility() == 0) {
                                    avatarBg.setVisibility(4);
                                }
                                showView(chipIcon1);
                                setSeatChipsVisible(seatId, true);
                                seatRoot.setVisibility(4);
                                this.updateSeatIcons(seatId);
                                String nickName = player.getText();
                                // A null or empty nickname is shown as an empty string.
                                if (nickName == null || nickName.length() == 0) {
                                    playerName = "";
                                } else {
                                    playerName = nickName;
                                }
                                int moneyCount = player.getBet();
                                byte playerState = player.getPosition();
                                // 104 keeps the nickname; other states show their status text instead
                                if (playerState != 104) {
                                    int stringRes = CommonResources.getInstance().getStatusStringRes(playerState);
                                    // A resource id of 0 means the state has no status text, so
                                    // the nickname stays.
                                    if (stringRes != 0) {
                                        playerName = this.getString(stringRes);
                                    }
                                }
                                moneyView.setText(CommonResources.getInstance().formatSize(moneyCount));
                                nameView.setText(playerName);
                                // Alpha 127 out of 255 draws the seat at about half opacity.
                                // resetSeatAlpha puts it back to 255.
                                if ((byte) 4 == playerState) {
                                    // The level is only incremented when the greyed seat is the
                                    // one gameState.getState() points to.
                                    if (null != this.gameState && this.gameState.getState() == seatId) {
                                        this.gameState.setLevel(this.gameState.getLevel() + 1);
                                    }
                                    chipIcon2.getBackground().setAlpha(127);
                                    chipIcon3.getBackground().setAlpha(127);
                                    avatarContainer.getBackground().setAlpha(127);
                                    actionBtn.getDrawable().setAlpha(127);
                                    moneyView.setTextColor(this.resources.getColor(R.color.table_portrait_chip_transparent_color));
                                    nameView.setTextColor(this.resources.getColor(R.color.table_white_transparent_color));
                                } else if ((byte) 0 == playerState) {
                                    if (null != this.gameState && this.gameState.getState() == seatId) {
                                        // The toast only appears for the seat that
                                        // gameState.getState() matches.
                                        AppUtils.showDefaultToast(this, this.getString(R.string.status_wait_next));
                                    }
                                    this.hideView(chipIcon2);
                                    this.hideView(chipIcon3);
                                    avatarContainer.getBackground().setAlpha(127);
                                    actionBtn.getDrawable().setAlpha(127);
                                    moneyView.setTextColor(this.resources.getColor(R.color.table_portrait_chip_transparent_color));
                                    nameView.setTextColor(this.resources.getColor(R.color.table_white_transparent_color));
                                } else if ((byte) 5 == playerState && null != this.gameState) {
                                    this.gameState.getState();
                                }
                            } else {
                                return;
                            }

                            // The player object rides on the views' tags so the click listeners
                            // can read it.
                            actionBtn.setTag(player);
                            actionBtn.setOnClickListener(this.onActionClick);
                            chipIcon1.setTag(player);
                            chipIcon1.setOnClickListener(this.onCardClick);
                            this.hideView(this.dealerImage);
                            this.hideSeatHands();
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Flies a chip image from the seat view to the seat root over 150 ms. gameState must be
     * non-null here because it is read without a check.
     */
    private void animateSeatBet(byte seatId, PlayerSeat player) {
        getSeatLeftIcon(seatId);
        View seatRoot = getSeatRoot(seatId);
        TextView textBet = getSeatNameView(seatId);
        View view = getSeatView(seatId);
        long playerChips;
        boolean smallBlind;
        if (null != textBet && null != view && null != seatRoot) {
            // smallBlind is captured now and handed to the end listener. It does not reflect any
            // change that happens while the animation runs.
            smallBlind = !this.gameState.isSelected();
            if (null != player) {
                playerChips = player.getCount();
                // A zero chip count skips the animation and leaves seatRoot as it is. A null
                // player hides seatRoot instead.
                if (0 != playerChips) {
                    String amount = CommonResources.getInstance().formatSize(playerChips);
                    int drawable = CommonResources.getInstance().getChipColorRes(playerChips);
                    showTimerView();
                    float xview = this.resources.getDimension(R.dimen.layx35);
                    float yview = this.resources.getDimension(R.dimen.layy50);
                    float endX = 0;
                    int slot = this.getSeatSlot(seatId);
                    // chips fly to the seat's right edge for slots 1-5, to its left edge for 0 and 6-8
                    switch (slot) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            endX = seatRoot.getRight() - this.resources.getDimension(R.dimen.layy23);
                            break;
                        case 0:
                        case 6:
                        case 7:
                        case 8:
                            endX = seatRoot.getLeft();
                    }
                    this.setViewBackground((View) this.dealerImage, drawable, this.getResources().getDimensionPixelSize(R.dimen.layy23), this.getResources().getDimensionPixelSize(R.dimen.layy24));
                    this.dealerImage.startAnimation(this.createSlideAnimation(false, new TextAnimationEndListener(this, seatRoot, textBet, amount, seatId, smallBlind, player), 150L, xview + view.getLeft(), endX, yview + view.getTop(), seatRoot.getTop()));
                    return;
                }
            } else {
                seatRoot.setVisibility(4);
            }
        } else {
            return;
        }
    }

    /**
     * true hides both seat icons and false shows them.
     */
    private void setSeatChipsVisible(byte seatId, boolean hidden) {
        ImageView chipIcon1 = getSeatIcon(seatId, true);
        ImageView chipIcon2 = getSeatIcon(seatId, false);
        if (null != chipIcon1 && null != chipIcon2) {
            if (hidden) {
                chipIcon1.setVisibility(4);
                chipIcon2.setVisibility(4);
            } else {
                chipIcon1.setVisibility(0);
                chipIcon2.setVisibility(0);
            }
        }
    }

    /**
     * Index 0 hides the left image. Any other index hides the right one.
     */
    private void hideSeatIcon(int seatIndex) {
        if (seatIndex == 0) {
            this.leftSeatImage.setVisibility(4);
        } else {
            this.rightSeatImage.setVisibility(4);
        }
    }

    /**
     * Passes the stored handScore to showPokerStyle.
     */
    private void hideViewRelay(View view) {
        showPokerStyle(view, handScore);
    }

    /**
     * Only R.id.gift_shop selects the shop tab. Any other id selects the my-gift tab. The "_hl"
     * drawable and white text mark the active tab.
     */
    private void switchGiftTab(View giftView, int selectedTab) {
        if (null != giftView) {
            Button tabShop = (Button) giftView.findViewById(R.id.gift_shop);
            Button tabMygift = (Button) giftView.findViewById(R.id.gift_btn_mygift);
            RelativeLayout layoutShop = (RelativeLayout) giftView.findViewById(R.id.gift_shop_layout);
            RelativeLayout layoutMygift = (RelativeLayout) giftView.findViewById(R.id.gift_mygift_layout);
            if (selectedTab == R.id.gift_shop) {
                this.hideView(layoutMygift);
                this.showView(layoutShop);
                tabShop.setBackgroundResource(R.drawable.shop_btn_left_hl);
                tabMygift.setBackgroundResource(R.drawable.shop_btn_right);
                tabShop.setTextColor(this.resources.getColor(R.color.white));
                tabMygift.setTextColor(this.resources.getColor(R.color.dlg_title_btn_color_selector));
            } else {
                this.showView(layoutMygift);
                this.hideView(layoutShop);
                tabShop.setBackgroundResource(R.drawable.shop_btn_left);
                tabMygift.setBackgroundResource(R.drawable.shop_btn_right_hl);
                tabShop.setTextColor(this.resources.getColor(R.color.dlg_title_btn_color_selector));
                tabMygift.setTextColor(this.resources.getColor(R.color.white));
            }
        }
    }

    /**
     * Starts a new thread on every call.
     */
    private void loadImageAsync(String imagePath) {
        new Thread(new CacheImageRunnable(this, imagePath)).start();
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. inSampleSize 2 halves each
     * side, so an 800x480 image decodes to 400x240, a quarter of the pixels.
     */
    private Drawable decodeRawDrawable(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 2;
        InputStream imageData = this.resources.openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(imageData, null, options);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }

    /**
     * true returns winIcon and false returns frameIcon. Returns null when the seat has no view.
     */
    private ImageView getSeatIcon(byte seatId, boolean isWinner) {
        View seatView = getSeatView(seatId);
        if (null == seatView) {
            return null;
        }
        return isWinner ? ((SeatViewHolder) seatView.getTag()).winIcon : ((SeatViewHolder) seatView.getTag()).frameIcon;
    }

    private void resetSeatAlpha(byte seatId) {
        View seatView = getSeatView(seatId);
        if (null != seatView) {
            ImageButton actionBtn = ((SeatViewHolder) seatView.getTag()).actionButton;
            TextView nameView = ((SeatViewHolder) seatView.getTag()).nameText;
            TextView moneyView = ((SeatViewHolder) seatView.getTag()).chipsText;
            View avatarContainer = ((SeatViewHolder) seatView.getTag()).container;
            actionBtn.getDrawable().setAlpha(255);
            avatarContainer.getBackground().setAlpha(255);
            moneyView.setTextColor(this.resources.getColor(R.color.table_portrait_chip_color));
            nameView.setTextColor(this.resources.getColor(R.color.hall_usercontrol_color));
            ImageView chipIcon1 = getSeatTopIcon(seatId);
            ImageView chipIcon2 = getSeatRightIcon(seatId);
            chipIcon1.getBackground().setAlpha(255);
            chipIcon2.getBackground().setAlpha(255);
        }
    }

    /**
     * Builds the gift pager only once. If the ViewPager already has children, nothing is rebuilt.
     * gameState must be non-null.
     */
    private void populateGiftPages(View giftView) {
        if (null != giftView) {
            Button useBtn = (Button) giftView.findViewById(R.id.gift_use_btn);
            ArrayList<PropDetail> items = this.gameState.getDetailList();
            // With no gifts, the use button is hidden and the gift_tv view is shown instead of
            // pages.
            if (null == items || items.size() <= 0) {
                useBtn.setVisibility(4);
                CommonResources.getInstance().startSecondaryTask();
                ViewUtils.setVisibleInView(giftView, R.id.gift_tv, true);
            } else {
                ViewUtils.setVisibleInView(giftView, R.id.gift_tv, false);
                ViewPager viewPager = (ViewPager) giftView.findViewById(R.id.gift_viewpager2);
                if (viewPager.getChildCount() <= 0) {
                    LinearLayout dotContainer = (LinearLayout) giftView.findViewById(R.id.gift_points2);
                    dotContainer.removeAllViews();
                    viewPager.removeAllViews();
                    useBtn.setOnClickListener(this.giftClickListener);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    ArrayList<View> pageViews = new ArrayList<View>();
                    int totalItems = items.size();
                    // ten gifts per page
                    int pageCount = totalItems % 10 == 0 ? totalItems / 10 : totalItems / 10 + 1;
                    ImageView[] dots = new ImageView[pageCount];
                    int dotSize = this.resources.getDimensionPixelSize(R.dimen.layy10);
                    int marginLeft = this.resources.getDimensionPixelSize(R.dimen.layx10);
                    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                    dotParams.leftMargin = marginLeft;
                    for (int p = 0; p < pageCount; ++p) {
                        GridView gv = (GridView) inflater.inflate(R.layout.gift_gv, null);
                        int startIdx = p * 10;
                        int endIdx = p * 10 + 10;
                        if (endIdx > totalItems) {
                            endIdx = totalItems;
                        }
                        // subList is a view onto the gameState list, not a copy.
                        List<PropDetail> pageItems = items.subList(startIdx, endIdx);
                        gv.setAdapter(new GiftAdapter(this, pageItems));
                        gv.setOnItemClickListener(this.giftItemClickListener);
                        pageViews.add(gv);
                        ImageView dot = new ImageView(this);
                        dot.setLayoutParams(dotParams);
                        dots[p] = dot;
                        // The first page gets the gift_dot background and the other pages get
                        // gift_dot_hl.
                        if (p == 0) {
                            dot.setBackgroundResource(R.drawable.gift_dot);
                        } else {
                            dot.setBackgroundResource(R.drawable.gift_dot_hl);
                        }
                        dotContainer.addView(dot);
                    }
                    // items is non-empty here, so there is always at least one page and get(0)
                    // exists.
                    useBtn.setTag(pageViews.get(0));
                    viewPager.setOnPageChangeListener(new GiftPageChangeListener(dots, pageViews, useBtn, null, null));
                    viewPager.setAdapter(new HallPagerAdapter(pageViews));
                }
            }
        }
    }

    /**
     * Returns true at the first friend whose id equals playerId. A null friend list gives false.
     * Each friend id must be non-null.
     */
    private boolean hasPlayerNamed(String playerId) {
        boolean found = false;
        DataStore dataStore = DataStore.getInstance();
        ArrayList<Friend> friendList = dataStore.getFriends();
        if (friendList != null) {
            Iterator<Friend> iterator = friendList.iterator();
            do {
                if (!iterator.hasNext()) {
                    return found;
                }

                String friendId = iterator.next().getId();
                if (friendId.equals(playerId)) {
                    found = true;
                    break;
                }
            } while (true);
            return found;
        }
        return false;
    }

    /**
     * Visual slots 0-8 map to the nine text views. Any other slot falls back to the first one.
     */
    private TextView getSeatNameText(byte seatIndex) {
        int visualSeat = this.getSeatSlot(seatIndex);
        switch (visualSeat) {
            case 0:
                return this.addMoneyOneText;
            case 1:
                return addMoneyTwoText;
            case 2:
                return addMoneyThreeText;
            case 3:
                return addMoneyFourText;
            case 4:
                return addMoneyFiveText;
            case 5:
                return addMoneySixText;
            case 6:
                return addMoneySevenText;
            case 7:
                return addMoneyEightText;
            case 8:
                return addMoneyNineText;
            default:
                return addMoneyOneText;
        }
    }

    /**
     * Passes count to the SoundBinder's playSound. Nothing happens if tableInfo is null.
     */
    private void updateChatCount(int count) {
        if (this.tableInfo != null) {
            this.tableInfo.playSound(count);
        }
    }

    /**
     * The chat panel is dismissed first. A null or empty message is not sent, but the input field
     * is cleared either way.
     */
    private void sendChatMessage(String message) {
        dismissChatPanel();
        if (this.chatView != null) {
            EditText editText = (EditText) this.chatView.findViewById(R.id.chat_et);
            if (message != null && !"".equals(message)) {
                this.sendChat((byte) 2, message);
            }
            editText.setText("");
        }
    }

    /**
     * Only slot 5 while gameState.isSelected() swaps the seat's icons for the two card covers.
     * Other cases show the icons and leave the covers as they are.
     */
    private void updateSeatIcons(byte seatId) {
        int visualSeat = this.getSeatSlot(seatId);
        boolean isSelected = null != this.gameState && this.gameState.isSelected();
        ImageView topIcon = getSeatTopIcon(seatId);
        ImageView rightIcon = getSeatRightIcon(seatId);
        if (isSelected && 5 == visualSeat) {
            this.hideView(topIcon);
            this.hideView(rightIcon);
            this.showView(this.cardCoverLeft);
            this.showView(this.cardCoverRight);
        } else {
            this.showView(topIcon);
            this.showView(rightIcon);
        }
    }

}
