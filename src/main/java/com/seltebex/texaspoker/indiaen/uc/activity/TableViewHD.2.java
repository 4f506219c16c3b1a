package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.WinnerEntry;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("deprecation")
public class TableViewHD extends BaseActivity
{

  private ImageButton backButton2 = null;
  private ImageButton actionButton = null;
  private ImageButton cardTypeButton = null;
  ImageView avatarView2           = null;

  private WifiSignalReceiver batteryReceiver = null;
  private BatteryReceiver    tableController = null;
  private TimeTickReceiver2  timeTickReceiver = null;

  private TextView addFriendButton = null;
  private TextView  chatButton      = null;
  private TextView  callText      = null;
  private TextView  choiceFourText  = null;
  TextView         allInText       = null;
  private TextView allInText2      = null;

  CheckBox foldCheckBox  = null;
  CheckBox checkCheckBox = null;
  CheckBox callCheckBox  = null;
  CheckBox raiseCheckBox = null;
  CheckBox allInCheckBox = null;

  private FrameLayout choiceOneBgLayout;
  private FrameLayout choiceTwoBgLayout;
  private FrameLayout choiceThreeBgLayout;

  private TextView autoText      = null;

  private TextView  checkHint       = null;
  private TextView callHint       = null;
  TextView choiceFourBoxText = null;
  private TextView  choiceSixBoxText  = null;

  TextView chatText = null;

  public boolean isDealerVisible = false;

  RelativeLayout potChipLayout = null;
  ImageView potChipImage = null;
  TextView potAmountText = null;

  private ImageView firstChipImage = null;
  private ImageView holeCardRight  = null;
  TextView blindInfoText = null;
  View raisePopupView   = null;

  VerticalSeekBar raiseSeekBar    = null;

  TextView allInLabel = null;

  private ImageView chipAnimView = null;

  ImageView cornerImageA = null;
  ImageView cornerImageB  = null;

  ImageView animationView = null;

  ImageView coverOverlay  = null;
  private ImageView buttonAnimImage = null;

  TextView onlineRewardText = null;
  ImageButton backButton   = null;

  private ImageView animatedView  = null;
  private Animation pulseAnimation   = null;

  private int    seatCount   = 9;
  private byte   betOffset   = 0;
  private TextView pokerStyleNumberText = null;

  TableInfo  gameTable = null;
  PropItem selfPlayer = null;

  Handler    handler = new Handler();

  private HashMap<Byte, PlayerSeat> playerMap = null;

  private SharedPreferences prefs           = null;
  private int    selectRoomType = 0;

  Resources  resources     = null;

  ProgressBar powerBar       = null;
  TextView    systemTimeText = null;

  CheckBox voiceCloseBox = null;

  private ListView chatMsgList = null;

  public Handler gameHandler =  new TableMessageHandler3(this);


  RelativeLayout rootLayout;

  View.OnClickListener clickListener     = new ActionClickListener(this);
  VerticalSeekListener    seekBarListener   = new VerticalSeekBarHandler(this);
  View.OnClickListener clickListener2     = new TableButtonClickListener2(this);

  private CompoundButton.OnCheckedChangeListener checkedChangeListener = new AutoActionCheckListener(this);
  View.OnClickListener checkBoxListener = new OtherPlayerActionListener(this);

  private ArrayList<SeatInfo> chatHistory = null;
  private DisplayMetrics displayMetrics = null;

  private ImageView chipDrawableOne;
  private TextView addMoneyTextFive;
  private View          chipLayoutFive  ;
  private View           chipLayoutSix ;
  private View                chipLayoutEight;
  private ImageView      giftOne;
  private ImageView       giftTwo;
  private ImageView            giftThree;
  private ImageView             giftFour;
  private ImageView              giftFive;

  private ImageView collectChipAnimFour;

  private Button rankShowButton = null;

  private ImageView clockwiseButtonSeven;
  private ImageView clockwiseButtonEight;
  private ImageView clockwiseButtonNine;

  private ImageView bankIcon;

  private View emptySeatView;

  private ImageView leftSmallPokerSeven;

  private GameRoundTask chipMoveTask;

  private ImageView leftSmallPokerThree;

  private ImageView avatarImage;

  private ImageView leftCover;

  private ImageView blindIcon;

  private ImageView crownView;

  private ImageView cardImage1;

  private ImageView cardImage2;

  private ImageView handRankView;

  private ImageView blindMarkView;

  private ImageView dealerButtonView;

  /**
   * Reveals other players' hole cards, then schedules one flip, chip move and hand-name display
   * per winner in each pot, then a single cleanup. If any needed seat card image is missing, it
   * returns at once and no cleanup task is scheduled.
   */
  final void showWinners()
  {
    if(gameTable == null)
    {
      return;
    }

    // Stays 0 when there is no own player, so the own-player checks below compare against 0.
    int selectPropId = 0;
    if(selfPlayer != null)
    {
      selectPropId = selfPlayer.getPropId();
    }
    ArrayList<PotGroup> potLists = gameTable.getPots();
    ArrayList<PlayerCards> cardList = gameTable.getPlayerCards();
    if(potLists == null || cardList == null) return;
    
    int playercount = cardList.size();
    for(int i=0; i<playercount; ++i)
    {
      PlayerCards player = cardList.get(i);
      
      // The seat key comes from getStatus() and the player identity from getSeatId(). The two are
      // used in different roles throughout.
      byte seatId = player.getStatus();
      byte card1 = player.getCard1();
      byte card2 = player.getCard2();
      
      if(selectPropId != player.getSeatId())
      {
        PlayerSeat gameSeat = gameTable.getSeat(seatId);
        if(gameSeat != null)
        {
          // Seats at position 4 or 0 keep their cards hidden in this first pass.
          if (gameSeat.getPosition() == 4 || gameSeat.getPosition() == 0) {
             continue;
          }
        }
        ImageView card1Image = getSeatImage(seatId,true);
        ImageView card2Image =getSeatImage(seatId, false);
        
        if(card1Image != null && card2Image != null)
        {
          // Only seats with a zero bet are revealed here. Players who still have a bet are
          // skipped.
          if(gameSeat == null || gameSeat.getBet() != 0)
          {
             continue;
          }
          
          clearSeatView(seatId);
          
          showView(card1Image);
          showView(card2Image);
          
          card1Image.setBackgroundDrawable(decodeBitmapDrawable(CommonResources.getInstance().getPokerCardRes(card1)));
          card2Image.setBackgroundDrawable(decodeBitmapDrawable(CommonResources.getInstance().getPokerCardRes(card2)));
        }
        else
        {
          return;
        }
      }
    }
    
    int totalwin =0;
    long delay = 0;
    
    boolean showWinner = false;
    // Pots are walked from last to first, so the last pot is shown first.
    for (int index = potLists.size()-1; index >= 0; --index)
    {
      PotGroup potgroup = potLists.get(index);
      ArrayList<PlayerCards> winlist = potgroup.getPlayers();
      
      long winChips = potgroup.getAmount();
      
      int count = 0;
      if (winlist != null)
      {
        count = winlist.size();
      }

      // Integer division drops any remainder. For example, 1001 chips split between 2 winners
      // gives 500 each. An empty or null winner list gives 0 and schedules no chip tasks for that
      // pot.
      long singleWin = 0;
      if (count != 0)
      {
        singleWin = winChips / count;
      }

      byte number = (byte) index;
      
      // Each pot starts 3000 ms after the previous one. With 3 pots, index 2 runs at 1500 ms,
      // index 1 at 4500 ms and index 0 at 7500 ms.
      totalwin= potLists.size()-1-index;
      delay =3000*totalwin+1500;
      for (int i = 0; i < count; ++i)
      {
        PlayerCards player = winlist.get(i);
        byte seatId = player.getStatus();
        byte c1 = player.getCard1();
        byte c2 = player.getCard2();
        byte bestType = player.getRank();
        String chips = String.valueOf(player.getChips());

        byte c3 = player.getCard3();
        byte c4 = player.getCard4();
        byte c5 = player.getCard5();
        byte c6 = player.getCard6();
        byte c7 = player.getCard7();

        byte[] comCards = new byte[] {c3, c4, c5, c6, c7};

        int bestTypeId = CommonResources.getInstance().getHandNameRes(bestType);
        
        View seatView = getSeatView(seatId);
        
        int propId = player.getSeatId();
        
         handler.postDelayed(new CardFlipStartRunnable(this, seatView, bestTypeId), delay);
         
        // Because of showWinner, the own-player highlight and toast fire at most once, even when
        // the own player wins several pots. This step uses a fixed 1500 ms rather than the pot's
        // delay.
        if(selectPropId == propId && !showWinner)
        {
          handler.postDelayed(new WinnerShowTask(this, bestTypeId, seatView), 1500);
          
          showWinner = true;
          
          Toast toast = AppUtils.showLayoutToast(this, R.layout.tableview_winner_toast, 0, 0);
          
           // Hides the winner toast after 1000 ms, before the first pot's animation starts.
           handler.postDelayed(new ToastHideTask(this, toast), 1000);
        }
        
        if(selectPropId != propId)
        {
          ImageView card1Image = getSeatImage(seatId, true);
          ImageView card2Image = getSeatImage(seatId, false);
          
          if(card1Image != null && card2Image != null)
          {
            clearSeatView(seatId);
            
            showView(card1Image);
            showView(card2Image);
            
            card1Image.setBackgroundDrawable(decodeBitmapDrawable(CommonResources.getInstance().getPokerCardRes(c1)));
            card2Image.setBackgroundDrawable(decodeBitmapDrawable(CommonResources.getInstance().getPokerCardRes(c2)));
            // The card views are reset only after the winner's two hole cards have been drawn.
            resetCardImages();
          }
          else
          {
            return;
          }
        }
        
        
        // The winner's index and the winner count go with the task, so it can place that winner's
        // share among the others in the same pot.
        chipMoveTask = new GameRoundTask(this, seatId, number, singleWin, chips, comCards,
           c1, c2, i, count);
            handler.postDelayed(chipMoveTask, delay);
        
      }
      // This runs once per pot, not once per hand. Once showWinner is true, every later pot adds
      // to the discount counter instead of the duration counter.
      PlayerSeat gameSeat2 = gameTable.findSeatById(selectPropId);
      if (null != gameSeat2 && selfPlayer.isSelected() && gameSeat2.getPosition() != 0) {
    	  if(showWinner){//赢 
    		  selfPlayer.setDiscount(selfPlayer.getDiscount()+1);
    	  }else {
    		  selfPlayer.setDuration(selfPlayer.getDuration()+1);
    	  }
      }
      
    }
   
    // Cleanup runs 3000 ms after the last pot's start. With 3 pots that is 10500 ms. With no pots
    // it is 3000 ms.
    handler.postDelayed(new PotClearTask(this, cardList), 3000+delay);
  }
  
  /**
   * Chooses which total is shown for every seat, then clears the centre of the table.
   */
  final void settlePots()
  {
    if(gameTable == null) return;

    playerMap = gameTable.getSeats();
    if(playerMap == null || playerMap.size() == 0)
    {
      return;
    }

    long totalWin = 0;

    ArrayList<PotGroup> potLists = gameTable.getPots();

    // Pot data clears winners and chips, so the chip branch below runs only when there are no
    // pots. The winner branch runs only when neither pots nor chips were set.
    if(potLists != null && potLists.size() != 0)
    {
      gameTable.setWinners(null);
      gameTable.setChips((ChipInfo)null);
      totalWin = gameTable.getPotsTotal();
    }

    if(gameTable.getChips() != null)
    {
      gameTable.setWinners(null);
      gameTable.setPots(null);
      totalWin = gameTable.getChipTotal();
    }

    ArrayList<WinnerEntry> winLists = gameTable.getWinners();
    if(winLists != null && winLists.size() != 0)
    {
      totalWin = gameTable.sumWinners();
    }

    // An exception while showing one seat skips the remaining seats, but clearCenterViews still
    // runs.
    try
    {
      Set<Byte> set = playerMap.keySet();
      for(Byte key : set)
      {
        showSeatResult(key, totalWin, playerMap.get(key));
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    clearCenterViews();
  }

  final void resetBetStates()
  {
    if(gameTable == null) return;

    playerMap = gameTable.getSeats();
    if(playerMap == null || playerMap.size() == 0)
    {
      return;
    }

    // HashMap.clone() is shallow. The seat objects are shared, so these resets reach the table's
    // own seats.
    HashMap<Byte, PlayerSeat> cloneSeats = (HashMap<Byte, PlayerSeat>)playerMap.clone();

    Collection<PlayerSeat> seats = cloneSeats.values();
    if(seats != null)
    {
      for(PlayerSeat player : seats)
      {
        player.setCount(0);
        player.setScore(0);
      }
    }

    
  }
  
  private void hidePlayerCards()
  {
     // Covers every seat index up to seatCount, which is 9 here. INVISIBLE keeps the card views'
     // layout space.
     for(byte seatId = 0; seatId < seatCount; ++seatId)
     {
       ImageView card1Img = getSeatImage(seatId, true);
       ImageView card2Img = getSeatImage(seatId, false);
       
       if(card1Img != null && card2Img != null)
       {
         card1Img.setVisibility(View.INVISIBLE);
         card2Img.setVisibility(View.INVISIBLE);
       }
     }
  }
  
  private void exitTable()
  {
    // finish() is called first. The next screen is still started from this activity and the
    // data-store table is still cleared after it.
    finish();

    // While the round is not over, exit goes back to the room list with the saved room type, which
    // defaults to 0. Otherwise it goes to the championship screen.
    if(!isRoundOver())
    {
      prefs = getSharedPreferences("selectRoomType", MODE_PRIVATE);
      selectRoomType = prefs.getInt("selectRoomType", 0);

      Intent i = new Intent();
      i.setClass(TableViewHD.this, RoomlistView.class);
      i.putExtra("selectRoomType", selectRoomType);
      startActivity(i);
    }
    else
    {
      AppUtils.launchActivity(TableViewHD.this, ChampionshipActivity.class);
    }

    // Detaches the table from the shared data store and marks the own player as unselected, with
    // state -1.
    SdkManager.getDataStore().setTable((TableInfo)null);
    if(selfPlayer != null)
    {
      selfPlayer.setSelected(false);
      selfPlayer.setState((byte)-1);
    }
  }

  private void findTableViews()
  {
    resources = getResources();

    rootLayout = (RelativeLayout)findViewById(R.id.tableview_fullscreen);
    backButton2 = (ImageButton)findViewById(R.id.table_back_btn);
    actionButton = (ImageButton)findViewById(R.id.table_standup_btn);
    cardTypeButton = (ImageButton)findViewById(R.id.table_cardtype_btn);
    avatarView2   = (ImageView)findViewById(R.id.table_signal_img);
    blindInfoText = (TextView)findViewById(R.id.table_room_info_tv);
    
    voiceCloseBox = (CheckBox)findViewById(R.id.table_close_voice_Btn);
    // The listener is attached before any other view is looked up, so changes to the voice box are
    // handled from the start.
    voiceCloseBox.setOnCheckedChangeListener(checkedChangeListener);
    addFriendButton = (TextView)findViewById(R.id.table_choice_one_tv);
    chatButton = (TextView)findViewById(R.id.table_choice_two_tv);
    callText = (TextView)findViewById(R.id.table_choice_three_tv);

    choiceFourText = (TextView)findViewById(R.id.table_choice_four_tv);
    allInText = (TextView)findViewById(R.id.table_choice_five_tv);
    allInText2 = (TextView)findViewById(R.id.table_choice_six_tv);

    foldCheckBox = (CheckBox)findViewById(R.id.table_choice_one_cb);
    checkCheckBox = (CheckBox)findViewById(R.id.table_choice_two_cb);
    callCheckBox = (CheckBox)findViewById(R.id.table_choice_three_cb);
    raiseCheckBox = (CheckBox)findViewById(R.id.table_choice_four_cb);
    allInCheckBox = (CheckBox)findViewById(R.id.table_choice_six_cb);

    autoText = (TextView)findViewById(R.id.table_choice_one_cb_tv);
    checkHint = (TextView)findViewById(R.id.table_choice_two_cb_tv);
    callHint = (TextView)findViewById(R.id.table_choice_three_cb_tv);

    choiceFourBoxText = (TextView)findViewById(R.id.table_choice_four_cb_tv);
    choiceSixBoxText = (TextView)findViewById(R.id.table_choice_six_cb_tv);

    addFriendButton.setText(R.string.status_check);
    chatButton.setText(R.string.status_fold);
    callText.setText( "2131165239/2131165236");
    choiceFourText.setText(R.string.status_follow);
    allInText.setText(R.string.status_raise);
    allInText2.setText(R.string.status_follow_any);

    // Applies value 2 to all six action buttons after their labels are set.
    updateActionButtons(2, 2, 2, 2, 2, 2);

    choiceOneBgLayout = (FrameLayout)findViewById(R.id.table_choice_one_cb_bg);
    choiceTwoBgLayout = (FrameLayout)findViewById(R.id.table_choice_two_cb_bg);
    choiceThreeBgLayout = (FrameLayout)findViewById(R.id.table_choice_three_cb_bg);
    chatText = (TextView)findViewById(R.id.table_chat);
    chatText.setOnClickListener(clickListener2);
    chatText.setVisibility(View.VISIBLE);
    firstChipImage = (ImageView)findViewById(R.id.table_user_player_pokerone_img);
    holeCardRight = (ImageView)findViewById(R.id.table_user_player_pokertwo_img);

    cornerImageA = (ImageView)findViewById(R.id.table_sendpoker_left_iv);
    cornerImageB = (ImageView)findViewById(R.id.table_sendpoker_right_iv);

    chipAnimView = (ImageView)findViewById(R.id.table_sendChip_anim_iv);

    animationView = (ImageView)findViewById(R.id.table_player_sitdown_anim_iv);
    coverOverlay = (ImageView)findViewById(R.id.table_player_cover_bg);
    buttonAnimImage = (ImageView)findViewById(R.id.table_button_anim_iv);
    pokerStyleNumberText = (TextView)findViewById(R.id.table_pokerstyle_number_tv);
    onlineRewardText = (TextView)findViewById(R.id.table_online_reward_tv);
    backButton = (ImageButton)findViewById(R.id.table_online_reward_btn);

    animatedView = (ImageView)findViewById(R.id.table_online_reward_iv);
    pulseAnimation = (Animation)AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
    // The linear interpolator keeps the rotation speed constant instead of easing in and out.
    pulseAnimation.setInterpolator(new LinearInterpolator());

    raisePopupView = findViewById(R.id.table_raise_seekbar_pw);

    backButton2.setOnClickListener(clickListener2);

    actionButton.setOnClickListener(clickListener2);
    cardTypeButton.setOnClickListener(clickListener2);
    pokerStyleNumberText.setOnClickListener(clickListener2);
    ViewUtils.setClickListenerById(this, R.id.table_slot_btn, clickListener2);

    chatHistory = new ArrayList<SeatInfo>();
    displayMetrics = resources.getDisplayMetrics();

    rankShowButton = (Button)findViewById(R.id.table_championship_rank100_show_btn);

    potChipLayout = (RelativeLayout)findViewById(R.id.table_pot_chip_clockwise_two_layout);
    potChipImage = (ImageView)findViewById(R.id.table_pot_chip_clockwise_two_drawable);
    potAmountText = (TextView)findViewById(R.id.table_pot_chip_clockwise_two);

    raiseSeekBar = (VerticalSeekBar)findViewById(R.id.table_raise_popupwindow_sb);
    raiseSeekBar.setOnSeekBarChangeListener(seekBarListener);
    allInLabel = (TextView)findViewById(R.id.table_raise_popupwindow_linear);

    setTextDrawable(chatText, R.drawable.table_chat_hd, resources.getDimensionPixelSize(R.dimen.layx20), 
      resources.getDimensionPixelSize(R.dimen.layy16), 0);

    // The thumb has to be set after raiseSeekBar is found and before the intent extras are read.
    initSeekBarThumb();

    readIntentExtras();

    powerBar = (ProgressBar)findViewById(R.id.table_power);
    systemTimeText = (TextView)findViewById(R.id.table_system_time);

    // Shows local device time, padded to two digits. For example, 9:05 becomes "09 : 05". Later
    // updates depend on the time-tick receiver registered in enterTable.
    Calendar c = Calendar.getInstance();
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int min = c.get(Calendar.MINUTE);

    StringBuffer strBuffer = new StringBuffer();
    String hourStr = hour < 10 ? "0" + hour : hour + "";
    String minStr = min < 10 ? "0" + min : min + "";
    strBuffer.append(hourStr).append(" : ").append(minStr);
    systemTimeText.setText(strBuffer.toString());
    chatMsgList = (ListView) findViewById(R.id.table_chat_msg_list);
  }

  private void initSeekBarThumb()
  {
    // The helper takes height before width.
    final int HEIGHT = resources.getDimensionPixelSize(R.dimen.layy65);
    final int WIDTH = resources.getDimensionPixelSize(R.dimen.layx40);

    BitmapDrawable bgDrawable = CommonResources.getInstance().loadScaledDrawableFromRaw(TableViewHD.this, R.drawable.table_raise_popupwindow_sb_thumb, HEIGHT, WIDTH);
    raiseSeekBar.setThumb(bgDrawable);
  }
  
  /**
   * Registers the wifi, battery and time receivers, routes service messages to gameHandler, resets
   * every seat and centre view, then applies the round-over state. Receiver objects are created
   * only once, but they are registered on every call.
   */
  final void enterTable()
  {
    if (batteryReceiver == null) {
      // The field names do not match the types: batteryReceiver holds the wifi receiver and
      // tableController holds the battery receiver.
      batteryReceiver = new WifiSignalReceiver(this);
    }
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
    registerReceiver(batteryReceiver, intentFilter);

    if(tableController == null)
    {
      tableController = new BatteryReceiver(this);
    }
    IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    registerReceiver(tableController, batteryFilter);

    if(timeTickReceiver == null)
    {
      timeTickReceiver = new TimeTickReceiver2(this);
    }
    IntentFilter timeIntentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
    // ACTION_TIME_TICK is only delivered to receivers registered in code, so the clock updates
    // only while this registration is active.
    registerReceiver(timeTickReceiver, timeIntentFilter);
   
    // The handler is attached before the views are reset, so service messages from here on reach
    // this screen.
    SdkManager.getServiceStore().setHandler(gameHandler);
    
    hideUnusedSeats();
    
    moveChipToSeat();
    hidePlayerCards();
    hideHoleCards();
    resetSeatStates();
    resetBetChips();

    resetSeatAvatars();
    updateChatList();
    updateTimer();
    updateCurrentStatus();
    showSeatStatus();

    resetSeatViews();
    clearCenterViews();
    hideTimerBar();

    clearSeatAvatars();
    hideView(animationView);
    hideView(coverOverlay);
    hideRaiseSlider();

    setBankerVisible(false);
    buttonAnimImage.setVisibility(View.GONE);
    // The flag is set to true after the banker view has been hidden.
    isDealerVisible = true;

    betOffset = 0;
    updateExitButton();

    refreshPlayers();
    refreshSeats();

    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    initDisplayState();

    // Once the round is over, the rank button is shown, the table service is paused, and both the
    // online-reward and recharge buttons are greyed out and made unclickable.
    if(isRoundOver())
    {
      rankShowButton.setVisibility(View.VISIBLE);

      pauseTableService();

      backButton.setClickable(false);
      // Removing the listener as well as clearing clickable keeps taps from reaching the reward
      // handler.
      backButton.setOnClickListener(null);
      backButton.setBackgroundResource(R.drawable.table_online_gray);
      onlineRewardText.setVisibility(View.INVISIBLE);
      animatedView.setVisibility(View.INVISIBLE);
      ViewUtils.setClickableById(this, R.id.table_recharege_btn, false);
      ViewUtils.setBackgroundResourceById(this, R.id.table_recharege_btn, R.drawable.table_buttons_recharge_press);
    }
    else
    {
      rankShowButton.setVisibility(View.GONE);
      backButton.setClickable(true);
      onlineRewardText.setVisibility(View.VISIBLE);
      animatedView.setVisibility(View.VISIBLE);

      ViewUtils.setClickableById(this, R.id.table_recharege_btn, true);
      ViewUtils.setBackgroundResourceById(this, R.id.table_recharege_btn, R.drawable.table_recharge_button_selector);

    }
  }
}
