package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.HandInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.WinnerEntry;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 游戏界面Activity
 */
public class TableView extends BaseActivity {

    private ImageView firstTableImage;
    
    private ImageView secondTableImage;
    
    private ImageView thirdTableImage;
    
    private ImageView fourthTableImage;
    
    private ImageView fifthTableImage;
    
    private ImageView sixthTableImage;
    
    private ImageView seventhTableImage;
    
    private ImageView eighthTableImage;
    
    private ImageView ninthTableImage;
    
    private ImageView tenthTableImage;
    
    private ImageView eleventhTableImage;
    
    private ImageView twelfthTableImage;
    
    private ImageView thirteenthTableImage;
    
    private TextView quickAddChipTvTwenty;
    
    private TextView quickAddChipTvFifty;
    
    private TextView firstTableText;
    
    private TextView secondTableText;
    
    private LinearLayout actionBar;
    
    private ImageButton actionButton1;
    
    private ImageButton actionButton2;
    
    private ImageButton actionButton3;
    
    private ImageButton actionButton4;
    
    private TextView potText;
    
    private TextView blindText;
    
    private View firstContentView;
    
    private View secondContentView;

    private ImageButton foldButton = null;
    
    private ImageButton actionButtonTwo = null;
    
    private ImageButton checkButton2 = null;
    
    ImageView io = null;
    
    private TimeTickReceiver tableAdapter = null;
    
    TextView actionTextView = null;
    
    private TextView checkButton = null;
    
    TextView choiceThreeBtn = null;
    
    CheckBox autoBetCheck1 = null;
    
    CheckBox autoBetCheck2 = null;
    
    CheckBox autoBetCheck3 = null;
    
    private LinearLayout choiceButtonLayout = null;
    
    private LinearLayout bottomButtonLayout = null;
    
    TextView chatText = null;
    
    RelativeLayout infoPanel = null;
    
    ImageView potChipImg = null;
    
    TextView potChipTv = null;
    
    private ImageView cardCoverLeft = null;
    
    private ImageView cardCoverRight = null;
    
    TextView roomInfoText = null;
    
    View raiseSeekBarPw = null;
    
    VerticalSeekBar raiseSeekBar = null;
    
    TextView raiseValueText = null;
    
    private ImageView dealerImage = null;
    
    ImageView leftSeatImage = null;
    
    ImageView rightSeatImage = null;
    
    ImageView playerAvatarView = null;
    
    ImageView playerCoverBgImg = null;
    
    private ImageView buttonAnimImg = null;
    
    TextView onlineRewardTv = null;
    
    ImageButton emoteButton = null;
    
    private ImageView flashImage = null;
    
    private Animation flashAnimation = null;
    
    /**
     * This is the upper bound of the seat loop in hideAllPlayerCards.
     */
    private int seatCount = 9;
    
    TextView systemTimeTv = null;
    
    CheckBox closeVoiceCb = null;
    
    private TextView countText = null;
    
    TableInfo gameTable = null;
    
    RelativeLayout tableLayer;
    
    PropItem gameState = null;
    
    int blindChip = 0;
    
    Handler uiHandler = new Handler();
    
    private ActionRunnable dealCardTask;
    
    /**
     * Replaced with the table's map on each refresh or reset, so it is not an independent copy.
     */
    private HashMap<Byte, PlayerSeat> seatMap = null;
    
    private SharedPreferences roomPrefs = null;
    
    private int selectedRoomType = 0;
    
    Resources resources = null;
    
    Handler messageHandler = new TableHandler(this);
    
    /** 补发剩余公共牌 */
    final void dealHoleCards() {
        // With no table or no hand, nothing is shown and the dealt list is left unchanged.
        if (this.gameTable != null) {
            HandInfo hand = this.gameTable.getHandInfo();
            ArrayList<Byte> dealCardIds = this.gameTable.getDealtCardIds();
            if (hand != null) {
                // A null dealt list is treated as empty, so showing starts from slot 0.
                if (dealCardIds == null) {
                    dealCardIds = new ArrayList<Byte>();
    
                }
    
                ArrayList<Byte> cardIds = hand.getCardIds();
                int i = 0;
                int size = dealCardIds.size();
                // The loop starts at the number of cards already dealt, so only the missing flop
                // slots 0 to 2 are shown. For example, 1 dealt shows slots 1 and 2. Each pass
                // posts its own SeatUpdateTask 700 ms later.
                for (i = size; i < 3; i++) {
                    this.showHiddenCard(i, CommonResources.getInstance().getCardImage(cardIds.get(i)));
                    uiHandler.postDelayed(new SeatUpdateTask(this,cardIds), 700);
                }
                // The turn (index 3) is shown only when exactly 3 cards were dealt, and it also
                // queues SeatFourUpdateTask. The river (index 4) is shown directly only when 4
                // were dealt. cardIds must contain every index read here.
                if (size == 3) {
                    this.showHiddenCard(3, CommonResources.getInstance().getCardImage(cardIds.get(3)));
                    uiHandler.postDelayed(new SeatFourUpdateTask(this,cardIds), 700);
                } else if (size == 4) {
                    this.showHiddenCard(4, CommonResources.getInstance().getCardImage(cardIds.get(4)));
                }
                // 保存公共牌列表
                this.gameTable.setDealtCardIds(cardIds);
                this.updateHandScore();
            }
        }
    }
    
    final void showRoundEndWithWinner() {
        // Turn info is cleared before redrawing so no seat is shown as acting. The refresh at 1250
        // ms comes before the result at 2000 ms.
        this.resetTimers2();
        if (this.gameTable != null) {
            this.gameTable.setTurnInfo((TurnInfo)null);
            this.showCardState();
            this.postDelayedRefresh(1250);
    
            ChipInfo dealChipsInfo = this.gameTable.getDealChipsInfo();
            if (dealChipsInfo != null) {
                // The result task is posted only when deal chip info exists. Otherwise only the
                // refresh runs.
                uiHandler.postDelayed(new ResultApplyTask(this,dealChipsInfo), 2000);
            }
    
        }
    }
    
    final void showRoundEndNoWinner() {
        // This matches showRoundEndWithWinner, but RefreshNTask always runs at 2000 ms.
        this.resetTimers2();
        if (this.gameTable != null) {
            this.gameTable.setTurnInfo((TurnInfo)null);
            this.showCardState();
            this.postDelayedRefresh(1250);
            uiHandler.postDelayed(new RefreshNTask(this), 2000);
    
        }
    }
    
    /** 显示动画并计算相应资金 */
    final void distributePotToWinners() {
        if (this.gameTable == null) {
            return;
        }
        int index = 0;
        int mySeat = 0;
        // This holds a user id, not a seat index. It is compared with PlayerCards.getUserId() and
        // defaults to 0 when there is no gameState.
        if (this.gameState != null) {
            mySeat = this.gameState.getUserId();
        }
        byte seat = 0;
        byte firstCard = 0;
        byte secondCard = 0;
        byte score = 0;
        String cardType = "";
        int msgCount = 0;
        ArrayList<PotGroup> pots = this.gameTable.getPots();
        ArrayList<PlayerCards> playerCardsList = this.gameTable.getPlayerCardsList();
        // If either list is null, nothing is revealed, animated or counted.
        if (pots == null || playerCardsList == null) {
            return;
        }
        msgCount = playerCardsList.size();
        for (int k = 0; k < msgCount; k++) {
            PlayerCards playerCard = playerCardsList.get(k);
    
            seat = playerCard.getSeatId();
            firstCard = playerCard.getFirstCard();
            secondCard = playerCard.getSecondCard();
            if (mySeat != playerCard.getUserId()) {
                PlayerSeat seatInfo = this.gameTable.getPlayerSeat(seat);
                // && binds tighter than ||, so the test is: seat is null, or status is neither 4
                // nor 0. Seats with status 4 or 0 keep their cards hidden.
                if (seatInfo == null || seatInfo.getStatus() != 4
                        && seatInfo.getStatus() != 0) {
                    ImageView firstCardImg = this.getSeatIcon(seat, true);
                    ImageView secondCardImg = this.getSeatIcon(seat, false);
                    // A missing card view returns from the whole method. No later pot is animated,
                    // no counts are updated, and ResultLoopTask is not posted.
                    if (firstCardImg == null || secondCardImg == null) {
                        return;
                    }
                    if (seatInfo != null) {
                        // A seat is revealed in the first pass only while its show state is 0.
                        if (seatInfo.getShowState() == 0) {
                            this.clearSeatImages(seat);
                            this.showView(firstCardImg);
                            this.showView(secondCardImg);
    
                            this.setViewBackground(firstCardImg, CommonResources
                                    .getInstance().getCardImage(firstCard), this
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layx56), this
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layy84));
                            this.setViewBackground(
                                    secondCardImg, CommonResources.getInstance()
                                            .getCardImage(secondCard), this
                                            .getResources()
                                            .getDimensionPixelSize(
                                                    R.dimen.layx56),
                                    this.getResources()
                                            .getDimensionPixelSize(
                                                    R.dimen.layy84));
                        }
                    }
    
                }
            }
        }
        int loseCount = pots.size() - 1;
        index = loseCount;
        long time = 0;
        boolean isWin = false;
        for (int i = index; i >= 0; i--) {
            PotGroup pot = pots.get(i);
            ArrayList<PlayerCards> playerCardsResult = pot.getPlayerCardsList();
            byte stage = (byte)i;
            long potValue = pot.getAmount();
            msgCount = 0;
            long money = 0;
            if (playerCardsResult != null) {
                msgCount = playerCardsResult.size();
            }
            if (msgCount != 0) {
                // The pot is split evenly with integer division and the remainder is dropped. For
                // example, 1001 split between 2 players gives 500 each. A pot with no listed
                // players gets 0 and posts no tasks.
                money = potValue / msgCount;
            } else {
                money = 0;
            }
            // Pots are walked from the last index down to 0, and each earlier pot starts 3000 ms
            // after the one before it. For example, with 3 pots: pot 2 at 1500, pot 1 at 4500, pot
            // 0 at 7500.
            time = (loseCount - i) * 3000 + 1500;
    
            for (int s = 0; s < msgCount; s++) {
                PlayerCards pc = playerCardsResult.get(s);
    
                seat = pc.getSeatId();
                firstCard = pc.getFirstCard();
                secondCard = pc.getSecondCard();
                score = pc.getHandLevel();
                // String concatenation turns a null hand name into the text "null", not a null
                // reference.
                cardType = pc.getHandName() + "";
                byte[] iscards = { pc.getFirstBestCard(), pc.getSecondBestCard(),
                        pc.getThirdBestCard(), pc.getFourthBestCard(),
                        pc.getFifthBestCard() };
    
                int b = CommonResources.getInstance().getCardTypeImage(score);
                View seatContainer = this.getSeatView(seat);
                // 各位玩家text动画滚动
                int s1=pc.getUserId();
                uiHandler.postDelayed(new TextSetAnimTask(this, seatContainer,b), time);
                // isWin lets the user's win bubble and toast appear only once, even if the user
                // wins several pots. The bubble always uses 1500 ms, not this pot's start time.
                if (mySeat == s1 &&isWin==false) {
                    // 用户自己的提示消息
                    uiHandler.postDelayed(new BubbleShowTask(this,b,seatContainer), 1500);
                     Toast toast = AppUtils.showLayoutToast(this,
                             R.layout.tableview_winner_toast,
                                0, 0);
                        uiHandler.postDelayed(new ToastCancelTask2(this,toast), 1000);
                    isWin=true;
                }
                // Other winners have their hole cards redrawn here whatever their status or show
                // state.
                if (mySeat != s1) {
                    ImageView firstCardImg = this.getSeatIcon(seat, true);
                    ImageView secondCardImg = this.getSeatIcon(seat, false);
                    // As above, returning here also skips the remaining pots and the final
                    // ResultLoopTask.
                    if (firstCardImg == null || secondCardImg == null) {
                        return;
                    }
                    this.clearSeatImages(seat);
                    this.showView(firstCardImg);
                    this.showView(secondCardImg);
    
                    this.setViewBackground(firstCardImg, CommonResources
                            .getInstance().getCardImage(firstCard), this
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.layx56),
                            this.getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layy84));
                    this.setViewBackground(
                            secondCardImg, CommonResources.getInstance()
                                    .getCardImage(secondCard), this
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layx56),
                            this.getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layy84));
                    this.setCoverImages();
                }
    
                // The field keeps only the last task created. Every task is still posted to
                // uiHandler.
                dealCardTask = new ActionRunnable(this,seat, stage, money, cardType, iscards,
                        firstCard, secondCard, s, msgCount);
                uiHandler.postDelayed(dealCardTask, time);
            }
            // This block runs once per pot. A user in three pots adds three to the win or lose
            // counts. isWin is never reset, so every pot handled after the user's first win is
            // counted as a win. Nothing is counted unless recording is enabled and the user's seat
            // status is not 0.
            PlayerSeat mySeatInfo = this.gameTable.getPlayerSeatByUserId(mySeat);
            if (mySeatInfo != null && this.gameState.isRecordEnabled()
                    && mySeatInfo.getStatus() != 0) {
                if (isWin) {
                    this.gameState.setWinCount(this.gameState.getWinCount() + 1);
                } else {
                    this.gameState.setLoseCount(this.gameState.getLoseCount() + 1);
                }
            }
    
        }
        // This fires 3000 ms after the last pot's start time. With 3 pots that is 10500 ms. With
        // no pots, time stays 0 and it fires at 3000.
        uiHandler.postDelayed(new ResultLoopTask(this,playerCardsList), 3000 + time);
    }
    
    final void refreshSeatChipsAfterRound() {
        if (this.gameTable == null) {
            return;
        }
        this.seatMap = this.gameTable.getSeatMap();
        Byte ss = 0;
        long chips = 0;
        if (this.seatMap == null || this.seatMap.size() == 0) {
            return;
        }
        chips = 0;
        ArrayList<PotGroup> pots = this.gameTable.getPots();
        // These checks run in order, and each later match overwrites chips. Winner chips take
        // precedence over deal chips, which take precedence over pot chips.
        if (pots != null && pots.size() != 0) {
            this.gameTable.setWinners(null);
            this.gameTable.setDealChipsInfo((ChipInfo)null);
            chips = this.gameTable.getPotChips();
        }
        ChipInfo dealChipsInfo = this.gameTable.getDealChipsInfo();
        if (dealChipsInfo != null) {
            this.gameTable.setWinners(null);
            this.gameTable.setDealChipsList((ArrayList)null);
            chips = this.gameTable.getDealChips();
        }
        ArrayList<WinnerEntry> allWinners = this.gameTable.getAllWinners();
        if (allWinners != null && allWinners.size() != 0) {
            chips = this.gameTable.getWinnerChips();
        }
        // Every seat gets the same chips value. An exception stops the loop for the remaining
        // seats, but hideSeatHands still runs.
        try {
            Set<Byte> keyset = this.seatMap.keySet();
            Iterator<Byte> iter = keyset.iterator();
            Byte key;
            while (iter.hasNext()) {
                key = (Byte)iter.next();
                ss = (Byte)key;
                this.animateBetResult(ss, chips, this.seatMap.get(ss));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.hideSeatHands();
    }
    
    final void resetSeatBets() {
        if (this.gameTable != null) {
            this.seatMap = this.gameTable.getSeatMap();
            if (this.seatMap == null || this.seatMap.size() == 0) {
                return;
            }
            // HashMap.clone is shallow, so the seats reset here are the table's own objects. Only
            // iteration runs over a separate map.
            Collection<PlayerSeat> seats = ((HashMap<Byte, PlayerSeat>)this.seatMap
                    .clone()).values();
            if (seats != null) {
                for (PlayerSeat seat : seats) {
                    seat.setCurrentBet(0);
                    seat.setTotalBet(0);
                }
            }
        }
    }
    
    private void hideAllPlayerCards() {
        // Seat ids run from 0 to seatCount - 1. A seat is hidden only when both of its card views
        // exist.
        for (byte i = 0; i < this.seatCount; i++) {
            ImageView seatImage = this.getSeatIcon(i, true);
            ImageView seatImage2 = this.getSeatIcon(i, false);
            if (seatImage != null && seatImage2 != null) {
                seatImage.setVisibility(View.INVISIBLE);
                seatImage2.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    private void leaveToRoomList() {
        // finish() only marks the activity to close, so the rest of this method still runs.
        this.finish();
        // If the round is not finished, the room list reopens with the saved room type (0 when
        // none is saved). Otherwise the championship screen opens.
        if (!this.isRoundFinished()) {
            this.roomPrefs = this.getSharedPreferences("selectRoomType",
                    MODE_PRIVATE);
            this.selectedRoomType = this.roomPrefs.getInt("selectRoomType", 0);
            Intent roomIntent = new Intent();
            roomIntent.setClass(this, RoomlistView.class);
            roomIntent.putExtra("selectRoomType", this.selectedRoomType);
            this.startActivity(roomIntent);
        } else {
            AppUtils.launchActivity(this, ChampionshipActivity.class);
        }
        SdkManager.getDataStore().setTableInfo((TableInfo)null);
    
        if (this.gameState != null) {
            this.gameState.setInTable(false);
            // (byte)255 is stored as -1 in Java's signed byte.
            this.gameState.setSeatId((byte)255);
        }
    }
    
    private void initViews() {
        this.tableLayer = (RelativeLayout)this
                .findViewById(R.id.tableview_fullscreen);
        this.foldButton = (ImageButton)this.findViewById(R.id.table_back_btn);
        this.actionButtonTwo = (ImageButton)this
                .findViewById(R.id.table_standup_btn);
        this.checkButton2 = (ImageButton)this
                .findViewById(R.id.table_cardtype_btn);
        this.io = (ImageView)this.findViewById(R.id.table_signal_img);
        this.roomInfoText = (TextView)this
                .findViewById(R.id.table_room_info_tv);
        this.closeVoiceCb = (CheckBox)this
                .findViewById(R.id.table_close_voice_Btn);
        // Listener fields declared lower in the class are assigned during construction, so they
        // are already set when this runs.
        this.closeVoiceCb.setOnCheckedChangeListener(this.closeVoiceListener);
    
        this.actionTextView = (TextView)this
                .findViewById(R.id.table_choice_one_btn);
        this.checkButton = (TextView)this
                .findViewById(R.id.table_choice_two_btn);
        this.choiceThreeBtn = (TextView)this
                .findViewById(R.id.table_choice_three_btn);
    
        this.autoBetCheck1 = (CheckBox)this
                .findViewById(R.id.table_choice_one_cb);
        this.autoBetCheck2 = (CheckBox)this
                .findViewById(R.id.table_choice_two_cb);
        this.autoBetCheck3 = (CheckBox)this
                .findViewById(R.id.table_choice_three_cb);
    
        this.choiceButtonLayout = (LinearLayout)this
                .findViewById(R.id.table_choice_buttonchoice_linear);
        this.bottomButtonLayout = (LinearLayout)this
                .findViewById(R.id.table_choice_checkboxchoice_linear);
        this.chatText = (TextView)this.findViewById(R.id.table_chat);
    
        this.chatText.setOnClickListener(this.clickListener);
        this.chatText.setVisibility(View.VISIBLE);
    
        this.actionBar = (LinearLayout)this
                .findViewById(R.id.quick_chip_view);
    
        this.actionButton1 = (ImageButton)this.actionBar
                .findViewById(R.id.quick_add_chip_btn_1);
        this.actionButton2 = (ImageButton)this.actionBar
                .findViewById(R.id.quick_add_chip_btn_5);
        this.actionButton3 = (ImageButton)this.actionBar
                .findViewById(R.id.quick_add_chip_btn_20);
        this.actionButton4 = (ImageButton)this.actionBar
                .findViewById(R.id.quick_add_chip_btn_50);
        this.actionButton1.setOnClickListener(this.clickListener);
        this.actionButton2.setOnClickListener(this.clickListener);
        this.actionButton3.setOnClickListener(this.clickListener);
        this.actionButton4.setOnClickListener(this.clickListener);
    
        this.potText = (TextView)this.actionBar
                .findViewById(R.id.quick_add_chip_tv_1);
        this.blindText = (TextView)this.actionBar
                .findViewById(R.id.quick_add_chip_tv_5);
        this.quickAddChipTvTwenty = (TextView)this.actionBar
                .findViewById(R.id.quick_add_chip_tv_20);
        this.quickAddChipTvFifty = (TextView)this.actionBar
                .findViewById(R.id.quick_add_chip_tv_50);
        this.potText.setOnClickListener(this.clickListener);
        this.blindText.setOnClickListener(this.clickListener);
        this.quickAddChipTvTwenty.setOnClickListener(this.clickListener);
        this.quickAddChipTvFifty.setOnClickListener(this.clickListener);
        // Quick chip labels are 1, 5, 20 and 50 times blindChip. For example, a blind of 100 shows
        // 100, 500, 2000 and 5000. blindChip is 0 unless it is set before this method. Values
        // above 42949672 overflow int at the 50x button.
        this.potText
                .setText(CommonResources.getInstance().getFormatMoney(this.blindChip));
        this.blindText.setText(CommonResources.getInstance()
                .getFormatMoney(this.blindChip * 5));
        this.quickAddChipTvTwenty.setText(CommonResources.getInstance()
                .getFormatMoney(this.blindChip * 20));
        this.quickAddChipTvFifty.setText(CommonResources.getInstance()
                .getFormatMoney(this.blindChip * 50));
    
        this.cardCoverLeft = (ImageView)this
                .findViewById(R.id.table_user_player_pokerone_img);
        this.cardCoverRight = (ImageView)this
                .findViewById(R.id.table_user_player_pokertwo_img);
    
        this.leftSeatImage = (ImageView)this
                .findViewById(R.id.table_sendpoker_left_iv);
        this.rightSeatImage = (ImageView)this
                .findViewById(R.id.table_sendpoker_right_iv);
        this.dealerImage = (ImageView)this
                .findViewById(R.id.table_sendChip_anim_iv);
        this.playerAvatarView = (ImageView)this
                .findViewById(R.id.table_player_sitdown_anim_iv);
        this.playerCoverBgImg = (ImageView)this
                .findViewById(R.id.table_player_cover_bg);
        this.buttonAnimImg = (ImageView)this
                .findViewById(R.id.table_button_anim_iv);
    
        this.countText = (TextView)this
                .findViewById(R.id.table_pokerstyle_number_tv);
    
        this.onlineRewardTv = (TextView)this
                .findViewById(R.id.table_online_reward_tv);
        this.emoteButton = (ImageButton)this
                .findViewById(R.id.table_online_reward_btn);
        this.flashImage = (ImageView)this
                .findViewById(R.id.table_online_reward_iv);
        this.flashAnimation = AnimationUtils.loadAnimation(this,
                R.anim.anim_rotate);
        // A linear interpolator keeps the rotation speed constant across repeats.
        this.flashAnimation.setInterpolator(new LinearInterpolator());
    
        this.raiseSeekBarPw = this
                .findViewById(R.id.table_raise_seekbar_pw);
    
        this.foldButton.setOnClickListener(this.clickListener);
        this.actionButtonTwo.setOnClickListener(this.clickListener);
        this.checkButton2.setOnClickListener(this.clickListener);
        this.countText.setOnClickListener(this.clickListener);
        ViewUtils.setClickListenerById(this,
                R.id.table_slot_btn, this.clickListener);
        // This must be assigned before initRaiseSeekBarThumb runs, because that method reads
        // this.resources.
        this.resources = this.getResources();
        this.chatAdapter = new TextListAdapter(
                this,
                this.resources
                        .getDimensionPixelSize(R.dimen.layx15),
                this.getResources().getColor(R.color.chat_info_color),
                this.getResources().getColor(android.R.color.white));
        this.chatHistory = new ArrayList<SeatInfo>();
        this.displayMetrics = this.resources.getDisplayMetrics();
    
        this.rank100ShowBtn = (Button)this
                .findViewById(R.id.table_championship_rank100_show_btn);
    
        this.infoPanel = (RelativeLayout)this
                .findViewById(R.id.table_pot_chip_clockwise_two_layout);
        this.potChipImg = (ImageView)this
                .findViewById(R.id.table_pot_chip_clockwise_two_drawable);
        this.potChipTv = (TextView)this
                .findViewById(R.id.table_pot_chip_clockwise_two);
        this.raiseSeekBar = (VerticalSeekBar)this
                .findViewById(R.id.table_raise_popupwindow_sb);
        this.raiseSeekBar.setOnSeekBarChangeListener(this.raiseSeekListener);
        this.raiseValueText = (TextView)this
                .findViewById(R.id.table_raise_popupwindow_linear);
    
        Resources resources = this.getResources();
    
        // 设置图片资源
        this.setTextDrawable(this.chatText,
                R.drawable.table_chat, resources
                        .getDimensionPixelSize(R.dimen.layx29),
                resources
                        .getDimensionPixelSize(R.dimen.layy28), 0);
        // 设置滑动条滑块
        this.initRaiseSeekBarThumb();
        this.initCardImages();
    
        this.systemTimeTv = (TextView)this
                .findViewById(R.id.table_system_time);
        // The clock is formatted once here with zero padding. For example, 9:05 becomes "09 : 05".
        // Nothing in this method updates it later.
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        StringBuffer sb = new StringBuffer();
        if (hour < 10) {
            sb = sb.append("0" + hour);
        } else {
            sb = sb.append(hour);
        }
        sb = sb.append(" : ");
        if (minute < 10) {
            sb = sb.append("0" + minute);
        } else {
            sb = sb.append(minute);
        }
    
        String time = sb.toString();
        this.systemTimeTv.setText(time);
    
    }
    
    private void initRaiseSeekBarThumb() {
        // Relies on this.resources, which initViews sets before calling this method.
        int width = this.resources
                .getDimensionPixelSize(R.dimen.layy65);
        int height = this.resources
                .getDimensionPixelSize(R.dimen.layx40);
        BitmapDrawable thumb = CommonResources.getInstance().getScaledDrawable(
                this,
                R.drawable.table_raise_popupwindow_sb_thumb,
                width, height);
        this.raiseSeekBar.setThumb(thumb);
    }
    
    private Button rank100ShowBtn = null;
    
    /**
     * These listener fields are created during construction, with this activity passed in.
     */
    VerticalSeekListener raiseSeekListener = new TableVerticalSeekListener(this);
    
    View.OnClickListener clickListener = new TableButtonClickListener(this);
    
    private CompoundButton.OnCheckedChangeListener closeVoiceListener = new TableCheckedChangeListener(this);
    
    protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(this);
    
    SeekBarListener tableEventListener = new ChipsSeekBarListener(this);
    
    private TextListAdapter chatAdapter = null;
    
    private ArrayList<SeatInfo> chatHistory = null;
    
    private DisplayMetrics displayMetrics = null;
    
    protected View.OnClickListener dialogClickListener2 = new ChampionshipBroadcastClickListener(this);
    
}
