/*
 * Drives the poker table screen. It reads the table, its seats and the own player from
 * SdkManager's data store, turns each server seat number into one of nine fixed on-screen slots
 * through getSeatSlot, and redraws seats, hole and community cards, bets, pots, the dealer button
 * and the action toolbar. Server packets reach methods such as onSitDown, onSeatAction,
 * onChatMessage and onTurnUpdate as PacketReader objects through gameHandler; outgoing actions,
 * chat, gifts and slot bets go through SdkManager.getServiceStore(). Multi-step effects such as
 * dealing, showdown and chip flights are chained with postDelayed on the shared handler, so
 * resetTableViews and onResume remove pending callbacks first. onCreate binds the views
 * (bindViews, then findTableViews, which also reads the intent and sets resources) before the
 * posted EnterTableTask draws the first state.
 */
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
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.HandInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.WinnerEntry;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;
import java.util.Calendar;
import java.util.Set;
import java.io.IOException;
import java.io.InputStream;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import com.seltebex.texaspoker.indiaen.uc.util.ChatBubbleView;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;
import android.view.Window;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import java.util.Arrays;
import com.seltebex.texaspoker.indiaen.uc.bean.BlindLevel;
import com.seltebex.texaspoker.indiaen.uc.util.MusicService;
import android.graphics.Typeface;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankPlayerInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.GameStatus;
import com.seltebex.texaspoker.indiaen.uc.gif.ScrollLayoutVertical;
import android.os.Bundle;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipSystimeInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;
import com.seltebex.texaspoker.indiaen.uc.util.PokerHandEvaluator;
import com.seltebex.texaspoker.indiaen.uc.util.RotationHelper;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;

/**
 * 牌桌画面
 *
 */
public class TableViewHD extends BaseActivity {	

	private ImageButton backButton2 = null;
    /**
     * Stand-up button (table_standup_btn). It is shown when the own player sits down or when
     * keepActionButton is set. updateExitButton, onTurnUpdate and onPlayerStatusUpdate hide it
     * once the own player is no longer seated.
     */
    private ImageButton actionButton = null;
    private ImageButton cardTypeButton = null;
    ImageView brokeWarnButton = null;
    
    public static boolean allowSitDownFlag = false;
    /**
     * Shared by all instances of the screen; onDestroy sets it back to -1.
     */
    public static short activeTableId = -1;

    private ImageView avatarView0;
    private ImageView avatarView1;
    ImageView avatarView2;
    private ImageView avatarView3;
    private ImageView avatarView4;
    private ImageView avatarView5;
    private ImageView avatarView6;
    private ImageView avatarView7;
    private ImageView avatarView8;
    
    private WifiSignalReceiver wifiSignalReceiver = null;
    /**
     * Registered for ACTION_TIME_TICK in enterTable and created only while still null, so a later
     * enterTable reuses the same object; onDestroy unregisters it.
     */
    private TimeTickReceiver2 timeTickReceiver = null;
    
    /**
     * Seat view of on-screen slot 5 (table_player_closewise_six). getSeatSlot puts the own seat on
     * this slot for tables of 2, 3, 5, 6 and 9 seats, and sendExpression does nothing while this
     * field is null.
     */
    private View chatView;	
    /**
     * Seat view of on-screen slot 3 (table_player_closewise_four).
     */
    private View bannerView;	
	
    /**
     * Seat view of on-screen slot 8 (table_player_closewise_nine).
     */
    private View centerPanel;
    /**
     * Bet layout of slot 6 (table_chip_clockwise_seven_layout), returned by getSeatLayout.
     */
    private View chatPanel;
    /**
     * Bet layout of slot 8 (table_chip_clockwise_nine_layout), returned by getSeatLayout.
     */
    private View actionPanel;
    private View optionPanel;
    private View autoActionPanel;
    private View raisePanel;
    private View menuPanel;
    /**
     * Emoticon grid of the chat popup. It is found in showChatDialog, so showExpressionTab and
     * showWordsTab need that method to have run first.
     */
    private GridView expressionGrid;
    private ListView chatWordsList;
    /**
     * Rows of the fixed-phrase list, rebuilt from R.array.chat_fixed_words each time
     * showChatDialog runs. Each map holds its phrase under the key itemname, the key the
     * SimpleAdapter reads.
     */
    List<Map<String, Object>> chatWords;
    
    /**
     * Tab markers of the chat popup: the up arrow is visible while the emoticon grid shows, and
     * the down arrow while the phrase list shows.
     */
    private ImageView arrowUpImage;
    private ImageView arrowDownImage;
    
    private TextView choiceOneText = null;
    private TextView choiceTwoText = null;
    private TextView choiceThreeText = null;
    private TextView choiceFourText = null;
    /**
     * Fifth toolbar choice (table_choice_five_tv), labelled raise. States 1 and 2 of
     * showAutoActionPanel attach the raise-slider listener to it. updateActionButtons only changes
     * its alpha, colour and listener, never its visibility.
     */
    TextView allInText = null;
    private TextView autoText = null;

    /**
     * Preset-action check boxes. showAutoActionPanel attaches their listeners in states 5 and 6;
     * uncheckAutoActions clears the first three and uncheckAllActions clears all five.
     */
    CheckBox foldCheckBox = null;
    CheckBox checkCheckBox = null;
    CheckBox callCheckBox = null;
    CheckBox raiseCheckBox = null;
    CheckBox allInCheckBox = null;
    
    private TextView foldHint = null;
    /**
     * Labels beside the second and third check boxes; updateActionButtons shows and hides them
     * together with their boxes.
     */
    private TextView checkHint = null;
    private TextView callHint = null;
    /**
     * Label beside the raise check box; showStatusFive writes the follow amount from getBetText
     * into it.
     */
    TextView choiceFourBoxText = null;
    private TextView choiceSixBoxText = null;
    
    /**
     * Chat entry on the table (table_chat). findTableViews gives it a left icon and the toolbar
     * listener, and states 3 to 7 of showAutoActionPanel make it visible again.
     */
    TextView chatText = null;
    boolean optionsExpanded = false;
    
    /**
     * 5张公共牌
     */
    private ImageView commonPokerOneImage;
    /**
     * The five community-card views, returned by getCommunityCard for indexes 0 to 4.
     */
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
    
    /**
     * Per-slot bet amount texts, returned by getSeatText2 after the seat number has been turned
     * into a slot.
     */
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

    /**
     * Left small card of slot 0 (table_player_smallpoker_left_one_img). getLeftSmallPokerImage
     * returns it for slot 0 and for any index outside 0 to 8.
     */
    private ImageView handRankView = null;
    /**
     * Bet chip image of slot 0. getSeatImage and getSeatFrameView return it for slot 0 and for any
     * out-of-range slot.
     */
    private ImageView chipDrawableOne = null;
    /**
     * Set to true by enterTable.
     */
    public boolean isDealerVisible = false;
    
    /**
     * Pot display. updateTimer shows it with the pot colour and the formatted total when the
     * table's winner sum is not zero, and hides it otherwise. animatePotWin uses its position as
     * the start point of the chips flying to a winner.
     */
    RelativeLayout potChipLayout = null;
    ImageView potChipImage = null;
    TextView potAmountText = null;
    
    /**
     * Floating texts above each slot for chip and experience gains, returned by getSeatText. Slot
     * 5 uses the field addMoneySix, not a sixth field in this group.
     */
    private TextView addMoneyTextOne;
    private TextView addMoneyTextTwo;
    private TextView addMoneyTextThree;
    private TextView addMoneyTextFour;
    private TextView addMoneyTextFive;
    private TextView addMoneyTextSix;
    private TextView addMoneyTextSeven;
    private TextView addMoneyTextEight;
    private TextView addMoneyTextNine;
    
    /**
     * Header text. showBlindInfo writes the room id and the blinds into it; in championship rooms
     * updateRankText replaces that with the own rank and the player count.
     */
    TextView blindInfoText = null;
    /**
     * Leave and wait choices. handleLeaveChoice reads them when a new toolbar state arrives, and
     * clearActionFlags resets all of them right after.
     */
    boolean showTopUpFlag = false;
    boolean showStandUpFlag = false;
    boolean showLeaveRoundFlag = false;
    boolean showLeaveTableFlag = false;
    boolean waitingTurnFlag = false;
    View raisePopupView = null;
    /**
     * Vertical raise slider. initRaiseSlider sets its maximum to the turn's upper bound minus its
     * lower bound, so its progress is the raise above the minimum.
     */
    VerticalSeekBar raiseSeekBar = null;
    /**
     * Shown only while the raise slider sits at its maximum.
     */
    TextView allInLabel = null;
    /**
     * Connection to MusicService. bindMusicService and unbindMusicService check musicBound, so
     * each bind is matched by a single unbind.
     */
    private ServiceConnection musicConnection = new BinderConnection(this);
    private boolean musicBound = false;
    /**
     * Buy-in dialog; showBuyinDialog returns early while it is showing, so only one is open at a
     * time.
     */
    Dialog buyinDialog = null;
    /**
     * Seek-bar range of the buy-in dialog: the maximum buy-in minus the minimum buy-in.
     */
    long maxBuyin = 0;
    /**
     * Amount preselected in the buy-in dialog, cast from long to int.
     */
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
    
    /**
     * Online reward text; enterTable hides it in championship rooms and shows it otherwise.
     */
    TextView onlineRewardText = null;
    ImageButton onlineRewardButton = null;
    private ImageView onlineRewardIcon = null;
    
    /**
     * Countdown timer and its task, created once by startCountdown; onDestroy cancels both and
     * clears the fields.
     */
    Timer countdownTimer = null;
    TimerTask countdownTask = null;
    /**
     * Rotation animation loaded in findTableViews with a linear interpolator, so the reward icon
     * turns at a constant speed. startPulse runs it and stopPulse clears it.
     */
    private Animation pulseAnimation = null;

    private FrameLayout choiceOneBgLayout;
    private FrameLayout choiceTwoBgLayout;
    private FrameLayout choiceThreeBgLayout;
    
    /**
     * Room type from the intent. isRoundOver is true when it equals 17, and that case changes the
     * behaviour of enterTable, exitTable, onKeyDown, onResume and startCountdown.
     */
    private byte roomType = 0;
    private int roomId = 0;
    private int smallBlind = 0;
    private int bigBlind = 0;
    /**
     * Seat number where the dealer button animation last ended. moveChipToSeat animates from this
     * seat's button position to the new dealer's and then stores the new dealer here.
     */
    private int lastChipSeat = 0;
    /**
     * Number of seats at the table, read from the RoomMaxPlayerNums extra with 9 as the default.
     * getSeatSlot, getSeatCountFactor and hideUnusedSeats branch on 2, 3, 5 and 6; every other
     * value is laid out like nine seats.
     */
    private int seatCount = 9;
    /**
     * From the FastStart extra; cleared when the own player leaves the seat.
     */
    private boolean fastStart = false;
    /**
     * Screen-bright wake lock created once by initWakeLock; onResume acquires it and onPause
     * releases it when held.
     */
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Rotation added to every seat number by getSeatSlot. getSeatOffset recomputes it only while
     * the own player is seated and otherwise returns the last value, so the layout keeps its
     * rotation after standing up. enterTable starts it at 0.
     */
    private byte betOffset = 0;
    /**
     * Set by resumeGame and onNetworkError and cleared by stopSync. toggleSyncState calls stopSync
     * while it is set and resumeGame while it is not.
     */
    private boolean networkBroken = false;

    /**
     * Lets showTipIfNeeded post its tip at most once per activity instance.
     */
    private boolean canShowTip = true;
    /**
     * Times recorded by onStop and onResume. onResume restarts from the login screen when
     * wasStopped is set and the gap is over 5000 ms.
     */
    private long lastStopTime = 0;
    private long lastResumeTime = 0;
    private boolean wasStopped = false;
    /**
     * Dialog closed by dismissCurrentDialog, dismissAllDialogs and sendRoundResult.
     */
    Dialog currentDialog = null;
    private Dialog popupDialog = null;
    
    Dialog gotoHallDialog = null;
    Dialog standUpDialog = null;
   
    /**
     * Reused buffer for updatePokerStyleNumber, cleared at the start of each call.
     */
    private ArrayList<Byte> cardList = null;
    
    /**
     * Shows 11 minus the evaluated hand rank; a tap on it goes to the toolbar listener.
     */
    private TextView pokerStyleNumberText = null;
    
    /**
     * Blind and dealing state of the current hand, taken from gameTable.getBlindRules() in
     * onCreate and refreshTableState. It supplies the own hole cards, the dealer, blind and
     * current seats and the preset action; methods that need it return or skip their work while it
     * is null.
     */
    private ActionController actionController = null;
    
    /**
     * Full-screen root (tableview_fullscreen). Transient views such as flying chip counts, friend
     * icons, emoticons and reward texts are added to it and later removed by posted tasks.
     */
    RelativeLayout rootLayout;

    /**
     * Set from gameTable.getMaxBet() in onCreate when a table exists.
     */
    int tableSeatCount;

    /**
     * Added to the slider progress by initRaiseSlider.
     */
    int seekOffset = 0;
    /**
     * Expression count. sendExpression decrements it before storing it in the data store, so a
     * starting value of 0 stores -1.
     */
    int expressionQuota = 0;
    int giftCount = 0;

    /**
     * Set to true when a chip-gift flight starts in showGiveChipAnim.
     */
    boolean isAnimating = false;

	/**
	 * Main-thread handler that receives every delayed UI step of this screen. onResume clears all
	 * of its callbacks before restarting from the login screen, and resetTableViews removes the
	 * pending chip move.
	 */
	Handler handler = new Handler();
	private SharedPreferences prefs = null;
	private int retryCount = 0;
	/**
	 * Reset to 0 by toggleSlotSpin when a spin starts.
	 */
	int spinIndex;
	/**
	 * Championship clock values set by refreshRankInfo. rankRange is the start time minus the
	 * current time, rankDiff is the elapsed time once the event has started or -1 before, and
	 * updateInterval is the level duration. onKeyDown shows the give-up dialog only when rankRange
	 * is 0 or less.
	 */
	long rankDiff;
	long updateInterval;
	long rankRange;
	/**
	 * Set to true each time the buy-in dialog opens; the dialog's check box starts with this
	 * value.
	 */
	boolean checkedFlag = false;
	boolean autoBuyin = true;
	private Dialog cardTypeDialog = null;
	AnimationDrawable dealerAnimDrawable = null;
	
    /**
     * Resources of the activity, assigned first in findTableViews. Most layout and animation
     * helpers read dimensions through it, so they can only run after findTableViews.
     */
    Resources resources = null;

	/**
	 * First-open marker for the raise slider. initRaiseSlider subtracts the minimum bet from a
	 * zero progress only while it is true, and then clears it; states 1 and 2 of
	 * showAutoActionPanel set it again.
	 */
	private boolean chatEnabled = true;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	/**
	 * Bitmap cache keyed by the resource id as a string. onCreate sizes it to one eighth of the
	 * maximum heap in kilobytes, and setAnimatedBackground uses a hit instead of loading the
	 * drawable.
	 */
	private LruCache<String, Bitmap> bitmapCache;
	/**
	 * Last rotation angle of the dealer light. rotateDealerLight passes it to rotateView as the
	 * starting angle and then stores the new angle here.
	 */
	private float density = 0;
	/**
	 * Light image (light_img) that rotateDealerLight turns toward the acting seat.
	 */
	ImageView dealerImageX = null;
	private String appVersion = "";
	
	/**
	 * True only while showFloatTip runs for a message from the own player. handleTableMessage sets
	 * it around that call, and the bubble receives it.
	 */
	private boolean isSelfActing = false;
	
	/**
	 * Frame names of the sit-down animation, resolved by name in createFrameAnimation. At 250 ms a
	 * frame, the 16 frames play for 4000 ms.
	 */
	private String[] sitdownFrames = new String[] {
		 "table_sitdown1", "table_sitdown2", 
		 "table_sitdown3", "table_sitdown4", 
		 "table_sitdown5", "table_sitdown6", 
		 "table_sitdown7", "table_sitdown8", 
		 "table_sitdown9", "table_sitdown10", 
		 "table_sitdown11", "table_sitdown12", 
		 "table_sitdown13", "table_sitdown14", 
		 "table_sitdown15", "table_sitdown16",};
	
	/**
	 * Preferences named version_update. refreshTableState counts seated hands in it under the key
	 * emptyString, up to 75.
	 */
	private SharedPreferences versionPrefs;
	
	String[] winFrames = new String[] {
		"table_win1", "table_win2", "table_win3", "table_win4", "table_win5", "table_win6", "table_win7", "table_win8", "table_win9", 
		"table_win10", "table_win11", "table_win12", "table_win13", "table_win14", "table_win15", "table_win16", "table_win17", "table_win18"};
	/**
	 * Battery level and clock views. findTableViews writes the current time as hours and minutes,
	 * each padded to two digits.
	 */
	ProgressBar powerBar = null;//电量
    TextView systemTimeText = null;//系统时间
    
    CheckBox voiceCloseBox = null;
    /**
     * On-table chat list. onChatMessage gives it a fresh adapter holding the whole chat history
     * and scrolls to the last row.
     */
    private ListView chatMsgList = null;
   
    Handler delayHandler = new TableHandler(this);

	/**
	 * Receives server messages. enterTable, onResume and toggleSyncState hand it to the service
	 * store so that packets reach this activity.
	 */
	public Handler gameHandler = new TableMessageHandler3(this);
    View.OnClickListener backListener = new BankruptClickListener3(this);    
	
    private CompoundButton.OnCheckedChangeListener optionCheckListener1 = new ShowCheckedChangeListener(this);
	private CompoundButton.OnCheckedChangeListener optionCheckListener2 = new WaitingTurnCheckListener(this);
	private CompoundButton.OnCheckedChangeListener optionCheckListener3 = new LeaveRoundCheckListener(this);    
	private CompoundButton.OnCheckedChangeListener optionCheckListener4 = new LeaveTableCheckListener(this);    
	private CompoundButton.OnCheckedChangeListener optionCheckListener5 = new OptionCheckListener(this);    

	private View.OnClickListener actionClickListener1 = new PlayerAction3Listener(this);    
    private View.OnClickListener actionClickListener2 = new PlayerAction2Listener(this);    
    private View.OnClickListener actionClickListener3 = new PlayerAction5Listener(this);    
    private View.OnClickListener actionClickListener4 = new PlayerAction1Listener(this);    
    private View.OnClickListener actionClickListener5 = new RaiseSliderClickListener(this);    
    
    View.OnClickListener clickListener = new ActionClickListener(this);    
    
    /**
     * Listener of the raise slider; initRaiseSlider attaches it again before changing the slider.
     */
    VerticalSeekListener seekBarListener = new VerticalSeekBarHandler(this);    
   
    View.OnClickListener chatListener = new TableButtonClickListener2(this);    
    
    /**
     * Listener of the voice check box.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckedChangeListener2(this);    
    
    /**
     * Click listener for empty seats. Each empty seat's sit-down image is tagged with its seat
     * number as a string before this listener is attached.
     */
    private View.OnClickListener checkClick = new SitDownClickListener(this);    
    
    /**
     * Plus and minus buttons of the buy-in dialog, each tagged with the dialog's seek bar.
     */
    private View.OnClickListener stepperClickListener = new BuyinStepperClickListener(this);    
    
    private SeekBarListener buyinSeekListener = new DefinedSeekBarHandler(this);    
    
    /**
     * Start and close buttons of the buy-in dialog; the start button is tagged with the dialog
     * view.
     */
    protected View.OnClickListener buyinDialogListener = new BuyinDialogClickListener(this);    
   
    /**
     * Avatar clicks; each avatar button is tagged with its PlayerSeat before this listener is
     * attached.
     */
    private View.OnClickListener onSeatAction = new OtherPlayerInfoClickListener(this);
	View.OnClickListener allInClickListener = new OtherPlayerActionListener(this);
    View.OnClickListener actionListener = new TableExpressionClickListener(this);
    SeekBarListener seekBarCallback = new TableSeekBarListener(this);
    /**
     * Buttons of the go-to-hall and stand-up confirmation dialogs.
     */
    private View.OnClickListener dialogListener = new TableDialogClickListener2(this);
    
    /**
     * Full-screen chat popup; showChatDialog dismisses any open one before making a new one.
     */
    private PopupWindow chatPopup = null;
    /**
     * Chat panel, inflated once in showChatDialog and kept for later popups and for clearChatInput
     * and sendChatText.
     */
    View chatInputPanel = null;
    private TextListAdapter chatAdapter = null;
    /**
     * Messages of types 1 and 2 received by onChatMessage, oldest first. Once it holds more than
     * 100 entries the oldest one is removed.
     */
    private ArrayList<SeatInfo> chatHistory = null;
    /**
     * Display metrics from findTableViews; showFloatTip uses the screen width for bubbles of
     * right-hand seats.
     */
    private DisplayMetrics displayMetrics = null;
    private AdapterView.OnItemClickListener wordItemListener = new TableChatItemClickListener(this);    
    private View.OnClickListener chatToolListener = new ChatButtonClickListener(this);
    Dialog giveUpDialog = null;
    /**
     * Championship game-over dialog, which cannot be cancelled. leaveChampionship only leaves when
     * it is absent or closed.
     */
    Dialog championshipDialog = null;
    
    /**
     * Opens the championship ranking; it is visible only in championship rooms.
     */
    private Button rankShowButton = null;
    /**
     * Ranking panel inflated by showTable100thList. refreshTable100thList, refreshRankInfo and the
     * progress helpers write into it while it is not null.
     */
    View rankPanel = null;
    private View gameOverView = null;
    private ChampionshipListAdapter2 rankAdapter = null;
    
    /**
     * Three independent one-second timers with their tasks. Each start method cancels its pair
     * first and builds a new Timer, because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer rankTimer = null;
    private Timer clockTimer = null;
    private Timer chipTimer = null;
    private RemainTimeTask chipTask = null;
    private ElapsedTimeTask rankTask = null;
    private WaitTimeTask clockTask = null;
    
    boolean pausedSwitch = false;
    Handler uiHandler2 = new TableTimerHandler(this);
    /**
     * Buttons of the give-up dialog and of the championship game-over dialog.
     */
    private View.OnClickListener giveUpClickListener = new GiveUpDialogClickListener(this);    
    
    /**
     * Championship broadcast dialog; showChampionshipBroadcast dismisses the previous one before
     * making a new one.
     */
    Dialog championshipDialog2 = null;
    boolean secondaryFlag = false;
    /**
     * Set when handleTurnStart sends the enter-room request for a broadcast championship table.
     */
    boolean turnStarted = false;
    protected View.OnClickListener broadcastDialogListener = new BroadcastDialogClickListener(this);    
    
    Dialog secondaryDialog = null;
    Dialog giftDialog = null;
    
    private AdapterView.OnItemClickListener giftItemClickListener = new ChampionshipItemSelectListener(this);
    private View.OnClickListener giftClickListener = new GiftClickListener2(this);
    /**
     * Gift icon click on a seat; each gift view is tagged with its PlayerSeat.
     */
    private View.OnClickListener giveChipClick = new GiftItemClickListener2(this);
    /**
     * Buy buttons of the gift dialog. They are disabled with pressed backgrounds when the dialog
     * opens, and are tagged with the current gift page.
     */
    Button giftBuyButton;
    Button giftBuyForTableButton;
    
    /**
     * Slot-machine panel, inflated by the first showSlotMachine and kept afterwards. The spin and
     * pot methods do nothing while it is null or not visible.
     */
    RelativeLayout slotLayout = null;
    private ImageView slotBallView = null;
	/**
	 * Slot stake. refreshSlotPot only handles 200, 2000, 20000 and 200000, and showSlotTypeDialog
	 * scales its payouts from it.
	 */
	int slotBet = 200;
	/**
	 * Spin state toggled by toggleSlotSpin: slotSpinning flips, and after each toggle slotIdle
	 * holds its opposite.
	 */
	boolean slotSpinning = false;
	boolean slotIdle = true;
	boolean slotReady = true;
	
    private View.OnClickListener slotClickListener = new SlotClickListener2(this);    
    private View.OnTouchListener slotTouchListener = new SlotDragListener(this);

	private View getSeatRoot(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);
        View result = null;
        switch (position)
        {
        case 0: 
            result = this.leftSeatView;
            break;
        case 1: 
            result = this.emptySeatView;
            break;
        case 2: 
        	result = this.playerSeatThree;
            break;
        case 3: 
        	result = this.bannerView;
            break;
        case 4: 
        	result = this.playerSeatFive;
            break;
        case 5: 
        	result = this.chatView;
            break;
        case 6: 
        	result = this.avatarView;
            break;
        case 7: 
        	result = this.centerView;
            break;
        case 8: 
        	result = this.centerPanel;
        	break;
        default: 
        	result = this.leftSeatView;
        	break;
        }
        
        return result;
    }
	
	/**
	 * Dismisses and forgets popupDialog only while it is showing; a dialog that is already closed
	 * stays referenced.
	 */
	final void dismissPopupDialog()
    {
        if (this.popupDialog != null && this.popupDialog.isShowing())
        {
            this.popupDialog.dismiss();
            this.popupDialog = null;
        }
    }
	
	/**
	 * Returns the gift icon view of the seat's slot, which loadSeatAvatar fills with the seat's
	 * item picture. Slots outside 0 to 8 fall back to the first gift view.
	 */
	private ImageView getSeatAvatarView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);
        
        ImageView result = null;
        switch (position)
        {
        case 0: 
        	result = this.giftOne;
            break;
        case 1: 
            result = this.giftTwo;
            break;
        case 2: 
            result = this.giftThree;
            break;
        case 3: 
            result = this.giftFour;
            break;
        case 4: 
        	result = this.giftFive;
            break;
        case 5: 
        	result = this.giftSix;
            break;
        case 6: 
        	result = this.giftSeven;
            break;
        case 7: 
        	result = this.giftEight;
            break;
        case 8: 
        	result = this.giftNine;
            break;
        default: 
        	result = this.giftOne;
            break;
        }
        
        return result;
    }
	
	final void releaseSdk()
    {
        SdkManager.getServiceStore().release();
    }
	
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
	
	/**
	 * Runs refreshTableState.
	 */
	final void refreshTable()
    {
		refreshTableState();
    }
	
	/**
	 * Returns the bet chip image of the seat's slot, the same views as getSeatImage(byte);
	 * updateSeatView colours it by the bet. Out-of-range slots fall back to the first chip image.
	 */
	private ImageView getSeatFrameView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);

        ImageView result = null;
        switch (position)
        {
        case 0: 
            result = this.chipDrawableOne;
            break;
        case 1: 
            result = this.logoImageView;
            break;
        case 2: 
            result = this.bankBadge;
            break;
        case 3: 
            result = this.chipDrawable8;
            break;
        case 4: 
            result = this.cardImage5;
            break;
        case 5: 
            result = this.cardImage6;
            break;
        case 6: 
            result = this.cardImage7;
            break;
        case 7: 
            result = this.cardImage8;
            break;
        case 8: 
            result = this.allInIcon;
            break;
        default: 
            result = this.chipDrawableOne;
            break;
        }
        
        return result;
    }

	/**
	 * Runs a table refresh 250 ms later through scheduleRefresh.
	 */
	final void scheduleRefreshDelayed()
    {
        scheduleRefresh(250);
    }
	
	/**
	 * Returns the chip view of the seat's slot that carries chips between seat and pot.
	 * animatePotWin passes chip indexes through here too, so they are rotated like seat numbers.
	 */
	private ImageView getSeatChipView(byte seatNumber)
    {
        int position = getSeatSlot(seatNumber);

        ImageView result = null;
        switch (position)
        {
        case 0: 
            result = this.collectChipAnimOne;
            break;
        case 1: 
            result = this.collectChipAnimTwo;
            break;
        case 2: 
            result = this.collectChipAnimThree;
            break;
        case 3: 
            result = this.collectChipAnimFour;
            break;
        case 4: 
            result = this.collectChipAnimFive;
            break;
        case 5: 
            result = this.collectChipAnimSix;
            break;
        case 6: 
            result = this.collectChipAnimSeven;
            break;
        case 7: 
            result = this.collectChipAnimEight;
            break;
        case 8: 
            result = this.collectChipAnimNine;
            break;
        default: 
            result = this.collectChipAnimOne;
            break;
        }
        
        return result;
    }
	
	private void clearSeatHighlights()
    {
        // Restores every seat's portrait background to full opacity and removes its timer
        // background. Each seat view must carry its ItemViewHolder tag, which bindViews sets.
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
        // The offset from getSeatOffset rotates the numbers so that the own seat comes out on slot
        // 5. Nine seats, own seat 2: the offset is 5-2=3, so seat 2 maps to 5 and seat 7 to 10,
        // wrapped to 1. Six seats, own seat 4: the offset is 3-4=-1, seat 4 maps to 3 and the +2
        // below moves it to 5; seat 0 maps to -1, is wrapped to 5 and ends on 7.
        int slot = getSeatOffset() + seatNumber;
        
        if (slot > this.seatCount - 1)
        {
            slot -= this.seatCount;
        }
        if (slot < 0)
        {
            slot += this.seatCount;
        }
        
        // The shift moves small tables onto the middle slots that hideUnusedSeats leaves visible:
        // 4 to 5 for two seats, 4 to 6 for three, 3 to 7 for five and 2 to 7 for six.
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
        // Walks a shallow clone of the table's seat map, so the loop runs over a snapshot of its
        // entries. Each seat is redrawn through updateSeat(byte) using the seat's action value.
        if ((this.gameTable != null) && ((this.playerMap = this.gameTable.getSeats()) != null))
        {
            HashMap<Byte, PlayerSeat> copy = (HashMap<Byte, PlayerSeat>)this.playerMap.clone();
            Collection<PlayerSeat> players = copy.values();
            if (players != null)
            {
                Iterator<PlayerSeat> it = players.iterator();
                while (it.hasNext())
                {
                    PlayerSeat player = it.next();
                    
                    this.updateSeat(player.getAction());
                }
            }
        }
    }
	
	private void clearAllCards()
    {
        // Clears the other players' card images, then the five community-card images.
        clearHoleCardViews();        
        for (int i = 0; i < 5; i++)
        {
        	ImageView badge = this.getCommunityCard(i);
            badge.setImageResource(0);
        }
    }
	
	/**
	 * Shows the buy-in dialog for the chosen seat position. The seek bar runs from 0 to the
	 * maximum minus the minimum buy-in, and 0 stands for the minimum. With a minimum of 2000 and a
	 * maximum of 20000: 15000 own chips preset half the maximum, 10000, at progress 8000; 5000 own
	 * chips preset the minimum, 2000, at progress 0.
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
        	// Each new buy-in dialog starts with its check box ticked.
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
            checkBox.setOnCheckedChangeListener(new BuyinCheckListener2(this));
            
            if (view != null && okButton != null && addButton != null && minusButton != null)
            {
                addButton.setTag(seekBar);
                minusButton.setTag(seekBar);
                seekBar.setTag(view);
                okButton.setTag(view);
                // The seek-bar thumb is scaled from a raw drawable to the layout's dimensions.
                seekBar.setThumb(CommonResources.getInstance().loadScaledDrawableFromRaw(this,R.drawable.table_raise_popupwindow_sb_thumb, this.resources.getDimensionPixelSize(R.dimen.layx60), this.resources.getDimensionPixelSize(R.dimen.layy32)));
                long ownChips = this.selfPlayer.getPrice();//自己的筹码
                long minBuyin = this.gameTable.getPotTotal();//最小买入筹码
                long maxBuyinLimit = this.gameTable.getSidePot();//最大买入筹码
                //"剩余筹码："
                String remainingText = this.getString(R.string.table_dlg_remaining_chips) + CommonResources.getInstance().formatWithCommas(ownChips);
                String minText = "" + CommonResources.getInstance().formatSize(minBuyin);//最小筹码
                String maxText = "" + CommonResources.getInstance().formatSize(maxBuyinLimit);//最大筹码
                long buyinRange = maxBuyinLimit - minBuyin;
                this.maxBuyin = buyinRange;
                //如果自己的筹码不少于最大买入的一半，默认买入最大买入的一半，否则买入最小值
                long choice = (ownChips < (maxBuyinLimit / 2L) ? minBuyin : maxBuyinLimit / 2L);
                String choiceText = CommonResources.getInstance().formatSize(choice);
                this.buyinAmount = (int)choice;
                ViewUtils.setTextInView(view, R.id.table_buyin_dlg_remainningchips_tv, remainingText);
                ViewUtils.setTextInView(view, R.id.table_dlg_min_chip_tv, minText);
                ViewUtils.setTextInView(view, R.id.table_dlg_max_chip_tv, maxText);
                ViewUtils.setTextInView(view, R.id.table_buyin_dlg_choice_tv, choiceText);
                okButton.setOnClickListener(this.buyinDialogListener);
                addButton.setOnClickListener(this.stepperClickListener);
                minusButton.setOnClickListener(this.stepperClickListener);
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
                    	//如果玩家筹码比一半小，则进度设为0，即最小买入
                        seekBar.setProgress(0);
                    }
                    seekBar.setOnSeekBarChangeListener(this.buyinSeekListener);
                }
                // The dialog closes on an outside touch; a new one is blocked only while this one
                // is still showing.
                this.buyinDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
                int width = this.resources.getDimensionPixelSize(R.dimen.layx445);
                int height = this.resources.getDimensionPixelSize(R.dimen.layy295);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                //设置dialog显示内容
                this.buyinDialog.addContentView(view, params);
                this.buyinDialog.setCanceledOnTouchOutside(true);
                this.buyinDialog.show();
            }
        }
    }
	
	private void clearHoleCardViews()
    {
	    ImageView leftCard;
	    ImageView rightCard;
	    // Clears both small card images held in each seat's ItemViewHolder (flagImage and
	    // chipImage) for seats 0 up to seatCount-1, which getSeatView turns into slots.
	    for (int i = 0; i < this.seatCount; i++)
	    {
	        leftCard = getSeatImage((byte)i, true);
	        rightCard = getSeatImage((byte)i, false);
	        if (leftCard != null && rightCard != null)
	        {
	        	leftCard.setImageResource(0);
	        	rightCard.setImageResource(0);
	        }
	    }
    }
	
	final void showHoleCardBacks()
    {
        ImageView leftCard = null;
        ImageView rightCard = null;
        // Puts the card-back image into both holder card views of every seat from 0 up to
        // seatCount-1.
        for (int i = 0; i < this.seatCount; i++) {
        	leftCard = getSeatImage((byte)i, true);
        	rightCard = getSeatImage((byte)i, false);
        	leftCard.setImageResource(R.drawable.poker_cover);
        	rightCard.setImageResource(R.drawable.poker_cover);
        }
    }

	final void revealPublicCards()
    {
	    // Completes the board from the cards already on the table to the final hand's cards. With
	    // t cards shown, flop slots t to 2 are flipped now and a SeatDelayRunnable is posted 700
	    // ms later for each. With exactly 3 the turn is flipped and SeatDelayRunnableAlt posted;
	    // with exactly 4 only the river is flipped. The final list then replaces the table's cards
	    // and the pot display is refreshed.
	    if (this.gameTable == null)
	    {
	        return;
	    }
	    HandInfo handInfo = gameTable.getHandInfo();
        ArrayList<Byte> cards = gameTable.getCardIds();
        //刷新公共牌     
      
        if (handInfo != null) {
        	// A missing card list counts as zero cards shown.
        	if (cards == null) {
        		cards = new ArrayList<Byte>();
        	}
        	 ArrayList<Byte> finalCards = handInfo.getCards();
        	 int t = cards.size();
             int j = t;
             
             for (int i = j; i < 3; i++) {
            	 showBlindCard(i, CommonResources.getInstance().getPokerCardRes(finalCards.get(i)));
            	 this.handler.postDelayed(new SeatDelayRunnable(this, finalCards), 700);
             }
             if (t == 3) {
        	     showBlindCard(3, CommonResources.getInstance().getPokerCardRes(finalCards.get(3)));
        	     this.handler.postDelayed(new SeatDelayRunnableAlt(this, finalCards), 700);
             }
             else if (t == 4) {
        	     showBlindCard(4, CommonResources.getInstance().getPokerCardRes(finalCards.get(4)));
             }
        	 gameTable.setCardIds(finalCards);	 
        	 updateTimer();
        }
    }
	
	final void handleShowdownWin()
    {
        // End of a showdown. It stops every seat timer and clears the turn, so the toolbar drops
        // to state 7. It refreshes the table after 1250 ms and, when chip info exists, starts
        // PlayerRunnable with it after 2000 ms.
        this.hideProgressViews();
        if (this.gameTable == null)
        {
            return;
        }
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

	final void handleAllFolded()
    {
        // Same reset as handleShowdownWin, but posts RefreshRunnable after 2000 ms instead of a
        // chip animation.
        this.hideProgressViews();
        if (this.gameTable == null)
        {
            return;
        }
        this.gameTable.setTurn(null);
        this.updateCurrentStatus();
        
        this.scheduleRefresh(1250);
        this.handler.postDelayed(new RefreshRunnable(this), 2000);
    }

  /**
   * Holds the WifiSignalReceiver that enterTable registers for wifi state and signal strength
   * changes; onDestroy unregisters it.
   */
  private WifiSignalReceiver batteryReceiver = null;
  /**
   * Holds the BatteryReceiver that enterTable registers for ACTION_BATTERY_CHANGED; onDestroy
   * unregisters it.
   */
  private BatteryReceiver    tableController = null;

  /**
   * First toolbar choice text (table_choice_one_tv). The first argument of updateActionButtons
   * controls it, and the showStatus methods set its label to check, follow or fold.
   */
  private TextView addFriendButton = null;
  /**
   * Second toolbar choice text (table_choice_two_tv), labelled fold; the second argument of
   * updateActionButtons controls it.
   */
  private TextView  chatButton      = null;
  /**
   * Third toolbar choice text (table_choice_three_tv), labelled check/fold; the third argument of
   * updateActionButtons controls it.
   */
  private TextView  callText      = null;
  /**
   * Sixth toolbar choice text (table_choice_six_tv), labelled follow-any or all-in; the sixth
   * argument of updateActionButtons controls it.
   */
  private TextView allInText2      = null;

  /**
   * Large images of the own hole cards (table_user_player_pokerone_img and pokertwo). showBetChips
   * and resetHoleCardImages put card faces on them, and on slot 5 refreshSeatCards shows them
   * instead of the small cards.
   */
  private ImageView firstChipImage = null;
  private ImageView holeCardRight  = null;

  /**
   * Single chip image (table_sendChip_anim_iv) that animateChipBet flies from a seat to its bet
   * area; showTimerBar and hideTimerBar only toggle its visibility.
   */
  private ImageView chipAnimView = null;

  /**
   * Deck positions from which showBetChips deals the first and second card; enterTable hides both.
   */
  ImageView cornerImageA = null;
  ImageView cornerImageB  = null;

  /**
   * Sit-down frame animation view and its overlay. onSitDown and onChipsUpdate show them, and
   * enterTable hides them.
   */
  ImageView animationView = null;

  ImageView coverOverlay  = null;
  /**
   * Dealer button image that moveChipToSeat moves between button positions; setBankerVisible
   * toggles it.
   */
  private ImageView buttonAnimImage = null;
  /**
   * Online reward button (table_online_reward_btn). It is disabled and greyed in championship
   * rooms and by disableHallButton. showRewardText takes its third ancestor as the animation
   * anchor, and postCommand posts nothing while it is null.
   */
  ImageButton backButton   = null;

  /**
   * Reward icon that startPulse rotates and stopPulse hides.
   */
  private ImageView animatedView  = null;

  /**
   * Table and own player taken from the data store in onCreate; most methods return early while
   * either is null.
   */
  TableInfo  gameTable = null;
  PropItem selfPlayer = null;

  /**
   * Seat map of the table keyed by seat number; methods reassign it from gameTable.getSeats()
   * before using it.
   */
  private HashMap<Byte, PlayerSeat> playerMap = null;
  /**
   * Room list type to go back to. readIntentExtras saves positive values in the selectRoomType
   * preferences, and exitTable reads them back.
   */
  private int    selectRoomType = 0;
  /**
   * Toolbar listener. The quick-raise buttons, chatText and the back, stand-up, card-type,
   * hand-number and slot buttons use it.
   */
  View.OnClickListener clickListener2     = new TableButtonClickListener2(this);
  View.OnClickListener checkBoxListener = new OtherPlayerActionListener(this);
  private View          chipLayoutFive  ;
  private View           chipLayoutSix ;
  private View                chipLayoutEight;
  private ImageView      giftOne;
  private ImageView       giftTwo;
  private ImageView            giftThree;
  private ImageView             giftFour;
  private ImageView              giftFive;

  private ImageView collectChipAnimFour;

  private ImageView clockwiseButtonSeven;
  private ImageView clockwiseButtonEight;
  private ImageView clockwiseButtonNine;

  private ImageView bankIcon;

  /**
   * Seat view of slot 1 (table_player_closewise_two).
   */
  private View emptySeatView;

  private ImageView leftSmallPokerSeven;

  /**
   * Last GameRoundTask posted by showWinners. Earlier ones are no longer referenced, so
   * removeCallbacks in resetTableViews and onResume removes only this one.
   */
  private GameRoundTask chipMoveTask;

  private ImageView leftSmallPokerThree;

  private ImageView avatarImage;

  private ImageView leftCover;

  private ImageView blindIcon;

  private ImageView crownView;

  private ImageView cardImage1;

  private ImageView cardImage2;


  /**
   * Reveals cards and posts the winner animations of a showdown. Losers' cards are shown first,
   * then the pots are handled from last to first, each 3000 ms after the previous one. With three
   * pots, pots 2, 1 and 0 start at 1500, 4500 and 7500 ms, and PotClearTask runs 3000 ms after the
   * last one, at 10500 ms.
   */
  final void showWinners()
  {
    if(gameTable == null)
    {
      return;
    }

    // Own player id, or 0 when there is no own player, so that no entry matches it.
    int selectPropId = 0;
    if(selfPlayer != null)
    {
      selectPropId = selfPlayer.getPropId();
    }
    ArrayList<PotGroup> potLists = gameTable.getPots();
    ArrayList<PlayerCards> cardList = gameTable.getPlayerCards();
    if(potLists == null || cardList == null) return;
    
    int playercount = cardList.size();
    // For each other player, both cards are shown face up unless the seat's status is 4 or 0, the
    // seat is missing, or it still has a bet. Missing card views end the whole method.
    for(int i=0; i<playercount; ++i)
    {
      PlayerCards player = cardList.get(i);
      
      byte seatId = player.getStatus();
      byte card1 = player.getCard1();
      byte card2 = player.getCard2();
      
      if(selectPropId != player.getSeatId())
      {
        PlayerSeat gameSeat = gameTable.getSeat(seatId);
        if(gameSeat != null)
        {
          // Statuses 4 and 0 are the ones updateSeatView dims, and those players' cards stay
          // hidden.
          if (gameSeat.getPosition() == 4 || gameSeat.getPosition() == 0) {
             continue;
          }
        }
        ImageView card1Image = getSeatImage(seatId,true);
        ImageView card2Image =getSeatImage(seatId, false);
        
        if(card1Image != null && card2Image != null)
        {
          // A null seat or a non-zero bet leaves the cards as they are.
          if(gameSeat == null || gameSeat.getBet() != 0)
          {
             continue;
          }
          
          hideSeatImages(seatId);
          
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

      long singleWin = 0;
      if (count != 0)
      {
        // Even split with integer division: 1000 chips for three winners gives 333 each, and the
        // remainder is not shown.
        singleWin = winChips / count;
      }

      byte number = (byte) index;
      
      // The delay grows by 3000 ms for each pot handled before this one.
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
        
         // Every winner's card flip starts when its pot's animation starts.
         handler.postDelayed(new CardFlipStartRunnable(this, seatView, bestTypeId), delay);
         
        // The own win is announced once, 1500 ms after the call, whatever the pot delay; the toast
        // is hidden after 1000 ms.
        if(selectPropId == propId && !showWinner)
        {
          handler.postDelayed(new WinnerShowTask(this, bestTypeId, seatView), 1500);
          
          showWinner = true;
          
          Toast toast = AppUtils.showLayoutToast(this, R.layout.tableview_winner_toast, 0, 0);
          
           handler.postDelayed(new ToastHideTask(this, toast), 1000);
        }
        
        // Other winners' hole cards are shown face up; if their views are missing, the whole
        // method ends.
        if(selectPropId != propId)
        {
          ImageView card1Image = getSeatImage(seatId, true);
          ImageView card2Image = getSeatImage(seatId, false);
          
          if(card1Image != null && card2Image != null)
          {
            hideSeatImages(seatId);
            
            showView(card1Image);
            showView(card2Image);
            
            card1Image.setBackgroundDrawable(decodeBitmapDrawable(CommonResources.getInstance().getPokerCardRes(c1)));
            card2Image.setBackgroundDrawable(decodeBitmapDrawable(CommonResources.getInstance().getPokerCardRes(c2)));
            resetCardImages();
          }
          else
          {
            return;
          }
        }
        
        
        // Carries the seat, pot index, share, chip text, board and hole cards, winner index and
        // winner count for the delayed chip move.
        chipMoveTask = new GameRoundTask(this, seatId, number, singleWin, chips, comCards,
           c1, c2, i, count);
            handler.postDelayed(chipMoveTask, delay);
        
      }
      // The counters change only on the last pot walked (index 0), so each hand counts once, as
      // a win if the own player won any pot and as a loss otherwise.
      PlayerSeat gameSeat2 = gameTable.findSeatById(selectPropId);
      if (index == 0 && null != gameSeat2 && selfPlayer.isSelected() && gameSeat2.getPosition() != 0) {
    	  if(showWinner){//赢 
    		  selfPlayer.setDiscount(selfPlayer.getDiscount()+1);
    	  }else {
    		  selfPlayer.setDuration(selfPlayer.getDuration()+1);
    	  }
      }
      
    }
   
    // After the loop, delay holds the first pot's delay, the largest, so the pots clear 3000 ms
    // after the last animation begins.
    handler.postDelayed(new PotClearTask(this, cardList), 3000+delay);
  }
  
  final void settlePots()
  {
    // Picks the total to show and sends every seat's chips to the pot. The sources are checked in
    // the order pots, chip info, winners. The pot branch clears winners and chip info, and the
    // chip branch clears winners and pots, before each takes its total.
    if(gameTable == null) return;

    playerMap = gameTable.getSeats();
    if(playerMap == null || playerMap.size() == 0)
    {
      return;
    }

    long totalWin = 0;

    ArrayList<PotGroup> potLists = gameTable.getPots();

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

    // An exception from one seat is printed and stops the remaining seats, but clearCenterViews
    // still runs.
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
    // Zeroes count and score on every seat. The map is cloned before the walk, but a HashMap clone
    // is shallow, so the PlayerSeat objects changed are the table's own.
    if(gameTable == null) return;

    playerMap = gameTable.getSeats();
    if(playerMap == null || playerMap.size() == 0)
    {
      return;
    }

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
     // Hides both holder card images of every seat and leaves their images in place.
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
    // Finishes first, then opens the room list with the remembered room type, or
    // ChampionshipActivity in a championship room. The table is then removed from the data store,
    // and the own player is marked as not seated with state -1.
    finish();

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

    SdkManager.getDataStore().setTableInfo((TableInfo)null);
    if(selfPlayer != null)
    {
      selfPlayer.setSelected(false);
      selfPlayer.setState((byte)-1);
    }
  }

  private void findTableViews()
  {
    // Assigned first because the dimension and colour lookups below, and those in later helpers,
    // read it.
    resources = getResources();

    rootLayout = (RelativeLayout)findViewById(R.id.tableview_fullscreen);
    backButton2 = (ImageButton)findViewById(R.id.table_back_btn);
    actionButton = (ImageButton)findViewById(R.id.table_standup_btn);
    cardTypeButton = (ImageButton)findViewById(R.id.table_cardtype_btn);
    avatarView2   = (ImageView)findViewById(R.id.table_signal_img);
    blindInfoText = (TextView)findViewById(R.id.table_room_info_tv);
    
    voiceCloseBox = (CheckBox)findViewById(R.id.table_close_voice_Btn);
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

    // Default labels; the showStatus methods replace them for each toolbar state.
    addFriendButton.setText(R.string.status_check);
    chatButton.setText(R.string.status_fold);
    callText.setText(getString(R.string.status_check) + "/" + getString(R.string.status_fold));
    choiceFourText.setText(R.string.status_follow);
    allInText.setText(R.string.status_raise);
    allInText2.setText(R.string.status_follow_any);

    // Starts with all six toolbar choices shown, dimmed and without click listeners.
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
    pulseAnimation.setInterpolator(new LinearInterpolator());

    raisePopupView = findViewById(R.id.table_raise_seekbar_pw);

    backButton2.setOnClickListener(clickListener2);

    actionButton.setOnClickListener(clickListener2);
    cardTypeButton.setOnClickListener(clickListener2);
    pokerStyleNumberText.setOnClickListener(clickListener2);
    ViewUtils.setClickListenerById(this, R.id.table_slot_btn, clickListener2);
    // the quick raise buttons and their labels, which clickListener2 handles
    for (int quickAddId : new int[]{R.id.quick_add_chip_btn_1, R.id.quick_add_chip_btn_5, R.id.quick_add_chip_btn_20, R.id.quick_add_chip_btn_50,
            R.id.quick_add_chip_tv_1, R.id.quick_add_chip_tv_5, R.id.quick_add_chip_tv_20, R.id.quick_add_chip_tv_50})
      ViewUtils.setClickListenerById(this, quickAddId, clickListener2);

    chatHistory = new ArrayList<SeatInfo>();
    displayMetrics = resources.getDisplayMetrics();

    rankShowButton = (Button)findViewById(R.id.table_championship_rank100_show_btn);

    potChipLayout = (RelativeLayout)findViewById(R.id.table_pot_chip_clockwise_two_layout);
    potChipImage = (ImageView)findViewById(R.id.table_pot_chip_clockwise_two_drawable);
    potAmountText = (TextView)findViewById(R.id.table_pot_chip_clockwise_two);

    raiseSeekBar = (VerticalSeekBar)findViewById(R.id.table_raise_popupwindow_sb);
    raiseSeekBar.setOnSeekBarChangeListener(seekBarListener);
    allInLabel = (TextView)findViewById(R.id.table_raise_popupwindow_linear);

    // Chat icon as the left compound drawable, scaled to layx20 by layy16.
    setTextDrawable(chatText, R.drawable.table_chat_hd, resources.getDimensionPixelSize(R.dimen.layx20), 
      resources.getDimensionPixelSize(R.dimen.layy16), 0);

    initSeekBarThumb();

    // Runs after blindInfoText is bound, because showBlindInfo writes into it.
    readIntentExtras();

    powerBar = (ProgressBar)findViewById(R.id.table_power);
    systemTimeText = (TextView)findViewById(R.id.table_system_time);

    Calendar c = Calendar.getInstance();
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int min = c.get(Calendar.MINUTE);

    StringBuffer strBuffer = new StringBuffer();
    // Hours and minutes are padded to two digits, so 9:05 shows as 09 : 05.
    String hourStr = hour < 10 ? "0" + hour : hour + "";
    String minStr = min < 10 ? "0" + min : min + "";
    strBuffer.append(hourStr).append(" : ").append(minStr);
    systemTimeText.setText(strBuffer.toString());
    chatMsgList = (ListView) findViewById(R.id.table_chat_msg_list);
  }

  private void initSeekBarThumb()
  {
    final int HEIGHT = resources.getDimensionPixelSize(R.dimen.layy65);
    final int WIDTH = resources.getDimensionPixelSize(R.dimen.layx40);

    BitmapDrawable bgDrawable = CommonResources.getInstance().loadScaledDrawableFromRaw(TableViewHD.this, R.drawable.table_raise_popupwindow_sb_thumb, HEIGHT, WIDTH);
    raiseSeekBar.setThumb(bgDrawable);
  }
  
  final void enterTable()
  {
    // Draws the initial table. Each receiver object is created once but registered on every call.
    // gameHandler is then handed to the service store, and the seats, cards, pot, dealer button
    // and toolbar are reset and redrawn from the stored table.
    if (batteryReceiver == null) {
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
    registerReceiver(timeTickReceiver, timeIntentFilter);
   
    SdkManager.getServiceStore().setHandler(gameHandler);
    
    // Runs first so that only the slots used by this seat count stay visible before the seats are
    // redrawn.
    hideUnusedSeats();
    
    moveChipToSeat();
    hidePlayerCards();
    hideHoleCards();
    resetSeatStates();
    clearSeatHighlights();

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
    isDealerVisible = true;

    // The rotation restarts at 0; getSeatOffset recomputes it while the own player is seated.
    betOffset = 0;
    updateExitButton();

    refreshPlayers();
    refreshSeats();

    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    hideCornerImages();

    // Championship room: shows the ranking button, requests the table state and disables the
    // reward and recharge buttons.
    if(isRoundOver())
    {
      rankShowButton.setVisibility(View.VISIBLE);

      pauseTableService();

      backButton.setClickable(false);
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



	private void initWakeLock() {
		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

		// Created once. ON_AFTER_RELEASE keeps the screen on a little longer after onPause
		// releases the lock.
		if ( wakeLock == null )
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
					"TableViewHD");
	}

	private void updateExitButton() {
		// Only hides the stand-up button, when the own player is not seated; it never shows it.
		if ( selfPlayer != null ) {
			if ( !selfPlayer.isSelected() ) {
				hideView(actionButton);
			}
		}
	}

	private void hideUnusedSeats() {
		// Hides the physical slots a small table does not use. The kept slots are where
		// getSeatSlot places that many seats, e.g. 4 and 5 for two seats. Other counts keep all
		// nine.
		if ( seatCount == 2 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 4 && i != 5 )
					hideView(getPlayerSeat(i));
			}
		} else if ( seatCount == 3 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 4 && i != 5 && i != 6 )
					hideView(getPlayerSeat(i));
			}
		} else if ( seatCount == 5 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 3 && i != 4 && i != 5 && i != 6 && i != 7 )
					hideView(getPlayerSeat(i));
			}
		} else if ( seatCount == 6 ) {
			for (byte i = 0; i < 9; i++) {
				if ( i != 2 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7 )
					hideView(getPlayerSeat(i));
			}
		}

		resetSeatViews();
	}

	private void resetSeatViews() {
		// Works on physical slots 0 to 8 without rotation and stops at the first slot that has no
		// view. Each slot gets its small-card and sit-down backgrounds at their layout sizes, and
		// its holder card images are hidden.
		for (byte i = 0; i < 9; i++) {
			final View seat = getPlayerSeat(i);
			if ( seat == null )
				break;
			final View sitDownView = ((ItemViewHolder) seat.getTag()).avatar;

			final ImageView flagImage = ((ItemViewHolder) seat.getTag()).flagImage;
			final ImageView chipImage = ((ItemViewHolder) seat.getTag()).chipImage;
			final ImageView leftPoker = getLeftSmallPokerImage(i);
			final ImageView rightPoker = getRightSmallPokerImage(i);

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
		// Reads the room from the intent, with defaults of 9 seats, type 0, id 0 and blinds of 0,
		// then writes the header.
		seatCount = getIntent().getByteExtra("RoomMaxPlayerNums", (byte) 9);
		fastStart = getIntent().getBooleanExtra("FastStart", false);
		roomType = getIntent().getByteExtra("roomType", (byte) 0);
		roomId = getIntent().getIntExtra("roomId", 0);
		smallBlind = getIntent().getIntExtra("smallBlind", 0);
		bigBlind = getIntent().getIntExtra("bigBlind", 0);
		selectRoomType = getIntent().getByteExtra("selectRoomType", (byte) 0);

		// Only positive room list types are saved, so a launch without one keeps the last saved
		// type for exitTable.
		if(selectRoomType > 0 ){
			prefs = this.getSharedPreferences("selectRoomType", MODE_PRIVATE);
		    prefs.edit().putInt("selectRoomType", selectRoomType).commit();
		}
		
		showBlindInfo(roomType, roomId, smallBlind, bigBlind);
	}

	final void initTable() {
		// Hides the timer chip, the bet chips, the floating texts and the dealer button before a
		// hand is drawn.
		hideTimerBar();
		clearCenterViews();

		resetSeatAvatars();
		clearSeatAvatars();

		setBankerVisible(false);
	}

	private int getVipBadgeRes(byte level) {
		// VIP badge for each tens range of the level: 10-19 blue, 20-29 red, 30-39 yellow, 40-49
		// purple; any other level gives 0.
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
		// Uses the smaller of the rounded height and width ratios. A 400x300 image asked for at
		// 100x100 gives round(300/100)=3 and round(400/100)=4, so 3. An image no larger than the
		// request keeps 1.
		int inSampleSize = 1;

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
		// The first decode only reads the size into options; the second decodes with the computed
		// sample size.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(res, resId, options);
	}

	AnimationDrawable createFrameAnimation(String[] res) {
		// Frames of 250 ms, played once.
		return createFrameAnimation(res, 250, true);
	}

	AnimationDrawable createFrameAnimation(String[] res, int duration, boolean oneShot) {
		// Frames are looked up by drawable name and decoded through decodeBitmapDrawable.
		final AnimationDrawable animation = new AnimationDrawable();
		final int n = res.length;
		for (int i = 0; i < n; i++) {
			animation.addFrame(decodeBitmapDrawable(this.resources.getIdentifier(res[i], "drawable",
					getPackageName())), duration);
		}
		animation.setOneShot(oneShot);
		return animation;
	}

	private Animation createAlphaAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromAlpha, float toAlpha) {
		// Alpha animation with no start delay.
		return createAlphaAnimation(isFill, listener, duration, fromAlpha, toAlpha, 0L);
	}

	private Animation createTranslateAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
		// Translate animation with no start delay.
		return createTranslateAnimation(isFill, listener, duration, fromXDelta, toXDelta, fromYDelta, toYDelta, 0L);
	}

	private Animation createTranslateAnimation(boolean isFill, Animation.AnimationListener listener, long duration,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long startOffset) {
		// The animation keeps its end state only when isFill is true, and it eases in and out.
		final Animation am = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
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

	String formatTime(short seconds) {
		// Formats a count of seconds as HH:mm:ss. The zone is fixed to GMT so the epoch-based time
		// gets no local offset: 3725 seconds gives 01:02:05.
		final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		final TimeZone timezone = TimeZone.getTimeZone("GMT+00:00");
		formatter.setTimeZone(timezone);
		return formatter.format(seconds * 1000);
	}

	private ArrayList<Integer> getChipDrawables(long count) {
		// Adds one chip image for each denomination the amount reaches, largest first, and then
		// takes the amount modulo that denomination. 1765 gives orange (765 left), purple (265),
		// black (65), green (15), red (5) and pink (0): six chips. At most nine are returned.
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

	void showExpGain(byte position, byte amount) {
		// Floats '+N Exp' over the seat from its bottom to its top for 2000 ms. When the seat is
		// the own one, the own count grows by the amount.
		final TextView showAmount = getSeatText(position);
		final View seat = getSeatView(position);

		if ( showAmount != null ) {
			showAmount.setText("+" + amount + " Exp");
			showView(showAmount);

			final AnimationSet set = new AnimationSet(false);
			final int ofx = resources.getDimensionPixelSize(R.dimen.layx9);
			final int ofy = resources.getDimensionPixelSize(R.dimen.layy20);

			set.addAnimation(createTranslateAnimation(true, new HideTextViewListener(this, showAmount), 2000L, seat.getLeft()
					+ ofx, seat.getLeft() + ofx, seat.getBottom() - ofy, seat.getTop() + ofy / 2));
			showAmount.startAnimation(set);

			if ( selfPlayer != null ) {
				if ( selfPlayer.getState() == position ) {
					selfPlayer.setCount(selfPlayer.getCount() + amount);
				}
			}
		}
	}

	/**
	 * Flies chips from the pot to one winner's seat in 750 ms. The pot display first shows the
	 * running total up to this pot, and PotWinAnimationListener gets the total up to the previous
	 * pot, the seat and the amount.
	 */
	void animatePotWin(byte to, byte potId, long amount, int winnerIdx, int winnerCount, boolean fromTable) {
		// Nothing is shown without winners, which also avoids dividing by zero below.
		if ( winnerCount == 0 )
			return;
		// The nine chip views are split evenly among the winners. With two winners each gets 9/2=4
		// views: winner 0 uses 0 to 3 and winner 1 uses 4 to 7. With more than nine winners the
		// share is 0 and no chips fly.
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
		// fromTable picks the table's pots; otherwise the sums come from the chip info, and they
		// stay 0 without it.
		if ( fromTable ) {
			total1 = gameTable.sumPotsUpTo(potId);
			total2 = gameTable.sumPotsUpTo((byte) (potId - 1));
		} else {
			final com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo chips = gameTable.getChips();
			if ( chips != null ) {
				total1 = chips.getChipSum(potId);
				total2 = chips.getChipSum((byte) (potId - 1));
			}
		}
		potChipImage.setBackgroundResource(CommonResources.getInstance().getPotColorRes(total1));
		potAmountText.setText(String.valueOf(CommonResources.getInstance().formatSize(total1)));
		ani.setAnimationListener(new PotWinAnimationListener(this, total2, seatView, amount, to));

		// show up to 9 small chips
		final ArrayList<Integer> list = getChipDrawables(amount);
		final int n = list.size();
		// Each further chip starts 80 ms after the one before, so up to nine chips leave in a
		// stream over 640 ms.
		if ( n > 0 && start <= end ) {
			final ImageView potChip = getSeatChipView(start);
			setAnimatedBackground(potChip, list.get(0), getResources().getDimensionPixelSize(R.dimen.layy15),
					getResources().getDimensionPixelSize(R.dimen.layy15));
			potChip.startAnimation(ani);
		}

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
		// Ids below 10 are padded to two digits, so id 7 shows as 07.
		final String display = tableId < 10 ? "0" + tableId : tableId + "";
		final String idText = getString(R.string.id);
		final String blindText = getString(R.string.tableview_blind_hd);
		final String plainText = idText + ": " + display + "     " + blindText + ": "
				+ CommonResources.getInstance().formatSize(smallBlind) + "/"
				+ CommonResources.getInstance().formatSize(bigBlind);
		blindInfoText.setText(plainText);
	}

	void showWinAmount(byte to, long amount) {
		// Floats '+ amount' over the seat for 2000 ms, like showExpGain, and its listener hides it
		// afterwards.
		final TextView showAmount = getSeatText(to);

		if ( showAmount != null ) {
			final View seat = getSeatView(to);
			showAmount.setText("+ " + CommonResources.getInstance().formatSize(amount));
			showView(showAmount);

			final AnimationSet set = new AnimationSet(false);
			final int ofx = resources.getDimensionPixelSize(R.dimen.layx9);
			final int ofy = resources.getDimensionPixelSize(R.dimen.layy20);
			set.addAnimation(createTranslateAnimation(true, new HideTextViewListener2(this, showAmount), 2000L, seat
					.getLeft() + ofx, seat.getLeft() + ofx, seat.getBottom() - ofy, seat.getTop() + ofy / 2));
			showAmount.startAnimation(set);
		}
	}

	private void showSeatResult(byte to, long amount,
			final com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat) {
		// Shows the seat's bet chip. When the seat has a bet text and a visible bet layout, the
		// chip flies from the bet layout to the pot in 750 ms, and the listener gets the total,
		// the name text and the seat's views.
		final TextView seatText = ((ItemViewHolder) getSeatView(to).getTag()).nameText;
		final String seatTextString = seat.getText();
		final TextView pokerResult = getSeatText2(to);
		final View toView = getSeatLayout(to);
		final ImageView from = getSeatChipView(to);
		final long count = seat.getCount();

		from.setBackgroundResource(CommonResources.getInstance().getChipColorRes(count));
		showView(from);

		if ( pokerResult == null || toView.getVisibility() != View.VISIBLE )
			return;

		// Status 104 makes updateSeatView keep the seat's own text instead of a status word.
		seat.setPosition((byte) 104);

		// seats 1-5 start from the right edge, seats 0 and 6-8 from the left edge
		float ofx = 0;
		final int seatIndex = getSeatSlot(to);
		if ( seatIndex != 0 && seatIndex != 6 && seatIndex != 7 && seatIndex != 8 ) {
			if ( seatIndex == 1 || seatIndex == 2 || seatIndex == 3 || seatIndex == 4 || seatIndex == 5 ) {
				ofx = toView.getRight() - resources.getDimension(R.dimen.layy23);
			}
		} else {
			ofx = toView.getLeft();
		}

		final Animation ani = createTranslateAnimation(false, new SeatWinAnimationListener(this, toView, amount, seatText,
				seatTextString, seat, pokerResult, from), 750, ofx, potChipLayout.getLeft(), toView.getTop(),
				potChipLayout.getTop());
		from.startAnimation(ani);
	}


	/**
	 * playerSeatFive is the seat view of slot 4.
	 */
	private View playerSeatFive, sitDirectionView;

	/**
	 * Seat view of slot 0, also the fallback of getSeatView and getPlayerSeat.
	 */
	private View leftSeatView;
	/** 用于加载用户头像 */
	com.nostra13.universalimageloader.core.ImageLoader imageLoader3 = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	/**
	 * Suppresses the wait-for-next-hand toast in updateSeatView and updateSeat.
	 */
	boolean isMyTurnHint = false;
	/**
	 * When false, empty seats do not offer sitting down.
	 */
	boolean canAct = true;
	// 用于玩家之间聊天
	private ChatBubbleView floatTip = null;

	/**
	 * 更新某个座位上玩家的头像和标识
	 */
	private void updateSeat(byte seatId, PlayerSeat playerSeat) {
		// Sets a stock portrait chosen by getCardCount, then lets the image loader replace it from
		// the seat's URL. It then loads the seat's item icon and sets the VIP badge; a badge value
		// of 0 clears the badge background.
		if (playerSeat != null) {
			View playerView = getSeatView(seatId);
			if (playerView != null) {
				ImageButton imageView = ((ItemViewHolder) playerView.getTag()).actionButton;
				byte cardCount = playerSeat.getCardCount();
				Drawable drawable = decodeBitmapDrawable(CommonResources.getInstance().getPersonPhotoRes(cardCount));

				imageView.setImageDrawable(drawable);
				// 显示头像
				String userlogo = playerSeat.getImageUrl();
				imageLoader3.displayImage(userlogo, imageView);
				loadSeatAvatar(seatId, playerSeat);

				ImageView imageFlag = ((ItemViewHolder) playerView.getTag()).badge;
				byte seatFlag = playerSeat.getFlag();
				int flag = getVipBadgeRes(seatFlag);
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
	void updateSeatView(byte id, Boolean isEmpty, PlayerSeat seat) {
		// Draws one seat from its PlayerSeat: status text, chips, dimming, small cards or own hole
		// cards, and the bet. If any of the seat's views is missing, it returns without drawing.
		ImageView seatFrame = getSeatFrameView(id);
		View potBorder = getSeatLayout(id);
		// 注额所在的TextView
		TextView potView = getSeatText2(id);
		// 每个座位布局
		View layoutView = getSeatView(id);
		// 空座位图像布局
		ImageView emptySeatImage = getSeatGiftView(id);

		if (potView == null || layoutView == null || potBorder == null || seatFrame == null)
			return;
		View playerRootBorder = ((ItemViewHolder) layoutView.getTag()).root;
		if (playerRootBorder == null)
			return;
		View imageTransparentView = ((ItemViewHolder) layoutView.getTag()).avatar;
		if (imageTransparentView == null)
			return;
		ImageButton imagePerson = ((ItemViewHolder) layoutView.getTag()).actionButton;
		TextView nameView = ((ItemViewHolder) layoutView.getTag()).nameText;
		TextView chipView2 = ((ItemViewHolder) layoutView.getTag()).scoreText;
		ImageView flagImage = ((ItemViewHolder) layoutView.getTag()).flagImage;
		ImageView actionImage = ((ItemViewHolder) layoutView.getTag()).chipImage;
		ImageView pokerCombo = getRightSmallPokerImage((byte) getSeatSlot(id));
		ImageView pokerShadow = getLeftSmallPokerImage((byte) getSeatSlot(id));
		if (imagePerson == null || nameView == null || chipView2 == null || flagImage == null
				|| actionImage == null)
			return;

		hideView(flagImage);
		hideView(actionImage);
		// 座位上没有用户
		if (seat == null) {
			// An empty seat offers its sit-down image, tagged with the seat number as a string,
			// only when sitting is allowed and canAct is set.
			if (isEmpty && canAct) {
				hideView(emptySeatImage);
				hideView(playerRootBorder);
				showView(imageTransparentView);
				imageTransparentView.setTag(id + "");
				imageTransparentView.setOnClickListener(checkClick);
			} else {
				hideView(imageTransparentView);
				hideView(playerRootBorder);
				hideView(emptySeatImage);
			}
			hideView(potBorder);
			hideSeatImages(id);
			return;
		}

		// An occupied seat shows its portrait and gift icon and hides the sit-down image.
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

		if (oldText == null || oldText.length() == 0) {
			oldText = "";
		}

		String showText;

		// 状态104保留原有文字,其他状态显示对应的状态文字
		if (autoAction == 104) {
			showText = oldText;
		} else {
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

		// When the text shown differs from the stored one, the seat gets the handler and the name
		// view through scheduleTextUpdate.
		if (!showText.equals(oldText))
			seat.scheduleTextUpdate(handler, nameView);

		final int POKER_TRANSPARENCY = 127;// 扑克等透明度

		// Status 4 dims the whole seat to half opacity. When the seat's action matches the local
		// player's state, the local player's level is increased by one, the small card images are
		// hidden and the own hole cards are shown instead.
		if (autoAction == 4) {
			if (selfPlayer != null && selfPlayer.getState() == seat.getAction()) {
				PropItem ps = selfPlayer;
				ps.setLevel(ps.getLevel() + 1);
				resetCardImages();
				hideView(pokerCombo);
				hideView(pokerShadow);
				resetHoleCardImages(id);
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
			// Status 0: when canAct is false, the own seat gets the card backs and, unless
			// isMyTurnHint is set, the wait-for-next-hand toast. Every seat in this status hides
			// its small cards and is dimmed.
			if (selfPlayer != null && selfPlayer.getState() == seat.getAction() && !canAct) {
				if (!isMyTurnHint) {
					AppUtils.showDefaultToast(this, getString(R.string.status_wait_next));
				}

				resetCardImages();
			}

			hideView(pokerCombo);
			hideView(pokerShadow);
			playerRootBorder.getBackground().setAlpha(POKER_TRANSPARENCY);
			// Any exception from setting the avatar alpha is ignored, so the text colours below
			// are still set.
			try {
				imagePerson.getDrawable().setAlpha(POKER_TRANSPARENCY);
			} catch (Exception localException1) {
			}

			chipView2.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
			nameView.setTextColor(resources.getColor(R.color.table_white_transparent_color));
		} else {
			// Any other status: the own seat shows its hole cards, other seats show their small
			// cards, and the seat returns to full opacity.
			if (selfPlayer != null && selfPlayer.getState() == seat.getAction()) {
				hideView(pokerCombo);
				hideView(pokerShadow);
				resetHoleCardImages(id);
			} else {
				showView(pokerCombo);
				showView(pokerShadow);
			}
			resetSeatAlpha(id);
		}

		// A positive bet shows the bet layout with the formatted amount and a chip colour chosen
		// by the amount; otherwise the layout is hidden but keeps its space.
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
		// Sends chat only when the own player has a non-zero id and a non-empty name. Text and
		// name go out as bytes in the platform default charset, and the chat popup closes only
		// after a send.
		if (selfPlayer != null) {
			int proid = selfPlayer.getPropId();
			String nickname = selfPlayer.getName();

			if (proid != 0 && nickname != null && !"".equals(nickname)) {
				byte[] buf = highStr.getBytes();

				byte[] buf2 = nickname.getBytes();
				SdkManager.getServiceStore().sendChat(proid, chatWay, buf, buf2);
				dismissChatPopup();
			}
		}
	}

	private void showFloatTip(byte id, String text, int i) {
		// Places the chat bubble for a seat. Types 1 and 2 use the seat's centre on the left-hand
		// slots 0 and 5 to 8, and for slots 1 to 4 the distance from the screen's right edge. Type
		// 3 uses the seat's top-left corner, and any other type keeps 0,0. The bubble is created
		// once and reused.
		int x = 0, y = 0;
		byte idpos = (byte) getSeatSlot(id);
		View flaotView = getSeatView(id);
		if (flaotView != null) {
			int otherYOffset = (int) resources.getDimension(R.dimen.layy17);
			if (i == 2 || i == 1) {
				if (idpos == 0 || idpos == 5 || idpos == 6 || idpos == 7 || idpos == 8) {
					x = ((flaotView.getLeft()) + (flaotView.getWidth() / 2));
					y = flaotView.getTop() + otherYOffset;
				} else if (idpos == 1 || idpos == 2 || idpos == 3 || idpos == 4) {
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

			int minBet = gameTable.getMinBet();
			floatTip.showPopup(flaotView.getApplicationWindowToken(), idpos, x, y, text, i, minBet, isSelfActing);
		}
	}

	private void setSeatTextColor(byte id, boolean setWhite) {
		// Resets the name and chip text colours of a physical slot.
		View view = getPlayerSeat(id);
		TextView nameView = ((ItemViewHolder) view.getTag()).nameText;
		TextView chipView2 = ((ItemViewHolder) view.getTag()).scoreText;
		int textColor = resources.getColor(R.color.hall_usercontrol_color);
		nameView.setTextColor(textColor);
		textColor = resources.getColor(R.color.table_portrait_chip_color);
		chipView2.setTextColor(textColor);
	}

	void updateCards(byte id, byte[] pokers, byte firstPoker, byte secPoker) {
		// Shows a seat's cards face down unless a card is among pokers, in which case its image is
		// cleared instead. Each entry that does not match sets the back, so with pokers {5, 9} and
		// a card of 9 the back is set once and then cleared. An empty array leaves both images as
		// they were.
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

	void showBlindCard(int hunhouposition, int pokerIndex) {
		// Shows a community slot with the blue back at card size and starts the flip to the given
		// card face.
		ImageView blindCardImage = getCommunityCard(hunhouposition);
		if (blindCardImage != null) {
			showView(blindCardImage);
			setAnimatedBackground(blindCardImage, R.drawable.poker_blue,
					getResources().getDimensionPixelSize(R.dimen.layx52),
					getResources().getDimensionPixelSize(R.dimen.layy65));
			playFlipAnimation(blindCardImage, pokerIndex);
		}
	}

	private void showGiveChipAnim(int sendpropid, int receivepropid, int receivecount) {
		// Flies a label with the gift amount from the sender's seat to the receiver's over 1000 ms
		// and removes it 1000 ms later. Both players must be found by player id among seats 0 up
		// to seatCount-1, or nothing is drawn.
		if (gameTable != null && selfPlayer != null) {
			playerMap = gameTable.getSeats();
			if (playerMap == null)
				return;
			byte frompositon = -1;
			byte topositon = -1;
			PlayerSeat fromseat = null;
			for (byte i = 0; i < seatCount; i++) {
				fromseat = playerMap.get(i);
				if (fromseat != null) {
					if (sendpropid == fromseat.getSeatId())
						frompositon = fromseat.getAction();
					if (receivepropid == fromseat.getSeatId())
						topositon = fromseat.getAction();
				}
			}
			if (-1 == frompositon || -1 == topositon) {
				return;
			}

			isAnimating = true;

			View fromview = getSeatView(frompositon);
			View toview = getSeatView(topositon);

			TextView gifttext = new TextView(this);
			RelativeLayout.LayoutParams tllp = new RelativeLayout.LayoutParams(
					resources.getDimensionPixelSize(R.dimen.layx50), resources.getDimensionPixelSize(R.dimen.layx40));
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

			Animation giveChipAnim = createTranslateAnimation(true, null, 1000L, fromX,
					toX, fromY, toY);

			gifttext.startAnimation(giveChipAnim);

			handler.postDelayed(new DelayedRemoveTask(this, gifttext), 1000L);
		}
	}

	void updateActionButtons(int addFriend, int check, int openLbet, int biggerOrAllInOrFold, int againstAllIn,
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
			// Disabling the fourth choice also resets its label to follow, dropping any amount.
			choiceFourText.setText(getString(R.string.status_follow));
		}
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
			// Disabling the sixth choice resets its label to follow-any, dropping an all-in label.
			allInText2.setText(getString(R.string.status_follow_any));
		}
	}

	private void updateSeatChips(int sendpropid, int receivepropid, long mychips, long palyerchips, int palyercurrencymoney) {
		// Applies a chip gift. The own price becomes mychips when the own player sent it. The
		// receiver's seat, found by player id, gets the new balance and bet, and its chip text
		// shows the bet, dimmed for statuses 4 and 0.
		int selfpropid = 0;
		if (selfPlayer != null) {
			selfpropid = selfPlayer.getPropId();
		}
		if (selfpropid == sendpropid) {
			selfPlayer.setPrice(mychips);
		}
		if (gameTable != null) {
			playerMap = gameTable.getSeats();
			PlayerSeat receiveseat = null;
			for (byte i = 0; i < seatCount; i++) {
				receiveseat = playerMap.get(i);
				if (receiveseat != null) {
					if (receivepropid == receiveseat.getSeatId()) {
						View playerseatview = getSeatView(receiveseat.getAction());
						TextView scoreText = ((ItemViewHolder) playerseatview.getTag()).scoreText;
						byte position = receiveseat.getPosition();
						if (position == 4 || position == 0) {
							scoreText.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
						}

						receiveseat.setBalance(palyerchips);
						receiveseat.setBet(palyercurrencymoney);
						scoreText.setText(palyercurrencymoney + "");
						break;
					}
				}
			}
		}
	}
	private ImageView avatarImage2;
	private ImageView leftAvatar;
	

	private void playAddFriendAnimation(int initiator, int target, boolean isSuccess){
		// Flies a friend-request icon from the initiator to the target over 1000 ms and removes it
		// afterwards. A success started by the own player also refreshes the friend list in the
		// background.
		if (gameTable == null || selfPlayer == null){
			return;
		}

		if (isSuccess && initiator == selfPlayer.getPropId()){
			startReceiveThread();
		}

		playerMap = gameTable.getSeats();
		byte initiatorSeat = -1, targetSeat = -1, targetGender = -1;
		for (byte i = 0; i < seatCount; i++) {
			com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat = playerMap.get(i);
			if (seat != null) {
				if (initiator == seat.getSeatId()) {
					initiatorSeat = seat.getAction();
				}
				if (target == seat.getSeatId()) {
					targetSeat = seat.getAction();
					// The target's getCardCount picks the icon: 0 uses the male drawables and any
					// other value the female ones.
					targetGender = seat.getCardCount();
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

			float fromX = initiatorView.getLeft() + resources.getDimensionPixelSize(R.dimen.layx13);
			float toX = targetView.getLeft() + resources.getDimensionPixelSize(R.dimen.layx13);
			float fromY = initiatorView.getTop() + resources.getDimensionPixelSize(R.dimen.layy50);
			float toY = targetView.getTop() + resources.getDimensionPixelSize(R.dimen.layy50);
			
			Animation animation = createTranslateAnimation(true, null, 1000, fromX, toX, fromY, toY);
			addFriendView.startAnimation(animation);
			handler.postDelayed(new RemoveViewTask2(this, addFriendView), 1000);
		}
	}
	
	void dismissDialog(Dialog dialog) {
		// Dismisses a dialog while it is showing; the caller's reference is left as it is.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
	
	void hideView(View view) {
		// Makes a visible view INVISIBLE, so it keeps its place in the layout; null or already
		// hidden views are left alone.
		if (view != null) {
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	void setAnimatedBackground(View v, int bgRes, int reqWidth, int reqHeight) {
		// Uses the cached bitmap of the resource when there is one. On a miss the drawable is set
		// straight away and BitmapLoadTask is started with the requested size.
		Bitmap cachedBmp = getCachedBitmap(String.valueOf(bgRes));
		if (cachedBmp != null) {
			v.setBackgroundDrawable(new BitmapDrawable(cachedBmp));
		} else {
			v.setBackgroundDrawable(getResources().getDrawable(bgRes));
			new BitmapLoadTask(this, reqWidth, reqHeight).execute(bgRes);
		}
	}
	
	private void setViewVisible(View v, boolean visible) {
		// Switches between VISIBLE and INVISIBLE, changing the view only when needed.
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
		// First half of a card flip: turns the view from 0 to 90 degrees around its centre, with
		// depth 200, over 250 ms while accelerating. FlipAnimationListener2 gets the card resource
		// and the centre to finish the flip.
		final int boxW = resources.getDimensionPixelSize(R.dimen.layx55);
		final int boxH = resources.getDimensionPixelSize(R.dimen.layy74);
		
		final float centerX = boxW / 2.0f;
		final float centerY = boxH / 2.0f;
		final float depthZ = 200.0f;
		final boolean reverse = true;

		Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, centerX, centerY, depthZ, reverse);
		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setAnimationListener(new FlipAnimationListener2(this, view, res, centerX, centerY));
		view.startAnimation(animation);
	}

	void requestAddFriend(final TextView txtName) {
		// The name view's tag is the target PlayerSeat. A player already on the friend list gets a
		// confirmation dialog handled by AddFriendConfirmListener; anyone else gets a type 1
		// friend request and a toast.
		com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat tagPlayer = (com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat) txtName.getTag();
		if (null != selfPlayer && tagPlayer != null) {
			int initiatorId = selfPlayer.getPropId();
			int targetId = tagPlayer.getSeatId();

			String targetStrId = String.valueOf(targetId);
			if (isFriend(targetStrId)) {
				DialogHelper dialogHelper = new DialogHelper(this);
				String message = getString(R.string.alert_dialog_friend_msg, tagPlayer.getText());
				dialogHelper.showChoice(message, true, new AddFriendConfirmListener(this, targetStrId), null);
			} else {
				SdkManager.getServiceStore().requestAddFriend((byte) 1, initiatorId, targetId);
				AppUtils.showDefaultToast(this, getString(R.string.addfriend_request_already_send));
			}
		}
	}
	
	private void setTextDrawable(TextView textView, int res, int width, int height, int pos) {
		// setCompoundDrawables draws with the drawable's bounds, so the bounds are set to the
		// scaled size first. pos 0 to 3 place it left, top, right or bottom; any other value
		// attaches nothing.
		CommonResources cr = CommonResources.getInstance();
		Drawable d = cr.loadScaledDrawableFromRaw(this, res, width, height);
		d.setBounds(0, 0, width, height);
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


	void showGiftDialog(com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat destination) {
		// Only a seated player may open the gift shop. Gifts are paged ten per grid, so 23 gifts
		// make pages of 10, 10 and 3. With no gift list loaded, the prop configuration is
		// requested instead of showing a dialog.
		if (!selfPlayer.isSelected()) {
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
			// Buying for oneself and for another player use different button labels.
			if (destination.getSeatId() == selfPlayer.getPropId()) {
				giftBuyButton.setText(R.string.gift_buy);
			} else {
				giftBuyButton.setText(R.string.gift_buy2);
			}
			giftBuyForTableButton = (Button) giftView.findViewById(R.id.gift_buy_for_table);
			Button shopButton = (Button) giftView.findViewById(R.id.gift_shop);
			Button myGiftButton = (Button) giftView.findViewById(R.id.gift_btn_mygift);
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
			ArrayList<com.seltebex.texaspoker.indiaen.uc.bean.PropDetail> propDetails = SdkManager.getDataStore().getGiftList();
			if (propDetails != null && propDetails.size() != 0) {
				int size = propDetails.size();
				int pageCount = 0;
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
					// The first page's dot uses gift_dot and the others use gift_dot_hl.
					if (i == 0) {
						imageView.setBackgroundResource(R.drawable.gift_dot);
					} else {
						imageView.setBackgroundResource(R.drawable.gift_dot_hl);
					}
					layout.addView(imageView);
				}
				View currentView = giftViews.get(0);
				if (currentView != null) {
					// The first page carries the destination seat, and both buy buttons point at
					// that page; the page listener gets the same objects for later pages.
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
				// Moves the dialog up by layy25.
				params.y = -resources.getDimensionPixelSize(R.dimen.layy25);
				giftDialog.onWindowAttributesChanged(params);
				giftDialog.setCancelable(true);
				giftDialog.setCanceledOnTouchOutside(true);
				giftDialog.setContentView(giftView, lp);
				giftDialog.show();
			} else {
				AppUtils.requestWithHandler(null, AssetUrls.propsConfigUrl, 0);
			}
		}
	}

	void sendExpression(com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat destination, String expressionId) {
		// Only a seated player may send an interactive expression; the quota drops by one before
		// sendRoundResult sends it.
		if (!selfPlayer.isSelected()) {
			AppUtils.showShortToast(this, R.string.sitdown_can_use_expression);
			return;
		}
		SdkManager.getDataStore().setExpressionCount(--expressionQuota);
		sendRoundResult(destination, expressionId);
	}
	
	void showWinnerAnimation(com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo chipInfo) {
		// Counts a finished hand for the own player. A win by the seated own player shows the win
		// toast and increments discount; any other result increments duration. The pot is then
		// shown and CardRevealRunnable runs 1500 ms later. An empty chip list does nothing.
		byte winnerSeat = chipInfo.getSeatRankType();
		final View winnerView = getSeatView(winnerSeat);
		final ArrayList<Long> winChipList = chipInfo.getChipList();
		if (winChipList != null && winChipList.size() != 0) {			
			if (selfPlayer != null && selfPlayer.isSelected() && selfPlayer.getState() == winnerSeat) {
				final Toast toast = AppUtils.showLayoutToast(this, R.layout.tableview_winner_toast, 0, 0);
				handler.postDelayed(new ToastCancelRunnable(this, toast), 1000);
				selfPlayer.setDiscount(selfPlayer.getDiscount() + 1);
			} else {
				selfPlayer.setDuration(selfPlayer.getDuration() + 1);
			}
			showView(potChipLayout);
			handler.postDelayed(new CardRevealRunnable(this, winChipList, winnerView, winnerSeat, chipInfo), 1500);
		}
	}


	
	private void handleTableMessage(com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo seatInfo) {
		// Routes a received chat entry. Type 7 plays an interactive expression between seats; any
		// other type shows a bubble at each seat whose player id matches the sender.
		int sourceId = seatInfo.getTableId();
		String content = seatInfo.getNickname();
		byte type = seatInfo.getStatus();
		if (gameTable == null) {
			return;
		}
		playerMap = gameTable.getSeats();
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
				if (thirdIndex == -1) {
					len = most.length();
				} else {
					len = thirdIndex;
				}
				// Only the part up to a third pipe is read: '2|5|3|x' gives seats 2 and 5 and
				// animation 3.
				animationId = Byte.parseByte(most.substring(0, len));
			} catch (NumberFormatException e) {
				return;
			}
			// A seat not found at the table leaves its player id at 0, and that 0 is still passed on.
			int seatWayCast = 0;
			int seatDest = 0;
			// Matches the sent seat positions on each entry's action and passes on its player id.
			for (byte seat = 0; seat < seatCount; seat++) {
				com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = playerMap.get(seat);
				if (playerSeat != null) {
					if (wayCastId == playerSeat.getAction()) {
						seatWayCast = playerSeat.getSeatId();
					}
					if (destId == playerSeat.getAction()) {
						seatDest = playerSeat.getSeatId();
					}
				}
			}
			playEmojiAnimation(seatWayCast, seatDest, animationId);
			return;
		}
		for (byte k = 0; k < seatCount; k++) {
			com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = playerMap.get(k);
			if (playerSeat != null && sourceId == playerSeat.getSeatId()) {
				byte id = playerSeat.getAction();
				// Marks the bubble as the own player's for the duration of this call only.
				if (sourceId == selfPlayer.getPropId()) {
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
			String userInfo = rankEntry.getAvatarUrl();
			int userInfoIndex = userInfo.lastIndexOf(44);
			userInfo.substring(userInfoIndex + 1);
			String oops = userInfo.substring(0, userInfoIndex);
			oops.substring(0, oops.lastIndexOf(44));
		}
	}
	
	private void showPublicCards(ArrayList<Byte> publicCards) {
		// One entry per slot, fetched through getCommunityCard(i). A null or empty list clears all
		// five slots.
		if (publicCards!= null && publicCards.size() > 0) {
			int i = 0;
			int len = publicCards.size();
			while (i < len) {
				int res = CommonResources.getInstance().getPokerCardRes(publicCards.get(i));
				ImageView v = getCommunityCard(i);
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
				ImageView v = getCommunityCard(i);
				hideView(v);
				if (v != null) {
					v.setBackgroundResource(0);
				}
				i++;
			}
		}
	}



    public static boolean sharedFlag = false;
    private ImageView cardImage3;
    private ImageView allInIcon;
    private ImageView cardImage5;
    private ImageView cardImage6;
    private ImageView cardImage7;
    private ImageView cardImage8;
    private ImageView cardImageOne;
    private ImageView cardImageTwo;
    private ImageView cardImageThree;
    private ImageView cardImageFour;
    private ImageView cardImageFive;

    /**
     * 发底牌动画. 两张底牌依次从牌堆移到各个座位
     * 
     * @param seatList 需要动画的座位位置
     * @param duration 动画时间
     */
    private void showBetChips(HashMap<Byte, PlayerSeat> seatList, int duration) {
        // Deals two cards to every seat in the map in ascending seat order. All first cards are
        // queued, then all second cards, and AnimationQueue2, which is also each animation's
        // listener, plays them one after another from playNext. A seat with no view ends the
        // method before anything plays.
        final HashMap<Byte, PlayerSeat> showSeatList = (HashMap<Byte, PlayerSeat>) seatList.clone();
        if (showSeatList == null || showSeatList.size() <= 0 || selfPlayer == null) {
            return;
        }
        Set<Byte> keySet = showSeatList.keySet();
        if (keySet == null || keySet.size() == 0) {
            return;
        }

        byte[] seatArray = new byte[keySet.size()];
        byte idx = 0;
        for (Iterator<Byte> it = keySet.iterator(); it.hasNext(); idx++) {
            seatArray[idx] = it.next();
        }
        Arrays.sort(seatArray);
        AnimationQueue2 animationQueue = new AnimationQueue2(this);

        final float cornerOffset = resources.getDimension(R.dimen.layx380);
        final float  leftOffset = resources.getDimension(R.dimen.layx30);
        final float topOffset = resources.getDimension(R.dimen.layy120);
        final  float rightOffset = resources.getDimension(R.dimen.layy20);

        // 第一张底牌
        for (idx = 0; idx < seatArray.length; ++idx) {
            byte seatIndex = seatArray[idx];
            final View view = getSeatView(seatIndex);
            if (view == null) {
                return;
            }
            // For the own seat, the real face of each card is set on the large hole-card image
            // before its flight, when both cards are known.
            if (actionController != null
                && showSeatList.get(seatIndex).getSeatId() == selfPlayer.getPropId()) {
                byte cardData1 = actionController.getFirstCard();
                byte cardData2 = actionController.getSecondCard();
                if (cardData1 != 0 && cardData2 != 0) {
                    int resId = CommonResources.getInstance().getPokerCardRes(cardData1);
                    setAnimatedBackground(
                            firstChipImage,
                            resId,
                            getResources().getDimensionPixelSize(R.dimen.layx38),
                            getResources().getDimensionPixelSize(R.dimen.layy50));
                }
            }

            Animation animation1 = this.createTranslateAnimation(
                    false,
                    animationQueue,
                    duration,
                    cornerImageA.getLeft() + cornerOffset,
                    view.getLeft() + leftOffset,
                    cornerImageA.getTop() + topOffset,
                    view.getTop() + rightOffset);
            animationQueue.enqueue(seatIndex, animation1);
        }

        // 第二张底牌
        for (idx = 0; idx < seatArray.length; ++idx) {
            byte seatIndex = seatArray[idx];
            final View view = getSeatView(seatIndex);
            if (view == null) {
                return;
            }
            if (actionController != null
                && showSeatList.get(seatIndex).getSeatId() == selfPlayer.getPropId()) {
                byte cardData1 = actionController.getFirstCard();
                byte cardData2 = actionController.getSecondCard();
                if (cardData1 != 0 && cardData2 != 0) {
                    int resId = CommonResources.getInstance().getPokerCardRes(cardData2);
                    setAnimatedBackground(
                            holeCardRight,
                            resId,
                            getResources().getDimensionPixelSize(R.dimen.layx38),
                            getResources().getDimensionPixelSize(R.dimen.layy50));
                }
            }

            Animation animation1 = this.createTranslateAnimation(
                    false,
                    animationQueue,
                    duration,
                    cornerImageB.getLeft() + cornerOffset,
                    view.getLeft() + leftOffset,
                    cornerImageB.getTop() + topOffset,
                    view.getTop() + rightOffset);
            animationQueue.enqueue(seatIndex, animation1);
        }
        animationQueue.playNext();
    }


    /**
     * 设置是否显示小庄.
     * 
     * @param isVisible 是否显示
     */
    void setBankerVisible(boolean isVisible) {
        // Shows or hides the dealer button image.
        if (isVisible) {
            showView(buttonAnimImage);
        } else {
            hideView(buttonAnimImage);
        }
    }

    /**
     * 遮住座位上的底牌. 在passedPlayers中的座位不显示牌背
     * 
     * @param passedPlayers 不显示牌背的Id
     */
    void coverHandCards(byte[] passedPlayers) {
        // For each community card on the table, clears the image when the card is in passedPlayers
        // and puts the card back on it otherwise. An empty array leaves the images unchanged.
        if (gameTable != null) {
            ArrayList<Byte> cards = gameTable.getCardIds();
            if (cards != null) {
                final int len = passedPlayers.length;
                byte cardId;
                for (int i = 0; i < cards.size(); i++) {
                    ImageView view = getCommunityCard(i);
                    cardId = cards.get(i);
                    if (view != null) {
                        for (int j = 0; j < len; j++) {
                            if (cardId == passedPlayers[j]) {
                                view.setImageResource(0);
                                break;
                            } else {
                                view.setImageResource(R.drawable.poker_cover);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新座位.
     */
    private void refreshSeats() {
        // Without a table the activity leaves through exitTable. An empty map draws every seat as
        // empty and open; otherwise seats can be taken only while the own player is not seated.
        if (gameTable == null) {
            exitTable();
        } else {
            playerMap = gameTable.getSeats();
            if (playerMap == null || playerMap.size() == 0) {
                for (byte i = 0; i < seatCount; i++) {
                    updateSeatView(i, true, null);
                }
                return;
            }

            boolean canSelect = true;
            if (selfPlayer != null) {
                // 如果自己已经坐下
                if (selfPlayer.isSelected()) {
                    canSelect = false;
                }
            }

            for (byte i = 0; i < seatCount; i++) {
                PlayerSeat seat = playerMap.get(i);
                if (seat == null) {
                    this.updateSeatView(i, canSelect, null);

                } else {
                    updateSeatView(i, canSelect, seat);
                }
            }
        }
    }

    private void resetSeatStates() {
        for (int i = 0; i < seatCount; i++) {
            checkSeatView((byte) i, false);
        }
    }

    /**
     * 返回本地计算出的座位偏移.
     * 
     * @return 座位偏移
     */
    private byte getSeatOffset() {
        // Nine seats with the own seat at 7 give 5-7=-2, so getSeatSlot maps seat 7 to slot 5 and
        // seat 0 to -2, wrapped to 7. Without a table, own player, own id or own seat, the cached
        // value is returned.
        if (gameTable == null || selfPlayer == null) {
            return betOffset;
        }
        final int tableId = selfPlayer.getPropId();
        if (tableId == 0) {
            return betOffset;
        } else {
            PlayerSeat player = gameTable.findSeatById(tableId);
            if (player == null) {
                return betOffset;
            }

            if (selfPlayer.isSelected()) {
                final byte actualAction = player.getAction();
                betOffset = (byte) (getSeatCountFactor() - actualAction);
            }

            return betOffset;
        }
    }

    /**
     * 按座位数得到的系数. 1/2/3/5
     * 
     * @return 系数
     */
    private int getSeatCountFactor() {
        int result = 2;
        // The slot the own seat lands on before getSeatSlot adds its shift: 1 for two or three
        // seats (+4), 2 for five (+3), 3 for six (+2) and 5 otherwise, so every case ends on slot
        // 5.
        switch (seatCount) {
        case 2:
        case 3:
            result = 1;
            break;
        case 5:
            break;
        case 6:
            result = 3;
            break;
        default:
            result = 5;
            break;
        }
        return result;
    }

    /**
     * 禁止返回大厅键.
     */
   final void disableHallButton() {
        // Greys out the reward button, removes its listener, stops the icon rotation and releases
        // the service store.
        backButton.setOnClickListener(null);
        backButton.setBackgroundResource(R.drawable.table_online_gray);
        this.stopPulse();
        SdkManager.getServiceStore().release();
    }

    /**
     * 恢复游戏. 同步方法
     */
    private synchronized void resumeGame() {
        // Marks the connection as broken, shows the progress dialog when the service store is
        // ready, then toggles the store; a negative result hides the dialog and records error 0.
        // This method and leaveTable are both synchronized on the activity, so they never overlap.
        networkBroken = true;
        if (SdkManager.getServiceStore().isReady()) {
            this.showTableDialog();
        }

        int connectstate = SdkManager.getServiceStore().toggle();

        if (connectstate < 0) {
            this.dismissTableDialog();
            onNetworkError(0);
        }
    }

   /**
     * 坐下点击.
     */
    final void handleSitClick() {
        // A seated own player gets a progress dialog and a restart of the service connection, and
        // the dialog is hidden again on a negative result. Otherwise the stand-up button is
        // hidden.
        if (selfPlayer == null) {
            this.hideView(this.actionButton);
        } else {
            if (selfPlayer.isSelected()) {
                this.showTableDialog();

                int connectState = SdkManager.getServiceStore().restart();
                if (connectState < 0) {
                    this.dismissTableDialog();
                }
            } else {
                this.hideView(this.actionButton);
            } 
        }
    }

    /**
     * 显示CardType窗口.
     */
    final void showCardTypeDialog() {

        // Opens a hand-ranking panel that slides in from the left, with the style of the current
        // handRank highlighted.
        final String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(inflaterService);
        if (inflater != null) {
            View cardTypeView = inflater.inflate(R.layout.table_cardtype_dialog, null);

            final int style = R.style.Theme_Style_Dialogstyle;
            cardTypeDialog = new Dialog(this, style);
            final int width = resources.getDimensionPixelSize(R.dimen.layx232);
            final int height = resources.getDimensionPixelSize(R.dimen.layy480);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            cardTypeDialog.addContentView(cardTypeView, params);
            cardTypeDialog.setCanceledOnTouchOutside(true);
            refreshGiftView(cardTypeView);
            Window mWindow = cardTypeDialog.getWindow();
            WindowManager.LayoutParams wl = mWindow.getAttributes();
            wl.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            wl.windowAnimations = R.style.Animation_Dialog_LeftInOut;

            mWindow.setAttributes(wl);
            cardTypeDialog.show();
        }
    }

    /**
     * 获取剩余的钱.
     * 
     * @return 剩余的钱
     */
    final long getRemainingTime() {
        // Own chips not yet committed: the price minus the own seat's bet, or the whole price when
        // no table or seat is known, and 0 without an own player.
        if (selfPlayer == null) {
            return 0;
        } else if (gameTable == null) {
            return selfPlayer.getPrice();
        } else {
            PlayerSeat seat = gameTable.findSeatById(selfPlayer.getPropId());
            if (seat != null) {
                return selfPlayer.getPrice() - seat.getBet();
            } else {
                return selfPlayer.getPrice();
            }
        }
    }

    /**
     * 启动后台线程.
     */
    final void startReceiveThread() {
        // Starts a new thread running FetchFriendsTask on each call.
        FetchFriendsTask backgroundReceiver = new FetchFriendsTask(this);
        Thread receThread = new Thread(backgroundReceiver);
        receThread.start();
    }

    /**
     * 处理收到的消息. 
     */
    final void processMessage() {
        // Acts on the first stored message only. Club name REQ with score 1 opens the
        // friend-request dialog; P with 2 shows a friend-added toast and refreshes friends; M with
        // 2 reads the last comma-separated field of the avatar URL as an amount, e.g. 'a,b,500'
        // gives 500, and passes it to showRoundInfo.
        ArrayList<RankEntry> messageList = SdkManager.getDataStore().getMessages();

        if (messageList == null || messageList.size() == 0) {
            return;
        }

        RankEntry message = messageList.get(0);
        final int id = Integer.parseInt(message.getRank());
        String result = message.getScore();
        String kindId = message.getClubName();

        if (result.equals("1") && "REQ".equals(kindId)) {
            this.showRequestDialog(id);
        } else if (kindId.equals("P") && result.equals("2")) {
            this.showAddFriendSuccess(id);
            this.startReceiveThread();
        } else if (kindId.equals("M") && result.equals("2")) {
            String[] updateavtarURLtemp =  message.getAvatarUrl().split(",");
            String nestempUrl = updateavtarURLtemp[updateavtarURLtemp.length - 1];
            final int money = Integer.parseInt(nestempUrl);
            this.showRoundInfo(message, money);
        }
    }

    /**
     * 恢复与停止游戏切换. 
     */
    final void toggleSyncState() {
        // Leaves the table when the connection is marked broken; otherwise takes server messages
        // back and resumes.
        if (networkBroken) {
            this.stopSync();
        } else {
            SdkManager.getServiceStore().setHandler(gameHandler);
            // 恢复游戏
            this.resumeGame();
        }
    }

    /**
     * 停止同步游戏消息.
     */
    final void stopSync() {
        // Clears the broken flag, leaves the table and toggles the service store.
        networkBroken = false;
        this.exitTable();
        SdkManager.getServiceStore().toggle();
    }

    /**
     * 返回大厅确认对话框.
     */
    final void showGotoHallDialog() {
		// Confirmation for going back to the hall, sized layx430 by layy210; its three buttons
		// share dialogListener.
		View layoutView = LayoutInflater.from(this).inflate(R.layout.table_gotohall_dialog_hd,
				null);
		// 设置按钮点击事件
		ViewUtils.setClickListenerInView(layoutView, R.id.table_gotohall_sure, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_gotohall_cancel, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_gotohall_dialog_close, dialogListener);
		final int theme_file = R.style.Theme_Style_Dialogstyle;
		gotoHallDialog = new Dialog(this, theme_file);
		final int dialogWidthRes = resources
				.getDimensionPixelSize(R.dimen.layx430);
		final int dialogHeightRes = resources
				.getDimensionPixelSize(R.dimen.layy210);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				dialogWidthRes, dialogHeightRes);
		gotoHallDialog.setContentView(layoutView, params);
		gotoHallDialog.show();
	}

    /**
     * 站起确认对话框.
     */
    final void showStandUpDialog() {
		// Stand-up confirmation, built like the go-to-hall dialog.
		View layoutView = LayoutInflater.from(this).inflate(R.layout.table_standup_dialog_hd,
				null);
		// 设置按钮点击事件
		ViewUtils.setClickListenerInView(layoutView, R.id.table_standup_sure, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_standup_dialog_close, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_standup_cancel, dialogListener);
		final int theme_file = R.style.Theme_Style_Dialogstyle;
		standUpDialog = new Dialog(this, theme_file);
		final int dialogWidthRes = resources.getDimensionPixelSize(R.dimen.layx430);
		final int dialogHeightRes = resources.getDimensionPixelSize(R.dimen.layy210);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				dialogWidthRes, dialogHeightRes);
		standUpDialog.setContentView(layoutView, params);
		standUpDialog.show();
	}

    /**
     * 点击聊天按钮. 弹出聊天对话框
     */
    final void showChatDialog() {
        // Rebuilds the chat popup's three panes on each call: the history from chatHistory,
        // scrolled to the last row; the fixed phrases; and twenty emoticons. The emoticon pane is
        // shown first, and the inflated panel is kept and reused.
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (chatInputPanel == null) {
            chatInputPanel = layoutInflater.inflate(R.layout.chat_hd, null);
            
        }

        chatAdapter =
            new TextListAdapter(
                this,
                getResources().getDimensionPixelSize(R.dimen.layx15),
                getResources().getColor(R.color.chat_info_color),
                getResources().getColor(android.R.color.white));
        ListView chatListView = (ListView) chatInputPanel.findViewById(R.id.chat_lv);
        if (chatAdapter != null) {
            chatAdapter.clear();
        }
        // 历史聊天
        if (chatHistory != null && chatHistory.size() > 0) {
            int dataCount = chatHistory.size();
            for (int i = 0; i < dataCount; i++) {
                chatAdapter.add(chatHistory.get(i));
            }
        }
        chatListView.setAdapter(chatAdapter);
        chatListView.setSelection(chatAdapter.getCount() - 1);
        // 聊天窗格 End

        // 常用语窗格 Start
        chatWordsList = (ListView) chatInputPanel.findViewById(R.id.chat_lv_words);
        chatWords = new ArrayList<Map<String, Object>>();
        String[] chatWordsArray = resources.getStringArray(R.array.chat_fixed_words);
        int listItemCount = chatWordsArray.length;
        Map<String, Object> item;
        for (int i = 0; i < listItemCount; i++) {
            item = new HashMap<String, Object>();
            item.put("itemname", chatWordsArray[i]);
            chatWords.add(item);
        }

        SimpleAdapter adapter =
            new SimpleAdapter(this, chatWords, R.layout.chat_item_tv_hd, new String[] {
                "itemname"
        }, new int[] {
            R.id.chat_words_list_item
        });
        chatWordsList.setAdapter(adapter);
        chatWordsList.setOnItemClickListener(wordItemListener);
        arrowUpImage = (ImageView) chatInputPanel.findViewById(R.id.arrow_img1);
        arrowDownImage = (ImageView) chatInputPanel.findViewById(R.id.arrow_img2);
        // 常用语窗格 End

        // 表情窗格 Start
        expressionGrid = (GridView) chatInputPanel.findViewById(R.id.chat_gv_expression);
        expressionGrid.setVisibility(View.VISIBLE);
        chatWordsList.setVisibility(View.GONE);

        arrowUpImage.setVisibility(View.VISIBLE);
        arrowDownImage.setVisibility(View.INVISIBLE);

        // Emoticon images in grid order. getLevelByIndex maps a grid position to the same numbers,
        // so both lists must change together.
        int[] expressionid =
            {
                R.drawable.expre_1, R.drawable.expre_2, R.drawable.expre_3, R.drawable.expre_5,
                R.drawable.expre_7, R.drawable.expre_9, R.drawable.expre_11, R.drawable.expre_13,
                R.drawable.expre_14, R.drawable.expre_15, R.drawable.expre_17, R.drawable.expre_18,
                R.drawable.expre_19, R.drawable.expre_20, R.drawable.expre_22, R.drawable.expre_23,
                R.drawable.expre_24, R.drawable.expre_26, R.drawable.expre_28, R.drawable.expre_29
            };
        // 生成动态数组，加入数据
        ArrayList<HashMap<String, Object>> expressionList = new ArrayList<HashMap<String, Object>>();
        int expressionListTwo = expressionid.length;
        for (int i = 0; i < expressionListTwo; i++) {
            HashMap<String, Object> mapImage = new HashMap<String, Object>();
            mapImage.put("ItemImage", expressionid[i]);// 添加图像资源的ID
            expressionList.add(mapImage);
        }

        expressionGrid.setAdapter(new EmojiAdapter(TableViewHD.this, expressionList));
        expressionGrid.setOnItemClickListener(new ExpressionItemClickListener(this));
        // 表情窗格 End

        // 清除按钮
        ViewUtils.setClickListenerInView(
            chatInputPanel, R.id.chat_btn_dele, chatToolListener);
        // 键盘按钮
        ViewUtils
            .setClickListenerInView(
                chatInputPanel, R.id.chat_btn_keyborad, chatToolListener);
        // 常用语按钮
        ViewUtils
            .setClickListenerInView(
                chatInputPanel, R.id.chat_btn_words, chatToolListener);
        // 表情按钮
        ViewUtils.setClickListenerInView(
            chatInputPanel, R.id.chat_btn_expression, chatToolListener);

        // Focusable full-screen popup; the empty BitmapDrawable background lets it close on an
        // outside touch or the back key.
        chatPopup = new PopupWindow(chatInputPanel, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        chatPopup.setBackgroundDrawable(new BitmapDrawable());
        // 全屏显示窗口
        chatPopup.showAtLocation(rootLayout, Gravity.FILL, 0, 0);
        // Keeps the soft keyboard hidden when the popup opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 清空输入框文字.
     */
    final void clearChatInput() {
        // Empties the input field when the panel exists.
        if (chatInputPanel != null) {
            EditText contentView = (EditText) chatInputPanel.findViewById(R.id.chat_et);
            contentView.setText("");
        }
    }

    /**
     * 显示表情.
     */
    final void showExpressionTab() {
        expressionGrid.setVisibility(View.VISIBLE);
        chatWordsList.setVisibility(View.GONE);

        arrowUpImage.setVisibility(View.VISIBLE);
        arrowDownImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示常用语.
     */
    final void showWordsTab() {
        expressionGrid.setVisibility(View.GONE);
        chatWordsList.setVisibility(View.VISIBLE);

        arrowUpImage.setVisibility(View.INVISIBLE);
        arrowDownImage.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭聊天窗口.
     */
    private void dismissChatPopup() {
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }
    }

    /**
     * 关闭牌型对话框.
     */
    private void dismissCardTypeDialog() {
        if (cardTypeDialog != null && cardTypeDialog.isShowing()) {
            cardTypeDialog.dismiss();
            cardTypeDialog = null;
        }
    }

    /**
     * 关闭二级对话框.
     */
    private void dismissSecondaryDialog() {
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
            secondaryDialog = null;
        }
    }

    /**
     * 关闭对话框.
     */
    void dismissCurrentDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * 关闭所有对话框.
     */
    private void dismissAllDialogs() {
        // Closes the current dialog, the chat popup, the secondary dialog, the card-type dialog
        // and the gift dialog; states 1 to 4 of showAutoActionPanel call it before wiring the
        // toolbar.
        this.dismissCurrentDialog();
        // 关闭聊天窗口
        this.dismissChatPopup();
        this.dismissSecondaryDialog();
        // 关闭牌型对话框
        this.dismissCardTypeDialog();
        this.dismissDialog(giftDialog);
    
    }

    /**
     * 清空底牌的显示.
     */
    private void clearCardImages() {

        // Removes the face images from the large hole cards; their backgrounds stay.
        if (firstChipImage != null && holeCardRight != null) {
            firstChipImage.setImageResource(0);
            holeCardRight.setImageDrawable(null);
        }
    }

    /**
     * 重置底牌为牌背.
     */
    private void resetCardImages() {
        // Sets the card back as the image of both large hole cards.
        if (firstChipImage != null && holeCardRight != null) {
            holeCardRight.setImageResource(R.drawable.poker_cover);
            firstChipImage.setImageResource(R.drawable.poker_cover);
        }
    }

   	private ImageView pokerOne;
	private ImageView pokerTwo;
	private ImageView pokerThree;
	private ImageView pokerFour;
	private ImageView pokerFive;
	private ImageView smallPokerOne;
	private ImageView smallPokerTwo;
	private ImageView smallPokerThree;
	private ImageView smallPokerFour;
	private ImageView smallPokerFive;
	private ImageView rightPokerOne;
	private ImageView rightPokerTwo;
	private ImageView rightPokerThree;
	private ImageView rightPokerFour;
	private ImageView rightPokerFive;
	private View chipLayoutOne;
	private View chipLayoutTwo;
	private View chipLayoutThree;
	private View chipLayoutFour;
	private View chipLayoutSeven;
	private View chipLayoutNine;

	/**
	 * Turn info of the table, refreshed from gameTable.getTurn() by updateCurrentStatus,
	 * getBetText and initRaiseSlider.
	 */
	com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo currentPlayer;

	/**
	 * Set by resetBetSlider when the slider is put back to 0, and cleared by initRaiseSlider.
	 */
	boolean seekBarNeedsReset = false;

	com.seltebex.texaspoker.indiaen.uc.util.TipWindow effectPlayer = null;

	/**
	 * Bet chosen on the slider: the progress plus the turn's minimum.
	 */
	int betAmount = 0;

	Handler tableHandler = new TableHandler(this);


	View.OnClickListener actionClickListener = new ActionClickListener(this);

	private void clearSeatAvatars() {
		// Hides the floating gain texts of every seat; resetSeatAvatars does the same.
		for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
			TextView switch0 = getSeatText(seatIndex);
			hideView(switch0);
		}

	}

	private void resetSeatAvatars() {
		for (byte i = 0; i < seatCount; i++) {
			TextView text = getSeatText(i);
			hideView(text);
		}

	}

	private void clearCenterViews() {
		// Hides the bet chip image of every seat.
		for (byte i = 0; i < seatCount; i++) {
			ImageView img = getSeatImage(i);
			hideView(img);
		}

	}

	private void showTimerBar() {
		chipAnimView.setVisibility(View.VISIBLE);
	}

	final void hideTimerBar() {
		chipAnimView.setVisibility(View.INVISIBLE);
	}

	private void hideHoleCards() {
		firstChipImage.setVisibility(View.INVISIBLE);
		holeCardRight.setVisibility(View.INVISIBLE);
	}

	private void showHoleCards() {
		firstChipImage.setVisibility(View.VISIBLE);
		holeCardRight.setVisibility(View.VISIBLE);
	}

	final void unbindMusicService() {
		// Unbinds only while bound, so repeated pauses do not unbind twice.
		if (musicConnection != null && musicBound) {
			unbindService(musicConnection);
			musicBound = false;
		}
	}

	final void bindMusicService() {
		// Binds once; onWindowFocusChanged calls it each time the window gets focus back.
		if (!musicBound) {
			Intent intent = new Intent(this, MusicService.class);
			if (bindService(intent, musicConnection, Context.BIND_AUTO_CREATE)) {
				musicBound = true;
				AppUtils.logDebug("TableViewHD", "binder music servce sucess.");
			}
		}
	}

	private void showSeatStatus() {
		// Starts the acting seat's timer only when the table's phase is not 0 and the hand state
		// is known.
		if (gameTable != null && gameTable.getPhase() != 0
				&& actionController != null) {
			showActiveSeatTimer(actionController.getCurrentSeat());
		}
	}

	private void updateCurrentStatus() {
		// No turn info, or an action type of 0, selects toolbar state 7, which dims every choice.
		if (gameTable != null) {
			currentPlayer = gameTable.getTurn();
			if (currentPlayer == null) {
				showAutoActionPanel(7);
			} else {
				byte actionType = currentPlayer.getActionType();
				if (actionType == 0) {
					showAutoActionPanel(7);
				} else {
					showAutoActionPanel(actionType);
				}
			}
		}
	}

	/**
	 * 获取文字 用于 策略按钮显示
	 * 
	 * @return 字符串
	 */
	private String getBetText() {
		// Amount for the follow labels, formatted from the turn's getElapsed value; empty when
		// there is no turn or the value is 0 or less.
		if (gameTable == null) {
			return "";
		} else {
			currentPlayer = gameTable.getTurn();
			if (currentPlayer == null) {
				return "";
			} else {
				int l = currentPlayer.getElapsed();
				if (l <= 0) {
					return "";
				} else {
					CommonResources res = CommonResources.getInstance();
					String str = res.formatSize(l);
					return str;
				}
			}
		}
	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusOne() {
		// State 1: the first, second and fifth choices are enabled (check, fold, raise) and the
		// rest dimmed; the leave-round flag is cleared while the turn is active.
		AppUtils.logDebug("TableViewHD", "setStatusOne");
		updateActionButtons(1, 1, 2, 2, 1, 2);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_check));
		chatButton.setText(getString(R.string.status_fold));
		callText.setText(getString(R.string.status_check) + "/"
				+ getString(R.string.status_fold));
	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusTwo() {
		// State 2: the second, fourth and fifth choices are enabled (fold, follow with the amount,
		// raise); the first choice is relabelled follow but stays dimmed.
		AppUtils.logDebug("TableViewHD", "setStatusTwo");
		updateActionButtons(2, 1, 2, 1, 1, 2);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_follow));
		chatButton.setText(getString(R.string.status_fold));
		choiceFourText.setText(getString(R.string.status_follow2, getBetText()));
	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusThree() {
		// State 3: fold and follow with the amount are enabled, and raise is dimmed.
		AppUtils.logDebug("TableViewHD", "setStatusThree");

		updateActionButtons(2, 1, 2, 1, 2, 2);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_check));
		chatButton.setText(getString(R.string.status_fold));
		choiceFourText.setText(getString(R.string.status_follow2, getBetText()));

	}

	/**
	 * 改变工具栏上按钮的显示样式
	 */
	private void showStatusFour() {
		// State 4: fold, follow with the amount, and the sixth choice relabelled all-in are
		// enabled.
		AppUtils.logDebug("TableViewHD", "setStatusFour");
		updateActionButtons(2, 1, 2, 1, 2, 1);
		if (currentPlayer != null && currentPlayer.isActive()) {
			showLeaveRoundFlag = false;
		}
		addFriendButton.setText(getString(R.string.status_fold));
		chatButton.setText(getString(R.string.status_fold));
		choiceFourText.setText(getString(R.string.status_follow2, getBetText()));
		allInText2.setText(getString(R.string.status_allin));
	}

	private void showStatusFive() {
		// State 5: preset check boxes for the second, fourth and sixth choices (fold, follow with
		// the amount, follow any), with the rest dimmed; the raise box is unticked while the turn
		// is active.
		updateActionButtons(2, 0, 2, 0, 2, 0);
		String strCheck = getString(R.string.status_check);
		String strFold = getString(R.string.status_fold);
		addFriendButton.setText(strCheck);
		checkHint.setText(strFold);
		if (currentPlayer != null && currentPlayer.isActive()) {
			raiseCheckBox.setChecked(false);
		}
		choiceFourBoxText
				.setText(getString(R.string.status_follow2, getBetText()));
		StringBuffer buffer = new StringBuffer();
		buffer.append(getString(R.string.status_follow_any));
		choiceSixBoxText.setText(buffer.toString());
	}

	private void showStatusAuto() {
		// State 6: preset boxes for the first three choices and the sixth. The labels auto,
		// check-or-fold and follow any are set, and the second box keeps its label.
		AppUtils.logDebug("TableViewHD", "setStatusAutoSix");
		updateActionButtons(0, 0, 0, 2, 2, 0);
		StringBuffer buffer = new StringBuffer();
		String strauto = getString(R.string.status_auto);
		callHint.setText(getString(R.string.status_check_fold));
		autoText.setText(strauto);
		buffer.append(getString(R.string.status_follow_any));
		choiceSixBoxText.setText(buffer.toString());
	}



	/**
	 * 改变工具栏上按钮的显示样式 为null的情况
	 */
	private void showStatusNull() {
		// Uses the labels of state 1 but dims all six choices.
		AppUtils.logDebug("TableViewHD", "setStatusNull");
		showStatusOne();
		updateActionButtons(2, 2, 2, 2, 2, 2);
	}

	final void initRaiseSlider() {
		// Opens the raise slider for the current turn. With a minimum of 200 and a maximum of 1000
		// the range is 800. Progress 300 plus seekOffset 100 gives 400 and a bet of 600. Progress
		// 750 plus 100 would be 850, so it is capped at 800, the all-in label shows and the bet is
		// 1000.
		seekBarNeedsReset = false;
		if (gameTable != null) {
			currentPlayer = gameTable.getTurn();
			if (currentPlayer != null) {
				if (allInLabel != null && raiseSeekBar != null) {
					raiseSeekBar.setOnSeekBarChangeListener(seekBarListener);
					int minBet = currentPlayer.getMaxTime();
					int possibleMax = currentPlayer.getCountdown();
					raiseSeekBar.setMax(possibleMax - minBet);
					int currentVal = raiseSeekBar.getProgress();

					// A zero progress also subtracts the minimum, but only on the first open after
					// chatEnabled was set.
					if (currentVal == 0 && chatEnabled) {
						currentVal = currentVal + seekOffset - minBet;
					} else {
						currentVal = currentVal + seekOffset;
					}
					if (currentVal > possibleMax - minBet) {
						currentVal = possibleMax - minBet;
					}
					raiseSeekBar.setProgress(currentVal);
					if (currentVal == possibleMax - minBet) {
						allInLabel.setVisibility(View.VISIBLE);
					} else {
						allInLabel.setVisibility(View.INVISIBLE);
					}

					betAmount = currentVal + minBet;
					chatEnabled = false;
					showView(raisePopupView);
				}
			}
		}
	}

	final void hideRaiseSlider() {
		// Hides the slider and dismisses effectPlayer when there is one.
		hideView(raisePopupView);
		if (effectPlayer != null) {
			effectPlayer.dismiss();
		}
	}

	void updateTimer() {
		// Shows the pot with the table's winner sum, or hides it when there is no table or the sum
		// is 0.
		if (gameTable == null) {
			hideTimer();
			return;
		}

		long number = gameTable.sumWinners();
		if (number == 0) {
			hideTimer();
		} else {
			showView(potChipLayout);
			CommonResources instance = CommonResources.getInstance();
			int potColorRes = instance.getPotColorRes(number);
			potChipImage.setBackgroundResource(potColorRes);
			String text = instance.formatSize(number);
			potAmountText.setText(text);
		}
	}

	private void hideTimer() {
		hideView(potChipLayout);
	}

	private void updateChatList() {
		// Redraws the community cards from the table, and clears all five when there is no table.
		if (gameTable == null) {
			showPublicCards((ArrayList<Byte>) null);
		} else {
			ArrayList<Byte> cardIds = gameTable.getCardIds();
			showPublicCards(cardIds);
		}
	}

	private void updateSeatStates() {
		// Hides the small cards of every seat.
		for (byte i = 0; i < seatCount; ++i) {
			hideSeatImages(i);
		}
	}

	private void moveChipToSeat() {
		// Moves the dealer button from the last dealer's button position to the new one over 250
		// ms. Without hand state every seat's button is hidden. If either button view is missing,
		// nothing moves and lastChipSeat stays as it was.
		if (gameTable != null) {
			if (actionController == null) {
				updateButtonVisibility((byte) -1);
			} else {
				byte seatIndex = actionController.getDealerSeat();
				setBankerVisible(true);
				int toId = getClockwiseButtonId(seatIndex);
				int fromId = getClockwiseButtonId((byte) lastChipSeat);
				ImageView chip0 = (ImageView) findViewById(fromId);
				ImageView chip1 = (ImageView) findViewById(toId);
				if (chip0 != null && chip1 != null) {
					long delta = 250L;
					Animation animation = createTranslateAnimation(true,
							new ChipAnimationListener2(this, seatIndex), delta,
							chip0.getLeft(), chip1.getLeft(), chip0.getTop(),
							chip1.getTop());
					buttonAnimImage.startAnimation(animation);
					lastChipSeat = seatIndex;
				}
			}
		}
	}

	int getItemCount(short levelValue) {
		// Experience of the blind level whose level equals levelValue, taken from the stored level
		// list; 0 when there is no list or no match.
		ArrayList<BlindLevel> levels = SdkManager.getDataStore().getLevelList();
		if (levels == null) {
			return 0;
		} else {
			for (BlindLevel level : levels) {
				if (level.getLevel() == levelValue) {
					return level.getExp();
				}
			}
		}
		return 0;
	}

	private void showTipIfNeeded(byte seatIndex) {
		// Once per activity, a player with fewer than 3 valid days gets a sit-down tip above the
		// seat, 3500 ms later.
		if (selfPlayer != null && canShowTip && selfPlayer.getValidDays() < 3) {
			canShowTip = false;
			View seat = getSeatView(seatIndex);
			int x = seat.getLeft();
			int dimen = resources.getDimensionPixelSize(R.dimen.layy60);
			int y = seat.getTop() - dimen;
			Runnable runnable = new SitDownTipRunnable2(this, x, y);
			handler.postDelayed(runnable, 500L * 7);
		}
	}

	private void loadSeatAvatar(byte seatIndex, PlayerSeat seat) {
		// Loads the image of the seat's item, whose id is kept in getSeconds, into the seat's gift
		// icon; 0 means no item.
		if (seat != null) {
			ImageView view1 = getSeatAvatarView(seatIndex);
			short sendId = seat.getSeconds();
			if (sendId != 0) {
				String url = AssetUrls.getPropImageUrl(sendId);
				imageLoader3.displayImage(url, view1);
			}
		}
	}

	private void checkSeatView(byte seatIndex, boolean visible) {
		View seat = getSeatView(seatIndex);
		if (seat != null) {
		}
	}

	final void showHoleCardCovers(byte seatIndex, byte[] publicCards,
			byte cardInt0, byte cardInt1) {
		// For the own seat only, each large hole card is covered unless it appears in publicCards,
		// in which case its image is cleared.
		PlayerSeat seat = gameTable.getSeat(seatIndex);
		if (selfPlayer == null || seat == null) {
			return;
		}

		if (seat.getSeatId() == selfPlayer.getPropId()
				&& firstChipImage != null && holeCardRight != null) {
			int cardid = 0;
			for (byte b1 : publicCards) {
				if (cardInt0 == b1) {
					firstChipImage.setImageResource(cardid);
					break;
				} else {
					firstChipImage.setImageResource(R.drawable.poker_cover);
				}
			}

			for (byte b2 : publicCards) {
				if (cardInt1 == b2) {
					holeCardRight.setImageDrawable(null);
					break;
				} else {
					holeCardRight.setImageResource(R.drawable.poker_cover);
				}
			}

		}
	}

	private void sendSeatAction(int seatId, byte action) {
		// Shows the progress dialog and asks the service store to enter the room with the given
		// action.
		showTableDialog();
		SdkManager.getServiceStore().enterRoom(seatId, action);
	}

	private void showSeatEmoji(int fromSeatId, int toSeatId) {
		// Plays the friend icon flight between the two players as a success.
		boolean first = true;
		playAddFriendAnimation(fromSeatId, toSeatId, first);
	}

	/**
	 * icon, anim, time and size are parallel tables, all indexed by toViewIndex(type), so a new
	 * entry has to go into each one at the same position. A type that maps to -1 shows nothing.
	 */
	private void playEmojiAnimation(int sourceMap, int seatId, int type) {
		
		int icon[] = {
				R.drawable.bomb_gif,
				R.drawable.egg_gif,
				R.drawable.hug_gif,
				R.drawable.cub_gif,
				R.drawable.hands_gif,
				R.drawable.ball_gif,
				R.drawable.poshui_gif,
				R.drawable.drag_gif,
				R.drawable.tomato_gif
		};
		
		int anim[] = {
				R.drawable.interaction_expre_bomb1,
				R.drawable.interaction_expre_egg,
				R.drawable.interaction_expre_hug1,
				R.drawable.interaction_expre_cub1,
				R.drawable.interaction_expre_hands1,
				R.drawable.interaction_expre_ball,
				R.drawable.interaction_expre_poshui,
				R.drawable.interaction_expre_drag,
				R.drawable.interaction_expre_tomato,
		};
		
		int time[] = {
				2150,
				1400,
				2000,
				1300,
				1650,
				800,
				1300,
				1200,
				1100,
				};
		
		int size[][] = {
			{ resources.getDimensionPixelSize(R.dimen.layx120), resources.getDimensionPixelSize(R.dimen.layx120)},
			{ resources.getDimensionPixelSize(R.dimen.layx90), resources.getDimensionPixelSize(R.dimen.layx60)},
			{ resources.getDimensionPixelSize(R.dimen.layx50), resources.getDimensionPixelSize(R.dimen.layx80)},
			{ resources.getDimensionPixelSize(R.dimen.layx40), resources.getDimensionPixelSize(R.dimen.layx50)},
			{ resources.getDimensionPixelSize(R.dimen.layx60), resources.getDimensionPixelSize(R.dimen.layx40)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
			{ resources.getDimensionPixelSize(R.dimen.layx116), resources.getDimensionPixelSize(R.dimen.layx78)},
		};
		// Example: type 4 maps to index 5, the ball, with an 800 ms entry and a 116 by 78 flying
		// image. The flight needs a sender seat; without one only the target's image is added, and
		// it is removed after 2000 ms.
		if (gameTable == null || selfPlayer == null) {
			return;
		}

		playerMap = gameTable.getSeats();
		byte src = -1;
		byte dst = -1;
		for (byte iter = 0; iter < seatCount; iter++) {
			PlayerSeat entry = playerMap.get(iter);
			if (entry != null) {
				if (sourceMap == entry.getSeatId())

					src = entry.getAction();

				if (seatId == entry.getSeatId())

					dst = entry.getAction();
			}
		}

		// Without a target seat, or for an unknown type, nothing is drawn.
		if (-1 == dst || toViewIndex(type) == -1) {
			return;
		} else {
			int imageWidth = 0;
			int imageHeight = 0;
			
			imageWidth = size[toViewIndex(type) ][0];
			imageHeight = size[toViewIndex(type) ][1];

			ImageView animImage = new ImageView(this);
			View toSeatView = getSeatView(dst);
			RelativeLayout.LayoutParams animParams = new RelativeLayout.LayoutParams(
					imageWidth, imageHeight);
			RelativeLayout.LayoutParams emojiParams = new RelativeLayout.LayoutParams(
					resources.getDimensionPixelSize(R.dimen.layx150), resources
							.getDimensionPixelSize(R.dimen.layx150));
			float toX = (toSeatView.getLeft() + toSeatView.getWidth() / 2 - animParams.width / 2);
			float toY = (toSeatView.getTop() + toSeatView.getHeight() / 2 - animParams.height / 2);
			float anpX = (toSeatView.getLeft() + toSeatView.getWidth() / 2 - emojiParams.width / 2);
			float anpY = (toSeatView.getTop() + toSeatView.getHeight() / 2 - emojiParams.height / 2);

			emojiParams.leftMargin = (int) anpX;
			emojiParams.topMargin = (int) anpY;
			animImage.setLayoutParams(emojiParams);

			// EmojiRunnable runs on its own thread with the target image and the icon table, in
			// both branches below.
			new Thread(new EmojiRunnable(this, animImage, icon,
					type)).start();

			if (-1 != src) {
				View fromSeatView = getSeatView(src);
				ImageView emojiImage1 = new ImageView(this);
				emojiImage1.setLayoutParams(animParams);
				emojiImage1.setBackgroundResource(anim[toViewIndex(type)]);
				rootLayout.addView(emojiImage1);
				float fromX = (fromSeatView.getLeft() + fromSeatView.getWidth()
						/ 2 - animParams.width / 2);
				float fromY = (fromSeatView.getTop() + fromSeatView.getHeight()
						/ 2 - animParams.height / 2);
				Animation moveAnim = createTranslateAnimation(true,
						null, 1000L, fromX, toX,
						fromY, toY);
				emojiImage1.startAnimation(moveAnim);
				Runnable emojiRunnable = new EmojiDelayRunnable(this,
						emojiImage1, animImage, time, type);
				handler.postDelayed(emojiRunnable, 1000L);
			} else if (-1 == src) {
				rootLayout.addView(animImage);
				Runnable delayRunnable = new EmojiHideRunnable(this, animImage);
				handler.postDelayed(delayRunnable, 2000L);
			}
		}
	}

	private void scheduleRefresh(long delay) {
		// Posts RefreshRunnable2 after the given delay.
		handler.postDelayed(new RefreshRunnable2(this), delay);
	}

	void showView(View view) {
		// Makes a view VISIBLE when it is not already; null is ignored.
		if (view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置复杂底部样式
	 */
	private void showPokerStyle(View view, int type) {
		// Shows only the hand-style row numbered type, 1 to 10, and hides the others; any other
		// value hides all ten.
		View poker1 = findViewSafe(view, R.id.table_poker_style_1);
		View poker2 = findViewSafe(view, R.id.table_poker_style_2);
		View poker3 = findViewSafe(view, R.id.table_poker_style_3);
		View poker4 = findViewSafe(view, R.id.table_poker_style_4);
		View poker5 = findViewSafe(view, R.id.table_poker_style_5);
		View poker6 = findViewSafe(view, R.id.table_poker_style_6);
		View poker7 = findViewSafe(view, R.id.table_poker_style_7);
		View poker8 = findViewSafe(view, R.id.table_poker_style_8);
		View poker9 = findViewSafe(view, R.id.table_poker_style_9);
		View poker10 = findViewSafe(view, R.id.table_poker_style_10);

		boolean p1 = (type == 1);
		boolean p2 = (type == 2);
		boolean p3 = (type == 3);
		boolean p4 = (type == 4);
		boolean p5 = (type == 5);
		boolean p6 = (type == 6);
		boolean p7 = (type == 7);
		boolean p8 = (type == 8);
		boolean p9 = (type == 9);
		boolean p10 = (type == 10);

		setViewVisible(poker1, p1);
		setViewVisible(poker2, p2);
		setViewVisible(poker3, p3);
		setViewVisible(poker4, p4);
		setViewVisible(poker5, p5);
		setViewVisible(poker6, p6);
		setViewVisible(poker7, p7);
		setViewVisible(poker8, p8);
		setViewVisible(poker9, p9);
		setViewVisible(poker10, p10);
	}

	void sendBetFromText(TextView sender) {
		// Sends the amount written in the view to the player in its PlayerSeat tag. Text that is
		// not a number has its exception printed, and nothing is sent.
		try {
			Object tag = sender.getTag();
			PlayerSeat seat = (PlayerSeat) tag;
			int seatId = seat.getSeatId();
			CharSequence text = sender.getText();
			String str = text.toString();
			int betAmount = Integer.parseInt(str);
			SdkManager.getServiceStore().sendAmount(seatId, betAmount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private ImageView bankBadge;
	private TextView licaibaoText;

	private ImageView collectChipAnimSeven;//筹码飞走动画7--座位1下注额
	private ImageView collectChipAnimEight;//筹码飞走动画8--座位2下注额
	private ImageView collectChipAnimNine;//筹码飞走动画9--座位3下注额
	private TextView addMoneySix;
	private void sendRoundResult(PlayerSeat dstPlayer, String magicId) {
		// Sends an interactive expression as chat type 7 with the payload 'fromSeat|toSeat|id',
		// the format handleTableMessage parses. Seats are looked up by player id, and one that is
		// not found stays 0.
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
			currentDialog = null;
		}
		if (gameTable == null) {
			return;
		}
		// 发起道具使用者的座位ID和昵称
		int seatId = dstPlayer.getSeatId();
		int plyFromSeatId = selfPlayer.getPropId();
		String plyFromName = selfPlayer.getName();
		if (selfPlayer == null || 0 == plyFromSeatId || plyFromName == null || "".equals(plyFromName)) {
			return;
		}

		// 获取所有座位信息
		playerMap = gameTable.getSeats();

		// 找到发起人和被使用人
		byte plyFromStatus = 0;
		byte plyToStatus = 0;
		for (byte index = 0; index < seatCount; index++) {
			PlayerSeat p = playerMap.get(index);
			if (p == null) {
				continue;
			}
			if (plyFromSeatId == p.getSeatId()) {
				plyFromStatus = p.getAction();
			}
			if (seatId == p.getSeatId()) {
				plyToStatus = p.getAction();
			}
		}

		// 数据组装
		String data = new StringBuilder().append(String.valueOf(plyFromStatus)).append("|").append(String.valueOf(plyToStatus)).append("|").append(magicId).toString();

		// 发送通知
		SdkManager.getServiceStore().sendChat(seatId, (byte) 7, data.getBytes(), plyFromName.getBytes());
	}

	// 显示加钱文本动画
	void showRewardText(final String rewardText) {
		// Floats '+ reward' upward by twice layx20 from the reward button's row while fading to
		// half opacity over 1000 ms. It then removes the text and shows the online reward toast.
		float offsetY = resources.getDimension(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx20);
		TextView text = new TextView(this);
		text.setLayoutParams(new ViewGroup.LayoutParams((int) resources.getDimension(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx40), LayoutParams.WRAP_CONTENT));
		text.setTypeface(Typeface.SANS_SERIF);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx15));
		text.setTextColor(resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.online_addchip_text_color));
		text.setText("+ " + rewardText);
		rootLayout.addView(text);
		View playerCellView = (View) backButton.getParent().getParent().getParent();

		long dropTime = 1000L;
		AnimationSet set = new AnimationSet(false);
		Animation a = createTranslateAnimation(true, null, dropTime, playerCellView.getLeft(), playerCellView.getLeft(), playerCellView.getTop() + offsetY, playerCellView.getTop() - offsetY);
		set.addAnimation(a);
		a = createAlphaAnimation(true, null, dropTime, 1.0f, 0.5f);
		set.addAnimation(a);
		text.startAnimation(set);
		handler.postDelayed(new RemoveViewRunnable(this, text), dropTime);

		String info = getString(com.seltebex.texaspoker.indiaen.uc.R.string.online_reward, rewardText);
		AppUtils.showDefaultToast(this, info);
	}
	
	final void spinSlotReels() {
		// Scrolls the three reels to the result in GameStatus. Each target is two full turns of
		// seven symbols plus the symbol offset, one symbol being layy83 high: a value of 0 minus
		// that reel's shift of 2 wraps to 5, giving 14+5=19 symbols. The reels stop after 3, 4 and
		// 5 s, and SlotWinTask runs at 5 s.
		if (slotLayout == null || slotLayout.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus gameStatus = SdkManager.getDataStore().getGameStatus();
		if (null != gameStatus) {

			ScrollLayoutVertical slot1 = (ScrollLayoutVertical) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_scroll1);
			ScrollLayoutVertical slot2 = (ScrollLayoutVertical) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_scroll2);
			ScrollLayoutVertical slot3 = (ScrollLayoutVertical) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_scroll3);

			int pot = gameStatus.getPot();
			byte index1 = gameStatus.getRound();
			byte index2 = gameStatus.getPhase();
			byte index3 = gameStatus.getPosition();

			int sixPx = getResources().getDimensionPixelSize(R.dimen.layy83);

			int spinIndex = (index2 - 2) >= 0 ? (index2 - 2) : (index2 - 2 + 7);
			spinIndex = sixPx * 7 * 2 + spinIndex * sixPx;

			int spinIndex2 = (index3 - 3) >= 0 ? (index3 - 3) : (index3 - 3 + 7);
			spinIndex2 = sixPx * 7 * 2 + spinIndex2 * sixPx;

			int spinIndex3 = (index1 - 1) >= 0 ? (index1 - 1) : (index1 - 1 + 7);
			spinIndex3 = sixPx * 7 * 2 + spinIndex3 * sixPx;

			slot1.scrollToWithDuration(spinIndex3, 3000);
			slot2.scrollToWithDuration(spinIndex, 4000);
			slot3.scrollToWithDuration(spinIndex2, 5000);

			handler.postDelayed(new SlotWinTask(this, pot), 5000);
			refreshSlotPot();
		}
	}

	final void refreshSlotPot() {
		// Shows the pot for the current stake: 200 uses getMinBet, 2000 getMaxBet, 20000 getChips
		// and 200000 getTimeout. Other stakes leave the text as it is.
		if (slotLayout == null || slotLayout.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus gameStatus = SdkManager.getDataStore().getGameStatus();
		if (gameStatus != null) {
			if (slotBet == 200) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getMinBet());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			} else if (slotBet == 2000) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getMaxBet());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			} else if (slotBet == 20000) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getChips());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			} else if (slotBet == 200000) {
				String s = CommonResources.getInstance().formatWithCommas(gameStatus.getTimeout());
				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_pot_value, s);
			}
		}
	}

	/**
	 * 显示老虎机
	 */
	final void showSlotMachine() {
		// The slot machine needs a big blind of at least 40 and a seated own player. On first use
		// the panel is inflated into a FrameLayout added over the screen, anchored bottom left
		// above the bottom bar, and it is reused afterwards.
		if (bigBlind < 40) {
			AppUtils.showShortToast(this, com.seltebex.texaspoker.indiaen.uc.R.string.slot_toast);
		} else {
			if (!selfPlayer.isSelected()) {
				AppUtils.showShortToast(this, com.seltebex.texaspoker.indiaen.uc.R.string.slot_toast_sitdown);
			} else {
				LayoutInflater inflater;
				if (slotLayout == null) {
					slotIdle = true;
					slotReady = true;

					inflater = LayoutInflater.from(this);
					slotLayout = (RelativeLayout) inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.slot_machine, null);
					int bottomBarHeight = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy75);
					int height = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy280);
					int width = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx352);

					FrameLayout parent = new FrameLayout(this);
					FrameLayout.LayoutParams flayoutParams = new FrameLayout.LayoutParams(width, height);
					flayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
					flayoutParams.bottomMargin = bottomBarHeight;
					parent.addView(slotLayout, flayoutParams);
					addContentView(parent, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

					slotBallView = (ImageView) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_ball);
				}
				slotLayout.setVisibility(View.VISIBLE);
				slotSpinning = false;
				ViewUtils.setTextResInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, com.seltebex.texaspoker.indiaen.uc.R.string.slot_start);
				refreshSlotPot();

				ViewUtils.setTextInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_tv, String.valueOf(slotBet));
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_btn, slotClickListener);
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, slotClickListener);
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_moneylist_btn, slotClickListener);
				ViewUtils.setClickListenerInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_close_slot, slotClickListener);

				Animation anim = AnimationUtils.loadAnimation(this, com.seltebex.texaspoker.indiaen.uc.R.anim.anim_left_in);
				slotLayout.startAnimation(anim);
				anim.setStartOffset(300);
				
				slotBallView.setOnTouchListener(slotTouchListener);
				slotSpinning = false;
			}
		}
	}

	final void hideSlotMachine() {
		// Hides the panel at once and then plays the slide-out animation.
		if (slotLayout.getVisibility() == View.VISIBLE) {
			slotLayout.setVisibility(View.GONE);
			Animation anim = AnimationUtils.loadAnimation(this, com.seltebex.texaspoker.indiaen.uc.R.anim.anim_left_out);
			slotLayout.startAnimation(anim);
		}
	}

	final void toggleSlotValueMenu() {
		// Wires the four stake buttons and toggles the stake menu.
		LinearLayout layout = (LinearLayout) slotLayout.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.slot_select_value_layout);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_200000, slotClickListener);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_20000, slotClickListener);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_2000, slotClickListener);
		ViewUtils.setClickListenerInView(layout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_value_200, slotClickListener);
		if (layout.getVisibility() == View.VISIBLE) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
	}

	final void toggleSlotSpin() {
		// Starting a spin resets spinIndex and places the bet; stopping only relabels the button.
		slotSpinning = !slotSpinning;
		if (slotSpinning) {
			spinIndex = 0;
			checkSlotBet();
			ViewUtils.setTextResInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, com.seltebex.texaspoker.indiaen.uc.R.string.dialog_cancel);
			slotIdle = false;
		} else {
			ViewUtils.setTextResInView(slotLayout, com.seltebex.texaspoker.indiaen.uc.R.id.slot_start_btn, com.seltebex.texaspoker.indiaen.uc.R.string.slot_start);
			slotIdle = true;
		}
	}

	final void checkSlotBet() {
		// Places the slot bet only when the own price covers the stake; otherwise it shows a
		// toast.
		if (selfPlayer.getPrice() < slotBet) {
			AppUtils.showShortToast(this, com.seltebex.texaspoker.indiaen.uc.R.string.slot_toast_noenough_money);
		} else {
			SdkManager.getServiceStore().sendSlotBet(slotBet);
		}
	}

	final void showSlotTypeDialog() {
		// Payout table for the current stake: pot shares of 60, 40 and 30 percent, and 100, 50,
		// 30, 10, 2 and 0.5 times the stake. A stake of 200 gives 20000, 10000, 6000, 2000, 400
		// and 100 before formatting.
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.slot_type_layout, null);

		String per60 = getString(R.string.per, "60");
		String per40 = getString(R.string.per, "40");
		String per30 = getString(R.string.per, "30");

		per60 = getString(R.string.slot_pot_title2, " " + per60);
		per40 = getString(R.string.slot_pot_title2, " " + per40);
		per30 = getString(R.string.slot_pot_title2, " " + per30);

		String s1 = CommonResources.getInstance().formatWithCommas(slotBet * 100);
		String s2 = CommonResources.getInstance().formatWithCommas(slotBet * 50);
		String s3 = CommonResources.getInstance().formatWithCommas(slotBet * 30);
		String s4 = CommonResources.getInstance().formatWithCommas(slotBet * 10);
		String s5 = CommonResources.getInstance().formatWithCommas(slotBet * 2);
		String s6 = CommonResources.getInstance().formatWithCommas((long) (slotBet * 0.5));

		ViewUtils.setTextInView(view, R.id.slot_type_value1, per60);
		ViewUtils.setTextInView(view, R.id.slot_type_value2, per40);
		ViewUtils.setTextInView(view, R.id.slot_type_value3, per30);
		ViewUtils.setTextInView(view, R.id.slot_type_value4, s1);
		ViewUtils.setTextInView(view, R.id.slot_type_value5, s2);
		ViewUtils.setTextInView(view, R.id.slot_type_value6, s3);
		ViewUtils.setTextInView(view, R.id.slot_type_value7, s4);
		ViewUtils.setTextInView(view, R.id.slot_type_value8, s5);
		ViewUtils.setTextInView(view, R.id.slot_type_value9, s6);

		Dialog dialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
		int width = resources.getDimensionPixelSize(R.dimen.layx294);
		int height = resources.getDimensionPixelSize(R.dimen.layy384);
		dialog.addContentView(view, new ViewGroup.LayoutParams(width, height));
		dialog.setCanceledOnTouchOutside(true);

		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		params.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		win.setAttributes(params);
		dialog.show();
	}

	/**
	 * 是否已经结束
	 */
	final boolean isRoundOver() {
		// True for room type 17; callers treat it as a championship room.
		return roomType == 17;
	}

	final void showGiveUpDialog() {
		// Give-up confirmation; its buttons go to giveUpClickListener.
		LayoutInflater inflater = LayoutInflater.from(TableViewHD.this);
		View view = inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.championship_giveup_game_dialog_hd, null);

		ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.championship_giveup_sure, giveUpClickListener);
		ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.championship_giveup_close_btn, giveUpClickListener);
		ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.championship_giveup_cancel, giveUpClickListener);
		giveUpDialog = new Dialog(TableViewHD.this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);

		int width = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx400);
		int height = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy180);

		LayoutParams params = new LayoutParams(width, height);
		giveUpDialog.setContentView(view, params);

		giveUpDialog.show();
	}

	final void hideContinueButton() {
		// Hides and disables the continue button of the game-over dialog when that dialog exists.
		if (gameOverView != null) {
			Button btn = (Button) gameOverView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.championship_gameover_continue_look);
			btn.setBackgroundResource(com.seltebex.texaspoker.indiaen.uc.R.drawable.championship_join_dialog_btn_cancel_press);
			btn.setClickable(false);
			btn.setVisibility(View.GONE);
		}
	}

	final void leaveChampionship() {
		// Goes to the championship list only when the own player is not seated and no game-over
		// dialog is showing.
		if (!selfPlayer.isSelected()) {
			if (championshipDialog == null || (championshipDialog != null && !championshipDialog.isShowing())) {
				finish();
				AppUtils.launchActivity(this, ChampionshipActivity.class);
			}
		}

	}

	/**
	 * 显示锦标赛拍名
	 */
	private void showTable100thList() {
		// Opens the ranking panel from the left with a new adapter, then requests ranking data
		// with the progress bar shown.
		LayoutInflater inflater = LayoutInflater.from(this);
		rankPanel = inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.championship_100th_list_dialog, null);
		rankAdapter = new ChampionshipListAdapter2(this);
		ListView listview = ((ListView) rankPanel.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.championship_table_100th_lv));
		listview.setAdapter(rankAdapter);
		Dialog dialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);

		int width = (int) resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx199);
		int height = (int) resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy383);
		LayoutParams params = new LayoutParams(width, height);
		dialog.setCanceledOnTouchOutside(true);
		dialog.addContentView(rankPanel, params);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		lp.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		window.setAttributes(lp);
		dialog.show();

		reloadTableData();
	}

	final void refreshTable100thList() {
		// Fills the ranking panel when data arrives: own rank, player count and the players, which
		// are added to the adapter's existing rows. The header text is updated as well.
		hideProgress();
		ChampionshipData championshipData = SdkManager.getDataStore().getChampionshipData();
		if (championshipData != null) {

			ChampionshipRankInfo rankInfo = championshipData.getRankInfo();
			if (rankInfo == null) {
				return;
			}
			if (rankPanel != null) {
				ViewUtils.setTextInView(rankPanel, com.seltebex.texaspoker.indiaen.uc.R.id.championship_table_100th_list_mylist, getString(com.seltebex.texaspoker.indiaen.uc.R.string.championship_table_100th_list_mylist)+rankInfo.getMyRank());
				ViewUtils.setTextInView(rankPanel, com.seltebex.texaspoker.indiaen.uc.R.id.championship_table_100th_list_playernum, getString(com.seltebex.texaspoker.indiaen.uc.R.string.championship_table_100th_list_playernum)+rankInfo.getPlayerCount());

				ArrayList<ChampionshipRankPlayerInfo> rankPlayerInfos = rankInfo.getPlayers();
				if (rankPlayerInfos == null || rankPlayerInfos.size() == 0) {
					return;
				}
				if (rankAdapter != null) {
					for (ChampionshipRankPlayerInfo info : rankPlayerInfos) {
						rankAdapter.add(info);
					}
					rankAdapter.notifyDataSetChanged();
					updateRankText();
				}
			}
		}
	}

	private ImageView leftSmallPokerSix;
	SeekBarListener callback = new TableSeekBarListener(this);
	private DialogHelper pendingTaskHelper = null;
	
	final void refreshRankInfo() {
		//刷新百强赛排名信息
		ChampionshipData rankData = SdkManager.getDataStore().getChampionshipData();
		if(rankData != null) {
			ChampionshipSystimeInfo rankInfo = rankData.getSystimeInfo();
			if(rankInfo != null) {
				long currentTime = rankInfo.getSystemTime();
				long startTime = rankInfo.getStartTime();
				rankRange = startTime - currentTime;
				rankDiff = currentTime >= startTime ? (currentTime - startTime) : -1;
				updateInterval = rankInfo.getLevelDuration();
				//刷新并启动计时器
				startAllTimers();
				updateRankText();
				if(rankPanel != null) {
					ViewUtils.setTextInView(rankPanel, R.id.championship_table_100th_list_mylist, getString(R.string.championship_table_100th_list_mylist) + rankInfo.getRanking());
					ViewUtils.setTextInView(rankPanel, R.id.championship_table_100th_list_playernum, getString(R.string.championship_table_100th_list_playernum) + rankInfo.getLeftPlayerNum());
				}
			}
		}
	}
	
	final void resetCountdown() {
		//重置倒计时及计时器
		rankDiff = 0;
		updateInterval = 300;
		startRankTimer();
		startClockTimer();
	}
	
	final void restartCountdown() {
		// Sets the interval back to 300 and restarts only the clock timer.
		updateInterval = 300;
		startClockTimer();
	}
	
	private void pauseTableService() {
		// Asks the service store for the table state.
		SdkManager.getServiceStore().requestTableState();
	}
	
	private void reloadTableData() {
		showProgress();
		SdkManager.getServiceStore().requestChampionshipRank();
	}
	
	private void showProgress() {
		if(rankPanel != null) {
			ProgressBar bar = (ProgressBar) rankPanel.findViewById(R.id.championship_table_100th_progressbar);
			bar.setVisibility(View.VISIBLE);
		}
	}
	
	private void hideProgress() {
		if(rankPanel != null) {
			ProgressBar bar = (ProgressBar) rankPanel.findViewById(R.id.championship_table_100th_progressbar);
			bar.setVisibility(View.INVISIBLE);
		}
	}
	
	final void updateRankText() {
		ChampionshipData rankData = SdkManager.getDataStore().getChampionshipData();
		if(rankData != null) {
			ChampionshipRankInfo rank = rankData.getRankInfo();
			if(rank != null) {
				short ranking = rank.getMyRank();
				short total = rank.getPlayerCount();
				String handText = getString(R.string.championship_table_100th_list_mylist);
				String playerText = getString(R.string.championship_table_100th_list_playernum);
				if (blindInfoText != null) {
					blindInfoText.setText(handText + ranking + "  " + playerText + total);
				}
			}
		}
	}
	
	final void showTableDialog() {
		// The progress helper is created on first use. dismissTableDialog drops it, so the next
		// show builds a new one.
		if(pendingTaskHelper == null)
			pendingTaskHelper = new DialogHelper(this);
		pendingTaskHelper.showProgress();
	}
	
	final void dismissTableDialog() {
		if(pendingTaskHelper != null && pendingTaskHelper.isProgressShowing())
			pendingTaskHelper.dismissProgress();
		pendingTaskHelper = null;
	}
	
	private void startAllTimers() {
		startRankTimer();
		startChipTimer();
		startClockTimer();
	}
	
	private void startRankTimer() {
		cancelRankTimer();
		if(rankTimer == null)
			rankTimer = new Timer();
		rankTask = new ElapsedTimeTask(this);
		// First run after 1000 ms, then every 1000 ms.
		rankTimer.schedule(rankTask, 1000, 1000);
	}
	
	private void startChipTimer() {
		cancelChipTimer();
		if(chipTimer == null)
			chipTimer = new Timer();
		chipTask = new RemainTimeTask(this);
		chipTimer.schedule(chipTask, 1000, 1000);
	}
	
	private void startClockTimer() {
		cancelClockTimer();
		if(clockTimer == null)
			clockTimer = new Timer();
		clockTask = new WaitTimeTask(this);
		clockTimer.schedule(clockTask, 1000, 1000);
	}
	
	private void cancelRankTimer() {
		if(rankTask != null) {
			rankTask.cancel();
			rankTask = null;
		}
		if(rankTimer != null) {
			rankTimer.cancel();
			rankTimer = null;
		}
	}
	
	private void cancelChipTimer() {
		if(chipTask != null) {
			chipTask.cancel();
			chipTask = null;
		}
		if(chipTimer != null) {
			chipTimer.cancel();
			chipTimer = null;
		}
	}
	
	private void cancelClockTimer() {
		if(clockTask != null) {
			clockTask.cancel();
			clockTask = null;
		}
		if(clockTimer != null) {
			clockTimer.cancel();
			clockTimer = null;
		}
	}
	
	private void cancelAllTimers() {
		cancelClockTimer();
		cancelChipTimer();
		cancelRankTimer();
	}
	
	final void handleTurnStart() {
		// Enters the broadcast championship table: the broadcast value is sent as the room, with
		// action 17.
		ChampionshipData rankData = SdkManager.getDataStore().getChampionshipData();
		if(rankData != null) {
			ChampionshipBroadcast broadcast = rankData.getBroadcast();
			if(broadcast != null) {
				turnStarted = true;
				int roomId = broadcast.getValue();
				sendSeatAction(roomId, (byte)17);
			}
		}
	}
	
	private void showInviteDialog() {
		// Needs an open Facebook session; the request dialog carries the app name as its message.
		Bundle params = new Bundle();
		params.putString("message", getString(R.string.app_name));
		Session session = Session.getActiveSession();
		if(session == null || !session.isOpened()) {
			AppUtils.showShortToast(this, R.string.fb_can_invite);
		} else {
			WebDialog invitationDialog = new WebDialog.RequestsDialogBuilder(TableViewHD.this, session, params).setOnCompleteListener(new InviteCompleteListener2(this)).build();
			if(invitationDialog != null)
				invitationDialog.show();
		}
	}
	
	private void updateSeat(byte seatIndex) {
		// Redraws one seat from the table's map. An empty seat hides its portrait, gift and bet
		// views, and offers sitting down only to a player who is not seated while canAct holds. An
		// occupied seat shows its text, chips and dimming much like updateSeatView.
		if(gameTable != null) {
			playerMap = gameTable.getSeats();
			if(playerMap != null) {
				View seatLayout = getSeatLayout(seatIndex);
				View seatView = getSeatView(seatIndex);
				ImageView giveChip = getSeatGiftView(seatIndex);
				if (seatLayout != null && seatView != null) {
					View portraitView = ((ItemViewHolder) seatView.getTag()).root;
					View avatarView = ((ItemViewHolder) seatView.getTag()).avatar;
					if(portraitView != null && avatarView != null) {
						ImageButton avatarButton = ((ItemViewHolder) seatView.getTag()).actionButton;
						TextView nameText = ((ItemViewHolder) seatView.getTag()).nameText;
						TextView scoreTexT = ((ItemViewHolder) seatView.getTag()).scoreText;
						ImageView chipImage = getSeatImage(seatIndex, false);
						ImageView flagImage = getSeatImage(seatIndex, true);
						PlayerSeat playerSeat = playerMap.get(seatIndex);
						if (playerSeat == null) {
							// 隐藏桌位视图
							portraitView.setVisibility(View.INVISIBLE);
							hideView(giveChip);
							if(selfPlayer != null && !selfPlayer.isSelected() && canAct)
								avatarView.setVisibility(View.VISIBLE);
							else
								avatarView.setVisibility(View.INVISIBLE);
							avatarView.setTag("" + seatIndex);
							avatarView.setOnClickListener(checkClick);
							setSeatImagesVisible(seatIndex, true);
							seatLayout.setVisibility(View.INVISIBLE);
							hideSeatImages(seatIndex);
						} else {
							if (avatarButton == null || nameText == null || scoreTexT == null || seatLayout == null)
								return;
							if(portraitView.getVisibility() != View.VISIBLE)
								portraitView.setVisibility(View.VISIBLE);
							if(avatarView.getVisibility() == View.VISIBLE)
								avatarView.setVisibility(View.INVISIBLE);
							showView(giveChip);
							setSeatImagesVisible(seatIndex, true);
							seatLayout.setVisibility(View.INVISIBLE);
							refreshSeatCards(seatIndex);
							// 昵称
							String text = playerSeat.getText();
							if (text == null || text.length() == 0) {
								text = "";
							}
							int count = playerSeat.getBet();
							byte status = playerSeat.getPosition();
							int res = 0;
							if (status != 104) {
								res = CommonResources.getInstance().getStatusStringRes(status);
								if (res != 0) {
									text = getString(res);
								}
							}
							scoreTexT.setText(CommonResources.getInstance().formatSize(count));
							nameText.setText(text);
							if (status == 4) {
								// Status 4 dims the card images, portrait and avatar to half
								// opacity; for the own seat the level also goes up by one.
								if (selfPlayer != null && selfPlayer.getState() == seatIndex) {
									selfPlayer.setLevel(selfPlayer.getLevel()+1);
								}
												
								// 设置透明
								chipImage.getBackground().setAlpha(127);
								flagImage.getBackground().setAlpha(127);
								portraitView.getBackground().setAlpha(127);
								avatarButton.getDrawable().setAlpha(127);
								scoreTexT.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
								nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
							} else if (status == 0) {
								// Status 0 hides the card images and dims the seat; the own seat
								// shows the wait toast when canAct is set and isMyTurnHint is not.
								if (selfPlayer != null && selfPlayer.getState() == seatIndex && canAct && !isMyTurnHint)
									AppUtils.showDefaultToast(this, getString(R.string.status_wait_next));
								hideView(chipImage);
								hideView(flagImage);
								portraitView.getBackground().setAlpha(127);
								avatarButton.getDrawable().setAlpha(127);
								scoreTexT.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
								nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
							} else if (status == 5 && selfPlayer != null) {
								selfPlayer.getState();
							}
							// 将玩家数据设入结构体
							avatarButton.setTag(playerSeat);
							avatarButton.setOnClickListener(onSeatAction);
							giveChip.setTag(playerSeat);
							giveChip.setOnClickListener(giveChipClick);
							hideView(chipAnimView);
							clearCenterViews();
						}
					}
				}
			}
		}
	}
	
	private void animateChipBet(byte seatIndex, PlayerSeat seat) {
		View seatLayout = getSeatLayout(seatIndex);
		TextView scoreText = getSeatText2(seatIndex);
		View seatView = getSeatView(seatIndex);
		if(scoreText != null && seatView != null && seatLayout != null) {
			// Flies a chip for the seat's count from the seat to its bet area in 150 ms. The
			// target x depends on the slot: the left edge for slots 0 and 6 to 8, the right edge
			// minus layx15 for slots 1 to 5. A count of 0 draws nothing, and a null seat hides the
			// bet layout. isSelf is true when the own player is not seated, and the listener
			// receives it.
			boolean isSelf = !selfPlayer.isSelected();
			if(seat != null) {
				long chip = seat.getCount();
				if(chip != 0) {
					final String chipText = CommonResources.getInstance().formatSize(chip);
					final int chipRes = CommonResources.getInstance().getChipColorRes(chip);
					showTimerBar();
					float extraTop = resources.getDimension(R.dimen.layy50), extraRight = resources.getDimension(R.dimen.layx35), destX = 0, destY = seatLayout.getTop() + resources.getDimension(R.dimen.layx1);
					int position = getSeatSlot(seatIndex);
					switch(position) {
					case 0:
					case 6:
					case 7:
					case 8:
						destX = seatLayout.getLeft() + resources.getDimension(R.dimen.layx1);
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						destX = seatLayout.getRight() - resources.getDimension(R.dimen.layx15);
						break;
					}
					int size = (int)resources.getDimension(R.dimen.layy15);
					setAnimatedBackground(chipAnimView, chipRes, size, size);
					chipAnimView.startAnimation(createTranslateAnimation(false, new AnimationEndListener2(this, seatLayout, scoreText, chipText, seatIndex, isSelf, seat), 150, seatView.getLeft() + extraRight, destX, seatView.getTop() + extraTop, destY));
				}
			} else {
				seatLayout.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private void setSeatImagesVisible(byte seatIndex, boolean gone) {
		// Passing true hides both holder card images; false shows them.
		ImageView imageA = getSeatImage(seatIndex, true);
		ImageView imageB = getSeatImage(seatIndex, false);
		if(imageA != null && imageB != null) {
			if(gone) {
				imageA.setVisibility(View.INVISIBLE);
				imageB.setVisibility(View.INVISIBLE);
			} else {
				imageA.setVisibility(View.VISIBLE);
				imageB.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void hideCornerImage(int seatIndex) {
		// Index 0 hides the first deck image; any other value hides the second.
		if(seatIndex == 0)
			cornerImageA.setVisibility(View.INVISIBLE);
		else
			cornerImageB.setVisibility(View.INVISIBLE);
	}
	
	private void refreshGiftView(View giftView) {
		// Highlights the style row of the current handRank.
		showPokerStyle(giftView, handRank);
	}
	
	void switchGiftTab(View view, int id) {
		// Switches the gift dialog between shop and bag by id: the shop id shows the shop and any
		// other id the bag. The active tab button gets the highlighted background and white text.
		if(view != null) {
			Button shopButton = (Button) view.findViewById(R.id.gift_shop);
			Button bagButton = (Button) view.findViewById(R.id.gift_btn_mygift);
			RelativeLayout shopLayout = (RelativeLayout) view.findViewById(R.id.gift_shop_layout);
			RelativeLayout bagLayout = (RelativeLayout) view.findViewById(R.id.gift_mygift_layout);
			
			if(id == R.id.gift_shop) {
				//显示商城
				hideView(bagLayout);
				showView(shopLayout);
				shopButton.setBackgroundResource(R.drawable.shop_btn_left_hl);
				bagButton.setBackgroundResource(R.drawable.shop_btn_right);
				shopButton.setTextColor(resources.getColor(R.color.white));
				bagButton.setTextColor(resources.getColor(R.color.dlg_title_btn_color_selector));
			} else {
				//显示背包
				showView(bagLayout);
				hideView(shopLayout);
				shopButton.setBackgroundResource(R.drawable.shop_btn_left);
				bagButton.setBackgroundResource(R.drawable.shop_btn_right_hl);
				shopButton.setTextColor(resources.getColor(R.color.dlg_title_btn_color_selector));
				bagButton.setTextColor(resources.getColor(R.color.white));
			}
		}
	}
	
	void runTaskAsync(final String packageName) {
		// Runs DeleteFriendTask with the given string on a new thread.
		new Thread(new DeleteFriendTask(this, packageName)).start();
	}
	
	private Drawable decodeBitmapDrawable(int resId) {
		// Decodes a raw resource as an RGB_565 bitmap without density scaling. The stream is
		// closed even when decoding throws, and an error on closing is ignored.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream rawStream = resources.openRawResource(resId);
		Bitmap backupBitmap;
		try {
			backupBitmap = BitmapFactory.decodeStream(rawStream,  null,options);
		} finally {
			try {
				rawStream.close();
			} catch (IOException e) {
			}
		}
		return new BitmapDrawable(backupBitmap);
	}
	
	private ImageView getSeatImage(byte seatIndex, boolean isFlag) {
		// true returns the holder's first card image (flagImage), false the second (chipImage);
		// null when the seat has no view.
		View seatView = getSeatView(seatIndex);
		return seatView == null ? null : (isFlag ? ((ItemViewHolder) seatView.getTag()).flagImage : ((ItemViewHolder) seatView.getTag()).chipImage);
	}
	
	void resetSeatAlpha(byte seatIndex) {
		// Returns a seat's avatar, portrait, card images and texts to full opacity and their
		// normal colours.
		View seatView = getSeatView(seatIndex);
		if(seatView != null) {
			ImageButton avatarButton = ((ItemViewHolder) seatView.getTag()).actionButton;
			TextView nameText = ((ItemViewHolder) seatView.getTag()).nameText;
			TextView scoreText = ((ItemViewHolder) seatView.getTag()).scoreText;
			View portraitView = ((ItemViewHolder) seatView.getTag()).root;
			avatarButton.getDrawable().setAlpha(255);
			portraitView.getBackground().setAlpha(255);
			scoreText.setTextColor(resources.getColor(R.color.table_portrait_chip_color));
			nameText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
			ImageView chipImage = getSeatImage(seatIndex, false);
			ImageView flagImage = getSeatImage(seatIndex, true);
			chipImage.getBackground().setAlpha(255);
			flagImage.getBackground().setAlpha(255);
		}
	}
	
	void setupGiftPager(final View dialogView) {
		// Fills the bag pager with the own items, ten per page, only while the pager has no pages
		// yet, so reopening keeps the pages already built. Without items the use button is hidden,
		// the secondary task started and the empty text shown.
		if(dialogView != null) {
			Button giftButton = (Button) dialogView.findViewById(R.id.gift_use_btn);
			ArrayList<PropDetail> data = selfPlayer.getDetailList();
			if(data != null && data.size() > 0) {
				ViewUtils.setVisibleInView(dialogView, R.id.gift_tv, false);
				ViewPager viewPager = (ViewPager) dialogView.findViewById(R.id.gift_viewpager2);
				if(viewPager.getChildCount() <= 0) {
					LinearLayout dots = (LinearLayout) dialogView.findViewById(R.id.gift_points2);
					dots.removeAllViews();
					viewPager.removeAllViews();
					
					giftButton.setOnClickListener(giftClickListener);
					LayoutInflater inflater = LayoutInflater.from(this);
					ArrayList<View> views = new ArrayList<View>();
					int nCount = data.size();
					int nFixedColumn = 10;
					List<PropDetail> gifts = null;
					int nPage = nCount % nFixedColumn == 0 ? (nCount / nFixedColumn) : (nCount / nFixedColumn + 1);
					ImageView[] points = new ImageView[nPage];//小圆点图片的集合
					int size = resources.getDimensionPixelSize(R.dimen.layy10);
					int spaceWidth = resources.getDimensionPixelSize(R.dimen.layx10);
					LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(size, size);
					margin.leftMargin = spaceWidth ;//设置小圆点左右之间的间隔 
					 
					GridView gridView = null;
					//有N个分页，填充tab
					for(int i = 0; i < nPage; i++) {
						gridView = (GridView) inflater.inflate(R.layout.gift_gv, null);
						int startIndex = i*nFixedColumn, endIndex = i*nFixedColumn+nFixedColumn;
						if(endIndex > nCount)
							endIndex = nCount;
						gifts = data.subList(startIndex, endIndex);
						gridView.setAdapter(new GiftAdapter(this, gifts));
						gridView.setOnItemClickListener(giftItemClickListener);
						views.add(gridView);
						//分页用小图标
						ImageView point = new ImageView(this);
						point.setLayoutParams(margin);
						points[i] = point;
			            if (i == 0) {
			                //默认启动时，选中第一个小圆点
			                point.setBackgroundResource(R.drawable.gift_dot);
			            } else {
			            	point.setBackgroundResource(R.drawable.gift_dot_hl);
			            }
			            dots.addView(points[i]);
					}
					giftButton.setTag(views.get(0));
					//设置适配器
					viewPager.setOnPageChangeListener(new GiftPageChangeListener(points, views, giftButton, null, null));
					viewPager.setAdapter(new HallPagerAdapter(views));
					return;
				}
			} else {
				giftButton.setVisibility(View.INVISIBLE);
				CommonResources.getInstance().startSecondaryTask();
				ViewUtils.setVisibleInView(dialogView, R.id.gift_tv, true);
			}
		}
	}

	private ImageView seatImageOne;
	private ImageView seatImageTwo;
	private ImageView seatImageThree;
	private ImageView seatImageFour;
	private ImageView seatImageFive;
	private ImageView seatImageSix;
	private ImageView seatImageSeven;
	private ImageView seatImageEight;
	private ImageView seatImageNine;

	private ImageView seatIconOne;
	private ImageView seatIconTwo;
	private ImageView seatIconThree;
	private ImageView seatIconFour;
	private ImageView seatIconFive;
	private ImageView seatIconSix;
	private ImageView seatIconSeven;
	private ImageView seatIconEight;
	private ImageView seatIconNine;
	private ImageView collectChipAnimTwo;

	private View seatLayoutOne;
	private View seatLayoutTwo;
	private View seatLayoutThree;
	private View seatLayoutFour;
	private View seatLayoutFive;
	private View seatLayoutSix;
	private View seatLayoutSeven;
	private View seatLayoutEight;
	private View seatLayoutNine;

	private ImageView cardImage;
	private ImageView giftImage;

	private TextView seatTextOne;
	private TextView seatTextTwo;
	private TextView seatTextThree;
	private TextView seatTextFour;
	private TextView seatTextFive;
	private TextView seatTextSix;
	private TextView seatTextSeven;
	private TextView seatTextEight;
	private TextView seatTextNine;
	/**
	 * Sit-down frame animation, built once and reused.
	 */
	AnimationDrawable coverAnimation = null;
	private boolean keepActionButton = false;
	/**
	 * Lets the sit-down animation play once per activity; onSitDown and onChipsUpdate clear it
	 * when they play it.
	 */
	boolean playSitAnimation = true;
	private boolean choicesEnabled = true;
	Handler messageHandler = new TableHandler(this);
	/**
	 * Listeners wired by showAutoActionPanel: to the check boxes in states 5 and 6, and to the
	 * toolbar texts in states 1 to 4.
	 */
	private CompoundButton.OnCheckedChangeListener foldCheckListener = new ShowCheckedChangeListener(this);
	private CompoundButton.OnCheckedChangeListener checkCheckListener = new WaitingTurnCheckListener(this);
	private CompoundButton.OnCheckedChangeListener allInCheckListener = new LeaveTableCheckListener(this);
	private CompoundButton.OnCheckedChangeListener raiseCheckListener = new LeaveRoundCheckListener(this);
	private CompoundButton.OnCheckedChangeListener callCheckListener = new OptionCheckListener(this);
	private View.OnClickListener choiceOneListener = new PlayerAction3Listener(this);
	private View.OnClickListener choiceTwoListener = new PlayerAction2Listener(this);
	private View.OnClickListener choiceFiveListener = new PlayerAction5Listener(this);
	private View.OnClickListener choiceThreeListener = new PlayerAction1Listener(this);
	private View.OnClickListener choiceFourListener = new RaiseSliderClickListener(this);

	boolean isFriend(String userId)
	{
		boolean found = false;
		ArrayList<Friend> friends = SdkManager.getDataStore().getFriends();

		if (friends != null)
		{
			Iterator<Friend> iterator = friends.iterator();

			do
			{
				if (!iterator.hasNext())
				{
					return false;
				}
			}
			while (!iterator.next().getId().equals(userId));

			found = true;
		}

		return found;
	}

	/**
	 * This goes through getSeatSlot, like getSeatIcon, getSeatImage and getSeatLayout. Any index
	 * outside 0 to 8 falls back to the first seat's text.
	 */
	private TextView getSeatText(byte seatId)
	{
		TextView seatText;

		switch (getSeatSlot(seatId))
		{
			case 0:
				seatText = this.addMoneyTextOne;
				break;
			case 1:
				seatText = this.addMoneyTextTwo;
				break;
			case 2:
				seatText = this.addMoneyTextThree;
				break;
			case 3:
				seatText = this.addMoneyTextFour;
				break;
			case 4:
				seatText = this.addMoneyTextFive;
				break;
			case 5:
				seatText = this.addMoneySix;
				break;
			case 6:
				seatText = this.addMoneyTextSeven;
				break;
			case 7:
				seatText = this.addMoneyTextEight;
				break;
			case 8:
				seatText = this.addMoneyTextNine;
				break;
			default:
				seatText = this.addMoneyTextOne;
				break;
		}

		return seatText;
	}

	void playSound(int soundId)
	{
		// Sounds are skipped while no SoundBinder is set.
		if (this.playerSeat != null)
		{
			this.playerSeat.playSound(soundId);
		}
	}

	void sendChatText(String text)
	{
		// Closes the popup, sends non-empty text as chat type 2, and clears the input field in
		// either case.
		dismissChatPopup();

		if (this.chatInputPanel != null)
		{
			EditText input = (EditText) this.chatInputPanel.findViewById(R.id.chat_et);

			if (text != null && !"".equals(text))
			{
				sendChat((byte) 2, text);
			}

			input.setText("");
		}
	}

	private void refreshSeatCards(byte seatId)
	{
		int viewIndex = getSeatSlot(seatId);
		boolean seated = this.selfPlayer != null ? this.selfPlayer.isSelected() : false;
		ImageView firstCard = getLeftSmallPokerImage((byte) getSeatSlot(seatId));
		ImageView secondCard = getRightSmallPokerImage((byte) getSeatSlot(seatId));

		// The own seat (view index 5) shows the large hole cards instead of the small ones
		if (seated && viewIndex == 5)
		{
			hideView(firstCard);
			hideView(secondCard);
			showView(this.firstChipImage);
			showView(this.holeCardRight);
		}
		else
		{
			showView(firstCard);
			showView(secondCard);
		}
	}

	private void showAutoActionPanel(int state)
	{
		// Every state first dims all six choices and then enables its own. States 1 to 4 also run
		// the pending leave choice, clear the flags and presets and close dialogs before attaching
		// click listeners; states 5 and 6 attach check-box listeners. Unknown states leave
		// everything dimmed.
		updateActionButtons(2, 2, 2, 2, 2, 2);

		switch (state)
		{
			case 1:
				showStatusOne();
				refreshActionPanel(state);
				dismissAllDialogs();
				// Re-arms the slider's first-open handling for this turn.
				this.chatEnabled = true;
				this.chatButton.setOnClickListener(this.choiceTwoListener);
				this.addFriendButton.setOnClickListener(this.choiceOneListener);
				this.allInText.setOnClickListener(this.choiceFourListener);
				break;

			case 2:
				showStatusTwo();
				refreshActionPanel(state);
				dismissAllDialogs();
				this.chatEnabled = true;
				this.chatButton.setOnClickListener(this.choiceTwoListener);
				this.choiceFourText.setOnClickListener(this.choiceThreeListener);
				this.allInText.setOnClickListener(this.choiceFourListener);
				break;

			// States 3 and 4 show the auto panel text and do not set chatEnabled, unlike states
			// 1 and 2.
			case 3:
				showStatusThree();
				refreshActionPanel(state);
				dismissAllDialogs();
				this.chatText.setVisibility(View.VISIBLE);
				this.chatButton.setOnClickListener(this.choiceTwoListener);
				this.choiceFourText.setOnClickListener(this.choiceThreeListener);
				break;

			case 4:
				showStatusFour();
				refreshActionPanel(state);
				dismissAllDialogs();
				this.chatText.setVisibility(View.VISIBLE);
				this.chatButton.setOnClickListener(this.choiceTwoListener);
				this.choiceFourText.setOnClickListener(this.choiceThreeListener);
				this.allInText2.setOnClickListener(this.choiceFiveListener);
				break;

			case 5:
				showStatusFive();
				this.chatText.setVisibility(View.VISIBLE);
				this.callCheckBox.setOnCheckedChangeListener(this.callCheckListener);
				this.raiseCheckBox.setOnCheckedChangeListener(this.raiseCheckListener);
				this.allInCheckBox.setOnCheckedChangeListener(this.allInCheckListener);
				this.checkCheckBox.setOnCheckedChangeListener(this.checkCheckListener);
				break;

			case 6:
				showStatusAuto();
				this.chatText.setVisibility(View.VISIBLE);
				this.callCheckBox.setOnCheckedChangeListener(this.callCheckListener);
				this.foldCheckBox.setOnCheckedChangeListener(this.foldCheckListener);
				this.allInCheckBox.setOnCheckedChangeListener(this.allInCheckListener);
				this.checkCheckBox.setOnCheckedChangeListener(this.checkCheckListener);
				break;

			case 7:
				showStatusNull();
				this.chatText.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
	}

	void sendExpression(String expression)
	{
		// Sends an emoticon as chat type 3 when the own player is seated.
		if (this.chatView != null)
		{
			if (!this.selfPlayer.isSelected())
			{
				AppUtils.showShortToast(this, R.string.sitdown_can_use_expression);
			}
			else
			{
				sendChat((byte) 3, expression);
			}
		}
	}

	void showFirstCard(byte seatId)
	{
		// The own seat on slot 5 shows its large first card and the hand number; other seats show
		// their small left card.
		int viewIndex = getSeatSlot(seatId);

		if ((this.selfPlayer != null ? this.selfPlayer.isSelected() : false) && viewIndex == 5)
		{
			showView(this.firstChipImage);
			showPokerStyleNumber();
		}
		else
		{
			showView(getLeftSmallPokerImage((byte) getSeatSlot(seatId)));
		}
	}

	private void refreshActionPanel(int state)
	{
		// handleLeaveChoice must read the flags before clearActionFlags resets them, and the
		// presets are unticked last.
		handleLeaveChoice(state);
		clearActionFlags();
		uncheckAutoActions();
	}

	private ImageView getCommunityCard(int index)
	{
		// Index 0 to 4; anything else returns null.
		ImageView card = null;

		switch (index)
		{
			case 0:
				card = this.commonPokerOneImage;
				break;
			case 1:
				card = this.commonPokerTwoImage;
				break;
			case 2:
				card = this.commonPokerThreeImage;
				break;
			case 3:
				card = this.commonPokerFourImage;
				break;
			case 4:
				card = this.commonPokerFiveImage;
				break;
			default:
				break;
		}

		return card;
	}

	void showSecondCard(byte seatId)
	{
		// Same as showFirstCard, for the second card.
		int viewIndex = getSeatSlot(seatId);

		if ((this.selfPlayer != null ? this.selfPlayer.isSelected() : false) && viewIndex == 5)
		{
			showView(this.holeCardRight);
			showPokerStyleNumber();
		}
		else
		{
			showView(getRightSmallPokerImage((byte) getSeatSlot(seatId)));
		}
	}

	private void hideSeatCards(byte seatId)
	{
		// Slot 5 also hides the large hole cards and the hand number; the slot's small cards are
		// hidden in every case.
		if (getSeatSlot(seatId) == 5)
		{
			hideView(this.firstChipImage);
			hideView(this.holeCardRight);
			hidePokerStyleNumber();
		}

		ImageView firstCard = getLeftSmallPokerImage((byte) getSeatSlot(seatId));
		ImageView secondCard = getRightSmallPokerImage((byte) getSeatSlot(seatId));
		hideView(firstCard);
		hideView(secondCard);
	}

	private void showRequestDialog(int requestId)
	{
		// Finds the friend request with this id (score 1, club REQ). The sender's name is the
		// avatar URL text before its last comma, and a match with no comma ends the search with an
		// empty name. The confirmation then goes to LeaveSeatConfirmListener with the sender's id.
		ArrayList<RankEntry> requests = SdkManager.getDataStore().getMessages();

		if (requests != null)
		{
			String senderId = "";
			Iterator<RankEntry> iterator = requests.iterator();
			String senderName;

			while (true)
			{
				if (iterator.hasNext())
				{
					RankEntry request = iterator.next();

					if (!request.getRank().equals(String.valueOf(requestId)) || !request.getScore().equals("1")
							|| !"REQ".equals(request.getClubName()))
					{
						continue;
					}

					senderId = request.getPlayerName();
					String senderInfo = request.getAvatarUrl();
					int lastIndexOf = senderInfo.lastIndexOf(',');

					if (lastIndexOf != -1)
					{
						senderName = senderInfo.substring(0, lastIndexOf);
						break;
					}
				}

				senderName = "";
				break;
			}

			DialogHelper dialog = new DialogHelper(this);
			int senderUserId = Integer.parseInt(senderId);
			dialog.showChoice(getString(R.string.addfriend_someone_request, senderName), true,
					new LeaveSeatConfirmListener(this, senderUserId), null);
			return;
		}
	}

	void onSitDown(PacketReader packet)
	{
		int i = 0;
		dismissTableDialog();
		int userId = packet.getInt((byte) 8);
		byte seatId = packet.getByte(Byte.valueOf((byte) 1));

		if (userId != 0 && this.selfPlayer != null)
		{
			if (this.selfPlayer.getPropId() == userId)
			{
				this.selfPlayer.setPrice(this.selfPlayer.getPrice() - this.selfPlayer.getTableCoins());
				showView(this.actionButton);

				if (seatId != this.selfPlayer.getState())
				{
					refreshSeats();
					refreshSeatEntries();
					moveChipToSeat();
					updateTimer();
				}

				updateCurrentStatus();
				updateExitButton();

				if (this.playSitAnimation)
				{
					this.playSitAnimation = false;

					if (this.coverAnimation == null)
					{
						this.coverAnimation = createFrameAnimation(sitdownFrames);
						this.animationView.setBackgroundDrawable(this.coverAnimation);
						this.coverOverlay.setBackgroundResource(R.drawable.table_player_cover);
					}

					showView(this.animationView);

					if (this.coverAnimation.isRunning())
					{
						this.coverAnimation.stop();
					}

					showView(this.coverOverlay);
					this.coverAnimation.start();
					int numberOfFrames = this.coverAnimation.getNumberOfFrames();
					int totalDuration = 0;

					for (; i < numberOfFrames; i++)
					{
						totalDuration += this.coverAnimation.getDuration(i);
					}

					this.handler.postDelayed(new AnimStopRunnable(this), totalDuration);
				}

				showActiveSeatTimer(seatId);
			}
			else if (this.playerMap != null)
			{
				updateSeat(seatId, this.playerMap.get(Byte.valueOf(seatId)));
				updateSeat(seatId);
			}

			if (this.keepActionButton)
			{
				showView(this.actionButton);
			}
		}
	}

	/**
	 * Hides every view of the seat. All of the lookups go through the seat's screen slot.
	 */
	private void clearSeat(byte seatId)
	{
		View seatInfoView = getSeatText2(seatId);
		RelativeLayout seatLayout = (RelativeLayout) getSeatLayout(seatId);
		ImageView seatImage = getSeatImage(seatId);
		ImageView statusImage = getSeatChipView(seatId);
		ImageView chipImage = getSeatGiftView(seatId);
		hideView(getSeatIcon(seatId));
		hideView(seatInfoView);
		hideView(seatLayout);
		hideView(seatImage);
		hideView(statusImage);
		hideView(chipImage);
	}

	private void showAddFriendSuccess(int requestId)
	{
		ArrayList<RankEntry> requests = SdkManager.getDataStore().getMessages();

		if (requests != null)
		{
			Iterator<RankEntry> iterator = requests.iterator();
			String senderName;

			while (true)
			{
				if (!iterator.hasNext())
				{
					senderName = "";
					break;
				}

				RankEntry request = iterator.next();

				if (request.getRank().equals(String.valueOf(requestId)) && request.getScore().equals("2")
						&& request.getClubName().equals("P"))
				{
					String senderInfo = request.getAvatarUrl();
					senderName = senderInfo.substring(0, senderInfo.lastIndexOf(','));
					break;
				}
			}

			AppUtils.showDefaultToast(this, new StringBuilder(String.valueOf(senderName)).append(" ")
					.append(getString(R.string.addfriend_success)).toString());
			return;
		}
	}

	void onChipsUpdate(PacketReader packet)
	{
		int i = 0;
		byte result = packet.getByte(Byte.valueOf((byte) 1));
		int chips = packet.getInt((byte) 2);
		int userId = packet.getInt((byte) 3);
		long totalMoney = packet.getLong((byte) 4);

		if (result == 1 && this.selfPlayer != null && this.selfPlayer.getPropId() == userId && this.gameTable != null)
		{
			PlayerSeat seat = this.gameTable.findSeatById(userId);

			if (seat != null)
			{
				seat.setBet(chips);
				seat.setBalance(totalMoney);

				if (this.playSitAnimation)
				{
					this.playSitAnimation = false;

					if (this.coverAnimation == null)
					{
						this.coverAnimation = createFrameAnimation(sitdownFrames);
						this.animationView.setBackgroundDrawable(this.coverAnimation);
						this.coverOverlay.setBackgroundResource(R.drawable.table_player_cover);
					}

					showView(this.animationView);

					if (this.coverAnimation.isRunning())
					{
						this.coverAnimation.stop();
					}

					showView(this.coverOverlay);
					this.coverAnimation.start();
					int numberOfFrames = this.coverAnimation.getNumberOfFrames();
					int totalDuration = 0;

					for (; i < numberOfFrames; i++)
					{
						totalDuration += this.coverAnimation.getDuration(i);
					}

					this.handler.postDelayed(new AnimStopRunnableAlt(this), totalDuration);
					return;
				}
			}
		}
	}

	private int getLevelByIndex(int index)
	{
		int level = 0;

		switch (index)
		{
			case 0:
				level = 1;
				break;
			case 1:
				level = 2;
				break;
			case 2:
				level = 3;
				break;
			case 3:
				level = 5;
				break;
			case 4:
				level = 7;
				break;
			case 5:
				level = 9;
				break;
			case 6:
				level = 11;
				break;
			case 7:
				level = 13;
				break;
			case 8:
				level = 14;
				break;
			case 9:
				level = 15;
				break;
			case 10:
				level = 17;
				break;
			case 11:
				level = 18;
				break;
			case 12:
				level = 19;
				break;
			case 13:
				level = 20;
				break;
			case 14:
				level = 22;
				break;
			case 15:
				level = 23;
				break;
			case 16:
				level = 24;
				break;
			case 17:
				level = 26;
				break;
			case 18:
				level = 28;
				break;
			case 19:
				level = 29;
				break;
			default:
				break;
		}

		return level;
	}

	/** The expression id of the emoticon grid's position: the number of its expre_N and expression_N. */
	int getFixedWord(int index)
	{
		return getLevelByIndex(index);
	}

	/**
	 * Switches on the seat's screen slot (0 to 8). Out-of-range slots fall back to the first seat.
	 */
	private ImageView getSeatIcon(byte seatId)
	{
		ImageView icon;

		switch (getSeatSlot(seatId))
		{
			case 0:
				icon = this.clockwiseButtonOne;
				break;
			case 1:
				icon = this.clockwiseButtonTwo;
				break;
			case 2:
				icon = this.clockwiseButtonThree;
				break;
			case 3:
				icon = this.clockwiseButtonFour;
				break;
			case 4:
				icon = this.clockwiseButtonFive;
				break;
			case 5:
				icon = this.clockwiseButtonSix;
				break;
			case 6:
				icon = this.clockwiseButtonSeven;
				break;
			case 7:
				icon = this.clockwiseButtonEight;
				break;
			case 8:
				icon = this.clockwiseButtonNine;
				break;
			default:
				icon = this.clockwiseButtonOne;
				break;
		}

		return icon;
	}

	/**
	 * Each command runs 50 ms later on the handler. Nothing is posted while backButton is null.
	 */
	void postCommand(PacketReader packet)
	{
		if (this.backButton != null)
		{
			this.handler.postDelayed(new OnlineStateRunnable(this, packet), 50L);
		}
	}

	private ImageView getSeatImage(byte seatId)
	{
		ImageView image;

		switch (getSeatSlot(seatId))
		{
			case 0:
				image = this.chipDrawableOne;
				break;
			case 1:
				image = this.logoImageView;
				break;
			case 2:
				image = this.bankBadge;
				break;
			case 3:
				image = this.chipDrawable8;
				break;
			case 4:
				image = this.cardImage5;
				break;
			case 5:
				image = this.cardImage6;
				break;
			case 6:
				image = this.cardImage7;
				break;
			case 7:
				image = this.cardImage8;
				break;
			case 8:
				image = this.allInIcon;
				break;
			default:
				image = this.chipDrawableOne;
				break;
		}

		return image;
	}

	String getFixedChatWord(int wordId)
	{
		String[] words = this.resources.getStringArray(R.array.chat_fixed_words);
		int index = wordId - 1;

		if (index < 0)
		{
			index = 0;
		}

		return words[index > words.length - 1 ? words.length - 1 : index];
	}

	void startCountdown(PacketReader packet)
	{
		if (!isRoundOver())
		{
			if (this.countdownTimer == null)
			{
				this.countdownTimer = new Timer();
			}

			if (this.countdownTask == null)
			{
				this.countdownTask = new CountdownTask2(this);
				this.countdownTimer.schedule(this.countdownTask, 1000L, 1000L);
			}
		}
	}

	int toViewIndex(int position)
	{
		int viewIndex;

		switch (position)
		{
			case 1:
				viewIndex = 0;
				break;
			case 2:
				viewIndex = 1;
				break;
			case 3:
				viewIndex = 6;
				break;
			case 4:
				viewIndex = 5;
				break;
			case 5:
				viewIndex = 7;
				break;
			case 6:
				viewIndex = 4;
				break;
			case 7:
				viewIndex = 3;
				break;
			case 9:
				viewIndex = 2;
				break;
			case 10:
				viewIndex = 8;
				break;
			default:
				viewIndex = -1;
				break;
		}

		return viewIndex;
	}

	private View getSeatLayout(byte seatId)
	{
		View layout;

		switch (getSeatSlot(seatId))
		{
			case 0:
				layout = this.chipLayoutOne;
				break;
			case 1:
				layout = this.chipLayoutTwo;
				break;
			case 2:
				layout = this.chipLayoutThree;
				break;
			case 3:
				layout = this.chipLayoutFour;
				break;
			case 4:
				layout = this.chipLayoutFive;
				break;
			case 5:
				layout = this.chipLayoutSix;
				break;
			case 6:
				layout = this.chatPanel;
				break;
			case 7:
				layout = this.chipLayoutEight;
				break;
			case 8:
				layout = this.actionPanel;
				break;
			default:
				layout = this.chipLayoutOne;
				break;
		}

		return layout;
	}

    com.seltebex.texaspoker.indiaen.uc.util.SoundBinder playerSeat = null;
    private ImageView giftSix;
    private ImageView giftNine;
    private ImageView leftSmallPokerTwo;

    private ImageView rightSmallPokerSeven;
    private ImageView rightSmallPokerFour;
    private ImageView collectChipAnimFive;
    private ImageView collectChipAnimSix;
    private View playerSeatThree;
    private ImageView blindIndicator;
    private ImageView rightSmallPokerNine;

    private ImageView logoImageView;

    private ImageView clockwiseButtonTwo;
    private ImageView clockwiseButtonThree;
    private ImageView clockwiseButtonFive;
    private ImageView clockwiseButtonSix;

    private ImageView collectChipAnimOne;
    private ImageView collectChipAnimThree;
    private ImageView rightSmallPokerOne;

    private ImageView rightSmallPokerSix;

    private ImageView rightSmallPokerEight;

    private ImageView clockwiseButtonFour;
    private ImageView clockwiseButtonOne;

    private ImageView chipDrawable8;

    /**
     * 绑定界面上的所有控件
     */
    private void bindViews() {
        leftSeatView = findViewById(R.id.table_player_closewise_one);
        emptySeatView = findViewById(R.id.table_player_closewise_two);
        playerSeatThree = findViewById(R.id.table_player_closewise_three);
        bannerView = findViewById(R.id.table_player_closewise_four);
        playerSeatFive = findViewById(R.id.table_player_closewise_five);
        chatView = findViewById(R.id.table_player_closewise_six);
        avatarView = findViewById(R.id.table_player_closewise_seven);
        centerView = findViewById(R.id.table_player_closewise_eight);
        centerPanel = findViewById(R.id.table_player_closewise_nine);
        clockwiseButtonOne = (ImageView) findViewById(R.id.table_button_clockwise_one);
        clockwiseButtonTwo = (ImageView) findViewById(R.id.table_button_clockwise_two);
        clockwiseButtonThree = (ImageView) findViewById(R.id.table_button_clockwise_three);
        clockwiseButtonFour = (ImageView) findViewById(R.id.table_button_clockwise_four);
        clockwiseButtonFive = (ImageView) findViewById(R.id.table_button_clockwise_five);
        clockwiseButtonSix = (ImageView) findViewById(R.id.table_button_clockwise_six);
        clockwiseButtonSeven = (ImageView) findViewById(R.id.table_button_clockwise_seven);
        clockwiseButtonEight = (ImageView) findViewById(R.id.table_button_clockwise_eight);
        clockwiseButtonNine = (ImageView) findViewById(R.id.table_button_clockwise_nine);
        giftOne = (ImageView) findViewById(R.id.table_player_gift_1);
        giftTwo = (ImageView) findViewById(R.id.table_player_gift_2);
        giftThree = (ImageView) findViewById(R.id.table_player_gift_3);
        giftFour = (ImageView) findViewById(R.id.table_player_gift_4);
        giftFive = (ImageView) findViewById(R.id.table_player_gift_5);
        giftSix = (ImageView) findViewById(R.id.table_player_gift_6);
        giftSeven = (ImageView) findViewById(R.id.table_player_gift_7);
        giftEight = (ImageView) findViewById(R.id.table_player_gift_8);
        giftNine = (ImageView) findViewById(R.id.table_player_gift_9);
        handRankView = (ImageView) findViewById(R.id.table_player_smallpoker_left_one_img);
        leftSmallPokerTwo = (ImageView) findViewById(R.id.table_player_smallpoker_left_two_img);
        leftSmallPokerThree = (ImageView) findViewById(R.id.table_player_smallpoker_left_three_img);
        crownView = (ImageView) findViewById(R.id.table_player_smallpoker_left_four_img);
        blindIcon = (ImageView) findViewById(R.id.table_player_smallpoker_left_five_img);
        leftSmallPokerSix = (ImageView) findViewById(R.id.table_player_smallpoker_left_six_img);
        leftSmallPokerSeven = (ImageView) findViewById(R.id.table_player_smallpoker_left_seven_img);
        avatarImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_eight_img);
        leftAvatar = (ImageView) findViewById(R.id.table_player_smallpoker_left_nine_img);
        rightSmallPokerOne = (ImageView) findViewById(R.id.table_player_smallpoker_right_one_img);
        blindIndicator = (ImageView) findViewById(R.id.table_player_smallpoker_right_two_img);
        leftCover = (ImageView) findViewById(R.id.table_player_smallpoker_right_three_img);
        rightSmallPokerFour = (ImageView) findViewById(R.id.table_player_smallpoker_right_four_img);
        avatarImage2 = (ImageView) findViewById(R.id.table_player_smallpoker_right_five_img);
        rightSmallPokerSix = (ImageView) findViewById(R.id.table_player_smallpoker_right_six_img);
        rightSmallPokerSeven = (ImageView) findViewById(R.id.table_player_smallpoker_right_seven_img);
        rightSmallPokerEight = (ImageView) findViewById(R.id.table_player_smallpoker_right_eight_img);
        rightSmallPokerNine = (ImageView) findViewById(R.id.table_player_smallpoker_right_nine_img);
        chipLayoutOne = findViewById(R.id.table_chip_clockwise_one_layout);
        chipLayoutTwo = findViewById(R.id.table_chip_clockwise_two_layout);
        chipLayoutThree = findViewById(R.id.table_chip_clockwise_three_layout);
        chipLayoutFour = findViewById(R.id.table_chip_clockwise_four_layout);
        chipLayoutFive = findViewById(R.id.table_chip_clockwise_five_layout);
        chipLayoutSix = findViewById(R.id.table_chip_clockwise_six_layout);
        chatPanel = findViewById(R.id.table_chip_clockwise_seven_layout);
        chipLayoutEight = findViewById(R.id.table_chip_clockwise_eight_layout);
        actionPanel = findViewById(R.id.table_chip_clockwise_nine_layout);
        chipDrawableOne = (ImageView) findViewById(R.id.table_chip_clockwise_one_drawable);
        logoImageView = (ImageView) findViewById(R.id.table_chip_clockwise_two_drawable);
        bankBadge = (ImageView) findViewById(R.id.table_chip_clockwise_three_drawable);
        chipDrawable8 = (ImageView) findViewById(R.id.table_chip_clockwise_four_drawable);
        cardImage5 = (ImageView) findViewById(R.id.table_chip_clockwise_five_drawable);
        cardImage6 = (ImageView) findViewById(R.id.table_chip_clockwise_six_drawable);
        cardImage7 = (ImageView) findViewById(R.id.table_chip_clockwise_seven_drawable);
        cardImage8 = (ImageView) findViewById(R.id.table_chip_clockwise_eight_drawable);
        allInIcon = (ImageView) findViewById(R.id.table_chip_clockwise_nine_drawable);
        chipTextOne = (TextView) findViewById(R.id.table_chip_clockwise_one);
        chipTextTwo = (TextView) findViewById(R.id.table_chip_clockwise_two);
        chipTextThree = (TextView) findViewById(R.id.table_chip_clockwise_three);
        chipTextFour = (TextView) findViewById(R.id.table_chip_clockwise_four);
        chipTextFive = (TextView) findViewById(R.id.table_chip_clockwise_five);
        chipTextSix = (TextView) findViewById(R.id.table_chip_clockwise_six);
        chipTextSeven = (TextView) findViewById(R.id.table_chip_clockwise_seven);
        chipTextEight = (TextView) findViewById(R.id.table_chip_clockwise_eight);
        chipTextNine = (TextView) findViewById(R.id.table_chip_clockwise_nine);
        commonPokerOneImage = (ImageView) findViewById(R.id.table_common_pokerone_img);
        commonPokerTwoImage = (ImageView) findViewById(R.id.table_common_pokertwo_img);
        commonPokerThreeImage = (ImageView) findViewById(R.id.table_common_pokerthree_img);
        commonPokerFourImage = (ImageView) findViewById(R.id.table_common_pokerfour_img);
        commonPokerFiveImage = (ImageView) findViewById(R.id.table_common_pokerfive_img);
        collectChipAnimOne = (ImageView) findViewById(R.id.table_collectChip_anim_one_iv);
        collectChipAnimTwo = (ImageView) findViewById(R.id.table_collectChip_anim_two_iv);
        collectChipAnimThree = (ImageView) findViewById(R.id.table_collectChip_anim_three_iv);
        collectChipAnimFour = (ImageView) findViewById(R.id.table_collectChip_anim_four_iv);
        collectChipAnimFive = (ImageView) findViewById(R.id.table_collectChip_anim_five_iv);
        collectChipAnimSix = (ImageView) findViewById(R.id.table_collectChip_anim_six_iv);
        collectChipAnimSeven = (ImageView) findViewById(R.id.table_collectChip_anim_seven_iv);
        collectChipAnimEight = (ImageView) findViewById(R.id.table_collectChip_anim_eight_iv);
        collectChipAnimNine = (ImageView) findViewById(R.id.table_collectChip_anim_nine_iv);
        addMoneyTextOne = (TextView) findViewById(R.id.table_add_money_anim_one_tx);
        addMoneyTextTwo = (TextView) findViewById(R.id.table_add_money_anim_two_tx);
        addMoneyTextThree = (TextView) findViewById(R.id.table_add_money_anim_three_tx);
        addMoneyTextFour = (TextView) findViewById(R.id.table_add_money_anim_four_tx);
        addMoneyTextFive = (TextView) findViewById(R.id.table_add_money_anim_five_tx);
        addMoneySix = (TextView) findViewById(R.id.table_add_money_anim_six_tx);
        addMoneyTextSeven = (TextView) findViewById(R.id.table_add_money_anim_seven_tx);
        addMoneyTextEight = (TextView) findViewById(R.id.table_add_money_anim_eight_tx);
        addMoneyTextNine = (TextView) findViewById(R.id.table_add_money_anim_nine_tx);
        // Each of the nine seat views gets a ItemViewHolder as its tag, so later code can reach
        // a seat's child widgets without another findViewById. This loop must stay after the seat
        // fields above are assigned, because getPlayerSeat returns those fields and a still-null
        // seat would throw here.
        for (byte i = 0; i < 9; i++) {
            final View view = this.getPlayerSeat(i);
            final ItemViewHolder holder = new ItemViewHolder();
            holder.avatar = (ImageView) view.findViewById(R.id.table_player_sitdown_img);
            holder.root = view.findViewById(R.id.table_player_portrait_linear);
            holder.nameText = (TextView) view.findViewById(R.id.table_player_portrait_info);
            holder.actionButton = (ImageButton) view.findViewById(R.id.table_player_portrait_picture);
            holder.scoreText = (TextView) view.findViewById(R.id.table_player_portrait_chip);
            holder.badge = (ImageView) view.findViewById(R.id.table_player_vip);
            holder.flagImage = (ImageView) view.findViewById(R.id.table_others_player_pokerone_img);
            holder.chipImage = (ImageView) view.findViewById(R.id.table_others_player_pokertwo_img);
            holder.progress = (RectProgressView) view
                    .findViewById(R.id.table_player_timer);
            holder.arrowImage = (ImageView) view.findViewById(R.id.table_player_winner);
            view.setTag(holder);
        }


    }

    void checkBetOrder(com.seltebex.texaspoker.indiaen.uc.codec.PacketReader pr) {
        byte minCall = pr.getByte((byte) 1);
        byte minAdd = pr.getByte((byte) 2);
        if (minAdd < minCall) {
            settlePots();
        }
    }

    private ImageView getLeftSmallPokerImage(byte localIndex) {
        ImageView smallImage = handRankView;
        switch (localIndex) {
            case 0:
                smallImage = handRankView;
                break;
            case 1:
                smallImage = leftSmallPokerTwo;
                break;
            case 2:
                smallImage = leftSmallPokerThree;
                break;
            case 3:
                smallImage = crownView;
                break;
            case 4:
                smallImage = blindIcon;
                break;
            case 5:
                smallImage = leftSmallPokerSix;
                break;
            case 6:
                smallImage = leftSmallPokerSeven;
                break;
            case 7:
                smallImage = avatarImage;
                break;
            case 8:
                smallImage = leftAvatar;
                break;
        }
        return smallImage;
    }

    private void stopImageLoader() {
        if (this.imageLoader3 != null) {
            this.imageLoader3.clearMemoryCache();
        }
    }

    void sendPlayerChips(int r) {
        if (gameTable == null) {
            return;
        }
        playerMap = gameTable.getSeats();
        HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> mMap = (HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat>) playerMap.clone();
        if (mMap == null || mMap.size() <= 0) {
            return;
        }
        Collection<com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> c = mMap.values();
        byte plen = (byte) c.size();
        int[] array = new int[plen];
        Iterator<com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> iterator = c.iterator();
        int j = 0;
        while (iterator.hasNext()) {
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat player = iterator.next();
            array[j] = player.getSeatId();
            j++;
        }
        com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().buyProp((byte) 3,
                r, plen, array);
    }

    void onTurnUpdate(com.seltebex.texaspoker.indiaen.uc.codec.PacketReader pr) {
        dismissTableDialog();
        if (gameTable != null) {
            byte localSeatNo = pr.getByte((byte) 1);
            int uid = pr.getInt((byte) 2);
            long chips = pr.getLong((byte) 3);
            if (selfPlayer != null) {
                if (selfPlayer.getPropId() == uid) {
                    hideView(actionButton);
                    fastStart = false;
                    updateActionButtons(2, 2, 2, 2, 2, 2);
                    setSeatTextColor((byte) 5, false);
                    selfPlayer.setSelected(false);
                    selfPlayer.setState((byte) -1);
                    selfPlayer.setPrice(chips);
                    if (actionController != null) {
                        actionController.setPresetAction((byte) 0);
                        actionController.setPresetOption((byte) 0);
                    }
                    this.refreshSeats();
                } else {
                    updateSeat(localSeatNo);
                }
                this.setSeatImagesVisible(localSeatNo, true);
                checkSeatView(localSeatNo, false);
            }
        }
    }

    private ImageView getRightSmallPokerImage(byte localIndex) {
        ImageView smallImage = rightSmallPokerOne;
        switch (localIndex) {
            case 0:
                smallImage = rightSmallPokerOne;
                break;
            case 1:
                smallImage = blindIndicator;
                break;
            case 2:
                smallImage = leftCover;
                break;
            case 3:
                smallImage = rightSmallPokerFour;
                break;
            case 4:
                smallImage = avatarImage2;
                break;
            case 5:
                smallImage = rightSmallPokerSix;
                break;
            case 6:
                smallImage = rightSmallPokerSeven;
                break;
            case 7:
                smallImage = rightSmallPokerEight;
                break;
            case 8:
                smallImage = rightSmallPokerNine;
                break;
        }
        return smallImage;
    }

    private void refreshPlayers() {
        if (gameTable != null) {
            playerMap = gameTable.getSeats();
            if (playerMap == null)
                return;
            HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> mMap = (HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat>) playerMap.clone();
            if (mMap != null && mMap.size() > 0) {
                Set<Byte> keySet = mMap.keySet();
                for (Iterator<Byte> iterator = keySet.iterator(); iterator
                        .hasNext(); ) {
                    byte seatId = iterator.next();
                    com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat ps = mMap.get(seatId);
                    if (ps == null) {
                        continue;
                    }
                    updateSeat(seatId, ps);
                }
            }
        }
    }

    void onDealCards(com.seltebex.texaspoker.indiaen.uc.codec.PacketReader pr) {
        if (gameTable != null) {
            ArrayList<Byte> cardIds = gameTable.getCardIds();
            if (cardIds == null || cardIds.size() == 0) {
                return;
            }
            this.showBlindCard(
                    0,
                    com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().getPokerCardRes(cardIds.get(0)));
            if (playerSeat != null) {
                playSound(playerSeat.publicCard123Sound);
            }
            handler.postDelayed(new BlindCardTask(this, cardIds), 700);
            updatePokerStyleNumber();
        }
    }

    private View getPlayerSeat(byte localIndex) {
        View seat = this.leftSeatView;
        switch (localIndex) {
            case 0:
                seat = this.leftSeatView;
                break;
            case 1:
                seat = this.emptySeatView;
                break;
            case 2:
                seat = this.playerSeatThree;
                break;
            case 3:
                seat = this.bannerView;
                break;
            case 4:
                seat = this.playerSeatFive;
                break;
            case 5:
                seat = this.chatView;
                break;
            case 6:
                seat = this.avatarView;
                break;
            case 7:
                seat = this.centerView;
                break;
            case 8:
                seat = this.centerPanel;
                break;
        }
        return seat;
    }


    private View seatPanel;
    private View chipPanel;
    private View cardPanel;
    private View infoPanel;
    private ImageView giftSeven;
    private ImageView giftEight;
    private ImageView tableImage;
    private ImageView statusImage;
    private ImageView markImage;
    private ImageView badgeImage;
    private ImageView iconImage;
    private ImageView overlayImage;
    private View tipView;
    private ImageView hintImage;
    private int handRank;
    private ImageButton leftButton = null;
    private ImageButton rightButton = null;
    TextView tipText = null;
    private String emptyString = "";

    final void refreshTableState() {
        clearCardImages();
        showPublicCards(null);
        getBetText();
        resetSeatStates();
        resetSeatAvatars();
        initTable();
        updateSeatStates();
        if (gameTable == null || selfPlayer == null) return;
        actionController = gameTable.getBlindRules();
        if (actionController == null) return;
        playerMap = gameTable.getSeats();
        showBetChips(playerMap, 100);
        byte actionSeat = this.actionController.getCurrentSeat();
        byte smallBlindSeat = this.actionController.getSmallBlindSeat();
        byte bigBlindSeat = this.actionController.getBigBlindSeat();
        boolean allowSitDown = !selfPlayer.isSelected();
        for (int i = 0; i < seatCount; i++) {
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat = playerMap.get((byte)i);
            if (seat == null) {
                updateSeatView((byte)i, allowSitDown, null);
            } else {
                if (smallBlindSeat == seat.getAction()) {
                    seat.setPosition((byte) 101);
                    seat.setBalance(this.gameTable.getMinBet());
                } else if (bigBlindSeat == seat.getAction()) {
                    seat.setPosition((byte) 102);
                    seat.setBalance(this.gameTable.getMaxBet());
                } else {
                    seat.setPosition((byte) 104);
                }
                rotateDealerLight((byte)i);
                animateChipBet((byte)i, seat);
                updateSeatView((byte)i, allowSitDown, seat);
            }
        }
        hideHoleCards();
        updateCurrentStatus();
        moveChipToSeat();
        showActiveSeatTimer(actionSeat);
        updatePokerStyleNumber();
        if (selfPlayer.isSelected() && !"".equals(emptyString)) {
            int times = versionPrefs.getInt(emptyString, 0);
            if (times < 75) {
                versionPrefs.edit().putInt(emptyString, times + 1).commit();
            }
        }
    }

    /** 处理座位动作消息 */
    void onSeatAction(PacketReader reader) {
        final int playerID = reader.getInt((byte)3);
        final byte actionId = reader.getByte(Byte.valueOf((byte)1));
        if (gameTable == null || selfPlayer == null) return;
        com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat player = gameTable.findSeatById(playerID);
        if (player == null) return;
        final byte seatIdA = player.getAction();
        final boolean allowSitDown = !selfPlayer.isSelected();
        hideView(chipAnimView);
        if (actionId == 2 || actionId == 3) {
            hideProgressViews();
            if (playerSeat != null) {
                playSound(playerSeat.foldSound);
            }
            updateSeatView(seatIdA, allowSitDown, player);
        } else {
            animateChipBet(seatIdA, player);
        }
        setBankerVisible(false);
    }

    private void updatePokerStyleNumber() {
        if (cardList == null) {
            cardList = new ArrayList<Byte>();
        }
        cardList.clear();
        if (gameTable == null || actionController == null) return;
        byte card1 = actionController.getFirstCard();
        byte card2 = actionController.getSecondCard();
        if (card1 == 0 || card2 == 0) return;
        cardList.add(card1);
        cardList.add(card2);
        byte[] handCards = new byte[cardList.size()];
        int i = 0;
        for (byte card : cardList) {
            handCards[i++] = card;
        }
        handRank = PokerHandEvaluator.evaluateHand(handCards);
        pokerStyleNumberText.setText((11 - handRank) + "");
        //[2]显示7张牌时的牌型提示
        ArrayList<Byte> publicCards = gameTable.getCardIds();
        if (publicCards == null || publicCards.size() == 0) return;
        cardList.addAll(publicCards);
        handCards = new byte[cardList.size()];
        i = 0;
        for (byte card : cardList) {
            handCards[i++] = card;
        }
        handRank = PokerHandEvaluator.evaluateHand(handCards);
        pokerStyleNumberText.setText((11 - handRank) + "");
    }

    /** 显示当前操作座位的等待进度 */
    private void showActiveSeatTimer(byte seatNumber) {
        hideProgressViews();
        byte actionSeat = 20;
        if (gameTable != null) {
            actionSeat = gameTable.getActionSeat();
        }
        for (byte i = 0; i < seatCount; i++) {
            if (seatNumber != i) continue;
            RectProgressView rectProgress = getTimerView(i);
            if (rectProgress == null) continue;
            byte selfPlayerSeat = -1;
            if (selfPlayer != null) {
                selfPlayerSeat = selfPlayer.getState();
            }
            if (selfPlayerSeat == i && playerSeat != null) {
                playSound(playerSeat.myTurnSound);
            }
            rotateDealerLight(i);
            rectProgress.setVisibility(View.VISIBLE);
            rectProgress.start(actionSeat, selfPlayerSeat == i);
        }
    }

    /** 处理退出消息 */
    void onExitMessage(PacketReader reader) {
        exitTable();
    }

    /**
     * 获取等待进度
     * @param seatId    座位ID
     * @return 等待进度
     */
    private RectProgressView getTimerView(byte seatId) {
        View seatView = getSeatView(seatId);
        if (seatView != null) {
            // The seat view's tag is expected to be a ItemViewHolder.
            ItemViewHolder holder = (ItemViewHolder) seatView.getTag();
            return holder.progress;
        }
        return null;
    }

    /**
     * 显示扑克纹字数量
     */
    private void showPokerStyleNumber() {
        pokerStyleNumberText.setVisibility(View.VISIBLE);
    }

    void onAddFriendMessage(PacketReader reader) {
        final int buddyID = reader.getInt(Byte.valueOf((byte)1));
        final int buddyState = reader.getInt(Byte.valueOf((byte)2));
        playAddFriendAnimation(buddyID, buddyState, false);
    }

    /**
     * 隐藏扑克纹字数量
     */
    private void hidePokerStyleNumber() {
        pokerStyleNumberText.setVisibility(View.INVISIBLE);
    }

    /**
     * 旋转庄家的灯光
     * @param seatNumber    当前操作座位号
     */
    private void rotateDealerLight(byte seatNumber) {
        View currentSeatView = getSeatView(seatNumber);
        int currentDealerID = getSeatSlot(seatNumber);
        float a1 = getResources().getDimensionPixelSize(R.dimen.layx400);
        float b1 = getResources().getDimensionPixelSize(R.dimen.layy300);
        float a2 = currentSeatView.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx125);
        float b2 = currentSeatView.getTop() + getResources().getDimensionPixelSize(R.dimen.layy120);
        if(currentDealerID==0){
            a2 = currentSeatView.getLeft() - getResources().getDimensionPixelSize(R.dimen.layx50);
            b2 = currentSeatView.getTop() - getResources().getDimensionPixelSize(R.dimen.layy170);
        }

        if ((currentDealerID == 1)) {
            a2 = currentSeatView.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx400);
            b2 = currentSeatView.getTop() - getResources().getDimensionPixelSize(R.dimen.layy300);
        }

        if ((currentDealerID == 2)) {
            a2 = currentSeatView.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx500);
            b2 = currentSeatView.getTop() - getResources().getDimensionPixelSize(R.dimen.layy50);
        }
        if ((currentDealerID == 3)) {
            a2 = currentSeatView.getLeft() - getResources().getDimensionPixelSize(R.dimen.layx20);
            b2 = currentSeatView.getTop() + getResources().getDimensionPixelSize(R.dimen.layy50);
        }
        if ((currentDealerID == 4)) {
            a2 = currentSeatView.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx120);
            b2 = currentSeatView.getTop() + getResources().getDimensionPixelSize(R.dimen.layy180);
        }
        if ((currentDealerID == 5)) {
            a2 = currentSeatView.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx80);
            b2 = currentSeatView.getTop() + getResources().getDimensionPixelSize(R.dimen.layy120);
        }
        if ((currentDealerID == 6)) {
            a2 = currentSeatView.getLeft() - getResources().getDimensionPixelSize(R.dimen.layx80);
            b2 = currentSeatView.getTop() + getResources().getDimensionPixelSize(R.dimen.layy120);
        }
        if ((currentDealerID == 7)) {
            a2 = currentSeatView.getLeft() - getResources().getDimensionPixelSize(R.dimen.layx20);
            b2 = currentSeatView.getTop() + getResources().getDimensionPixelSize(R.dimen.layy20);
        }
        if ((currentDealerID == 8)) {
            a2 = currentSeatView.getLeft() - getResources().getDimensionPixelSize(R.dimen.layx50);
            b2 = currentSeatView.getTop() - getResources().getDimensionPixelSize(R.dimen.layy80);
        }
        dealerImageX = (ImageView) findViewById(R.id.light_img);
        setAnimatedBackground(dealerImageX, R.drawable.light_img, getResources().getDimensionPixelSize(R.dimen.layx90), getResources().getDimensionPixelSize(R.dimen.layy300));
        showView(dealerImageX);
        RotationHelper rotationHelper = new RotationHelper();
        float c1 = dealerImageX.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx155);
        float d1 = dealerImageX.getTop() + getResources().getDimensionPixelSize(R.dimen.layy120);
        float num = rotationHelper.angleBetween(a1, b1, c1, d1, a2, b2);
        //get the rotate degree
        if (num > 180f) {
            dealerImageX.clearAnimation();
            hideView(dealerImageX);
            num = -(360f - num);
            if(density>0.0f) density=0.0f;
        }
        showView(dealerImageX);
        rotationHelper.rotateView(density, num, dealerImageX);
        density = num;
    }

    /**
     * 处理座位表情消息
     * @param reader    消息阅读器
     */
    void onSeatEmojiMessage(PacketReader reader) {
        //[1]获取协议数据
        final int emojiID = reader.getInt(Byte.valueOf((byte)1));
        final int playerID = reader.getInt(Byte.valueOf((byte)2));
        showSeatEmoji(emojiID, playerID);
    }

    /**
     * 隐藏所有座位角落图片
     */
    final void hideCornerImages() {
        hideCornerImage(0);
        hideCornerImage(1);
    }

    /**
     * 隐藏座位上的卡片图片
     * @param seatId    座位ID
     */
    private void hideSeatImages(byte seatId) {
        ImageView chip = getLeftSmallPokerImage((byte) getSeatSlot(seatId));
        ImageView light = getRightSmallPokerImage((byte) getSeatSlot(seatId));
        hideView(chip);
        hideView(light);
    }

    void startDelayedTask(PacketReader reader) {
        new Thread(new FetchMessagesTask(this)).start();
    }

    /**
     * 刷新座位是否显示
     */
    private void refreshSeatVisibility() {
        if (gameTable == null) return;
        playerMap = gameTable.getSeats();
        if (playerMap == null || playerMap.size() == 0) return;
        Set<Byte> ss = playerMap.keySet();
        if (ss == null || ss.size() == 0) return;
        for (byte sids : ss) {
            View view1 = getSeatView(sids);
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat player = playerMap.get(sids);
            if (view1 != null) {
                if (player.getSeatId() != 0) {
                    showView(view1);
                } else {
                    hideView(view1);
                }
            }
        }
    }

    /**
     * 只显示当前座位顺时针的按钮，隐藏其他座位的按钮
     */
    private void updateButtonVisibility(byte actionSeat) {
        for (byte i = 0; i < seatCount; i++) {
            int btnId = getClockwiseButtonId(i);
            if (btnId == 0) continue;
            ImageView imageView = (ImageView) findViewById(btnId);
            if (imageView == null) continue;
            if (actionSeat == i) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** 处理座位金额变化消息 */
    void onSeatMoneyMessage(PacketReader reader) {
        final int firstId = reader.getInt((byte)8);
        final int secondId = reader.getInt((byte)9);
        final long firstValue = reader.getLong((byte)5);
        final long secondValue = reader.getLong((byte)6);
        final int amount = reader.getInt((byte)7);
        showGiveChipAnim(firstId, secondId, reader.getInt(Byte.valueOf((byte)2)));
        updateSeatChips(firstId, secondId, firstValue, secondValue, amount);
    }

    /**
     * 获取一个座位顺时针的按钮ID
     * @param seatId    座位ID
     */
    private int getClockwiseButtonId(byte seatId) {
        int chipId = 0;
        int viewId = getSeatSlot(seatId);
        switch (viewId) {
            case 0:
                chipId = R.id.table_button_clockwise_one;
                break;
            case 1:
                chipId = R.id.table_button_clockwise_two;
                break;
            case 2:
                chipId = R.id.table_button_clockwise_three;
                break;
            case 3:
                chipId = R.id.table_button_clockwise_four;
                break;
            case 4:
                chipId = R.id.table_button_clockwise_five;
                break;
            case 5:
                chipId = R.id.table_button_clockwise_six;
                break;
            case 6:
                chipId = R.id.table_button_clockwise_seven;
                break;
            case 7:
                chipId = R.id.table_button_clockwise_eight;
                break;
            case 8:
                chipId = R.id.table_button_clockwise_nine;
                break;
        }
        return chipId;
    }

    /** 隐藏所有等待进度 */
    final void hideProgressViews() {
        for (byte i = 0; i < seatCount; i++) {
            RectProgressView progress = getTimerView(i);
            if (progress != null) {
                progress.stop();
                progress.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** 处理聊天消息，有人聊天 */
    void onChatMessage(PacketReader reader) {
    	final byte chatType = reader.getByte(Byte.valueOf((byte)2));
        if (chatType != 1 && chatType != 2 && chatType != 3 && chatType !=7) return;
        com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo seat = new com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo();
        seat.setTableId(reader.getInt(Byte.valueOf((byte)1)));
        seat.setStatus(reader.getByte(Byte.valueOf((byte)2)));
        seat.setLevel(reader.getShort(Byte.valueOf((byte)3)));
        String nickName = reader.getString((byte)4);
        if (chatType == 1 && nickName != null && !"".equals(nickName)) {
            try {
                int nicknameId = Integer.parseInt(nickName);
                nickName = getFixedChatWord(nicknameId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        seat.setNickname(nickName);
        seat.setRank(reader.getShort(Byte.valueOf((byte)5)));
        seat.setAvatarUrl(reader.getString(Byte.valueOf((byte)6)));
        handleTableMessage(seat);
        if (chatType == 1 || chatType == 2) {
            chatHistory.add(seat);
        }
        if (chatHistory.size() > 100) {
            chatHistory.remove(0);
        }

        if (chatAdapter != null) {
            chatAdapter.add(seat);
            chatAdapter.notifyDataSetChanged();
        }
        chatAdapter = new TextListAdapter(
                this,
                getResources().getDimensionPixelSize(R.dimen.layx10),
                getResources().getColor(R.color.chat_info_color_hd),
                getResources().getColor(R.color.chat_info_color_hd));
        if (chatAdapter != null) {
            chatAdapter.clear();
        }
        if (chatHistory != null && chatHistory.size() > 0) {
            int k = chatHistory.size();
            for (int a = 0; a < k; a++) {
                chatAdapter.add(chatHistory.get(a));
            }
        }
        chatMsgList.setAdapter(chatAdapter);
        chatMsgList.setSelection(chatAdapter.getCount() - 1);
    }

    /** 退出到登录界面 */
    final void exitToLogin() {
        SdkManager.getServiceStore().disconnect();
        finish();
        Intent intent = new Intent(this, LoginView.class);
        startActivity(intent);
    }

    /**
     * 重置座位卡片状态
     *
     * @param seatId    座位ID
     */
    private void resetHoleCardImages(byte seatId) {
        if (gameTable == null) return;
        if (firstChipImage.getBackground() != null && holeCardRight.getBackground() != null) {
            showHoleCards();
            return;
        }
        if (actionController == null) return;
        byte card1 = actionController.getFirstCard();
        byte card2 = actionController.getSecondCard();
        if (card1 == 0 || card2 == 0) return;
        int image1 = com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().getPokerCardRes(card1);
        int image2 = com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().getPokerCardRes(card2);
        firstChipImage.setBackgroundResource(image1);
        holeCardRight.setBackgroundResource(image2);
        ImageView chip = getLeftSmallPokerImage((byte) getSeatSlot(seatId));
        ImageView light = getRightSmallPokerImage((byte) getSeatSlot(seatId));
        hideView(chip);
        hideView(light);
        showHoleCards();
        showPokerStyleNumber();
    }

    /** 显示锦标赛单局结束的界面，有继续观战和返回大厅按钮 */
    void showChampionshipGameOver(PacketReader reader) {
        //[1]获取参数
        final short rank = reader.getShort(Byte.valueOf((byte)1));
        final int playValue = reader.getInt((byte)3);
        final byte showButton = reader.getByte(Byte.valueOf((byte)4));

        //[2]处理排名
        String rankString = "";
        if (rank == 1) {
            rankString = getString(R.string.championship_rank_the_first);
        } else if (rank == 2) {
            rankString = getString(R.string.championship_rank_the_second);
        } else if (rank == 3) {
            rankString = getString(R.string.championship_rank_the_third);
        } else {
            rankString = getString(R.string.championship_gameover_title, rank + "");
        }
        String valueString = "";
        if (playValue > 0) {
            valueString = getString(R.string.championship_gameover_title2, com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().formatWithCommas(playValue));
        } else {
            valueString = getString(R.string.championship_rank_no_award_money);
        }
        gameOverView = LayoutInflater.from(this).inflate(R.layout.championship_gameover_dialog_hd, null);
        ViewUtils.setClickListenerInView(gameOverView, R.id.championship_gameover_continue_look, giveUpClickListener);
        ViewUtils.setClickListenerInView(gameOverView, R.id.championship_gameover_back_hall, giveUpClickListener);
        ViewUtils.setTextInView(gameOverView, R.id.championship_gameover_rank, rankString);
        ViewUtils.setTextInView(gameOverView, R.id.championship_gameover_get_money, valueString);
        if (showButton == 0) {
            Button continueView = (Button) gameOverView.findViewById(R.id.championship_gameover_continue_look);
            continueView.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
            continueView.setClickable(false);
            continueView.setVisibility(View.GONE);
        }
        championshipDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
        int layx = resources.getDimensionPixelSize(R.dimen.layx420);
        int layy = resources.getDimensionPixelSize(R.dimen.layy300);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(layx, layy);
        championshipDialog.setCancelable(false);
        championshipDialog.addContentView(gameOverView, params);
        championshipDialog.show();
    }


    /**
     * 获取座位礼物视图
     * @param seatId    座位ID
     * @return ImageView View
     */
    private ImageView getSeatGiftView(byte seatId){
        ImageView ivGift = null;
        final int viewId = getSeatSlot(seatId);
        switch (viewId) {
            case 0:
                ivGift = giftOne;
                break;
            case 1:
                ivGift = giftTwo;
                break;
            case 2:
                ivGift = giftThree;
                break;
            case 3:
                ivGift = giftFour;
                break;
            case 4:
                ivGift = giftFive;
                break;
            case 5:
                ivGift = giftSix;
                break;
            case 6:
                ivGift = giftSeven;
                break;
            case 7:
                ivGift = giftEight;
                break;
            case 8:
                ivGift = giftNine;
                break;
            default:
                ivGift = giftOne;
                break;
        }
        return ivGift;
    }

	private ImageView chipImageOne;
	private ImageView chipImageTwo;
	private ImageView chipImageThree;
	private ImageView chipImageFour;
	private ImageView chipImageFive;
	private ImageView chipImageSix;
	private ImageView chipImageSeven;
	private ImageView chipImageEight;
	private ImageView chipImageNine;
	private ImageView tableImageOne;
	private ImageView tableImageTwo;
	private ImageView tableImageThree;
	private ImageView tableImageFour;
	private View tablePanelOne;
	private View tablePanelTwo;
	private View tablePanelThree;
	private ImageView tableIconOne;
	private ImageView tableIconTwo;
	private ImageView tableIconThree;
	protected View.OnClickListener dialogClickListener = new BroadcastDialogClickListener(this);

	final void startPulse() {
		showView(animatedView);
		animatedView.startAnimation(pulseAnimation);
	}

	void updatePlayerChips(PacketReader packetReader) {
		int playChipsLandscape = packetReader.getInt((byte) 1);
		byte seatId = packetReader.getByte(Byte.valueOf((byte) 2));
		if (gameTable != null) {
			PlayerSeat seat = gameTable.getSeat(seatId);
			if (seat != null) {
				seat.setSeconds((short) playChipsLandscape);
				loadSeatAvatar(seatId, seat);
			}
		}
	}

	private View getSeatView(byte seatId) {
		View view;
		switch (this.getSeatSlot(seatId)) {
			case 0:
				view = this.leftSeatView;
				break;
			case 1:
				view = this.emptySeatView;
				break;
			case 2:
				view = this.playerSeatThree;
				break;
			case 3:
				view = this.bannerView;
				break;
			case 4:
				view = this.playerSeatFive;
				break;
			case 5:
				view = this.chatView;
				break;
			case 6:
				view = this.avatarView;
				break;
			case 7:
				view = this.centerView;
				break;
			case 8:
				view = this.centerPanel;
				break;
			default:
				view = this.leftSeatView;
		}
		return view;
	}

	final void stopPulse() {
		hideView(animatedView);
		animatedView.clearAnimation();
	}

	void updatePlayersChips(PacketReader packetReader) {
		if (gameTable != null) {
			int chips = packetReader.getInt((byte) 1);
			int[] seats = (int[]) packetReader.get((byte) 5);
			if (seats != null && seats.length != 0) {

				for(int seatId : seats){
					PlayerSeat seat = gameTable.findSeatById(seatId);
					if (seat != null) {
						seat.setSeconds((short) chips);
						loadSeatAvatar(seat.getAction(), seat);
					}
				}
			}
		}
	}

	private TextView getSeatText2(byte seatId) {
		TextView textView;
		switch (this.getSeatSlot(seatId)) {
			case 0:
				textView = this.chipTextOne;
				break;
			case 1:
				textView = this.chipTextTwo;
				break;
			case 2:
				textView = this.chipTextThree;
				break;
			case 3:
				textView = this.chipTextFour;
				break;
			case 4:
				textView = this.chipTextFive;
				break;
			case 5:
				textView = this.chipTextSix;
				break;
			case 6:
				textView = this.chipTextSeven;
				break;
			case 7:
				textView = this.chipTextEight;
				break;
			case 8:
				textView = this.chipTextNine;
				break;
			default:
				textView = this.chipTextOne;
		}
		return textView;
	}

	final synchronized void leaveTable() {
		this.finish();
		Intent intent = new Intent();
		intent.putExtra("RoomMaxPlayerNums", (byte) this.seatCount);
		intent.putExtra("FastStart", false);
		intent.putExtra("backToFront", 40);
		intent.putExtra("roomType", this.roomType);
		intent.putExtra("roomId", this.roomId);
		intent.putExtra("smallBlind", this.smallBlind);
		intent.putExtra("bigBlind", this.bigBlind);
		intent.setClass(this, com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD.class);
		this.startActivity(intent);
	}

	public int onNetworkError(int errorCode) {
		this.networkBroken = true;
		AppUtils.logDebug("TableViewHD", "onNetworkError===1==========network break.error:" + errorCode);
		return 0;
	}

	public Bitmap getCachedBitmap(String key) {
		return bitmapCache.get(key);
	}

	public View findViewSafe(View view, int id) {
		View view2 = view.findViewById(id);
		if (view2 == null) {
			return null;
		}
		return view2;
	}

	public void cacheBitmap(String key, Bitmap bitmap) {
		if (this.getCachedBitmap(key) == null) {
			this.bitmapCache.put(key, bitmap);
		}
	}

	@Override
	protected void showChampionshipBroadcast() {
		this.dismissDialog(championshipDialog2);

		ChampionshipData dataStore =  SdkManager.getDataStore().getChampionshipData();
		if(dataStore==null)return;

		ChampionshipBroadcast championshipBroadcast =  dataStore.getBroadcast();
		if(championshipBroadcast==null)return ;

		ChampionshipListInfo listInfo =  dataStore.getListInfo(championshipBroadcast.getValue());
		if(listInfo==null)return;

		String tableId = String.valueOf(championshipBroadcast.getValue());
		long ticketMoney = listInfo.getFirstPrize();


		String title = getString(R.string.championship_boroadcast_enter_room_titles,
				ticketMoney==500000L?
						getString(R.string.championship_name_50w):
						ticketMoney==1000000L?getString(R.string.championship_name_100w):
								ticketMoney==2000000L?getString(R.string.championship_name_200w):
										CommonResources.getInstance().formatSize(ticketMoney),tableId);

		View tmpDialogView =  LayoutInflater.from(this)
				.inflate(R.layout.championship_boradcast_enter_room_dialog_hd, null);
		ViewUtils.setClickListenerInView(tmpDialogView,
				R.id.championship_boroadcast_enter_room_wait,
				dialogClickListener);
		ViewUtils.setClickListenerInView(tmpDialogView,
				R.id.championship_boardcast_close_btn,
				dialogClickListener);
		ViewUtils.setClickListenerInView(tmpDialogView,
				R.id.championship_boroadcast_enter_room_enter,
				dialogClickListener);

		ViewUtils.setTextInView(tmpDialogView, R.id.championship_boroadcast_enter_room_title, title);

		this.championshipDialog2 = new Dialog(this, R.style.Theme_Style_Dialogstyle);
		int width = this.resources.getDimensionPixelSize(R.dimen.layx420);
		int height = this.resources.getDimensionPixelSize(R.dimen.layy200);
		ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(width, height);
		this.championshipDialog2.addContentView(tmpDialogView, layoutParam);
		this.championshipDialog2.show();
	}

	protected void handleLeaveChoice(int choice) {
		if (this.showStandUpFlag) {
			if (choice == 1) {
				this.updateActionButtons(2, 2, 2, 2, 2, 2);
				this.uncheckAllActions();
				this.hideProgressViews();
				SdkManager.getServiceStore().sendAction((byte) 3, 0);
			} else {
				this.uncheckAllActions();
				this.hideProgressViews();
				SdkManager.getServiceStore().sendAction((byte) 2, 0);
			}
		} else if (this.showTopUpFlag && choice == 1) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.hideProgressViews();
			SdkManager.getServiceStore().sendAction((byte) 3, 0);
		} else if (this.waitingTurnFlag) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.hideProgressViews();
			SdkManager.getServiceStore().sendAction((byte) 2, 0);
		} else if (this.showLeaveRoundFlag && (choice == 2 || choice == 3 || choice == 4)) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.hideProgressViews();
			SdkManager.getServiceStore().sendAction((byte) 1, 0);
		} else if (this.showLeaveTableFlag && (choice == 2 || choice == 3 || choice == 4)) {
			this.updateActionButtons(2, 2, 2, 2, 2, 2);
			this.uncheckAllActions();
			this.hideProgressViews();
			SdkManager.getServiceStore().sendAction((byte) 1, 0);
		}

	}

	protected void onPlayerStatusUpdate(PacketReader packetReader) {
		ArrayList itemsList = (ArrayList) packetReader.get((byte) 5);
		if (itemsList != null && itemsList.size() > 0) {
			int selfId = selfPlayer != null ? selfPlayer.getPropId() : 0;

			for (int i = 0; i < itemsList.size(); ++i) {
				PacketReader reader = (PacketReader) itemsList.get(i);
				byte seatId = reader.getByte(Byte.valueOf((byte) 2));
				int playerId = reader.getInt((byte) 4);
				long balance = reader.getLong((byte) 5);
				byte isSitOut = reader.getByte(Byte.valueOf((byte) 3));
				if (selfId == playerId) {
					hideView(actionButton);
					fastStart = false;
					updateActionButtons(2, 2, 2, 2, 2, 2);
					getSeatCountFactor();
					selfPlayer.setSelected(false);
					selfPlayer.setState((byte) -1);
					selfPlayer.setPrice(balance);
					setSeatTextColor((byte) 5, false);


					if (isSitOut == 2) {
						SdkManager.getServiceStore().requestFreeChips();
					} else if (isSitOut == 1) {
						showTipIfNeeded(seatId);
					}
					refreshSeats();
				} else {
					updateSeat(seatId);
				}



				setSeatImagesVisible(seatId, true);
				checkSeatView(seatId, false);
			}

			resetSeatStates();
		}
	}

	protected void showWarningMessage(PacketReader packetReader) {
		byte cardId = packetReader.getByte(Byte.valueOf((byte) 1));
		if (gameTable != null) {
			showBlindCard(4, CommonResources.getInstance().getPokerCardRes(cardId));
			updatePokerStyleNumber();
			if(playerSeat!=null)
				playSound(playerSeat.publicCard45Sound);
		}
	}

	protected void showInfoMessage(PacketReader packetReader) {
		byte cardId = packetReader.getByte(Byte.valueOf((byte) 1));
		if (gameTable != null) {
			showBlindCard(3, CommonResources.getInstance().getPokerCardRes(cardId));
			updatePokerStyleNumber();
			if(playerSeat!=null)
				playSound(playerSeat.publicCard45Sound);

		}
	}

	public void logout() {
		this.exitTable();
	}

	protected void resetBetSlider(PacketReader packetReader) {
		byte seatId = packetReader.getByte(Byte.valueOf((byte) 1));
		if (gameTable != null && actionController != null) {
			actionController.removeSeat(seatId);
		}
		showActiveSeatTimer(seatId);
		updateCurrentStatus();


		setBankerVisible(false);
		seekBarNeedsReset = true;
		raiseSeekBar.setProgress(0);
	}

	public void resetTable() {
		this.hideProgressViews();
		if (gameTable != null) {
			gameTable.setTurn((TurnInfo) null);
			updateCurrentStatus();
			resetTableViews();
		}
	}

	protected void restartWithRoom(PacketReader packetReader) {
		this.finish();
		byte maxPlayers = packetReader.getByte(Byte.valueOf((byte) 21));
		byte typeId = packetReader.getByte(Byte.valueOf((byte) 19));
		int roomNo = packetReader.getInt((byte) 18);
		int smallBlindValue = packetReader.getInt((byte) 25);
		int bigBlindValue = packetReader.getInt((byte) 26);
		Intent intent = new Intent();
		intent.setClass(this, com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD.class);


		intent.putExtra("FastStart", false);
		intent.putExtra("RoomMaxPlayerNums", maxPlayers);
		intent.putExtra("roomType", typeId);
		intent.putExtra("roomId", roomNo);
		intent.putExtra("smallBlind", smallBlindValue);
		intent.putExtra("bigBlind", bigBlindValue);
		this.startActivity(intent);
	}

	protected void resetTableViews() {
		handler.removeCallbacks(chipMoveTask);
		hideTimer();
		updateSeatStates();
		hidePlayerCards();
		hideHoleCards();
		hidePokerStyleNumber();
		clearAllCards();
		showPublicCards((ArrayList) null);
		initTable();
		clearSeatHighlights();
		setBankerVisible(false);
		updateActionButtons(2, 2, 2, 2, 2, 2);
		if (this.gameTable != null) {
			this.gameTable.reset();
		}

		this.firstChipImage.setBackgroundResource(0);
		this.holeCardRight.setBackgroundResource(0);
		this.clearCardImages();
	}

	protected void uncheckAutoActions() {
			this.foldCheckBox.setChecked(false);
			this.checkCheckBox.setChecked(false);
			this.callCheckBox.setChecked(false);

	}

	protected void clearActionFlags() {
		this.showStandUpFlag = false;
		this.showTopUpFlag = false;
		this.showLeaveRoundFlag = false;
		this.showLeaveTableFlag = false;
		this.waitingTurnFlag = false;
	}

	protected void uncheckAllActions() {

		this.foldCheckBox.setChecked(false);
		this.checkCheckBox.setChecked(false);
		this.callCheckBox.setChecked(false);
		this.raiseCheckBox.setChecked(false);
		this.allInCheckBox.setChecked(false);
	}

	public void mClickChampionshipRank100Btn(View v) {
		showTable100thList();
	}


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tableview_hd);
        this.gameTable = SdkManager.getDataStore().getTableInfo();
        this.actionController = gameTable != null ? gameTable.getBlindRules() : null;
        int maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L);
        int cacheSize = maxCacheSize / 8;
        this.bitmapCache = new TutorialBitmapCache(this, cacheSize);
        this.selfPlayer = SdkManager.getDataStore().getPropItem();

        if (gameTable != null) {
            this.tableSeatCount = gameTable.getMaxBet();
        }

        bindViews();
        findTableViews();
		// Posted after bindViews and findTableViews so the task runs after the views are bound.
		handler.postDelayed(new EnterTableTask(this), 40L);

        try {
            this.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionPrefs = this.getSharedPreferences("version_update", Context.MODE_PRIVATE);
    }



    protected void onDestroy() {
        super.onDestroy();
        if (this.batteryReceiver != null)
            this.unregisterReceiver(this.batteryReceiver);
        if (this.tableController != null)
            this.unregisterReceiver(this.tableController);
        if (this.timeTickReceiver != null)
            this.unregisterReceiver(this.timeTickReceiver);

        DialogHelper.dismissProgressDialog(this.pendingTaskHelper);
        com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD.activeTableId = -1;
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
            this.countdownTask.cancel();
            this.countdownTask = null;
        }

        cancelAllTimers();


        stopImageLoader();
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (keyCode == 4 && event.getRepeatCount() == 0) {
			if (this.isRoundOver()) {
				if (SdkManager.getDataStore().getPropItem().isSelected()) {
					if (this.rankRange <= 0L) {
						this.showGiveUpDialog();
					}else{
						showGotoHallDialog();
					}

					handled = true;
					return handled;
				}
					this.showGotoHallDialog();

			}else {
					if (SdkManager.getDataStore().getPropItem().isSelected()) {
						this.showGotoHallDialog();
					} else {
						toggleSyncState();
					}
				}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	protected void onPause() {
		super.onPause();
		this.unbindMusicService();

		if (this.wakeLock != null && this.wakeLock.isHeld())
			this.wakeLock.release();

	}

	protected void onResume() {
		super.onResume();
        SdkManager.getServiceStore().setHandler(this.gameHandler);
		this.updateChatList();
		this.initWakeLock();
		if (this.wakeLock != null) {
			this.wakeLock.acquire();
		}

        this.startReceiveThread();
        CommonResources.getInstance().startPrimaryTask();
		this.lastResumeTime = System.currentTimeMillis();
		// Back after more than five seconds in the background: restart from the login screen.
		if (this.wasStopped && this.lastResumeTime - this.lastStopTime > 5000L) {
			AppUtils.logDebug("TableViewHD", "================come back to game.");
			this.handler.removeCallbacksAndMessages(null);
			this.handler.removeCallbacks(this.chipMoveTask);
			Intent intent = new Intent();
			intent.setClass(this, com.seltebex.texaspoker.indiaen.uc.activity.LoginView.class);

			this.finish();
			this.startActivity(intent);

		}
		if(!isRoundOver()){
			this.startCountdown(null);
		}

	}

	protected void onStart() {
		super.onStart();

	}

	protected void onStop() {
		super.onStop();
		this.lastStopTime = System.currentTimeMillis();
		this.wasStopped = true;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			this.bindMusicService();
		}
	}

	public void showFacebookDialog(View view) {
		showInviteDialog();
	}

	public void showRechargeDlg(View view) {
		this.purchaseChips();

	}

}
