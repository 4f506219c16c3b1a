package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.model.ChatMessage;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.model.GameTable;
import com.seltebex.texaspoker.indiaen.uc.bean.HandInfo;
import com.seltebex.texaspoker.indiaen.uc.model.Player;
import com.seltebex.texaspoker.indiaen.uc.model.Turn;
import com.seltebex.texaspoker.indiaen.uc.model.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.util.CommonUtil;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.FloatTip;
import com.seltebex.texaspoker.indiaen.uc.util.OnDefinedSeekBarChangeListener;
import com.seltebex.texaspoker.indiaen.uc.util.OnVerticalSeekBarChangeListener;
import com.seltebex.texaspoker.indiaen.uc.util.PendingTaskHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeatHelper;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 牌桌画面
 *
 */
public class TableViewHD extends BaseActivity {	

	private ImageButton backButton2 = null;
    private ImageButton actionButton = null;
    private ImageButton cardTypeButton = null;
    ImageView brokeWarnButton = null;
    
    /**
     * Both static fields are shared by every instance and keep their values when this activity is
     * recreated.
     */
    public static boolean allowSitDownFlag = false;
    public static short activeTableId = -1;

    private ImageView avatarView0;
    private ImageView avatarView1;
    private ImageView avatarView2;
    private ImageView avatarView3;
    private ImageView avatarView4;
    private ImageView avatarView5;
    private ImageView avatarView6;
    private ImageView avatarView7;
    private ImageView avatarView8;
    
    private WifiSignalReceiver wifiSignalReceiver = null;
    private BatteryReceiver batteryReceiver = null;//手机电池电量
    private TimeTickReceiver2 timeTickReceiver = null;
    
    private View chatView;	
    private View bannerView;	
	
    private View centerPanel;
    private View chatPanel;
    private View actionPanel;
    private View optionPanel;
    private View autoActionPanel;
    private View raisePanel;
    private View menuPanel;
    private GridView expressionGrid;
    private ListView chatWordsList;
    List<Map<String, Object>> chatWords;
    
    private ImageView arrowUpImage;
    private ImageView arrowDownImage;
    
    private TextView choiceOneText = null;
    private TextView choiceTwoText = null;
    private TextView choiceThreeText = null;
    private TextView choiceFourText = null;
    TextView allInText = null;
    private TextView autoText = null;

    CheckBox foldCheckBox = null;
    CheckBox checkCheckBox = null;
    CheckBox callCheckBox = null;
    CheckBox raiseCheckBox = null;
    CheckBox allInCheckBox = null;
    
    private TextView foldHint = null;
    private TextView checkHint = null;
    private TextView callHint = null;
    TextView choiceFourBoxText = null;
    private TextView choiceSixBoxText = null;
    
    TextView chatText = null;
    boolean optionsExpanded = false;
    
    /**
     * 5张公共牌
     */
    private ImageView commonPokerOneImage;
    private ImageView commonPokerTwoImage;
    private ImageView commonPokerThreeImage;
    private ImageView commonPokerFourImage;
    private ImageView commonPokerFiveImage;
    
    private ImageView leftSmallPoker0;
    private ImageView leftSmallPoker1;
    private ImageView leftSmallPoker2;
    private ImageView leftSmallPoker3;
    private ImageView leftSmallPoker4;
    private ImageView leftSmallPoker5;
    private ImageView leftSmallPoker6;
    private ImageView leftSmallPoker7;
    private ImageView leftSmallPoker8;
    private ImageView rightSmallPoker0;
    private ImageView rightSmallPoker1;
    private ImageView rightSmallPoker2;
    private ImageView rightSmallPoker3;
    private ImageView rightSmallPoker4;
    private ImageView rightSmallPoker5;
    private ImageView rightSmallPoker6;
    private ImageView rightSmallPoker7;
    private ImageView rightSmallPoker8;
    
    private TextView chipTextOne;
    private TextView chipTextTwo;
    private TextView chipTextThree;
    private TextView chipTextFour;
    private TextView chipTextFive;
    private TextView chipTextSix;
    private TextView chipTextSeven;
    private TextView chipTextEight;
    private TextView chipTextNine;
    
    private View seatRoot0;
    private View seatRoot1;
    private View seatRoot2;
    private View seatRoot3;
    private View seatRoot4;
    private View seatRoot5;
    private View seatRoot6;
    private View seatRoot7;
    private View seatRoot8;
    
    private ImageView seatFrame0;
    private ImageView seatFrame1;
    private ImageView seatFrame2;
    private ImageView seatFrame3;
    private ImageView seatFrame4;
    private ImageView seatFrame5;
    private ImageView seatFrame6;
    private ImageView seatFrame7;
    private ImageView seatFrame8;
    
    private ImageView seatBadge0;
    private ImageView seatBadge1;
    private ImageView seatBadge2;
    private ImageView seatBadge3;
    private ImageView seatBadge4;
    private ImageView seatBadge5;
    private ImageView seatBadge6;
    private ImageView seatBadge7;
    private ImageView seatBadge8;
    
    private ImageView seatChip0;
    private ImageView seatChip1;
    private ImageView seatChip2;
    private ImageView seatChip3;
    private ImageView seatChip4;
    private ImageView seatChip5;
    private ImageView seatChip6;
    private ImageView seatChip7;
    private ImageView seatChip8;

    private ImageView handRankView = null;
    private ImageView chipDrawableOne = null;
    public boolean isDealerVisible = false;
    
    RelativeLayout potChipLayout = null;
    ImageView potChipImage = null;
    TextView potAmountText = null;
    
    private TextView addMoneyTextOne;
    private TextView addMoneyTextTwo;
    private TextView addMoneyTextThree;
    private TextView addMoneyTextFour;
    private TextView addMoneyTextFive;
    private TextView addMoneyTextSix;
    private TextView addMoneyTextSeven;
    private TextView addMoneyTextEight;
    private TextView addMoneyTextNine;
    
    TextView blindInfoText = null;
    boolean showTopUpFlag = false;
    boolean showStandUpFlag = false;
    boolean showLeaveRoundFlag = false;
    boolean showLeaveTableFlag = false;
    boolean waitingTurnFlag = false;
    View raisePopupView = null;
    VerticalSeekBar raiseSeekBar = null;
    TextView allInLabel = null;
    SeatHelper playerSeat = null;
    private ServiceConnection musicConnection = new BinderConnection(this);
    private boolean musicBound = false;
    Dialog buyinDialog = null;
    long maxBuyin = 0;
    int buyinAmount = 0;
    
    TipWindow tipWindow = null;
    int tickCounter = 0;
    
    private ImageView dealerImage0 = null;
    ImageView dealerImage1 = null;
    ImageView dealerImage2 = null;
    ImageView dealerImage3 = null;
    ImageView dealerImage4 = null;
    AnimationDrawable dealerAnimation = null;
    private ImageView dealerImage5 = null;
    
    TextView onlineRewardText = null;
    ImageButton onlineRewardButton = null;
    private ImageView onlineRewardIcon = null;
    
    Timer countdownTimer = null;
    TimerTask countdownTask = null;
    private Animation pulseAnimation = null;

    private FrameLayout choiceOneBgLayout;
    private FrameLayout choiceTwoBgLayout;
    private FrameLayout choiceThreeBgLayout;
    
    private byte roomType = 0;
    private int roomId = 0;
    private int smallBlind = 0;
    private int bigBlind = 0;
    private int lastChipSeat = 0;
    /**
     * Seat count of this table. It drives the slot mapping and every per-seat loop, and its
     * default matches the nine views of each seat kind.
     */
    private int seatCount = 9;
    private boolean fastStart = false;
    private PowerManager.WakeLock wakeLock = null;
    private byte betOffset = 0;
    private boolean networkBroken = false;

    private boolean canShowTip = true;
    private long lastStopTime = 0;
    private long lastResumeTime = 0;
    private boolean wasStopped = false;
    Dialog currentDialog = null;
    private Dialog popupDialog = null;
    
    Dialog gotoHallDialog = null;
    Dialog standUpDialog = null;
   
    private ArrayList<Byte> cardList = null;
    
    private TextView pokerStyleNumberText = null;
    
    GameTable gameTable = null;//存储牌桌对象
    
    private ActionController actionController = null;
    
    RelativeLayout rootLayout;
    UserInfo selfPlayer = null;

    private int tableSeatCount;

    int seekOffset = 0;
    int expressionQuota = 0;
    int giftCount = 0;

    boolean isAnimating = false;

	Handler handler = new Handler();

	private HashMap<Byte, Player> playerMap = null;
	private SharedPreferences prefs = null;
	private int retryCount = 0;
	int spinIndex;
	long rankDiff;
	long updateInterval;
	long rankRange;
	boolean checkedFlag = false;
	boolean autoBuyin = true;
	private Dialog cardTypeDialog = null;
	AnimationDrawable dealerAnimDrawable = null;
	private TableComponent tableComponent;
	
    Resources resources = null;

	private boolean chatEnabled = true;
	com.c.a.b.g imageLoader = com.c.a.b.g.a();
	private LruCache<String, Bitmap> bitmapCache;
	private float density = 0;
	ImageView dealerImageX = null;
	private String appVersion = "";
	
	private boolean isSelfActing = false;
	Turn currentPlayer;
	
	private String[] sitdownFrames = new String[] {
		 "table_sitdown1", "table_sitdown2", 
		 "table_sitdown3", "table_sitdown4", 
		 "table_sitdown5", "table_sitdown6", 
		 "table_sitdown7", "table_sitdown8", 
		 "table_sitdown9", "table_sitdown10", 
		 "table_sitdown11", "table_sitdown12", 
		 "table_sitdown13", "table_sitdown14", 
		 "table_sitdown15", "table_sitdown16",};
	
	private SharedPreferences versionPrefs;
	
	String[] winFrames = new String[] {
		"table_win1", "table_win2", "table_win3", "table_win4", "table_win5", "table_win6", "table_win7", "table_win8", "table_win9", 
		"table_win10", "table_win11", "table_win12", "table_win13", "table_win14", "table_win15", "table_win16", "table_win17", "table_win18"};
	ProgressBar powerBar = null;//电量
    TextView systemTimeText = null;//系统时间
    
    CheckBox voiceCloseBox = null;
    private ListView chatMsgList = null;
   
    Handler delayHandler = new TableHandler(this);

	public Handler gameHandler = new TableMessageHandler3(this);
    View.OnClickListener backListener = new BankruptClickListener3(this);    
	
    private CompoundButton.OnCheckedChangeListener optionCheckListener1 = new ShowCheckedChangeListener(this);
	private CompoundButton.OnCheckedChangeListener optionCheckListener2 = new OwnerCheckListener(this);
	private CompoundButton.OnCheckedChangeListener optionCheckListener3 = new OwnerCheckListener2(this);    
	private CompoundButton.OnCheckedChangeListener optionCheckListener4 = new OwnerCheckListener3(this);    
	private CompoundButton.OnCheckedChangeListener optionCheckListener5 = new OptionCheckListener(this);    

	private View.OnClickListener actionClickListener1 = new PlayerAction3Listener(this);    
    private View.OnClickListener actionClickListener2 = new PlayerAction2Listener(this);    
    private View.OnClickListener actionClickListener3 = new PlayerAction5Listener(this);    
    private View.OnClickListener actionClickListener4 = new PlayerAction1Listener(this);    
    private View.OnClickListener actionClickListener5 = new RaiseSliderClickListener(this);    
    
    View.OnClickListener clickListener = new ActionClickListener(this);    
    
    OnVerticalSeekBarChangeListener seekBarListener = new VerticalSeekBarHandler(this);    
   
    View.OnClickListener chatListener = new TableButtonClickListener2(this);    
    
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new AutoActionCheckListener(this);    
    
    private View.OnClickListener checkClick = new SitDownClickListener(this);    
    
    private View.OnClickListener stepperClickListener = new BuyinStepperClickListener(this);    
    
    private OnDefinedSeekBarChangeListener buyinSeekListener = new DefinedSeekBarHandler(this);    
    
    protected View.OnClickListener buyinDialogListener = new BuyinDialogClickListener(this);    
   
    private View.OnClickListener onSeatAction = new OtherPlayerInfoClickListener(this);
	View.OnClickListener allInClickListener = new OtherPlayerActionListener(this);
    View.OnClickListener actionListener = new TableExpressionClickListener(this);
    OnDefinedSeekBarChangeListener seekBarCallback = new TableSeekBarListener(this);
    private View.OnClickListener dialogListener = new TableDialogClickListener2(this);
    private FloatTip floatTip = null;
    
    private PopupWindow chatPopup = null;
    View chatInputPanel = null;
    private TextListAdapter chatAdapter = null;
    private ArrayList<ChatMessage> chatHistory = null;
    private DisplayMetrics displayMetrics = null;
    private AdapterView.OnItemClickListener wordItemListener = new TableChatItemClickListener(this);    
    private View.OnClickListener chatToolListener = new ChatButtonClickListener(this);
    Dialog giveUpDialog = null;
    Dialog championshipDialog = null;
    
    private Button rankShowButton = null;
    View rankPanel = null;
    private View gameOverView = null;
    
    private PendingTaskHelper pendingTaskHelper = null;
    private ChampionshipListAdapter2 rankAdapter = null;
    
    private Timer rankTimer = null;
    private Timer clockTimer = null;
    private Timer chipTimer = null;
    private RemainTimeTask chipTask = null;
    private ElapsedTimeTask rankTask = null;
    private WaitTimeTask clockTask = null;
    
    boolean pausedSwitch = false;
    Handler uiHandler2 = new TableTimerHandler(this);
    private View.OnClickListener giveUpClickListener = new GiveUpDialogClickListener(this);    
    
    Dialog championshipDialog2 = null;
    boolean secondaryFlag = false;
    boolean turnStarted = false;
    protected View.OnClickListener broadcastDialogListener = new BroadcastDialogClickListener(this);    
    
    Dialog secondaryDialog = null;
    Dialog giftDialog = null;
    
    private AdapterView.OnItemClickListener giftItemClickListener = new ChampionshipItemSelectListener(this);
    private View.OnClickListener giftClickListener = new GiftClickListener2(this);
    private View.OnClickListener giveChipClick = new GiftItemClickListener2(this);
    Button giftBuyButton;
    Button giftBuyForTableButton;
    
    RelativeLayout slotLayout = null;
    private ImageView slotBallView = null;
	int slotBet = 200;
	boolean slotSpinning = false;
	boolean slotIdle = true;
	boolean slotReady = true;
	
    private View.OnClickListener slotClickListener = new SlotClickListener2(this);    
    private View.OnTouchListener slotTouchListener = new SlotDragListener(this);

	/**
	 * Returns the seat's root view at the screen slot from getSeatSlot. Any slot outside 0 to 8
	 * falls back to the slot 0 view instead of leaving the result unset.
	 */
	private View getSeatRoot(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);
        View result = null;
        switch (position)
        {
        case 0: 
            result = this.seatRoot0;
            break;
        case 1: 
            result = this.seatRoot1;
            break;
        case 2: 
        	result = this.seatRoot2;
            break;
        case 3: 
        	result = this.seatRoot3;
            break;
        case 4: 
        	result = this.seatRoot4;
            break;
        case 5: 
        	result = this.seatRoot5;
            break;
        case 6: 
        	result = this.seatRoot6;
            break;
        case 7: 
        	result = this.seatRoot7;
            break;
        case 8: 
        	result = this.seatRoot8;
        	break;
        default: 
        	result = this.seatRoot0;
        	break;
        }
        
        return result;
    }
	
	final void dismissPopupDialog()
    {
        // The reference is cleared only after a showing dialog is dismissed; a dialog that exists
        // but is hidden stays referenced.
        if (this.popupDialog != null && this.popupDialog.isShowing())
        {
            this.popupDialog.dismiss();
            this.popupDialog = null;
        }
    }
	
	/**
	 * Avatar view at the seat's screen slot. Slots outside 0 to 8 fall back to the slot 0 view.
	 */
	private ImageView getSeatAvatarView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);
        
        ImageView result = null;
        switch (position)
        {
        case 0: 
        	result = this.avatarView0;
            break;
        case 1: 
            result = this.avatarView1;
            break;
        case 2: 
            result = this.avatarView2;
            break;
        case 3: 
            result = this.avatarView3;
            break;
        case 4: 
        	result = this.avatarView4;
            break;
        case 5: 
        	result = this.avatarView5;
            break;
        case 6: 
        	result = this.avatarView6;
            break;
        case 7: 
        	result = this.avatarView7;
            break;
        case 8: 
        	result = this.avatarView8;
            break;
        default: 
        	result = this.avatarView0;
            break;
        }
        
        return result;
    }
	
	final void releaseSdk()
    {
        SdkManager.getInstance().release();
    }
	
	/**
	 * Badge view at the seat's screen slot. Slots outside 0 to 8 fall back to the slot 0 view.
	 */
	private ImageView getSeatBadgeView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);

        ImageView result = null;
        switch (position)
        {
        case 0: 
        	result = this.seatBadge0;
            break;
        case 1: 
            result = this.seatBadge1;
            break;
        case 2: 
            result = this.seatBadge2;
            break;
        case 3: 
            result = this.seatBadge3;
            break;
        case 4: 
        	result = this.seatBadge4;
            break;
        case 5: 
        	result = this.seatBadge5;
            break;
        case 6: 
        	result = this.seatBadge6;
            break;
        case 7: 
        	result = this.seatBadge7;
            break;
        case 8: 
        	result = this.seatBadge8;
            break;
        default: 
        	result = this.seatBadge0;
            break;
        }
        
        return result;
    }
	
	final void refreshTable()
    {
		refreshViews();
    }
	
	/**
	 * Frame view at the seat's screen slot. Slots outside 0 to 8 fall back to the slot 0 view.
	 */
	private ImageView getSeatFrameView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);

        ImageView result = null;
        switch (position)
        {
        case 0: 
            result = this.seatFrame0;
            break;
        case 1: 
            result = this.seatFrame1;
            break;
        case 2: 
            result = this.seatFrame2;
            break;
        case 3: 
            result = this.seatFrame3;
            break;
        case 4: 
            result = this.seatFrame4;
            break;
        case 5: 
            result = this.seatFrame5;
            break;
        case 6: 
            result = this.seatFrame6;
            break;
        case 7: 
            result = this.seatFrame7;
            break;
        case 8: 
            result = this.seatFrame8;
            break;
        default: 
            result = this.seatFrame0;
            break;
        }
        
        return result;
    }

	/**
	 * Shorthand for a refresh delayed by 250 ms.
	 */
	final void scheduleRefreshDelayed()
    {
        scheduleRefresh(250);
    }
	
	/**
	 * Chip view at the seat's screen slot. Slots outside 0 to 8 fall back to the slot 0 view.
	 */
	private ImageView getSeatChipView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);

        ImageView result = null;
        switch (position)
        {
        case 0: 
            result = this.seatChip0;
            break;
        case 1: 
            result = this.seatChip1;
            break;
        case 2: 
            result = this.seatChip2;
            break;
        case 3: 
            result = this.seatChip3;
            break;
        case 4: 
            result = this.seatChip4;
            break;
        case 5: 
            result = this.seatChip5;
            break;
        case 6: 
            result = this.seatChip6;
            break;
        case 7: 
            result = this.seatChip7;
            break;
        case 8: 
            result = this.seatChip8;
            break;
        default: 
            result = this.seatChip0;
            break;
        }
        
        return result;
    }
	
	private void clearSeatHighlights()
    {
        // Restores every seat below seatCount to full opacity (alpha 255) and removes the progress
        // background. The byte counter matches the byte seat numbers the seat getters take.
        for (byte i = 0; i < this.seatCount; i = (byte)(i + 1))
        {
            View seatItem = this.getSeatView(i);
            ((ItemViewHolder)seatItem.getTag()).root.getBackground().setAlpha(255);
            ((ItemViewHolder)seatItem.getTag()).progress.setBackgroundResource(0);
        }
    }
	
	//把座位号换算成界面上的位置，人数较少时整体往中间偏移
	private int getSeatSlot(byte seatNumber)
    {
        // Rotates the seat number by the button offset, then wraps it once into 0 to seatCount-1.
        // A single wrap is enough only while the sum stays within one seatCount of that range.
        // Example with nine seats and an offset of 3: seat 7 gives 10, which wraps to 1.
        int slot = getButtonSeatOffset() + seatNumber;
        
        if (slot > this.seatCount - 1)
        {
            slot -= this.seatCount;
        }
        if (slot < 0)
        {
            slot += this.seatCount;
        }
        
        // The shift moves smaller tables toward the middle of the nine slot views. With six seats,
        // slots 0 to 5 become 2 to 7; with five, 3 to 7; with three, 4 to 6; with two, 4 to 5.
        // Four, seven, eight and nine seats keep their slots. Every result stays within 0 to 8 as
        // long as seatCount is at most 9.
        if (this.seatCount == 2 || this.seatCount == 3)
        {
            slot += 4;
        }
        else if (this.seatCount == 5)
        {
            slot += 3;
        }
        else if (this.seatCount == 6)
        {
            slot += 2;
        }
        else
        {
            slot += 0;
        }
        return slot;
    }
	
	private void refreshSeatEntries()
    {
        // Nothing happens when either the table or its seat map is null. The cached playerMap is
        // also replaced from the table as a side effect. The loop runs over a shallow clone, so
        // changes refreshSeat makes to the live map cannot disturb the iteration.
        if ((this.gameTable != null) && ((this.playerMap = this.gameTable.getSeats()) != null))
        {
            HashMap<Byte, Player> copy = (HashMap<Byte, Player>)this.playerMap.clone();
            Collection<Player> players = copy.values();
            if (players != null)
            {
                Iterator<Player> it = players.iterator();
                while (it.hasNext())
                {
                    Player player = it.next();
                    
                    this.refreshSeat(player.getSeatId());
                }
            }
        }
    }
	
	private void clearAllCards()
    {
        clearHoleCardViews();        
        // Only badge indexes 0 to 4 are cleared here, regardless of seatCount, while hole cards
        // are cleared for every seat.
        for (int i = 0; i < 5; i++)
        {
        	ImageView badge = this.getSeatBadge(i);
            badge.setImageResource(0);
        }
    }
	
	/**
	 * Opens the buy-in dialog for the given seat position. It returns without effect while a
	 * buy-in dialog is already showing, or before the table and own player exist, so repeated taps
	 * cannot stack dialogs.
	 */
	final void showBuyinDialog(byte position)
    {
		//如果已经显示了坐下对话框，或者游戏桌或者自己位置未初始化不显示
        if ((this.buyinDialog != null) && (this.buyinDialog.isShowing()) || this.gameTable == null || this.selfPlayer == null)
        {
            return;
        }
        //设置想要坐下
        this.selfPlayer.setState(position);
        //获取布局填充资源
        LayoutInflater inflater = LayoutInflater.from(this);
        if (inflater != null)
        {
        	// Set on every opening, so the checkbox always starts checked, whatever was chosen
        	// last time.
        	this.checkedFlag = true;
        	//填充买入对话框
        	View view = inflater.inflate(R.layout.table_buyin_dialog_hd, null);

            DefinedSeekBar seekBar = (DefinedSeekBar)view.findViewById(R.id.table_buyin_dlg_sb_seekbar);
            Button okButton = (Button)view.findViewById(R.id.table_buyin_dlg_start_btn);
            
            ImageButton addButton = (ImageButton)view.findViewById(R.id.table_buyin_dlg_sb_add_btn);
            ImageButton minusButton = (ImageButton)view.findViewById(R.id.table_buyin_dlg_sb_minus_btn);
            
            Button closeButton = (Button)view.findViewById(R.id.table_buyin_dialog_close);
            
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.table_buyin_dialog_checkbox);
            checkBox.setChecked(this.checkedFlag);
            checkBox.setOnCheckedChangeListener(new BuyinCheckListener(this));
            
            if (view != null && okButton != null && addButton != null && minusButton != null)
            {
                // The stepper buttons carry the seek bar, and the seek bar and start button carry
                // the dialog root. This lets the shared listeners reach the matching views from
                // the clicked view alone.
                addButton.setTag(seekBar);
                minusButton.setTag(seekBar);
                seekBar.setTag(view);
                okButton.setTag(view);
                seekBar.setThumb(CommonUtil.getInstance().getScaledDrawable(this,R.drawable.table_raise_popupwindow_sb_thumb, this.resources.getDimensionPixelSize(R.dimen.layx60), this.resources.getDimensionPixelSize(R.dimen.layy32)));
                long ownChips = this.selfPlayer.getPrice();//自己的筹码
                long minBuyin = this.gameTable.getPotTotal();//最小买入筹码
                long maxBuyinLimit = this.gameTable.getSidePot();//最大买入筹码
                //"剩余筹码："
                String remainingText = this.getString(R.string.table_dlg_remaining_chips) + CommonUtil.getInstance().formatChips(ownChips);
                String minText = "" + CommonUtil.getInstance().formatChipsShort(minBuyin);//最小筹码
                String maxText = "" + CommonUtil.getInstance().formatChipsShort(maxBuyinLimit);//最大筹码
                // The seek bar covers only the span above the minimum, so progress 0 stands for
                // the minimum buy-in. Example: a minimum of 200 and a maximum of 4000 give a range
                // of 3800.
                long buyinRange = maxBuyinLimit - minBuyin;
                this.maxBuyin = buyinRange;
                //如果自己的筹码不少于最大买入的一半，默认买入最大买入的一半，否则买入最小值
                long choice = (ownChips < (maxBuyinLimit / 2L) ? minBuyin : maxBuyinLimit / 2L);
                String choiceText = CommonUtil.getInstance().formatChipsShort(choice);
                this.buyinAmount = (int)choice;
                ViewUtil.setText(view, R.id.table_buyin_dlg_remainningchips_tv, remainingText);
                ViewUtil.setText(view, R.id.table_dlg_min_chip_tv, minText);
                ViewUtil.setText(view, R.id.table_dlg_max_chip_tv, maxText);
                ViewUtil.setText(view, R.id.table_buyin_dlg_choice_tv, choiceText);
                okButton.setOnClickListener(this.buyinDialogListener);
                addButton.setOnClickListener(this.stepperClickListener);
                minusButton.setOnClickListener(this.stepperClickListener);
                // The close button shares the start button's listener, so that listener has to
                // tell the two apart by the clicked view.
                closeButton.setOnClickListener(this.buyinDialogListener);
                
                if (seekBar != null)
                {
                	//seekbar最大值是最大买入和最小买入的差值
                    seekBar.setMax((int)this.maxBuyin);
                    //如果自己的筹码不少于最大买入的一半
                    if (ownChips >= maxBuyinLimit / 2L)
                    {
                    	//进度设为最大买入一半减去最小买入
                        seekBar.setProgress((int)(maxBuyinLimit / 2L - minBuyin));
                    }
                    else
                    {
                    	//如果玩家筹码比一半小，则进度设为2*最小值
                        seekBar.setProgress((int)minBuyin * 2);
                    }
                    seekBar.setOnSeekBarChangeListener(this.buyinSeekListener);
                }
                this.buyinDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
                int width = this.resources.getDimensionPixelSize(R.dimen.layx445);
                int height = this.resources.getDimensionPixelSize(R.dimen.layy295);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                //设置dialog显示内容
                this.buyinDialog.addContentView(view, params);
                // Touching outside closes the dialog, but buyinDialog still holds the instance.
                // That is why the guard at the top checks isShowing rather than null.
                this.buyinDialog.setCanceledOnTouchOutside(true);
                this.buyinDialog.show();
            }
        }
    }
	
	private void clearHoleCardViews()
    {
	    ImageView leftCard;
	    ImageView rightCard;
	    for (int i = 0; i < this.seatCount; i++)
	    {
	        leftCard = getSeatImage((byte)i, true);
	        rightCard = getSeatImage((byte)i, false);
	        // A seat is cleared only when both of its card views exist.
	        if (leftCard != null && rightCard != null)
	        {
	        	leftCard.setImageResource(0);
	        	rightCard.setImageResource(0);
	        }
	    }
    }
	
	/**
	 * Shows the card back on both hole-card views of every seat index below seatCount.
	 */
	final void showHoleCardBacks()
    {
        ImageView leftCard = null;
        ImageView rightCard = null;
        for (int i = 0; i < this.seatCount; i++) {
        	leftCard = getSeatImage((byte)i, true);
        	rightCard = getSeatImage((byte)i, false);
        	leftCard.setImageResource(R.drawable.poker_cover);
        	rightCard.setImageResource(R.drawable.poker_cover);
        }
    }

	/**
	 * Brings the shown community cards up to the full set from HandInfo, continuing after the ones
	 * already on the table. Nothing happens without a table or hand info, and a null card list
	 * counts as no cards shown.
	 */
	final void revealPublicCards()
    {
	    if (this.gameTable == null)
	    {
	        return;
	    }
	    HandInfo handInfo = gameTable.getHandInfo();
        ArrayList<Byte> cards = gameTable.getCardIds();
        //刷新公共牌     
      
        if (handInfo != null) {
        	if (cards == null) {
        		cards = new ArrayList<Byte>();
        	}
        	 ArrayList<Byte> finalCards = handInfo.getCards();
        	 // t is the number of community cards already shown. Flop positions from t up to 2 are
        	 // drawn now, and each posts its own follow-up after 700 ms. For example, t of 1 draws
        	 // positions 1 and 2 and posts two runnables. With t of 3 only the turn is drawn, with
        	 // t of 4 only the river, and with 5 nothing. finalCards must hold at least as many
        	 // cards as the highest position drawn, or get throws IndexOutOfBoundsException.
        	 int t = cards.size();
             int j = t;
             
             for (int i = j; i < 3; i++) {
            	 showBlindCard(i, CommonUtil.getInstance().getCardResource(finalCards.get(i)));
            	 this.handler.postDelayed(new SeatDelayRunnable(this, finalCards), 700);
             }
             if (t == 3) {
        	     showBlindCard(3, CommonUtil.getInstance().getCardResource(finalCards.get(3)));
        	     this.handler.postDelayed(new SeatDelayRunnableAlt(this, finalCards), 700);
             }
             else if (t == 4) {
        	     showBlindCard(4, CommonUtil.getInstance().getCardResource(finalCards.get(4)));
             }
        	 // Storing the full list makes the next call count all of these cards as already
        	 // shown, so none is drawn twice.
        	 gameTable.setCardIds(finalCards);	 
        	 refreshPots();
        }
    }
	
	/**
	 * Ends a hand decided at showdown. The refresh at 1250 ms comes before the chip step posted
	 * for 2000 ms. Without chip info, only the refresh runs.
	 */
	final void handleShowdownWin()
    {
        // Round state is cleared first, even when the table is already gone.
        this.clearRoundState();
        if (this.gameTable == null)
        {
            return;
        }
        // Once the hand is over, no player keeps the acting turn.
        this.gameTable.setTurn(null);
        this.updateCurrentStatus();
        scheduleRefresh(1250);
        
        ChipInfo chipInfo = this.gameTable.getChips();
        if (chipInfo == null)
        {
            return;
        }
        this.handler.postDelayed(new PlayerRunnable(this, chipInfo), 2000);
    }

	/**
	 * Same ending as a showdown, but it needs no chip info: after the 1250 ms refresh, a plain
	 * refresh runnable follows at 2000 ms.
	 */
	final void handleAllFolded()
    {
        this.clearRoundState();
        if (this.gameTable == null)
        {
            return;
        }
        this.gameTable.setTurn(null);
        this.updateCurrentStatus();
        
        this.scheduleRefresh(1250);
        this.handler.postDelayed(new RefreshRunnable(this), 2000);
    }
}
