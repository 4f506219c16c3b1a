/*
 * Runs the poker table screen as an Android activity. It places every seat on a fixed nine-slot
 * layout and draws the community and hole cards, pots, chip flights, turn timers and the action
 * buttons, and it also hosts chat, gifts, a slot machine and championship dialogs. Table and
 * player state come from SdkManager's data store (gameTable, gameState, betManager); server
 * packets arrive through the PacketReader handler methods, which update those objects and the
 * views, and outgoing actions go through SdkManager.getServiceStore(). Each seat number passes
 * through seatSlotIndex before a per-slot switch picks a view; on two-, three-, five-, six- and
 * nine-seat tables this rotation puts the seated user in slot 5. The delayed steps of a hand are
 * chained as tasks posted on uiHandler. onCreate must bind views with initViews2 before initViews
 * because the seat ViewHolder tags are read everywhere, and onResume re-registers the message
 * handler and redraws the table.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.util.LruCache;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.BlindLevel;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankPlayerInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipSystimeInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.GameStatus;
import com.seltebex.texaspoker.indiaen.uc.bean.HandInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.WinnerEntry;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.gif.ScrollLayoutVertical;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ChatBubbleView;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.bean.LobbyData;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.MusicService;
import com.seltebex.texaspoker.indiaen.uc.util.PokerHandEvaluator;
import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;
import com.seltebex.texaspoker.indiaen.uc.util.Rotate3dAnimation;
import com.seltebex.texaspoker.indiaen.uc.util.RotationHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekListener;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 游戏界面Activity
 */
public class TableView extends BaseActivity {
    /**
     * Public and static, so the value is shared by every TableView instance and outlives this
     * activity; onDestroy writes -1 back into it.
     */
    public static short EMPTY_SEAT = -1;
    private View seatView7;
    private View seatView8;
    private ImageView seatImage0;
    private ImageView seatImage1;
    private ImageView seatImage2;
    private ImageView seatImage3;
    private ImageView seatImage4;
    private ImageView seatImage5;
    private ImageView seatImage6;
    private ImageView seatImage7;
    private ImageView seatImage8;
    private ImageView seatCover0;
    private ImageView seatCover1;
    private ImageView seatCover2;
    private ImageView seatCover3;
    private ImageView seatCover4;
    private ImageView seatCover5;
    private ImageView seatCover6;
    private ImageView seatCover7;
    private ImageView seatCover8;
    private ImageView leftCard0;
    private ImageView leftCard1;
    private ImageView leftCard2;
    private ImageView leftCard3;
    private ImageView leftCard4;
    private ImageView leftCard5;
    private ImageView chipImage5;
    private ImageView chipImage6;
    private ImageView chipImage7;
    private ImageView chipImage8;
    private TextView seatLabel0;
    private TextView seatLabel1;
    private TextView seatLabel2;
    private TextView seatLabel3;
    private TextView seatLabel4;
    private TextView seatLabel5;
    private TextView seatLabel6;
    private TextView seatLabel7;
    private TextView seatLabel8;
    private ImageView communalCard0;
    private ImageView communalCard1;
    private ImageView communalCard2;
    private ImageView communalCard3;
    private ImageView communalCard4;
    private ImageView collectChip0;
    private ImageView collectChip1;
    private ImageView collectChip2;
    private ImageView collectChip3;
    private ImageView collectChip4;
    private ImageView collectChip5;
    private ImageView collectChip6;
    private ImageView collectChip7;
    private ImageView leftCard6;
    private ImageView leftCard7;
    private ImageView leftCard8;
    private ImageView seatCardIcon0;
    private ImageView seatCardIcon1;
    private ImageView seatCardIcon2;
    private ImageView seatCardIcon3;
    private ImageView seatCardIcon4;
    private ImageView seatCardIcon5;
    private ImageView seatCardIcon6;
    private ImageView seatCardIcon7;
    private ImageView seatCardIcon8;
    private View seatLayout0;
    private View seatLayout1;
    private View seatLayout2;
    private View seatLayout3;
    private View seatLayout4;
    private View seatLayout5;
    private View seatLayout6;
    private View seatLayout7;
    private View seatLayout8;
    private ImageView chipImage0;
    private ImageView chipImage1;
    private ImageView chipImage2;
    private ImageView chipImage3;
    private ImageView chipImage4;
    private TextView actionLabel3;
    private TextView actionLabel4;
    /**
     * Rebuilt on every showChatPanel call with one map per entry of the chat_fixed_words array.
     * Each map is keyed "itemname", the key the SimpleAdapter reads for the phrase list.
     */
    List<Map<String, Object>> chatWordItems;
    private GridView emoteGrid;
    private ListView chatWordList;
    private ImageView arrowLeft;
    private ImageView arrowRight;
    private ImageView collectChip8;
    private TextView seatValueLabel0;
    private TextView seatValueLabel1;
    private TextView seatValueLabel2;
    private TextView seatValueLabel3;
    private TextView seatValueLabel4;
    private TextView seatValueLabel5;
    private TextView seatValueLabel6;
    private TextView seatValueLabel7;
    private TextView seatValueLabel8;
    private LinearLayout actionBar;
    private ImageButton actionButton1;
    private ImageButton actionButton2;
    private ImageButton actionButton3;
    private ImageButton actionButton4;
    private TextView actionLabel1;
    private TextView actionLabel2;
    RelativeLayout tableLayer;
    private int seatOffset;
    private SharedPreferences preferences;
    Button confirmButton;
    Button cancelButton;
    
    //=======图片库========//
    private LruCache<String, Bitmap> bitmapCache;
    long inviteTime1;
    long inviteTime2;
    long inviteTime3;
    int emoteIndex;
    private View seatView0;
    private View seatView1;
    private View seatView2;
    private View seatView3;
    private View seatView4;
    private View seatView5;
    private View seatView6;
    private ImageButton foldButton = null;
    private ImageButton actionButtonTwo = null;
    private ImageButton checkButton2 = null;
    ImageView tableBackground = null;
    private WifiStateReceiver2 stateReceiver = null;
    private TimeTickReceiver timeReceiver = null;
    TextView actionTextView = null;
    private TextView checkButton = null;
    TextView choiceThreeBtn = null;
    CheckBox click_checkbox1 = null;
    CheckBox click_checkbox2 = null;
    CheckBox click_checkbox3 = null;
    private LinearLayout choiceButtonLayout = null;
    private LinearLayout bottomButtonLayout = null;
    TextView chatWords = null;
    boolean stopTimer = false;
    RelativeLayout infoPanel2 = null;
    ImageView potImg = null;
    TextView potImgTv = null;
    private ImageView dealImg = null;
    private ImageView dealImg2 = null;
    TextView infoTv = null;
    boolean hasShowStar = false;
    boolean hasShowCard = false;
    boolean infoPaint = false;
    boolean hasShowCard2 = false;
    View slider = null;
    VerticalSeekBar slider2 = null;
    TextView slider3 = null;
    SoundBinder service = null;
    /**
     * Passed to both bindService and unbindService. musicBound records whether a bind succeeded,
     * so the bind made on each window focus gain happens at most once until onPause unbinds again.
     */
    private ServiceConnection musicConnection = new TableServiceConnection(this);
    /**
     * Set only when bindService returns true and cleared by unbindMusicService, so an unbind is
     * never attempted without a successful bind.
     */
    private boolean musicBound = false;
    Dialog dialog2 = null;
    long maxStartValue = 0L;
    int startValue = 0;
    TipWindow tipWin = null;
    int handCardCount = 0;
    private ImageView dealerImage = null;
    ImageView game8Image = null;
    ImageView game10Image = null;
    ImageView playerAvatarView = null;
    ImageView playerCoverBgImg = null;
    AnimationDrawable frameAnim = null;
    private ImageView buttonAnimImg = null;
    TextView winTipTv = null;
    ImageButton emoteButton = null;
    private ImageView flashImage = null;
    Timer timer = null;
    TimerTask timerTask = null;
    private Animation anim = null;
    /**
     * Read from the "roomType" intent extra. isRoundFinished returns true only for 17, and that
     * value switches setup, the back key and leaving the table to the championship paths.
     */
    private byte roomType = 0;
    private int roomId = 0;
    private int smallBlind = 0;
    private int bigBlind = 0;
    private int dealerSeatNum = 0;
    private int playerCount = 9;
    private boolean quickStart = false;
    /**
     * Created once by initWakeLock, acquired in onResume and released in onPause only while held,
     * so the screen-bright lock is tied to the foreground period.
     */
    private PowerManager.WakeLock wakeLock = null;
    private byte autoChooseValue = 0;
    private boolean alreadyOnLine = false;
    private boolean alreadyShow = true;
    private boolean hasTutorialHelpShowed = true;
    private long mStartTime = 0L;
    private long mStopTime = 0L;
    private boolean showSystemTime = false;
    TextView systemTimeTv = null;
    CheckBox voiceCheckBox = null;
    private String noticeText = "";
    Dialog dialog = null;
    private Dialog cancelDialog = null;
    Dialog enterDialog = null;
    Dialog giveUpDialog = null;
    private ArrayList<Byte> publicPool = null;
    private TextView publicPoolNumber = null;
    TableInfo generalInfo = null;
    private ActionController tableMode = null;
    PropItem table3DMap = null;
    int table3DMapState = 0;
    int sliderValue = 0;
    int flashCount = 0;
    boolean analysising = false;
    Handler hdler = new Handler();
    /**
     * Snapshot of gameTable.getSeats() taken by resetAllSeatAlpha; other methods read seats
     * through seatMap instead.
     */
    private HashMap<Byte, PlayerSeat> players = null;
    private SharedPreferences sharedPreferences = null;
    private int turnCount = 0;
    boolean nonConfirm = true;
    private Dialog typesDialog = null;
    AnimationDrawable dealerAnimation = null;
    Resources res = null;
    private boolean fantasyMode = true;
    com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    private float up3DdormantTime = 0.0F;
    ImageView dealerTalkBubble = null;
    private String lastMessage = "";
    private boolean isShowCard = false;
    /**
     * Sixteen drawable names resolved at run time with getIdentifier in createFrameAnimation. At
     * 250 ms a frame, one-shot, they give a 4000 ms sit-down animation; onSitDown and
     * onChipsUpdate sum the frame durations so their stop task is posted for the moment it ends.
     */
    private String[] sitdownFrames = {"table_sitdown1", "table_sitdown2", "table_sitdown3", "table_sitdown4", "table_sitdown5",
            "table_sitdown6", "table_sitdown7", "table_sitdown8", "table_sitdown9", "table_sitdown10",
            "table_sitdown11", "table_sitdown12", "table_sitdown13", "table_sitdown14", "table_sitdown15",
            "table_sitdown16"};
    /**
     * Eighteen frame names in the same format as sitdownFrames; passed to createFrameAnimation
     * they would make a 4500 ms one-shot animation at the default 250 ms a frame.
     */
    String[] winFrames = {"table_win1", "table_win2", "table_win3", "table_win4", "table_win5", "table_win6", "table_win7",
            "table_win8", "table_win9", "table_win10", "table_win11", "table_win12", "table_win13", "table_win14",
            "table_win15", "table_win16", "table_win17", "table_win18"};
    
    /**
     * Main-thread handler for every delayed step of a hand: card flips, chip flights, toasts and
     * removal of temporary views. resetTableView removes dealCardTask from it, and onResume clears
     * all its callbacks before relaunching the login screen after a long stop.
     */
    Handler uiHandler = new Handler();
    /**
     * Handed to the service store in onResume and toggleListening so that server packets reach
     * this activity; the public handler field refers to the same object.
     */
    public Handler messageHandler = new TableMessageHandler2(this);
    View.OnClickListener chatClickListener = new BankruptClickListener2(this);
    private CompoundButton.OnCheckedChangeListener checkListener = new SeatCheckListenerA(this);
    private CompoundButton.OnCheckedChangeListener callListener = new SeatCheckListenerB(this);
    private CompoundButton.OnCheckedChangeListener foldListener = new ExclusiveCheckListener(this);
    private CompoundButton.OnCheckedChangeListener raiseListener = new CheckedChangeListener(this);
    private View.OnClickListener fourClickListener = new StartClickListener(this);
    private View.OnClickListener foldClickListener = new TableAction2Listener(this);
    private View.OnClickListener checkClickListener = new TableAction5Listener(this);

	/**
	 * Same listener class as checkClickListener; showState wires this instance to the third button
	 * in state 4, the fold, call and all-in layout.
	 */
	private View.OnClickListener raiseClickListener = new TableAction5Listener(
			this);
    private View.OnClickListener allInClickListener = new TableBetClickListener(this);
    View.OnClickListener confirmClickListener = new TableConfirmClickListener(this);
    private CompoundButton.OnCheckedChangeListener hintListener = new TableCheckedChangeListener(this);
    private View.OnClickListener oneClickListener = new TableSitDownClickListener(this);
    private View.OnClickListener twoClickListener = new TableBuyinSeekClickListener(this);
    private SeekBarListener twoChangeListener = new TableSeekListener(this);
    protected View.OnClickListener dialogClickListener = new TableBuyinDialogClickListener(this);
    private View.OnClickListener clickListenerOne = new PlayerInfoClickListener(this);
    View.OnClickListener tableImageClickListener = new TableInfoClickListener(this);
    View.OnClickListener tableClickListener = new ExpressionClickListener(this);
    SeekBarListener seekBarListener1 = new ChipsSeekBarListener(this);
    
    View.OnClickListener clickListener = new TableButtonClickListener(this);
    private ChatBubbleView chatBubble = null;
    private PopupWindow popupWindow = null;
    View popupView = null;
    private TextListAdapter chatAdapter1 = null;
    private ArrayList<SeatInfo> chatContent = null;
    /**
     * Set in initViews. showChatBubble uses its widthPixels to measure bubble positions from the
     * right edge of the screen for slots 1 to 4.
     */
    private DisplayMetrics displayMetrics = null;
    private AdapterView.OnItemClickListener chatWordsListener = new ItemClickListener(this);
    private View.OnClickListener popupWinBtnClickListener = new ChatClickListener(this);
    Dialog dialog3 = null;
    Dialog dialog4 = null;
    private Button activity_open = null;
    View championView = null;
    private View invitationView = null;
    private DialogHelper customDialog = null;
    private ChampionshipListAdapter2 championAdapter = null;
    private Timer inviteTimer1 = null;
    private Timer inviteTimer2 = null;
    private Timer inviteTimer3 = null;
    boolean setInviteTimer = false;
    Dialog giftdialog = null;
    boolean inviteFlag = false;
    boolean giftFlag = false;
    protected View.OnClickListener dialogButtonListener = new TableDialogClickListener(this);
    Dialog dialog5 = null;
    Dialog dialog6 = null;
    private AdapterView.OnItemClickListener itemClickListener = new ChampionshipItemClickListener(this);
    private View.OnClickListener shuaxinClickListener = new GiftClickListener(this);
    private View.OnClickListener closeClickListener = new GiftItemClickListener(this);
    RelativeLayout response = null;
    private ImageView emoteButton2 = null;
    int emoteCount2 = 200;
    boolean gotoHall = false;
    boolean setTimer = true;
    boolean emoteEnabled = true;
    private View.OnClickListener raiseConfirmClickListener = new SlotClickListener(this);
    private View.OnTouchListener dragListener = new DragTouchListener(this);
    private View.OnClickListener showCardClick = new DisableButtonClickListener(this);

    /**
     * Returns the seat's bet chip layout for the slot given by seatSlotIndex. A slot outside 0 to 8
     * falls back to slot 0, so a bad seat number draws on the first seat instead of returning null.
     */
    private View getSeatLayout(byte seatNum) {
        // Example: nine seats with the user seated at seat 7 give an offset of -2, so seat 7 lands
        // in slot 5 and the chipSixLayout bet area is returned. actionPanel, actionPanel2,
        // checkPanel, buttonPanel and allInPanel are the bet layouts of slots 2, 3, 4, 7 and 8 as
        // initViews2 binds them.
        View view;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                view = this.chipOneLayout;
                break;
            case 1:
                view = this.chipTwoLayout;
                break;
            case 2:
                view = this.actionPanel;
                break;
            case 3:
                view = this.actionPanel2;
                break;
            case 4:
                view = this.checkPanel;
                break;
            case 5:
                view = this.chipSixLayout;
                break;
            case 6:
                view = this.chipSevenLayout;
                break;
            case 7:
                view = this.buttonPanel;
                break;
            case 8:
                view = this.allInPanel;
                break;
            default:
                view = this.chipOneLayout;
                break;
        }
        return view;
    }

    /**
     * Closes the service store connection without leaving the screen; leaveTable performs the same
     * disconnect before finishing and opening the login activity.
     */
    final void releaseServices() {
        SdkManager.getServiceStore().disconnect();
    }

    /**
     * Returns the chip image inside the bet area of the seat's slot, with the same seatSlotIndex
     * mapping and slot-0 fallback as getSeatLayout. animateBetResult colours it by bet size, and
     * hideSeatHands hides it for every seat.
     */
    private ImageView getChipImage(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.chipOneImage;
                break;
            case 1:
                image = this.chipTwoImage;
                break;
            case 2:
                image = this.chipThreeImage;
                break;
            case 3:
                image = this.chipFourImage;
                break;
            case 4:
                image = this.chipFiveImage;
                break;
            case 5:
                image = this.chipSixImage;
                break;
            case 6:
                image = this.chipSevenImage;
                break;
            case 7:
                image = this.chipEightImage;
                break;
            case 8:
                image = this.chipNineImage;
                break;
            default:
                image = this.chipOneImage;
                break;
        }
        return image;
    }

    /**
     * Puts the action panel back to the fold, check and raise labels and hides the chip flight
     * image, every bet chip and the floating add-money texts, all through resetTableStatus.
     */
    final void clearAction() {
        resetTableStatus();
    }

    /**
     * Returns the right small-card image of the seat's slot. The slot-0 entry is the chatIcon
     * field, which initViews2 binds to table_player_smallpoker_right_one_img, so it is a card
     * image like the others; values outside 0 to 8 fall back to it.
     */
    private ImageView getRightCardView(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.chatIcon;
                break;
            case 1:
                image = this.rightCardTwoImage;
                break;
            case 2:
                image = this.rightCardThreeImage;
                break;
            case 3:
                image = this.checkImage;
                break;
            case 4:
                image = this.callImage;
                break;
            case 5:
                image = this.rightCardSixImage;
                break;
            case 6:
                image = this.chipIconView;
                break;
            case 7:
                image = this.rightCardEightImage;
                break;
            case 8:
                image = this.cardIconView;
                break;
            default:
                image = this.chatIcon;
                break;
        }
        return image;
    }

    /**
     * Empties noticeText, then posts RefreshSeatChipsTask on uiHandler 250 ms later through
     * postDelayedRefresh.
     */
    final void clearNotice() {
        this.noticeText = "";
        postDelayedRefresh(250L);
    }

    /**
     * Left counterpart of getRightCardView: the left small-card image of the seat's slot, falling
     * back to slot 0. resetSeatViews and updatePlayerSeat call it with seat numbers, which it maps
     * through seatSlotIndex before choosing.
     */
    private ImageView getLeftCardView(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.leftCardOneImage;
                break;
            case 1:
                image = this.leftCardTwoImage;
                break;
            case 2:
                image = this.leftCardThreeImage;
                break;
            case 3:
                image = this.leftCardFourImage;
                break;
            case 4:
                image = this.leftCardFiveImage;
                break;
            case 5:
                image = this.leftCardSixImage;
                break;
            case 6:
                image = this.leftCardSevenImage;
                break;
            case 7:
                image = this.leftCardEightImage;
                break;
            case 8:
                image = this.leftCardNineImage;
                break;
            default:
                image = this.leftCardOneImage;
                break;
        }
        return image;
    }

    /**
     * For seats 0 to playerCount-1, sets the container background back to full opacity (255) and
     * clears the progress background. Each seat view's tag must be a ViewHolder. A null tag
     * throws NullPointerException, and a tag of any other type throws ClassCastException.
     */
    private void resetSeatTags() {
        // Runs over the first seatCount seat numbers; getSeatView maps each to its slot, so on a
        // rotated table the same slot views are reached in a different order. A seat view without
        // a ViewHolder tag throws, as the Javadoc states.
        for (byte i = 0; i < this.seatCount; i++) {
            View view = getSeatView(i);
            ((ViewHolder) view.getTag()).container.getBackground().setAlpha(255);
            ((ViewHolder) view.getTag()).progressView.setBackgroundResource(0);
        }
    }

    /**
     * Returns one of the nine collect-chip images that flyChips animates. flyChips passes chip
     * view indexes 0 to 8 here instead of seat numbers, and they are still shifted by
     * seatSlotIndex, so which physical view moves depends on the current seat rotation.
     */
    private ImageView getCollectChipImage(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.collectChipOneImage;
                break;
            case 1:
                image = this.collectChipTwoImage;
                break;
            case 2:
                image = this.collectChipThreeImage;
                break;
            case 3:
                image = this.collectChipFourImage;
                break;
            case 4:
                image = this.collectChipFiveImage;
                break;
            case 5:
                image = this.collectChipSixImage;
                break;
            case 6:
                image = this.collectChipSevenImage;
                break;
            case 7:
                image = this.collectChipEightImage;
                break;
            case 8:
                image = this.collectChipNineImage;
                break;
            default:
                image = this.collectChipOneImage;
                break;
        }
        return image;
    }

    /**
     * Removes the click listeners from the three top action buttons and dims them to alpha 127
     * with the transparent text colour. enableTopButtons restores only the look; the listeners
     * come back when showState wires them again.
     */
    final void disableTopButtons() {
        this.actionTextView.setOnClickListener(null);
        this.actionTextView.getBackground().setAlpha(127);
        this.actionTextView.setTextColor(this.resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.table_white_transparent_color));
        this.checkButton.setOnClickListener(null);
        this.checkButton.getBackground().setAlpha(127);
        this.checkButton.setTextColor(this.resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.table_white_transparent_color));
        this.choiceThreeBtn.setOnClickListener(null);
        this.choiceThreeBtn.getBackground().setAlpha(127);
        this.choiceThreeBtn.setTextColor(this.resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.table_white_transparent_color));
    }

    /**
     * Maps a seat number, relative to the current seat offset, to its slot on the nine-slot table layout;
     * smaller tables are centred in that layout.
     */
    private int seatSlotIndex(byte seatNum) {
        // Example with nine seats and the user seated at seat 7: getBetAmount returns 5 - 7 = -2,
        // so seat 7 becomes 5 and seat 0 becomes -2 + 9 = 7. Only one wrap is applied in each
        // direction, so offset plus seat number must fall between -seatCount and 2 * seatCount -
        // 1.
        int tempSeatNum = getBetAmount() + seatNum;
        if (tempSeatNum > this.seatCount - 1) {
            tempSeatNum -= this.seatCount;
        }
        if (tempSeatNum < 0) {
            tempSeatNum += this.seatCount;
        }
        // The shifts centre small tables on the nine slots and pair with getRaiseStep (1+4, 2+3,
        // 3+2, 5+0), so on two-, three-, five-, six- and nine-seat tables the seated user's own
        // seat ends up in slot 5. Example: six seats, user at seat 4, offset 3 - 4 = -1; seat 4
        // gives 3, plus 2 is slot 5.
        if (this.seatCount == 2 || this.seatCount == 3) {
            tempSeatNum += 4;
        } else if (this.seatCount == 5) {
            tempSeatNum += 3;
        } else if (this.seatCount == 6) {
            tempSeatNum += 2;
        }
        return tempSeatNum;
    }

    /**
     * Restores full alpha and the normal text colour on the three top buttons without touching
     * their listeners; showState calls it before wiring each state.
     */
    private void enableTopButtons() {
        this.actionTextView.getBackground().setAlpha(255);
        this.actionTextView.setTextColor(this.resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.hall_usercontrol_color));
        this.checkButton.getBackground().setAlpha(255);
        this.checkButton.setTextColor(this.resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.hall_usercontrol_color));
        this.choiceThreeBtn.getBackground().setAlpha(255);
        this.choiceThreeBtn.setTextColor(this.resources.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.hall_usercontrol_color));
    }

    /**
     * Iterates a shallow clone of the seat map, so seats added or removed while the loop runs
     * cannot break the iteration, while the seat objects themselves stay the same. Each seat is
     * reset by its getAction() value, which the rest of the activity uses as the seat number.
     */
    private void resetAllSeatAlpha() {
        if (this.gameTable != null) {
            // This also replaces the cached players field with the seats now held by gameTable.
            this.players = this.gameTable.getSeats();
            if (this.players != null) {
                Collection<PlayerSeat> colPlayers = ((HashMap<Byte, PlayerSeat>) this.players.clone()).values();
                if (colPlayers != null) {
                    for (PlayerSeat p : colPlayers) {
                        resetSeatAlpha(p.getAction());
                    }
                }
            }
        }
    }

    /**
     * Builds and shows the buy-in dialog whose slider runs from gameTable.getPotTotal() as the
     * minimum to gameTable.getSidePot() as the maximum. Once the guard passes, infoType is written
     * through gameState.setState, and the start, plus, minus and close buttons are wired to the
     * shared dialog and seek listeners.
     */
    final void showBuyinDialog(byte infoType) {
        // Only one buy-in dialog can exist at a time. A new one is built only when none is showing
        // and both gameTable and gameState are set; otherwise the call does nothing.
        if ((this.dialog2 == null || !this.dialog2.isShowing()) && this.gameTable != null && this.gameState != null) {
            this.gameState.setState(infoType);
            LayoutInflater li = LayoutInflater.from(this);
            if (li != null) {
                View popupView = li.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.table_buyin_dialog, null);
                DefinedSeekBar popSeekBar = (DefinedSeekBar) popupView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_sb_seekbar);
                Button btn = (Button) popupView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_start_btn);
                ImageButton plusBtn = (ImageButton) popupView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_sb_add_btn);
                ImageButton minusBtn = (ImageButton) popupView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_sb_minus_btn);
                Button closeBtn = (Button) popupView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dialog_close);
                CheckBox checkBox = (CheckBox) popupView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dialog_checkbox);
                checkBox.setChecked(this.nonConfirm);
                checkBox.setOnCheckedChangeListener(new BuyinCheckListener(this));
                if (popupView != null && btn != null && plusBtn != null && minusBtn != null) {
                    // Tags link the views for the shared listeners: the plus and minus buttons
                    // hold the seek bar, and the seek bar and the start button hold the whole
                    // popup view.
                    plusBtn.setTag(popSeekBar);
                    minusBtn.setTag(popSeekBar);
                    popSeekBar.setTag(popupView);
                    btn.setTag(popupView);
                    popSeekBar.setThumb(CommonResources.getInstance().loadScaledDrawableFromRaw(this,
                            com.seltebex.texaspoker.indiaen.uc.R.drawable.table_raise_popupwindow_sb_thumb,
                            this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx80),
                            this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy45)));
                    long remain_price = this.gameState.getPrice();
                    long min_price = this.gameTable.getPotTotal();
                    long max_price = this.gameTable.getSidePot();
                    String remain_str = getString(com.seltebex.texaspoker.indiaen.uc.R.string.table_dlg_remaining_chips)
                            + CommonResources.getInstance().formatWithCommas(remain_price);
                    String min_str = "" + CommonResources.getInstance().formatSize(min_price);
                    String max_str = "" + CommonResources.getInstance().formatSize(max_price);
                    // Example: balance 6000, minimum 1000, maximum 10000. The slider range is
                    // 9000, and since 6000 >= 10000 / 2 the start is 5000 with progress 4000. A
                    // balance of 3000 falls back to the minimum, 1000, with progress 0. startValue
                    // and the seek bar values are narrowed with (int) casts.
                    this.maxStartValue = max_price - min_price;
                    long startChips;
                    if (remain_price >= max_price / 2L) {
                        startChips = max_price / 2L;
                    } else {
                        startChips = min_price;
                    }
                    String strBuf = CommonResources.getInstance().formatSize(startChips);
                    this.startValue = (int) startChips;
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_remainningchips_tv, remain_str);
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_dlg_min_chip_tv, min_str);
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_dlg_max_chip_tv, max_str);
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_choice_tv, strBuf);
                    btn.setOnClickListener(this.dialogClickListener);
                    plusBtn.setOnClickListener(this.twoClickListener);
                    minusBtn.setOnClickListener(this.twoClickListener);
                    closeBtn.setOnClickListener(this.dialogClickListener);
                    if (popSeekBar != null) {
                        popSeekBar.setMax((int) this.maxStartValue);
                        if (remain_price >= max_price / 2L) {
                            popSeekBar.setProgress((int) (max_price / 2L - min_price));
                        } else {
                            popSeekBar.setProgress(0);
                        }
                        popSeekBar.setOnSeekBarChangeListener(this.twoChangeListener);
                    }
                    // Kept in dialog2, so the guard at the top sees the open dialog and a second
                    // call does nothing until it is dismissed.
                    this.dialog2 = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
                    int dialog_w = this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx643);
                    int dialog_h = this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy431);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialog_w, dialog_h);
                    this.dialog2.addContentView(popupView, params);
                    this.dialog2.setCanceledOnTouchOutside(true);
                    this.dialog2.show();
                }
            }
        }
    }

    /**
     * Clears every seat's two hole-card images, then the foreground drawables of the five
     * community slots; the slots' backgrounds, where showHiddenCard and updateHandCards paint the
     * faces, are left alone.
     */
    private void clearExpressionImages() {
        clearSeatCardImages();
        for (int i = 0; i < 5; i++) {
            getExpressionSlot(i).setImageDrawable(null);
        }
    }

    /**
     * Clears the foreground image of both hole-card views of each seat number below seatCount; a
     * seat whose views are not both present is skipped as a pair.
     */
    private void clearSeatCardImages() {
        for (int i = 0; i < this.seatCount; i++) {
            ImageView leftCardView = getSeatIcon((byte) i, true);
            ImageView rightCardView = getSeatIcon((byte) i, false);
            if (leftCardView != null && rightCardView != null) {
                leftCardView.setImageDrawable(null);
                rightCardView.setImageDrawable(null);
            }
        }
    }

    /**
     * Puts the poker_cover image on both hole-card views of every seat number below seatCount,
     * decoded once and then served from the bitmap cache.
     */
    final void resetCoverImages() {
        for (int i = 0; i < this.seatCount; i++) {
            ImageView leftCardView = getSeatIcon((byte) i, true);
            ImageView rightCardView = getSeatIcon((byte) i, false);
            setImageResource(leftCardView, com.seltebex.texaspoker.indiaen.uc.R.drawable.poker_cover,
                    this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx55),
                    this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy74));
            setImageResource(rightCardView, com.seltebex.texaspoker.indiaen.uc.R.drawable.poker_cover,
                    this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx55),
                    this.resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy74));
        }
    }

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
    
    private TextView potText;
    
    private TextView blindText;
    
    private View firstContentView;
    
    private View secondContentView;
    
    ImageView io = null;
    
    private TimeTickReceiver tableAdapter = null;
    
    CheckBox autoBetCheck1 = null;
    
    CheckBox autoBetCheck2 = null;
    
    CheckBox autoBetCheck3 = null;
    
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
    
    ImageView leftSeatImage = null;
    
    ImageView rightSeatImage = null;
    
    TextView onlineRewardTv = null;
    
    private Animation flashAnimation = null;
    
    /**
     * Table size from the "RoomMaxPlayerNums" extra, 9 when absent. It bounds every per-seat loop,
     * picks the slot shift in seatSlotIndex and the base offset in getRaiseStep, and decides which
     * slots hideUnusedSeats hides.
     */
    private int seatCount = 9;
    
    CheckBox closeVoiceCb = null;
    
    private TextView countText = null;
    
    /**
     * The shared table model fetched from the data store in onCreate. Most methods return early
     * when it is null, and refreshSeats leaves for the room list in that case.
     */
    TableInfo gameTable = null;
    
    /**
     * The user's own record from the data store: getPropId is the user id compared with seat ids,
     * getState the user's seat number and getPrice the chip balance. While isSelected is false the
     * code treats the user as not seated, and expressions, gifts and the slot machine show
     * sit-down toasts.
     */
    PropItem gameState = null;
    
    /**
     * Copied from gameTable.getMinBet() in onCreate. The quick chip labels in initViews show 1, 5,
     * 20 and 50 times this value, for example 100, 500, 2000 and 5000 before formatSize.
     */
    int blindChip = 0;
    
    /**
     * Holds only the most recently posted ActionRunnable from distributePotToWinners;
     * resetTableView and onResume hand this one to removeCallbacks.
     */
    private ActionRunnable dealCardTask;
    
    /**
     * Reloaded from gameTable.getSeats() by most methods just before use, so each method sees the
     * table as it is at that call.
     */
    private HashMap<Byte, PlayerSeat> seatMap = null;
    
    private SharedPreferences roomPrefs = null;
    
    /**
     * The room-list filter: readRoomExtras saves it to the "selectRoomType" preferences when it is
     * above 0, and leaveToRoomList reads it back from there.
     */
    private int selectedRoomType = 0;
    
    Resources resources = null;
    
    /** 补发剩余公共牌 */
    final void dealHoleCards() {
        // Deals the community cards not shown yet, taking faces from hand.getCards() from the
        // number already dealt onward. With none dealt, indices 0, 1 and 2 are flipped, each
        // followed by a SeatUpdateTask 700 ms later; with three dealt, index 3 plus a
        // SeatFourUpdateTask; with four, index 4 alone. hand.getCards() must hold an entry for
        // each index shown.
        if (this.gameTable != null) {
            HandInfo hand = this.gameTable.getHandInfo();
            ArrayList<Byte> dealCardIds = this.gameTable.getCardIds();
            if (hand != null) {
                if (dealCardIds == null) {
                    dealCardIds = new ArrayList<Byte>();
    
                }
    
                ArrayList<Byte> cardIds = hand.getCards();
                int i = 0;
                int size = dealCardIds.size();
                for (i = size; i < 3; i++) {
                    this.showHiddenCard(i, CommonResources.getInstance().getPokerCardRes(cardIds.get(i)));
                    uiHandler.postDelayed(new SeatUpdateTask(this,cardIds), 700);
                }
                if (size == 3) {
                    this.showHiddenCard(3, CommonResources.getInstance().getPokerCardRes(cardIds.get(3)));
                    uiHandler.postDelayed(new SeatFourUpdateTask(this,cardIds), 700);
                } else if (size == 4) {
                    this.showHiddenCard(4, CommonResources.getInstance().getPokerCardRes(cardIds.get(4)));
                }
                // 保存公共牌列表
                this.gameTable.setCardIds(cardIds);
                this.updateHandScore();
            }
        }
    }
    
    /**
     * Ends a hand that has a winner. It stops every seat's turn timer, clears the turn so
     * showCardState drops to idle state 7, and refreshes seat chips after 1250 ms. When gameTable
     * holds chip info, ResultApplyTask runs with it 2000 ms later.
     */
    final void showRoundEndWithWinner() {
        this.resetTimers2();
        if (this.gameTable != null) {
            this.gameTable.setTurn((TurnInfo)null);
            this.showCardState();
            this.postDelayedRefresh(1250);
    
            ChipInfo dealChipsInfo = this.gameTable.getChips();
            if (dealChipsInfo != null) {
                uiHandler.postDelayed(new ResultApplyTask(this,dealChipsInfo), 2000);
            }
    
        }
    }
    
    /**
     * Same first steps as showRoundEndWithWinner, then DistributePotTask is posted after 2000 ms
     * whatever the table holds.
     */
    final void showRoundEndNoWinner() {
        this.resetTimers2();
        if (this.gameTable != null) {
            this.gameTable.setTurn((TurnInfo)null);
            this.showCardState();
            this.postDelayedRefresh(1250);
            uiHandler.postDelayed(new DistributePotTask(this), 2000);
    
        }
    }
    
    /** 显示动画并计算相应资金 */
    final void distributePotToWinners() {
        // Plays the showdown. It first reveals other players' hole cards, then walks the pots from
        // last to first and schedules one text animation and one ActionRunnable per winner, pot by
        // pot, and finally posts ResultLoopTask. It returns at once without a table, pots or
        // player cards, and abandons the rest whenever a seat's card views are null.
        if (this.gameTable == null) {
            return;
        }
        int index = 0;
        int mySeat = 0;
        // This holds a user id, not a seat index. It is compared with PlayerCards.getSeatId() and
        // defaults to 0 when there is no gameState.
        if (this.gameState != null) {
            mySeat = this.gameState.getPropId();
        }
        byte seat = 0;
        byte firstCard = 0;
        byte secondCard = 0;
        byte score = 0;
        String cardType = "";
        int msgCount = 0;
        ArrayList<PotGroup> pots = this.gameTable.getPots();
        ArrayList<PlayerCards> playerCardsList = this.gameTable.getPlayerCards();
        if (pots == null || playerCardsList == null) {
            return;
        }
        msgCount = playerCardsList.size();
        // First pass over every player's cards, with getStatus() used as the seat number. Faces
        // are drawn only for other players' seats that exist, are in neither state 4 nor 0, and
        // whose getBet() is 0; the user's own cards are not touched here.
        for (int k = 0; k < msgCount; k++) {
            PlayerCards playerCard = playerCardsList.get(k);
    
            seat = playerCard.getStatus();
            firstCard = playerCard.getCard1();
            secondCard = playerCard.getCard2();
            if (mySeat != playerCard.getSeatId()) {
                PlayerSeat seatInfo = this.gameTable.getSeat(seat);
                if (seatInfo == null || seatInfo.getPosition() != 4
                        && seatInfo.getPosition() != 0) {
                    ImageView firstCardImg = this.getSeatIcon(seat, true);
                    ImageView secondCardImg = this.getSeatIcon(seat, false);
                    if (firstCardImg == null || secondCardImg == null) {
                        return;
                    }
                    if (seatInfo != null) {
                        if (seatInfo.getBet() == 0) {
                            this.clearSeatImages(seat);
                            this.showView(firstCardImg);
                            this.showView(secondCardImg);
    
                            this.setViewBackground(firstCardImg, CommonResources
                                    .getInstance().getPokerCardRes(firstCard), this
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layx56), this
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layy84));
                            this.setViewBackground(
                                    secondCardImg, CommonResources.getInstance()
                                            .getPokerCardRes(secondCard), this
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
        // Timing with three pots: i = 2 starts at 1500 ms, i = 1 at 4500 ms and i = 0 at 7500 ms,
        // a 3000 ms window per pot. Each winner's share is the pot divided by the winner count in
        // integer division, so 1000 split three ways gives 333 each, and a pot with no winners
        // gives 0.
        int loseCount = pots.size() - 1;
        index = loseCount;
        long time = 0;
        boolean isWin = false;
        for (int i = index; i >= 0; i--) {
            PotGroup pot = pots.get(i);
            ArrayList<PlayerCards> playerCardsResult = pot.getPlayers();
            byte stage = (byte)i;
            long potValue = pot.getAmount();
            msgCount = 0;
            long money = 0;
            if (playerCardsResult != null) {
                msgCount = playerCardsResult.size();
            }
            if (msgCount != 0) {
                money = potValue / msgCount;
            } else {
                money = 0;
            }
            time = (loseCount - i) * 3000 + 1500;
    
            for (int s = 0; s < msgCount; s++) {
                PlayerCards pc = playerCardsResult.get(s);
    
                seat = pc.getStatus();
                firstCard = pc.getCard1();
                secondCard = pc.getCard2();
                score = pc.getRank();
                cardType = pc.getRank() + "";
                // Cards three to seven of this winner, passed unchanged to ActionRunnable together
                // with the two hole cards.
                byte[] iscards = { pc.getCard3(), pc.getCard4(),
                        pc.getCard5(), pc.getCard6(),
                        pc.getCard7() };
    
                // Hand-name resource for this winner's rank byte; TextSetAnimTask shows it on the
                // seat at this pot's start time.
                int b = CommonResources.getInstance().getHandNameRes(score);
                View seatContainer = this.getSeatView(seat);
                // 各位玩家text动画滚动
                int s1=pc.getSeatId();
                uiHandler.postDelayed(new TextSetAnimTask(this, seatContainer,b), time);
                // The user's first winning entry in any pot posts one bubble after 1500 ms and a
                // winner toast that is cancelled after 1000 ms. isWin then blocks repeats and
                // later decides whether a win or a loss is counted.
                if (mySeat == s1 &&isWin==false) {
                    // 用户自己的提示消息
                    uiHandler.postDelayed(new BubbleShowTask(this,b,seatContainer), 1500);
                     Toast toast = AppUtils.showLayoutToast(this,
                             R.layout.tableview_winner_toast,
                                0, 0);
                        uiHandler.postDelayed(new ToastCancelTask2(this,toast), 1000);
                    isWin=true;
                }
                // Winners other than the user get their hole cards turned face up here, and the
                // user's own big card views get their cover images back.
                if (mySeat != s1) {
                    ImageView firstCardImg = this.getSeatIcon(seat, true);
                    ImageView secondCardImg = this.getSeatIcon(seat, false);
                    if (firstCardImg == null || secondCardImg == null) {
                        return;
                    }
                    this.clearSeatImages(seat);
                    this.showView(firstCardImg);
                    this.showView(secondCardImg);
    
                    this.setViewBackground(firstCardImg, CommonResources
                            .getInstance().getPokerCardRes(firstCard), this
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.layx56),
                            this.getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layy84));
                    this.setViewBackground(
                            secondCardImg, CommonResources.getInstance()
                                    .getPokerCardRes(secondCard), this
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layx56),
                            this.getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.layy84));
                    this.setCoverImages();
                }
    
                // One runnable per winner carrying seat, pot index, share, rank text, the seven
                // cards, its place among the winners and the winner count. It runs at the pot's
                // start time, and dealCardTask ends up holding the last one created.
                dealCardTask = new ActionRunnable(this,seat, stage, money, cardType, iscards,
                        firstCard, secondCard, s, msgCount);
                uiHandler.postDelayed(dealCardTask, time);
            }
            // The counts change only on the last pot walked (i == 0), so each hand counts once, as
            // a win if the user won any pot and as a loss otherwise. Nothing is counted unless
            // recording is enabled and the user's seat status is not 0.
            PlayerSeat mySeatInfo = this.gameTable.findSeatById(mySeat);
            if (i == 0 && mySeatInfo != null && this.gameState.isSelected()
                    && mySeatInfo.getPosition() != 0) {
                if (isWin) {
                    this.gameState.setDiscount(this.gameState.getDiscount() + 1);
                } else {
                    this.gameState.setDuration(this.gameState.getDuration() + 1);
                }
            }
    
        }
        // Posted 3000 ms after the start time of pot 0, which is the latest: 10500 ms for three
        // pots, 4500 ms for one, and 3000 ms when there are no pots.
        uiHandler.postDelayed(new ResultLoopTask(this,playerCardsList), 3000 + time);
    }
    
    /**
     * Moves every seat's bet toward the pot once a round closes, then hides all bet chips. The
     * amount comes from pots, chip info or winners, checked in that order; each source found
     * clears the others on gameTable and overwrites chips. An exception from one seat's animation
     * is printed and the seats after it are skipped, but hideSeatHands still runs.
     */
    final void refreshSeatChipsAfterRound() {
        if (this.gameTable == null) {
            return;
        }
        this.seatMap = this.gameTable.getSeats();
        Byte ss = 0;
        long chips = 0;
        if (this.seatMap == null || this.seatMap.size() == 0) {
            return;
        }
        chips = 0;
        ArrayList<PotGroup> pots = this.gameTable.getPots();
        if (pots != null && pots.size() != 0) {
            this.gameTable.setWinners(null);
            this.gameTable.setChips((ChipInfo)null);
            chips = this.gameTable.getPotsTotal();
        }
        ChipInfo dealChipsInfo = this.gameTable.getChips();
        if (dealChipsInfo != null) {
            this.gameTable.setWinners(null);
            this.gameTable.setPots((ArrayList)null);
            chips = this.gameTable.getChipTotal();
        }
        ArrayList<WinnerEntry> allWinners = this.gameTable.getWinners();
        if (allWinners != null && allWinners.size() != 0) {
            chips = this.gameTable.sumWinners();
        }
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
    
    /**
     * Sets score and count to 0 on every seat. The clone is shallow, so the objects changed are
     * the same ones held in seatMap.
     */
    final void resetSeatBets() {
        if (this.gameTable != null) {
            this.seatMap = this.gameTable.getSeats();
            if (this.seatMap == null || this.seatMap.size() == 0) {
                return;
            }
            Collection<PlayerSeat> seats = ((HashMap<Byte, PlayerSeat>)this.seatMap
                    .clone()).values();
            if (seats != null) {
                for (PlayerSeat seat : seats) {
                    seat.setScore(0);
                    seat.setCount(0);
                }
            }
        }
    }
    
    /**
     * Hides both hole-card views of every seat number below seatCount, keeping their layout space.
     */
    private void hideAllPlayerCards() {
        for (byte i = 0; i < this.seatCount; i++) {
            ImageView seatImage = this.getSeatIcon(i, true);
            ImageView seatImage2 = this.getSeatIcon(i, false);
            if (seatImage != null && seatImage2 != null) {
                seatImage.setVisibility(View.INVISIBLE);
                seatImage2.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * Finishes this screen and opens the one before it: RoomlistView with the saved filter (0 when
     * none was saved) for ordinary rooms, ChampionshipActivity for championship rooms. The shared
     * table info is then cleared and the user marked as not seated; (byte) 255 stores -1, the same
     * seat value handleSeatTurn writes.
     */
    private void leaveToRoomList() {
        this.finish();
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
            this.gameState.setSelected(false);
            this.gameState.setState((byte)255);
        }
    }
    
    /**
     * Binds the top bar, the choice buttons and checkboxes, the quick chip bar, the user's big
     * card views and the animation images, and wires clickListener to most of them. It then reads
     * the room extras and prints the clock; onCreate runs it after initViews2.
     */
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
        this.potText
                .setText(CommonResources.getInstance().formatSize(this.blindChip));
        this.blindText.setText(CommonResources.getInstance()
                .formatSize(this.blindChip * 5));
        this.quickAddChipTvTwenty.setText(CommonResources.getInstance()
                .formatSize(this.blindChip * 20));
        this.quickAddChipTvFifty.setText(CommonResources.getInstance()
                .formatSize(this.blindChip * 50));
    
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
        this.flashAnimation.setInterpolator(new LinearInterpolator());
    
        this.raiseSeekBarPw = this
                .findViewById(R.id.table_raise_seekbar_pw);
    
        this.foldButton.setOnClickListener(this.clickListener);
        this.actionButtonTwo.setOnClickListener(this.clickListener);
        this.checkButton2.setOnClickListener(this.clickListener);
        this.countText.setOnClickListener(this.clickListener);
        ViewUtils.setClickListenerById(this,
                R.id.table_slot_btn, this.clickListener);
        // resources is first assigned here. initRaiseSeekBarThumb and every later dimension lookup
        // read it, so this assignment has to stay ahead of them.
        this.resources = this.getResources();
        this.chatAdapter = new TextListAdapter(
                this,
                this.resources
                        .getDimensionPixelSize(R.dimen.layx15),
                this.getResources().getColor(R.color.chat_info_color),
                this.getResources().getColor(android.R.color.white));
        // Each creation starts with empty chat history; handleChatMessage appends to it and trims
        // it to 100 entries.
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
        // Needs roomInfoText, bound above, because readRoomExtras ends by calling setRoomTitle.
        this.readRoomExtras();
    
        this.systemTimeTv = (TextView)this
                .findViewById(R.id.table_system_time);
        // Hour and minute of the device's local time with zero padding: 9:05 becomes "09 : 05".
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
    
    /**
     * Scales the raise slider thumb, taking the width from the layy65 dimension and the height
     * from layx40.
     */
    private void initRaiseSeekBarThumb() {
        int width = this.resources
                .getDimensionPixelSize(R.dimen.layy65);
        int height = this.resources
                .getDimensionPixelSize(R.dimen.layx40);
        BitmapDrawable thumb = CommonResources.getInstance().loadScaledDrawableFromRaw(
                this,
                R.drawable.table_raise_popupwindow_sb_thumb,
                width, height);
        this.raiseSeekBar.setThumb(thumb);
    }
    
    private Button rank100ShowBtn = null;
    
    VerticalSeekListener raiseSeekListener = new TableVerticalSeekListener(this);
    
    private CompoundButton.OnCheckedChangeListener closeVoiceListener = new TableCheckedChangeListener(this);
    
    protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(this);
    
    SeekBarListener tableEventListener = new ChipsSeekBarListener(this);
    
    private TextListAdapter chatAdapter = null;
    
    private ArrayList<SeatInfo> chatHistory = null;
    
    protected View.OnClickListener dialogClickListener2 = new ChampionshipBroadcastClickListener(this);
    private ImageView boardCardOneImage;
    private ImageView boardCardTwoImage;
    private ImageView boardCardThreeImage;
    private ImageView boardCardFourImage;
    private ImageView boardCardFiveImage;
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
    ImageView lightImage;
    private ImageView shadowImage;
    private ImageView bottomBarImage;
    private ImageView tipImage;
    private TextView tipText;
    private View tableLayout;
    private ImageButton actionButtonOne = null;
    private WifiStateReceiver2 receiverOne = null;
    private ImageView rewardTipImage = null;
    private ImageView onlineRewardIcon = null;

    //是否是快速开始
    private boolean fastStart = false;

    /**
     * Rotation offset read by seatSlotIndex through getBetAmount. It is recomputed only while the
     * user is seated, so after standing up the last layout is kept; setupTable resets it to 0.
     */
    private byte minBet = 0;
    /**
     * Same object as messageHandler; setupTable registers it with the service store.
     */
    public Handler handler = messageHandler;
    private Button matchInfoButton = null;

    /**
     * 注册广播并初始化牌桌界面
     */
    final void setupTable() {
        // The receivers are created once per activity and registered each time setupTable runs,
        // one for Wi-Fi state and signal changes and one for the minute tick; onDestroy
        // unregisters both.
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
        // From here every seat, chip, card and button view is reset, and then seats, pot and
        // community cards are drawn again from gameTable, so the later calls restore what the
        // earlier ones hid.
        com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().setHandler(handler);
        hideUnusedSeats();
        animateChipMove();
        hideAllPlayerCards();
        hideBottomButtons();
        resetAllSeats();
        clearSeatBets();
        hideSeatAvatars();
        refreshPlayers();
        refreshPotInfo();
        showCardState();
        requestStandUp();
        resetSeatViews();
        hideSeatHands();
        hideTimerView();
        hideSeatBackgrounds();
        hideView(playerAvatarView);
        hideView(playerCoverBgImg);
        hideRaiseSlider();
        setCommunityCardsVisible(false);
        buttonAnimImg.setVisibility(View.GONE);
        // The rotation offset starts again from 0; getBetAmount sets it the next time a seated
        // user's seat is mapped.
        minBet = 0;
        hideActionButtonIfNotSelected();
        resetAllSeatAlpha();
        refreshSeats();
        setVolumeControlStream(3);
        refreshSections();
        // 比赛房间中禁用在线奖励和充值按钮
        if (isRoundFinished()) {
            rank100ShowBtn.setVisibility(View.VISIBLE);
            requestTableState();
            emoteButton.setClickable(false);
            emoteButton.setOnClickListener(null);
            emoteButton.setBackgroundResource(R.drawable.table_online_gray);
            onlineRewardTv.setVisibility(View.INVISIBLE);
            flashImage.setVisibility(View.INVISIBLE);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setClickableById(this,
                    R.id.table_recharege_btn, false);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setBackgroundResourceById(this,
                    R.id.table_recharege_btn,
                    R.drawable.table_buttons_recharge_press);
        } else {
            rank100ShowBtn.setVisibility(View.GONE);
            emoteButton.setClickable(true);
            onlineRewardTv.setVisibility(View.VISIBLE);
            flashImage.setVisibility(View.VISIBLE);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setClickableById(this,
                    R.id.table_recharege_btn, true);
            com.seltebex.texaspoker.indiaen.uc.util.ViewUtils.setBackgroundResourceById(this,
                    R.id.table_recharege_btn,
                    R.drawable.table_recharge_button_selector);
        }
    }

    /**
     * Builds the screen-bright wake lock with ON_AFTER_RELEASE only once; later calls reuse it,
     * and onResume acquires it right after this call.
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

        // actionButtonTwo is the stand-up button bound in initViews. It is hidden when the user
        // has no seat and left untouched when gameState is null.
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
        // Hides the raw slots outside the range seatSlotIndex uses: two seats keep slots 4 and 5,
        // three keep 4 to 6, five keep 3 to 7, six keep 2 to 7. Other sizes hide nothing, and
        // resetSeatViews then runs over all nine slots.
        byte i = 0;
        if (seatCount == 2) {
            i = 0;
            while (i < 9) {
                if (i != 4 && i != 5)
                    hideSeed(i);
                i++;
            }
        } else if (seatCount == 3) {
            i = 0;
            while (i < 9) {
                if (i != 4 && i != 5 && i != 6)
                    hideSeed(i);
                i++;
            }
        } else if (seatCount == 5) {
            i = 0;
            while (i < 9) {
                if (i != 3 && i != 4 && i != 5 && i != 6 && i != 7)
                    hideSeed(i);
                i++;
            }
        } else if (seatCount == 6) {
            i = 0;
            while (i < 9) {
                if (i != 2 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7)
                    hideSeed(i);
                i++;
            }
        }
        resetSeatViews();
    }

    /**
     * 重置座位上的卡牌、背景和头像
     */
    private void resetSeatViews() {
        // Walks raw slots 0 to 8, not seat numbers, putting back the default small-card, seat
        // background and portrait images and hiding the holder's two card icons. Each slot view
        // needs the ViewHolder tag from initViews2.
        for (byte i = 0; i < 9; i++) {
            View seatView = seatView(i);
            if (seatView == null)
                break;
            ImageButton actionButton = ((ViewHolder) seatView.getTag()).actionButton;
            View container = ((ViewHolder) seatView.getTag()).container;
            ImageView winIcon = ((ViewHolder) seatView.getTag()).winIcon;
            ImageView frameIcon = ((ViewHolder) seatView.getTag()).frameIcon;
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
        // Reads the room settings from the intent, with a nine-seat table and zeros as defaults.
        // setRoomTitle receives the two blinds as its last arguments, so the title ends with small
        // and big blind.
        seatCount = getIntent().getByteExtra("RoomMaxPlayerNums", (byte) 9);
        fastStart = getIntent().getBooleanExtra("FastStart", false);
        roomType = getIntent().getByteExtra("roomType", (byte) 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        smallBlind = getIntent().getIntExtra("smallBlind", 0);
        bigBlind = getIntent().getIntExtra("bigBlind", 0);
        selectedRoomType = getIntent().getByteExtra("selectRoomType", (byte) 0);
        // Only a positive filter is saved, so a room opened without one keeps the last saved value
        // for leaveToRoomList.
        if (selectedRoomType > 0) {
            roomPrefs = getSharedPreferences("selectRoomType", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = roomPrefs.edit();
            editor.putInt("selectRoomType", selectedRoomType);
            editor.commit();
        }
        setRoomTitle(roomType, roomId, smallBlind, bigBlind);
    }

    /**
     * Maps a VIP level to a badge by tens: 10-19, 20-29, 30-39 and 40-49 each get a colour, and
     * anything else, including 0 and 50 or more, gives 0. Example: 25 gives vip_red.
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
     * Decodes a resource at half its width and height (inSampleSize 2) in RGB_565, two bytes per
     * pixel, so each decoded card or frame uses an eighth of the memory of a full-size ARGB_8888
     * decode.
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
    AnimationDrawable createFrameAnimation(String[] frameNameArry) {
        return createFrameAnimation(frameNameArry, 250, true);
    }

    /**
     * Each name is looked up as a drawable of this package, where getIdentifier returns 0 for an
     * unknown name, and its bitmap goes through getSeatBitmap, so frames are shared with the
     * bitmap cache. Total length is frame count times milliSecond: 16 sit-down frames at 250 ms
     * give 4000 ms.
     */
    private AnimationDrawable createFrameAnimation(String[] frameNameArry, int milliSecond, boolean isOneShot) {
        AnimationDrawable anim = new AnimationDrawable();
        for (String animationItem : frameNameArry) {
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
        // The values are pixel offsets from the animated view's own layout position. Callers pass
        // other views' getLeft and getTop, which land on those views when the animated view sits
        // at its parent's origin.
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
        // With isPersist the view stays at the end position after the animation; without it the
        // view snaps back. animListener may be null.
        TranslateAnimation anim;
        anim = new TranslateAnimation(fromXOffset, toXOffset, fromYOffset, toYOffset);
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
     * 透明度动画
     *
     * @return Animation
     */
    private Animation createAlphaAnimation(boolean isPersist, AnimationListener animListener, long milliSecond,
                                           float fromAlpha, float toAlpha) {
        // Alpha version with no start delay; showTutorial and showRewardFloat use it.
        return createAlphaAnimation(isPersist, animListener, milliSecond, fromAlpha, toAlpha, 0);
    }

    /**
     * Same fill, start offset and accelerate-decelerate rules as the translate version.
     */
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
     * Formats a number of seconds as HH:mm:ss in GMT, so no local zone offset is added. Example:
     * 3725 gives 01:02:05. A short holds at most 32767, which prints as 09:06:07.
     */
    String formatTime(short operTimeUse) {
        SimpleDateFormat timeFormater = new SimpleDateFormat("HH:mm:ss");
        TimeZone emptyZone = TimeZone.getTimeZone("GMT+00:00");
        timeFormater.setTimeZone(emptyZone);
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
        // Greedy split into chip colours, largest first, with at most one chip per colour because
        // each step keeps only the remainder. Example: 1730 gives orange (730 left), purple (230),
        // black (30), yellow (10), red (0); 2500 gives only orange and purple. The list has at
        // most nine entries, and 0 or a negative bet gives an empty list.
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
    void showExpAnimation(byte seat, byte exp) {
        // Floats "+N Exp" from the seat's bottom to its top over 2000 ms; when the seat is the
        // user's own, the experience is also added to gameState's count.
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
    void flyChips(byte fromState, byte toState, long betIsReal, int chip, int instanceCount, boolean isWin) {
        // Spreads up to nine collect-chip views over the amounts flying at once. instanceCount 3
        // gives interval 3: chip 0 uses views 0-2, chip 1 views 3-5, chip 2 views 6-8.
        // instanceCount 2 gives interval 4 and leaves view 8 unused. More than nine makes the
        // interval 0 and nothing flies; 0 returns at once.
        if (instanceCount == 0) {
            return;
        }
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

        // The pot label shows the total up to pot toState, and ChipAnimationListener receives the
        // total up to toState - 1. Both come from gameTable's pot sums when isWin and from its
        // chip info otherwise, staying 0 when there is no chip info.
        byte start = (byte) (toState - 1);
        long fromAmount = 0;
        long toAmount = 0;
        if (isWin) {
            fromAmount = gameTable.sumPotsUpTo(toState);
            toAmount = gameTable.sumPotsUpTo(start);
        } else {
            com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo allBet = gameTable.getChips();
            if (allBet != null) {
                fromAmount = allBet.getChipSum(toState);
                toAmount = allBet.getChipSum(start);
            }
        }
        int potBetColorRes = com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance()
                .getPotColorRes(fromAmount);
        setViewBackground(potChipImg, potBetColorRes, resources.getDimensionPixelSize(R.dimen.layy28), resources
                .getDimensionPixelSize(R.dimen.layy33));
        potChipTv.setText(com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().formatSize(fromAmount)
                + "");
        // Only this first animation carries ChipAnimationListener, so the listener fires only when
        // at least one colour is drawn and the interval is at least 1. The other views start 80 ms
        // apart with no listener.
        anim.setAnimationListener(new ChipAnimationListener(this, toAmount, playerInfoView, betIsReal, fromState));
        ArrayList<Integer> boxes = getChipColors(betIsReal);
        int size = boxes.size();
        if (size > 0 && fromChipViewIndex <= toChipViewIndex) {
            ImageView moneyBoxOneView = getCollectChipImage(fromChipViewIndex);
            setViewBackground(moneyBoxOneView, boxes.get(0),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            moneyBoxOneView.startAnimation(anim);
        }
        if (size > 1 && fromChipViewIndex + 1 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 1));
            setViewBackground(moneyBoxOneView, boxes.get(1),
                              getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R
                                                                                                                      .dimen.layy24));
            TranslateAnimation animBoxTwo = new TranslateAnimation(infoPanel.getLeft(),
                                                                   playerInfoView.getLeft() + xOffset, infoPanel.getTop(), playerInfoView.getTop() + yOffset);
            animBoxTwo.setDuration(750);
            animBoxTwo.setStartOffset(80);
            moneyBoxOneView.startAnimation(animBoxTwo);
        }
        if (size > 2 && fromChipViewIndex + 2 <= toChipViewIndex) {
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 2));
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
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 3));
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
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 4));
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
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 5));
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
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 6));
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
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 7));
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
            ImageView moneyBoxOneView = getCollectChipImage((byte) (fromChipViewIndex + 8));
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

    private View headerView;
    private View footerView;
    private ImageView arrowImage;
    private ImageView clockImage;
    private ImageView badgeImage;
    private ImageView iconImage;
    private View menuLayer;
    private View chatLayer;
    private View maskLayer;
    private ImageButton menuButton = null;
    TextView statusText = null;
    // 公共筹码区
    RelativeLayout potLayout = null;
    /**
     * Set by showGiveChipsAnim when a gift flight starts.
     */
    boolean animating = false;
    // 图片加载器
    com.nostra13.universalimageloader.core.ImageLoader imageLoader2 = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * True only while onTableMessage draws the bubble for the user's own message; it is passed to
     * the bubble popup.
     */
    private boolean isSelfAction = false;
    Handler uiHandler2 = new TableMessageHandler(this);
    // 未入座编号事件监听器
    private View.OnClickListener onSitDownClick = new TableSitDownClickListener(this);
    // 头像点击事件监听器
    private View.OnClickListener onActionClick = new PlayerInfoClickListener(this);
    // 气泡显示帮助类
    private ChatBubbleView popupHelper = null;
    private View.OnClickListener onCardClick = new GiftItemClickListener(this);

    // 游戏桌子级别TextView
    private void setRoomTitle(byte pokerLogo, int roomId, int personNum, int maxNum) {
        // Example: no table name, pokerLogo 2, roomId 7 and blinds 50 and 100 give the junior
        // label, " 07", then "  50/100" after formatSize. A pokerLogo outside 1 to 5 leaves the
        // label empty, so only the two numbers remain.
        String title = "";
        if (gameTable != null) {
            title = gameTable.getTableName();
        }

        if (title == null || title.equals("")) {
            String levelStr = "";
            if (roomId < 10) {
                levelStr = "0" + roomId;
            }
            else {
                levelStr = roomId + "";
            }
            if (pokerLogo == 1) {
                title = getString(R.string.roomlist_jackaroo) + " " + levelStr;
            }
            else if (pokerLogo == 2) {
                title = getString(R.string.roomlist_junior) + " " + levelStr;
            }
            else if (pokerLogo == 3) {
                title = getString(R.string.roomlist_intermediate) + " " + levelStr;
            }
            else if (pokerLogo == 4) {
                title = getString(R.string.roomlist_senior) + " " + levelStr;
            }
            else if (pokerLogo == 5) {
                title = getString(R.string.roomlist_fast) + " " + levelStr;
            }
        }
        title += "  " + CommonResources.getInstance().formatSize(personNum) + "/"
            + CommonResources.getInstance().formatSize(maxNum);
        roomInfoText.setText(title);
    }

    /**
     * Floats "+ amount" on the seat's add-money text from the seat's bottom to its top over 2000
     * ms; ViewRemoveAnimListener receives the text view for the end of the animation.
     */
    void showChipGain(byte seatId, long addMoneyValue) {
        // 控制加钱的显示层
        TextView canva = getSeatNameText(seatId);
        if (canva != null) {
            // 加钱动画
            View userView = getSeatView(seatId);
            canva.setText("+ " + CommonResources.getInstance().formatSize(addMoneyValue));
            showView(canva);

            AnimationSet animationSet = new AnimationSet(false);
            int tempMarginLeft = resources.getDimensionPixelSize(R.dimen.layx7);
            int tempMarginTop = resources.getDimensionPixelSize(R.dimen.layy20);
            Animation moveToTopAnimation = createTranslateAnimation(true, new ViewRemoveAnimListener(this, canva), 2000L, userView.getLeft() + tempMarginLeft,
                userView.getLeft() + tempMarginLeft, userView.getBottom() - tempMarginTop, userView.getTop() + tempMarginTop / 2);

            // 放入动画集合
            animationSet.addAnimation(moveToTopAnimation);
            canva.startAnimation(animationSet);
        }
    }

    /**
     * Sends a seat's bet chips to the pot. Unlike getSeatLayout, getChipLayout takes a slot, so
     * the seat is mapped through seatSlotIndex first. The flight starts only when the seat's bet
     * label exists and its bet area is visible, and the seat is then set to position 104, the
     * value refreshTable gives players who post no blind.
     */
    private void animateBetResult(final byte seatId, final long aciton, final PlayerSeat seat) {
        // 玩家名字TextView
        TextView nameText = ((ViewHolder) getSeatView(seatId).getTag()).nameText;
        // 玩家名字
        String message = seat.getText();
        TextView frameImageBack = getSeatNameView(seatId);
        // 玩家筹码(背景)+名字，容器
        View chipsImageBackContainer = getChipLayout((byte) seatSlotIndex(seatId));
        View chipsImage = getChipImage(seatId);

        long numberValue = seat.getCount();
        // 设置背景筹码颜色
        setViewBackground(chipsImage, CommonResources.getInstance().getChipColorRes(numberValue),
            getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R.dimen.layy24));
        // 显示下注筹码
        showView(chipsImage);
        // 玩家容器不可视,则不播放筹码动画
        if (frameImageBack != null && chipsImageBackContainer.getVisibility() == View.VISIBLE) {
            seat.setPosition((byte) 104);
            float startMarginleft = 0;
            int position = seatSlotIndex(seatId);
            // 0\6\7\8为左边，1\2\3\4\5为右边
            if (position == 0 || position == 6 || position == 7 || position == 8) {
                startMarginleft = chipsImageBackContainer.getLeft();
            }
            else if (position == 1 || position == 2 || position == 3 || position == 4 || position == 5) {
                startMarginleft = chipsImageBackContainer.getRight() - resources.getDimension(R.dimen.layy23);
            }
            // 筹码移动到公共区的动画
            Animation animation = createTranslateAnimation(false, new ResultAnimationListener(this, chipsImageBackContainer, aciton, nameText, message, seat, frameImageBack,
                chipsImage), 750L, startMarginleft, infoPanel.getLeft(), chipsImageBackContainer.getTop(), infoPanel.getTop());
            chipsImage.startAnimation(animation);
        }
    }

    /**
     * Redraws a seated player's portrait and VIP badge. The default portrait is chosen by
     * getCardCount(), the value showAddFriendAnim reads to pick male or female art, and is then
     * replaced by the image at getImageUrl(); loadSeatAvatar adds the prop image. The badge view
     * is the holder's dealerIcon, bound to table_player_vip.
     */
    private void updateSeat(byte seatId, PlayerSeat seat) {
        if (seat != null) {
            View seatView = getSeatView(seatId);
            if (seatView != null) {
                // 玩家头像
                ImageButton portraitImage = ((ViewHolder) seatView.getTag()).actionButton;
                byte index = seat.getCardCount();
                setImageResource(portraitImage, CommonResources.getInstance().getPersonPhotoRes(index), resources.getDimensionPixelSize(R.dimen.layx84), resources
                    .getDimensionPixelSize(R.dimen.layy84));
                String userPhotoId = seat.getImageUrl();
                // 显示头像
                imageLoader2.displayImage(userPhotoId, portraitImage);
                loadSeatAvatar(seatId, seat);

                ImageView flagImage = ((ViewHolder) seatView.getTag()).dealerIcon;
                byte flagValue = seat.getFlag();
                // A zero flag clears the badge through setBackgroundResource(0). A non-zero flag
                // outside the VIP ranges also ends with no background, because setViewBackground
                // treats resource 0 as a clear.
                if (flagValue != 0) {
                    setViewBackground(flagImage, getVipIconRes(flagValue), getResources().getDimensionPixelSize(R.dimen.layx28), getResources().getDimensionPixelSize(
                        R.dimen.layy21));
                }
                else {
                    flagImage.setBackgroundResource(getVipIconRes(flagValue));
                }
            }
        }
    }


    // 一般更新UserRole
    void updatePlayerSeat(byte position, Boolean isSelf, PlayerSeat seat) {
        // Redraws one seat from a PlayerSeat, or as empty when it is null. Callers pass "user not
        // seated" as isSelf, so empty seats offer the sit-down image only while the user has no
        // seat. getCount() drives the bet stack beside the seat and getBet() the number under the
        // portrait. Returns quietly when any seat view is null.
        ImageView chipsImage = getChipImage(position);
        View chipsImageBackContainer = getChipLayout((byte) seatSlotIndex(position));
        TextView numberText = getSeatNameView(position);
        View seatView = getSeatView(position);

        ImageView portraitImage2 = getSeatAvatar2(position);

        if (numberText == null || seatView == null || chipsImageBackContainer == null || chipsImage == null) {
            return;
        }

        View seatContainer = ((ViewHolder) seatView.getTag()).container;
        View seatAvatar = ((ViewHolder) seatView.getTag()).avatar;
        if (seatContainer == null || seatAvatar == null) {
            return;
        }

        // 玩家头像
        ImageButton portraitImage = ((ViewHolder) seatView.getTag()).actionButton;
        // 玩家名字
        TextView nameText = ((ViewHolder) seatView.getTag()).nameText;
        // 玩家筹码数
        TextView numberText2 = ((ViewHolder) seatView.getTag()).chipsText;
        ImageView winContainer = ((ViewHolder) seatView.getTag()).winIcon;
        // 个人头像框
        ImageView frameImage = ((ViewHolder) seatView.getTag()).frameIcon;

        ImageView cardImage = getLeftCardView(position);
        ImageView cardImage2 = getRightCardView(position);

        if (portraitImage == null || nameText == null || numberText2 == null
            || numberText == null || winContainer == null || frameImage == null) {
            return;
        }
        hideView(winContainer);
        // 个人头像框不显示
        hideView(frameImage);

        if (seat == null) {
            if (isSelf) {
                // 显示未入座空位
                hideView(portraitImage2);
                hideView(seatContainer);
                // The sit-down image is tagged with the seat number as text before onSitDownClick
                // is attached to it.
                showView(seatAvatar);
                // 给未入座选位加上标记
                seatAvatar.setTag(position + "");
                seatAvatar.setOnClickListener(onSitDownClick);
            }
            else {
                hideView(seatAvatar);
                hideView(seatContainer);
                hideView(portraitImage2);
            }
            hideView(chipsImageBackContainer);
            hideSeatCards(position);
        }
        else {
            showView(portraitImage2);
            showView(seatContainer);
            hideView(seatAvatar);
            int number = seat.getCount();
            // 玩家筹码数
            int bet = seat.getBet();
            // 获取游戏状态
            byte conditionState = seat.getPosition();
            // 玩家名字
            String info = seat.getText();
            if (info == null || info.length() == 0) {
                info = "";
            }
            String text = info;
            // Position 104 keeps the player's name; any other position shows its status string
            // instead when one exists, and the name view is then handed to scheduleTextUpdate with
            // uiHandler.
            if (conditionState != 104) {
                int stateId = CommonResources.getInstance().getStatusStringRes(conditionState);
                if (stateId != 0) {
                    text = getString(stateId);
                }
            }
            numberText2.setText(CommonResources.getInstance().formatSize(bet) + "");
            nameText.setText(text);
            if (!text.equals(info)) {
                seat.scheduleTextUpdate(uiHandler, nameText);
            }
            // State 4 dims the seat to alpha 127. On the user's own seat gameState's level rises
            // by one, the big card covers return, and the hole cards are shown through
            // showHoleCards instead of the small images.
            if (conditionState == 4) {
                // 自己的座位
                if (gameState != null && gameState.getState() == seat.getAction()) {
                    gameState.setLevel(gameState.getLevel() + 1);
                    setCoverImages();

                    hideView(cardImage);
                    hideView(cardImage2);
                    showHoleCards(position);
                }
                else {
                    showView(cardImage);
                    showView(cardImage2);
                }
                cardImage.getBackground().setAlpha(127);
                cardImage2.getBackground().setAlpha(127);
                seatContainer.getBackground().setAlpha(127);
                portraitImage.getDrawable().setAlpha(127);
                numberText2.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
                nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
            }
            else if (conditionState == 0) {
                // 自己的座位
                if (gameState != null && gameState.getState() == seat.getAction()) {
                    // 提示等待下一局
                    AppUtils.showDefaultToast(this, getString(R.string.status_wait_next));
                    setCoverImages();
                }
                // In state 0 the small card images are hidden whoever owns the seat.
                hideView(cardImage);
                hideView(cardImage2);
                seatContainer.getBackground().setAlpha(127);
                // The portrait may have no drawable yet; any exception from the alpha change is
                // swallowed so the colours below are still applied.
                try {
                    portraitImage.getDrawable().setAlpha(127);
                }
                catch (Exception e) {
                    // 不处理
                }
                numberText2.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
                nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
            }
            else {
                // 自己的座位
                if (gameState != null && gameState.getState() == seat.getAction()) {

                    hideView(cardImage);
                    hideView(cardImage2);
                    showHoleCards(position);
                }
                else {
                    showView(cardImage);
                    showView(cardImage2);
                }
                resetSeatAlpha(position);
            }
            // A bet stack appears only for a positive count, coloured by amount; otherwise the bet
            // area is made invisible but keeps its space.
            if (number > 0) {
                chipsImageBackContainer.setVisibility(View.VISIBLE);
                numberText.setText(CommonResources.getInstance().formatSize(number) + "");

                // 设置背景筹码颜色
                setViewBackground(chipsImage, CommonResources.getInstance().getChipColorRes(number), getResources().getDimensionPixelSize(R.dimen.layy23), getResources()
                    .getDimensionPixelSize(R.dimen.layy24));
            }
            else {
                chipsImageBackContainer.setVisibility(View.INVISIBLE);
            }

            // 存到View的tag
            portraitImage.setTag(seat);
            // The portrait and the gift image both carry the PlayerSeat in their tags for
            // onActionClick and onCardClick.
            portraitImage.setOnClickListener(onActionClick);
            portraitImage2.setTag(seat);
            portraitImage2.setOnClickListener(onCardClick);

            hideView(dealerImage);
            hideSeatHands();
        }
    }

    // 发送聊天
    private void sendChat(byte index, String str) {
        // Sends only with a non-zero user id and a non-empty name. The text and name are encoded
        // with the platform default charset, and the chat panel is closed after sending.
        if (gameState != null) {
            int propId = gameState.getPropId();
            String userName = gameState.getName();
            if (propId != 0 && userName != null && !"".equals(userName)) {
                byte[] data = str.getBytes();
                byte[] name = userName.getBytes();
                SdkManager.getServiceStore().sendChat(propId, index, data, name);
                dismissChatPanel();
            }
        }
    }

    // 显示聊天泡泡
    private void showChatBubble(byte position, String text, int table) {
        // Places a chat bubble on a seat. Types 1 and 2 anchor at the seat's top plus layy17 and
        // its horizontal centre, with slots 1 to 4 measured from the screen's right edge through
        // widthPixels. Type 3 anchors at the seat's top-left and other types at 0, 0. gameTable
        // must be non-null, since its minimum bet goes to the bubble.
        byte seatPosition = (byte) seatSlotIndex(position);
        View chatTransparentLayer = getSeatView(position);
        if (chatTransparentLayer != null) {
            int y = (int) resources.getDimension(R.dimen.layy17);
            int left = 0;
            int top = 0;
            switch (table) {
                case 1:
                case 2:
                    if (seatPosition == 0 || seatPosition == 5 || seatPosition == 6 || seatPosition == 7 || seatPosition == 8) {
                        top = chatTransparentLayer.getTop() + y;
                        left = chatTransparentLayer.getLeft() + chatTransparentLayer.getWidth() / 2;
                    }
                    else if (seatPosition == 1 || seatPosition == 2 || seatPosition == 3 || seatPosition == 4) {
                        top = chatTransparentLayer.getTop() + y;
                        left = displayMetrics.widthPixels - chatTransparentLayer.getRight() + chatTransparentLayer.getWidth() / 2;
                    }
                    break;
                case 3:
                    left = chatTransparentLayer.getLeft();
                    top = chatTransparentLayer.getTop();
                    break;
                default:
                    break;
            }
            if (popupHelper == null) {
                popupHelper = new ChatBubbleView(this);
            }
            int bigBlind = gameTable.getMinBet();
            popupHelper.showPopup(chatTransparentLayer.getApplicationWindowToken(), seatPosition, left, top, text, table, bigBlind, isSelfAction);

        }
    }

    // 恢复昵称与筹码的文字颜色
    private void setSeatDimmed(byte position, boolean isSelf) {
        // Puts the normal name and chip colours back on a raw slot through seatView; callers pass
        // slot 5, where the seated user sits.
        View seat = seatView(position);
        TextView nicknameText = ((ViewHolder) seat.getTag()).nameText;
        TextView numberText = ((ViewHolder) seat.getTag()).chipsText;
        nicknameText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
        numberText.setTextColor(resources.getColor(R.color.table_portrait_chip_color));
    }

    // 显示手牌
    void showHoleCards(byte seatPosition, byte[] cards, byte pos1, byte pos2) {
        // For each hole-card view the loop walks cards until a match: a match clears the image, a
        // miss sets the cover. In effect the view ends blank when its card is in cards and covered
        // when it is not, and an empty array leaves both unchanged.
        ImageView cardImage = getSeatIcon(seatPosition, true);
        ImageView cardImage2 = getSeatIcon(seatPosition, false);
        if (cardImage == null || cardImage2 == null) {
            return;
        }
        int length = cards.length;
        for (int i = 0; i < length; i++) {
            if (pos1 == cards[i]) {
                cardImage.setImageDrawable(null);
                break;
            }
            setImageResource(cardImage, R.drawable.poker_cover, resources.getDimensionPixelSize(R.dimen.layx55), resources.getDimensionPixelSize(R.dimen.layy74));
        }
        for (int i = 0; i < length; i++) {
            if (pos2 == cards[i]) {
                cardImage2.setImageDrawable(null);
                break;
            }
            setImageResource(cardImage2, R.drawable.poker_cover, resources.getDimensionPixelSize(R.dimen.layx55), resources.getDimensionPixelSize(R.dimen.layy74));
        }
    }

    // 显示抽到底牌
    void showHiddenCard(int seatPosition, int flagCard) {
        // Shows community slot seatPosition (0 to 4) with the blue card back and starts the flip
        // to the face flagCard; other indexes have no view and nothing happens.
        ImageView backImage = getExpressionSlot(seatPosition);
        if (backImage != null) {
            showView(backImage);

            setViewBackground(backImage, R.drawable.poker_blue, getResources().getDimensionPixelSize(R.dimen.layx55), getResources().getDimensionPixelSize(R.dimen.layy74));

            flipImageView(backImage, flagCard);
        }
    }

    // 显示给与筹码动画
    private void showGiveChipsAnim(int sendPlayerId, int getPlayerId, int changeValue) {
        // Flies a TextView holding the gift amount from the sender's seat to the receiver's over
        // 1000 ms and removes it after 1000 ms. Both ids must match the getSeatId of seated
        // players; otherwise nothing is drawn. animating is set once the flight starts.
        if (gameTable == null || gameState == null) {
            return;
        }

        // 游戏筹码赠送动画开启
        seatMap = gameTable.getSeats();
        if (seatMap != null) {
            byte position1 = -1;
            byte position2 = -1;
            for (byte i = 0; i < seatCount; i++) {
                PlayerSeat rolePx = seatMap.get(i);
                if (rolePx != null) {
                    if (sendPlayerId == rolePx.getSeatId()) {
                        position1 = rolePx.getAction();
                    }
                    if (getPlayerId == rolePx.getSeatId()) {
                        position2 = rolePx.getAction();
                    }
                }
            }
            if (-1 != position1 && -1 != position2) {
                // 标记动画进行中
                animating = true;
                View v1 = getSeatView(position1);
                View v2 = getSeatView(position2);
                TextView text = new TextView(this);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.layx50), resources.getDimensionPixelSize(R.dimen.layy40));
                textParams.bottomMargin = 6;
                text.setLayoutParams(textParams);
                text.setText(changeValue + "");
                text.setTextSize(0, resources.getDimensionPixelSize(R.dimen.layx16));
                text.setGravity(Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL);
                text.setTextColor(resources.getColor(R.color.givemoney_anim_text_color));
                text.setBackgroundResource(R.drawable.table_playerinfo_givechips_anim);
                // 添加到根容器
                tableLayer.addView(text);
                float startMarginLeft = v1.getLeft();
                float startMarginTop = v1.getTop();
                float endMarginLeft = v2.getLeft();
                float endMarginTop = v2.getTop();
                int left = resources.getDimensionPixelSize(R.dimen.layx22);
                int top = resources.getDimensionPixelSize(R.dimen.layy50);
                startMarginLeft += left;
                startMarginTop += top;
                endMarginLeft += left;
                endMarginTop += top;
                Animation flowersAnimation = createTranslateAnimation(true, null, 1000L, startMarginLeft, endMarginLeft, startMarginTop, endMarginTop);
                text.startAnimation(flowersAnimation);
                uiHandler.postDelayed(new RemoveTextViewRunnable(this, text), 1000L);
            }
        }
    }

    // 刷新筹码
    private void updateChips(int doposit, int seatId, long balance, long chipNumber, int bet) {
        // Applies a chip update. When the first id is the user's, balance becomes gameState's
        // price. The player whose getSeatId equals the second id gets setBalance(chipNumber) and
        // setBet(bet), and the portrait shows bet as a plain number without formatSize. Seats in
        // state 4 or 0 get the dimmed chip colour again.
        int propId = 0;
        if (gameState != null) {
            propId = gameState.getPropId();
        }
        if (propId == doposit) {
            gameState.setPrice(balance);
        }
        if (gameTable == null) {
            return;
        }
        seatMap = gameTable.getSeats();
        for (byte i = 0; i < seatCount; i++) {
            PlayerSeat rolePx = seatMap.get(i);
            if (rolePx != null) {
                if (seatId == rolePx.getSeatId()) {
                    View user_info = getSeatView(rolePx.getAction());
                    TextView numberText3 = ((ViewHolder) user_info.getTag()).chipsText;
                    byte state = rolePx.getPosition();
                    if (state == 4 || state == 0) {
                        numberText3.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
                    }
                    rolePx.setBalance(chipNumber);
                    rolePx.setBet(bet);
                    numberText3.setText(bet + "");
                    break;
                }
            }
        }
    }

    // 显示成功添加好友动画
    private void showAddFriendAnim(int userId, int receiveId, boolean isReceive) {
        // Flies an add-friend image from the sender's seat to the receiver's and removes it after
        // 1000 ms. The receiver's getCardCount() picks male art for 0 and female art otherwise,
        // and isReceive picks the success version. When isReceive is set and the user is the
        // sender, the listen thread is started first.
        if (gameTable != null && gameState != null) {
            if (isReceive && userId == gameState.getPropId()) {
                startListenThread();
            }
            seatMap = gameTable.getSeats();
            // 坐标位置
            byte position1 = -1;
            byte position2 = -1;
            byte gender = -1;
            for (byte i = 0; i < seatCount; i++) {
                PlayerSeat rolePx = seatMap.get(i);
                if (rolePx != null) {
                    if (userId == rolePx.getSeatId()) {
                        position1 = rolePx.getAction();
                    }
                    if (receiveId == rolePx.getSeatId()) {
                        position2 = rolePx.getAction();
                        gender = rolePx.getCardCount();
                    }
                }
            }

            if (-1 != position1 && -1 != position2) {
                View v1 = getSeatView(position1);
                View v2 = getSeatView(position2);
                ImageView anim = new ImageView(this);
                anim.setLayoutParams(new ViewGroup.LayoutParams(resources.getDimensionPixelSize(R.dimen.layx70), resources.getDimensionPixelSize(R.dimen.layy45)));
                tableLayer.addView(anim);
                if (gender == 0) {// 男
                    if (isReceive) {
                        setViewBackground(anim, R.drawable.table_playerinfo_addfriendsuccess_male_anim, resources.getDimensionPixelSize(R.dimen.layx70), resources
                            .getDimensionPixelSize(R.dimen.layy45));
                    }
                    else {
                        setViewBackground(anim, R.drawable.table_playerinfo_addfriend_male_anim, resources.getDimensionPixelSize(R.dimen.layx70), resources
                            .getDimensionPixelSize(R.dimen.layy45));
                    }
                }
                else {// 女
                    if (isReceive) {
                        setViewBackground(anim, R.drawable.table_playerinfo_addfriendsuccess_female_anim, resources.getDimensionPixelSize(R.dimen.layx70), resources
                            .getDimensionPixelSize(R.dimen.layy45));
                    }
                    else {
                        setViewBackground(anim, R.drawable.table_playerinfo_addfriend_female_anim, resources.getDimensionPixelSize(R.dimen.layx70), resources
                            .getDimensionPixelSize(R.dimen.layy45));
                    }
                }
                float startMarginLeft = v1.getLeft();
                float startMarginTop = v1.getTop();
                float endMarginLeft = v2.getLeft();
                float endMarginTop = v2.getTop();
                startMarginLeft += resources.getDimensionPixelSize(R.dimen.layx13);
                endMarginLeft += resources.getDimensionPixelSize(R.dimen.layx13);
                startMarginTop += resources.getDimensionPixelSize(R.dimen.layy50);
                endMarginTop += resources.getDimensionPixelSize(R.dimen.layy50);
                Animation addFriendAnimation = createTranslateAnimation(true, null, 1000L, startMarginLeft, endMarginLeft, startMarginTop, endMarginTop);
                anim.startAnimation(addFriendAnimation);
                uiHandler.postDelayed(new RemoveImageViewRunnable(this, anim), 1000L);
            }
        }
    }

    /** 关闭正在显示的对话框 */
    void dismissDialog(Dialog dialog) {
        // Null-safe dismissal; the caller's own reference is left as it is.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, and only views that are VISIBLE change, so a GONE
     * view stays GONE.
     */
    void hideView(View item) {
        if (item != null && item.getVisibility() == View.VISIBLE) {
            item.setVisibility(View.INVISIBLE);
        }
    }
	private ImageView cardImageA;
	private ImageView cardImageB;
	private ImageView cardImageC;
	private View playerViewA;
	private View playerViewB;

	private ImageView cardFlipImg = null;
	private ImageView cardMaskImg = null;
	/**
	 * Blind rules from gameTable.getBlindRules(), reloaded in onCreate and refreshTable. They
	 * supply the user's hole cards and the dealer, blind and current seats, and receive preset
	 * resets and seat removals.
	 */
	private ActionController betManager = null;

	/**
	 * Decreased by one for every expression sent through sendExpression(PlayerSeat, String) and
	 * written to the data store after each change.
	 */
	int expressionCount = 0;
    private AdapterView.OnItemClickListener giftItemClickListener = new ChampionshipItemClickListener(this);
	private View.OnClickListener giftClickListener = new GiftClickListener(this);

	/**
	 * Resource 0 clears the background. Decoded bitmaps are cached under the resource id alone, so
	 * later calls with other sizes reuse the first bitmap decoded for that id.
	 */
	void setViewBackground(View view, int resId, int width, int height)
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
				Bitmap bitmap = decodeBitmap(getResources(), resId, width, height);

				view.setBackgroundDrawable(new BitmapDrawable(bitmap));
				cacheBitmap(String.valueOf(resId), bitmap);
			}
		}
	}

	/**
	 * Switches between VISIBLE and INVISIBLE only when the state differs; null views are ignored.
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
	 * Turns the view from 0 to 90 degrees about its centre with depth 200 over 250 ms;
	 * FlipAnimationListener receives the view, the face resource and the same centre.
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
	 * Foreground version of setViewBackground, with the same rule for resource 0 and the same
	 * cache keyed by resource id.
	 */
	void setImageResource(ImageView view, int resId, int width, int height)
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
				Bitmap bitmap = decodeBitmap(getResources(), resId, width, height);

				view.setImageBitmap(bitmap);
				cacheBitmap(String.valueOf(resId), bitmap);
			}
		}
	}

	/**
	 * The view's tag must be a PlayerSeat. When the seat id, as text, matches a friend id in the
	 * data store, a confirm dialog naming the player is shown with ConfirmClickListener; otherwise
	 * a type-1 add-friend request goes out and a toast confirms that it was sent.
	 */
	void addFriend(TextView view)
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
				SdkManager.getServiceStore().requestAddFriend((byte) 1, propId, seatId);
				AppUtils.showDefaultToast(this, getString(R.string.addfriend_request_already_send));
			}
		}
	}

	/**
	 * Bounds are set first because setCompoundDrawables uses the drawable's bounds as they are.
	 * index 0 to 3 places the icon left, top, right or bottom; any other value leaves the view
	 * unchanged.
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

	/**
	 * Number of community card slots; updateHandCards clears this many when there are no cards.
	 */
	private static final int EXPRESSION_SIZE = 5;
	/**
	 * Gifts per page in the gift pager.
	 */
	private static final int EXPRESSION_PICS = 10;
	Button giftBuyButton;
	Button giftBuyForTableButton;
	Dialog closeDialog = null;

	/**
	 * Shows the gift shop for seatInfo, one dialog at a time and only for a seated user. With no
	 * gift list in the data store it requests the props config and returns without a dialog. Pages
	 * hold ten gifts: 23 gifts give 3 pages of 10, 10 and 3, with one dot per page, the first
	 * drawn as gift_dot and the rest as gift_dot_hl.
	 */
	void showGiftDialog(final PlayerSeat seatInfo)
	{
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
				// The buy button's label depends on whether the target seat is the user's own.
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
				// Both buy buttons start disabled; GiftPageChangeListener receives them with the
				// dots, the pages and the target seat.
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

				if ((pList == null)||(pList.size() == 0))
				{
					AppUtils.requestWithHandler(null, AssetUrls.propsConfigUrl, 0);
				}
				else
				{
					int eSize = pList.size();
					int points = 1;// 点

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
					// The first page holds the target seat in its tag and both buy buttons hold
					// the first page in theirs, so a button's tag leads to a page and the page's
					// tag to the seat.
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

	/**
	 * Refused with a toast for a user without a seat; otherwise expressionCount drops by one and
	 * is written to the data store before the expression goes out as a type-7 chat.
	 */
	void sendExpression(PlayerSeat seatInfo, String text)
	{
		if (!gameState.isSelected())
		{
			AppUtils.showShortToast(this,R.string.sitdown_can_use_expression);
		}
		else
		{
			int count = --expressionCount;

			SdkManager.getDataStore().setExpressionCount(count);
			sendEmoteMessage(seatInfo, text);
		}
	}

	/**
	 * Marks the single winner from chip info. The user's own win shows the winner toast and counts
	 * a win; any other result counts a loss. The pot panel appears and ChipAnimationStarter runs
	 * 1500 ms later. An empty chip list does nothing. When the winner's id is the user's, the
	 * first button becomes "show cards" with showCardClick.
	 */
	void showWinner(ChipInfo chipInfo)
	{
		byte rankTypeBySeat = chipInfo.getSeatRankType();
		View seatView = getSeatView(rankTypeBySeat);
		ArrayList<Long> chipList = chipInfo.getChipList();

		if ((chipList != null)&&(chipList.size() != 0))
		{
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
			uiHandler.postDelayed(new ChipAnimationStarter(this, chipList,seatView, rankTypeBySeat, chipInfo), 1500);

			if (gameState.getPropId() == chipInfo.getSeatId())
			{
				choiceButtonLayout.setVisibility(View.VISIBLE);
				bottomButtonLayout.setVisibility(View.INVISIBLE);
				actionTextView.getBackground().setAlpha(255);
				actionTextView.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
				actionTextView.setText(getString(R.string.status_show_cards));
				actionTextView.setOnClickListener(showCardClick);
			}
		}
	}

	/**
	 * Routes a chat message by type. Type 7 carries "seat|seat|value": "2|5|3" plays interaction 3
	 * from the player at seat 2 to the one at seat 5, text after a third '|' is ignored, and each
	 * part must parse as a byte. Other types show a bubble on the sender's seat.
	 */
	private void onTableMessage(SeatInfo seatInfo)
	{
		int seatId = seatInfo.getTableId();
		String nickname = seatInfo.getNickname();
		byte newAction = seatInfo.getStatus();

		if (gameTable != null)
		{
			seatMap = gameTable.getSeats();

			if (seatMap != null)
			{
				// type 7 carries "seat|seat|value" for an interaction between two seats
				if (newAction == 7)
				{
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

					// The seat numbers in the message are turned back into user ids; a seat with
					// no player leaves its id at 0.
					int id1 = 0;
					int id2 = 0;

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
									// isSelfAction is true only during this bubble call, so later
									// bubbles default to false.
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
	 * Paints community slots from the list. Cards past the fifth are skipped because
	 * getExpressionSlot returns null from index 5 on, and showView ignores null. A null or empty
	 * list hides all five slots and clears their backgrounds.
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

	/**
	 * Deal animation. Seat keys sorted ascending get a first card from the left deal image, then a
	 * second from the right one, all queued on one AnimationQueue that also listens to every
	 * animation; playNextAnimation starts the chain. Seats 5, 0 and 3 are dealt 0, 3, 5, 0, 3, 5.
	 * A null seat view returns before anything plays.
	 */
	private void animateSeatChips(HashMap<Byte, PlayerSeat> seatInfoList,int duration)
	{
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
						// first card goes on cardCoverLeft.
						if(card1 != 0 && card2 != 0)
						{
							int cardRes = CommonResources.getInstance().getPokerCardRes(card1);
							setViewBackground(cardCoverLeft, cardRes, getResources().getDimensionPixelSize(
									R.dimen.layx55), getResources().getDimensionPixelSize(R.dimen.layy77));
						}
						
					}
				}
				
				Animation mainAnimation = createTranslateAnimation(false,animQueue, duration,xOff + leftSeatImage.getLeft(), seatView.getLeft() + bxOff, yOff+leftSeatImage.getTop(), seatView.getTop() + byOff);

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
							
							// The second card is shown on cardCoverRight, rotated by 15.
							cardCoverRight.setBackgroundDrawable(CommonResources.getInstance().rotateBitmap(bitmap, 15));
						}
						
					}
				}
				
				Animation mainAnimation = createTranslateAnimation(false,animQueue, duration,xOff + rightSeatImage.getLeft(), seatView.getLeft() + bxOff, yOff+rightSeatImage.getTop(), seatView.getTop() + byOff);

				animQueue.enqueue(seatId, mainAnimation);
			}

			animQueue.playNextAnimation();
		}
	}

	/**
	 * Shows or hides buttonAnimImg only, the image animateChipMove slides between dealer-button
	 * positions.
	 */
	void setCommunityCardsVisible(boolean visible)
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
	 * Applies the match rule of showHoleCards to the community cards: a slot whose card is in
	 * holeCards ends with no foreground image, the others get the cover. An empty holeCards leaves
	 * the slots unchanged.
	 */
	void hideRevealedCards(byte[] holeCards)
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
    private ImageView tableIcon1;
    private ImageView tableIcon2;
    private ImageView tableIcon3;
    private ImageView tableIcon4;
    private ImageView tableIcon5;
    private ImageView tableIcon6;
    private ImageView tableIcon7;
    private TextView seatLabel9;
    private ImageView tableImage1;
    private ImageView tableImage2;
    private ImageView tableImage3;
    private ImageView tableImage4;
    private ImageView tableImage5;
    private ImageView tableImage6;
    private ImageView tableImage7;
    private ImageView tableImage8;
    private ImageView tableImage9;
    private ImageView tableImage10;
    private ImageView tableImage11;
    private ImageView tableImage12;
    private ImageView tableImage13;
    private ImageView tableImage14;
    private ImageView tableImage15;
    private ImageView tableImage16;
    private ImageView tableImage17;
    private ImageView tableImage18;
    private ImageView tableImage19;
    private ImageView tableImage20;
    private ImageView tableImage21;
    private ImageView tableImage22;
    private ImageView tableImage23;
    private ImageView tableImage24;
    private View boardSlot1;
    private View boardSlot2;
    private View boardSlot3;
    private View boardSlot4;
    private View boardSlot5;
    private View dealerView;
    private View actionPanel3;
    /**
     * Preset flag read by handleRoundEnd(int); showTablePanel and showHandPanel clear it when the
     * call amount changes.
     */
    boolean infoShown = false;
    /**
     * Seat where the dealer button was last drawn; animateChipMove starts the next slide from
     * there.
     */
    private int lastSeatIndex = 0;
    /**
     * Set by onSessionStart and onNetworkError and cleared by stopListening; toggleListening uses
     * it to choose between starting a session and leaving.
     */
    private boolean networkBroken = false;
    /**
     * Starts true; hideTutorial clears it for the rest of the activity, after which showTutorial
     * does nothing.
     */
    private boolean tutorialVisible = true;
    /**
     * Last call amount text from getPotText; a change resets the auto-call checkbox and infoShown.
     */
    private String currentNotice = "";
    Dialog gotoHallDialog = null;
    Dialog standUpDialog = null;
    TableInfo roundModel = null;
    private Dialog cardTypeDialog = null;
    View.OnClickListener emoteListener = new BankruptClickListener2(this);
    View.OnClickListener avatarClickListener = new TableInfoClickListener(this);
    private PopupWindow chatPopup = null;
    View chatView = null;
    private AdapterView.OnItemClickListener wordItemClickListener = new ItemClickListener(this);
    private View.OnClickListener chatButtonClickListener = new ChatClickListener(this);

    /**
     * Shows the pot chip and total from gameTable.sumWinners(), coloured by amount; no table or a
     * total of 0 hides the pot panel.
     */
    void refreshPotInfo() {
        if (gameTable == null) {
            hideSeatInfo();
        } else {
            long i = gameTable.sumWinners();
            if (i == 0L) {
                hideSeatInfo();
            } else {
                showView(infoPanel);
                setViewBackground((View) potChipImg, CommonResources.getInstance().getPotColorRes(i),
                        resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy28),
                        resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy33));
                potChipTv.setText(CommonResources.getInstance().formatSize(i));
            }
        }
    }

    private void hideSeatInfo() {
        hideView(infoPanel);
    }

    /**
     * Redraws the community cards from gameTable.getCardIds(), or clears them when there is no
     * table.
     */
    private void refreshPlayers() {
        if (gameTable == null) {
            updateHandCards((ArrayList) null);
        } else {
            updateHandCards(gameTable.getCardIds());
        }
    }

    /**
     * Hides the small left and right card images of each seat number; getLeftCardImage and
     * getRightCardImage take raw slot indexes, not seatSlotIndex results.
     */
    private void resetAllSeats() {
        for (int i = 0; i < seatCount; i++) {
            clearSeatImages((byte) i);
        }
    }

    /**
     * Moves the dealer button. Without blind rules every button image is hidden, since -1 matches
     * no seat. Otherwise buttonAnimImg slides from the last dealer slot to the new one over 250
     * ms, and lastSeatIndex is updated only when both button views are found.
     */
    private void animateChipMove() {
        if (gameTable != null) {
            if (betManager == null) {
                showSeatButton((byte) -1);
            } else {
                byte seat = betManager.getDealerSeat();
                setCommunityCardsVisible(true);
                int targetId = buttonId(seat);
                ImageView fromView = (ImageView) findViewById(buttonId((byte) lastSeatIndex));
                ImageView toView = (ImageView) findViewById(targetId);
                if (fromView != null && toView != null) {
                    buttonAnimImg.startAnimation(createTranslateAnimation(true, new AnimationEndListener(this, seat), 250L,
                            fromView.getLeft(), toView.getLeft(), fromView.getTop(),
                            toView.getTop()));
                    lastSeatIndex = seat;
                }
            }
        }
    }

    /**
     * Without a table the screen leaves for the room list. Otherwise each seat below seatCount is
     * drawn from the map, with empty seats offering sit-down only while the user has no seat; an
     * empty map draws every seat as a sit-down slot.
     */
    private void refreshSeats() {
        boolean visible = true;
        int i = 0;
        if (gameTable == null) {
            leaveToRoomList();
        } else {
            seatMap = gameTable.getSeats();
            if (seatMap != null && seatMap.size() != 0) {
                if (gameState != null && gameState.isSelected()) {
                    visible = false;
                }
                for (byte seat = 0; seat < seatCount; seat++) {
                    PlayerSeat player = seatMap.get(seat);
                    if (player == null) {
                        updatePlayerSeat(seat, Boolean.valueOf(visible), null);
                    } else {
                        updatePlayerSeat(seat, Boolean.valueOf(visible), player);
                    }
                }
            } else {
                for (; i < seatCount; i++, i = (byte) i) {
                    updatePlayerSeat((byte) i, Boolean.valueOf(true), null);
                }
            }
        }
    }

    private void clearSeatBets() {
        for (int i = 0; i < seatCount; i++) {
            updateSeatVisibility((byte) i, false);
        }
    }

    /**
     * Rotation offset for seatSlotIndex: the raise step minus the user's seat, recomputed only
     * while the user is seated. Example: nine seats, user at seat 7 gives 5 - 7 = -2. Without a
     * user id or a seat for it, the previous offset is returned unchanged.
     */
    private byte getBetAmount() {
        byte amount;
        if (gameTable != null && gameState != null) {
            int seatId = gameState.getPropId();
            if (seatId == 0) {
                amount = this.minBet;
            } else {
                PlayerSeat player = gameTable.findSeatById(seatId);
                if (player == null) {
                    amount = this.minBet;
                } else {
                    if (gameState.isSelected()) {
                        byte action = player.getAction();
                        this.minBet = (byte) (getRaiseStep() - action);
                    }
                    amount = this.minBet;
                }
            }
        } else {
            amount = this.minBet;
        }
        return amount;
    }

    /**
     * Base offset per table size: 1 for two or three seats, 2 for five, 3 for six and 5 for every
     * other size.
     */
    private int getRaiseStep() {
        int i = 2;
        if (seatCount != 2 && seatCount != 3) {
            if (seatCount != 5) {
                i = seatCount == 6 ? 3 : 5;
            }
        } else {
            i = 1;
        }
        return i;
    }

    /**
     * Turns off the online-reward button, greys it, stops its flash animation and releases the
     * service store.
     */
    final void disableTableButton() {
        emoteButton.setOnClickListener(null);
        emoteButton.setBackgroundResource(com.seltebex.texaspoker.indiaen.uc.R.drawable.table_online_gray);
        clearLoadingAnimation();
        SdkManager.getServiceStore().release();
    }

    /**
     * Marks the network as broken, shows the waiting dialog when the service store is ready and
     * calls toggle(). A negative result closes the dialog and reports error 0 through
     * onNetworkError. Synchronized, so two calls cannot interleave.
     */
    private synchronized void onSessionStart() {
        networkBroken = true;
        if (SdkManager.getServiceStore().isReady()) {
            showProgressDialog();
        }
        if (SdkManager.getServiceStore().toggle() < 0) {
            closeProgressDialog();
            onNetworkError(0);
        }
    }

    /**
     * Without a seat the stand-up button is hidden. With one, the waiting dialog stays up while
     * restart() runs and is closed at once if it returns a negative value.
     */
    final void checkSitState() {
        if (gameState == null) {
            hideView(actionButtonTwo);
        } else if (!gameState.isSelected()) {
            hideView(actionButtonTwo);
        } else {
            showProgressDialog();
            if (SdkManager.getServiceStore().restart() < 0) {
                closeProgressDialog();
            }
        }
    }

    /**
     * Shows the hand-ranking panel from the left, with the style view for the current handScore
     * made visible through hideViewRelay. A new dialog replaces cardTypeDialog on every call.
     */
    final void showCardTypeDialog() {
        LayoutInflater systemService = (LayoutInflater) getSystemService("layout_inflater");
        if (systemService != null) {
            View view = systemService.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.table_cardtype_dialog, null);
            cardTypeDialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
            int widthPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx232);
            int heightPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy480);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
            cardTypeDialog.addContentView(view, params);
            cardTypeDialog.setCanceledOnTouchOutside(true);
            hideViewRelay(view);
            Window window = cardTypeDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = 19;
            attributes.windowAnimations = com.seltebex.texaspoker.indiaen.uc.R.style.Animation_Dialog_LeftInOut;
            window.setAttributes(attributes);
            cardTypeDialog.show();
        }
    }

    /**
     * The user's balance minus the chips shown under their seat's portrait. Example: balance 10000
     * and getBet() 2000 give 8000; without a seat the full balance is returned, and without
     * gameState 0.
     */
    final long getTableBalance() {
        long balance;
        if (gameState == null) {
            balance = 0L;
        } else if (gameTable == null) {
            balance = gameState.getPrice();
        } else {
            PlayerSeat player = gameTable.findSeatById(gameState.getPropId());
            balance = player != null ? gameState.getPrice() - player.getBet() : gameState.getPrice();
        }
        return balance;
    }

    /**
     * Starts a new thread running SendStatusRunnable on every call.
     */
    final void startListenThread() {
        new Thread(new SendStatusRunnable(this)).start();
    }

    /**
     * Looks only at the first stored message. Score "1" with club "REQ" is a friend request, "P"
     * with "2" a confirmed friendship that restarts the listen thread, and "M" with "2" passes the
     * last comma-separated number of getAvatarUrl to parseCardList. getRank must parse as an int
     * and score and club must not be null.
     */
    final void processIncomingMessage() {
        ArrayList<RankEntry> list = SdkManager.getDataStore().getMessages();
        if (list != null && list.size() != 0) {
            RankEntry entry = list.get(0);
            int parseInt = Integer.parseInt(entry.getRank());
            String score = entry.getScore();
            String clubName = entry.getClubName();
            if (score.equals("1") && "REQ".equals(clubName)) {
                showAddFriendRequest(parseInt);
            } else if (clubName.equals("P") && score.equals("2")) {
                showAddFriendSuccess(parseInt);
                startListenThread();
            } else if (clubName.equals("M") && score.equals("2")) {
                String[] parts = entry.getAvatarUrl().split(",");
                parseCardList(entry, Integer.parseInt(parts[parts.length - 1]));
            }
        }
    }

    /**
     * The back key's path for users without a seat in ordinary rooms: the first call registers the
     * handler and starts a session, which sets networkBroken; the next call finds it set and
     * leaves the table through stopListening.
     */
    final void toggleListening() {
        if (networkBroken) {
            stopListening();
        } else {
            SdkManager.getServiceStore().setHandler(messageHandler);
            onSessionStart();
        }
    }

    /**
     * Clears networkBroken, leaves for the room list and toggles the service store.
     */
    final void stopListening() {
        networkBroken = false;
        leaveToRoomList();
        SdkManager.getServiceStore().toggle();
    }

    /**
     * A new dialog is built on each call, and all three buttons share dialogButtonListener.
     */
    final void showGoToHallDialog() {
        View view = LayoutInflater.from(this)
                .inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.table_gotohall_dialog, null);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_gotohall_sure,
                dialogButtonListener);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_gotohall_cancel,
                dialogButtonListener);
        ViewUtils.setClickListenerInView(view,
                com.seltebex.texaspoker.indiaen.uc.R.id.table_gotohall_dialog_close, dialogButtonListener);
        gotoHallDialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
        int widthPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx490);
        int heightPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy250);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
        gotoHallDialog.setContentView(view, params);
        gotoHallDialog.show();
    }

    /**
     * Same construction as the hall dialog. Sure, close and cancel all go to dialogButtonListener.
     */
    final void showStandUpDialog() {
        View view = LayoutInflater.from(this)
                .inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.table_standup_dialog, null);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_standup_sure,
                dialogButtonListener);
        ViewUtils.setClickListenerInView(view,
                com.seltebex.texaspoker.indiaen.uc.R.id.table_standup_dialog_close, dialogButtonListener);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_standup_cancel,
                dialogButtonListener);
        standUpDialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
        int widthPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx490);
        int heightPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy250);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
        standUpDialog.setContentView(view, params);
        standUpDialog.show();
    }

    /**
     * Opens the full-screen chat popup, closing any one already showing. The chat view is inflated
     * once and reused; the message list is refilled from chatHistory and scrolled to its last
     * entry, the phrase list is rebuilt from resources, and the emote grid is the tab shown first.
     */
    final void showChatPanel() {
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        if (chatView == null) {
            chatView = inflater.inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.chat, null);
        }
        ListView view = (ListView) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.chat_lv);
        if (chatAdapter != null) {
            chatAdapter.clear();
        }
        if (chatHistory != null && chatHistory.size() > 0) {
            int size = chatHistory.size();
            for (int i = 0; i < size; i++) {
                chatAdapter.add((SeatInfo) chatHistory.get(i));
            }
        }
        view.setAdapter(chatAdapter);
        view.setSelection(chatAdapter.getCount() - 1);
        chatWordList = (ListView) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.chat_lv_words);
        chatWordItems = new ArrayList<>();
        String[] stringArray = resources.getStringArray(com.seltebex.texaspoker.indiaen.uc.R.array.chat_fixed_words);
        int wordCount = stringArray.length;
        for (int i = 0; i < wordCount; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemname", stringArray[i]);
            chatWordItems.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, chatWordItems, com.seltebex.texaspoker.indiaen.uc.R.layout.chat_item_tv,
                new String[]{"itemname"}, new int[]{com.seltebex.texaspoker.indiaen.uc.R.id.chat_words_list_item});
        chatWordList.setAdapter(adapter);
        chatWordList.setOnItemClickListener(wordItemClickListener);
        arrowLeft = (ImageView) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.arrow_img1);
        arrowRight = (ImageView) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.arrow_img2);
        emoteGrid = (GridView) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.chat_gv_expression);
        emoteGrid.setVisibility(View.VISIBLE);
        chatWordList.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.VISIBLE);
        arrowRight.setVisibility(View.INVISIBLE);
        // Twenty emote drawables in grid order; mapSeatIndex(i) returns the number in the name of
        // entry i.
        int[] expressionIcons = {com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_1,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_2,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_3,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_5,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_7,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_9,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_11,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_13,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_14,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_15,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_17,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_18,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_19,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_20,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_22,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_23,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_24,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_26,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_28,
                com.seltebex.texaspoker.indiaen.uc.R.drawable.expre_29};
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        int iconCount = expressionIcons.length;
        for (int i = 0; i < iconCount; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ItemImage", expressionIcons[i]);
            list.add(map);
        }
        emoteGrid.setAdapter(new EmojiAdapter(this, list));
        emoteGrid.setOnItemClickListener(new ItemClickListener2(this));
        ViewUtils.setClickListenerInView(chatView, com.seltebex.texaspoker.indiaen.uc.R.id.chat_btn_dele, chatButtonClickListener);
        ViewUtils.setClickListenerInView(chatView, com.seltebex.texaspoker.indiaen.uc.R.id.chat_btn_keyborad, chatButtonClickListener);
        ViewUtils.setClickListenerInView(chatView, com.seltebex.texaspoker.indiaen.uc.R.id.chat_btn_words, chatButtonClickListener);
        ViewUtils.setClickListenerInView(chatView, com.seltebex.texaspoker.indiaen.uc.R.id.chat_btn_expression, chatButtonClickListener);
        chatPopup = new PopupWindow(chatView, -1, -1, true);
        chatPopup.setBackgroundDrawable(new BitmapDrawable());
        chatPopup.showAtLocation(tableLayer, 119, 0, 0);
        getWindow().setSoftInputMode(3);
    }

    /**
     * Empties the chat text box once the chat view has been inflated.
     */
    final void clearChatInput() {
        if (chatView != null) {
            ((EditText) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.chat_et)).setText("");
        }
    }

    /**
     * Emote tab: grid visible, phrase list gone, left arrow shown and right arrow hidden.
     */
    final void showExpressionPanel() {
        emoteGrid.setVisibility(View.VISIBLE);
        chatWordList.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.VISIBLE);
        arrowRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Phrase tab, the mirror of showExpressionPanel.
     */
    final void showWordsPanel() {
        emoteGrid.setVisibility(View.GONE);
        chatWordList.setVisibility(View.VISIBLE);
        arrowLeft.setVisibility(View.INVISIBLE);
        arrowRight.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the chat popup and drops the reference, so the next showChatPanel creates a new one.
     */
    private void dismissChatPanel() {
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }
    }

    private void dismissCardTypeDialog() {
        if (cardTypeDialog != null && cardTypeDialog.isShowing()) {
            cardTypeDialog.dismiss();
            cardTypeDialog = null;
        }
    }

    /**
     * Hides the chip flight image, every bet chip, the floating add-money texts and the
     * dealer-button animation image.
     */
    final void resetAllViews() {
        hideTimerView();
        hideSeatHands();
        hideSeatAvatars();
        hideSeatBackgrounds();
        setCommunityCardsVisible(false);
    }

    /**
     * Hides the floating add-money text of each seat number below seatCount.
     */
    private void hideSeatBackgrounds() {
        for (int i = 0; i < seatCount; i++, i = (byte) i) {
            hideView((View) getSeatNameText((byte) i));
        }
    }

    /**
     * Hides the floating add-money text of each seat number below seatCount, leaving its layout
     * space.
     */
    private void hideSeatAvatars() {
        for (int i = 0; i < seatCount; i++, i = (byte) i) {
            hideView((View) getSeatNameText((byte) i));
        }
    }

    /**
     * Hides the bet chip image of each seat number below seatCount.
     */
    private void hideSeatHands() {
        for (int i = 0; i < seatCount; i++, i = (byte) i) {
            hideView(getChipImage((byte) i));
        }
    }

    /**
     * dealerImage is the chip flight image bound to table_sendChip_anim_iv, the view
     * animateSeatBet moves.
     */
    private void showTimerView() {
        dealerImage.setVisibility(View.VISIBLE);
    }

    final void hideTimerView() {
        dealerImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the user's two big card views while keeping their space.
     */
    private void hideBottomButtons() {
        cardCoverLeft.setVisibility(View.INVISIBLE);
        cardCoverRight.setVisibility(View.INVISIBLE);
    }

    private void showBottomButtons() {
        cardCoverLeft.setVisibility(View.VISIBLE);
        cardCoverRight.setVisibility(View.VISIBLE);
    }

    /**
     * Unbinds only after a successful bind; onPause calls it.
     */
    final void unbindMusicService() {
        if (musicConnection != null && musicBound) {
            unbindService(musicConnection);
            musicBound = false;
        }
    }

    /**
     * Binds the music service only when not already bound, and sets musicBound only when
     * bindService reports success; it runs on every window focus gain.
     */
    final void bindMusicService() {
        if (!musicBound && bindService(new Intent(this, MusicService.class), musicConnection, 1)) {
            musicBound = true;
            AppUtils.logDebug("TableView", "binder music servce sucess.");
        }
    }

    /**
     * Highlights the seat whose turn it is, but only when the table's phase is not 0 and blind
     * rules exist.
     */
    private void requestStandUp() {
        if (gameTable != null && gameTable.getPhase() != 0 && betManager != null) {
            highlightSeat(betManager.getCurrentSeat());
        }
    }

    /**
     * No turn, or a turn with action type 0, puts the panel in idle state 7; otherwise the turn's
     * action type is passed to showState unchanged.
     */
    private void showCardState() {
        if (gameTable != null) {
            TurnInfo turn = gameTable.getTurn();
            if (turn == null) {
                showState(7);
            } else {
                byte actionType = turn.getActionType();
                if (actionType == 0) {
                    showState(7);
                } else {
                    showState((int) actionType);
                }
            }
        }
    }

    /**
     * Stops the blinking tutorial hint and clears its image once; later calls do nothing.
     */
    final void hideTutorial() {
        if (tutorialVisible) {
            tutorialVisible = false;
            ImageView view = (ImageView) findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_tutorial_iv);
            view.clearAnimation();
            view.setBackgroundResource(0);
        }
    }

    /**
     * Only for users whose getValidDays() is below 3 while the hint has not been hidden: the chip
     * tutorial blinks between alpha 1 and 0.1 every 250 ms, repeating in reverse without end, and
     * HideTutorialTask removes it after 20 seconds.
     */
    private void showTutorial() {
        if (gameState != null && tutorialVisible && gameState.getValidDays() < 3) {
            ImageView view = (ImageView) findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_tutorial_iv);
            view.setBackgroundResource(com.seltebex.texaspoker.indiaen.uc.R.drawable.tutorial_chip_bg);
            Animation animation = createAlphaAnimation(true, null, 250L, 1.0F, 0.1F);
            animation.setRepeatCount(-1);
            animation.setRepeatMode(2);
            view.startAnimation(animation);
            uiHandler.postDelayed(new HideTutorialTask(this), 20000L);
        }
    }

    /**
     * Text of the current turn's elapsed value, used as the call amount in the follow labels; no
     * turn, or a value of 0 or less, gives an empty string.
     */
    private String getPotText() {
        String s;
        if (gameTable == null) {
            s = "";
        } else {
            TurnInfo turn = gameTable.getTurn();
            if (turn == null) {
                s = "";
            } else {
                int elapsed = turn.getElapsed();
                s = elapsed <= 0 ? "" : CommonResources.getInstance().formatSize(elapsed);
            }
        }
        return s;
    }

    /**
     * Shows the button row. When the call amount differs from the last one seen, the auto-call
     * checkbox is unchecked and infoShown cleared. The buttons are brightened only for a seated
     * user.
     */
    private void showTablePanel() {
        if (!currentNotice.equals(getPotText())) {
            currentNotice = getPotText();
            infoShown = false;
            autoBetCheck2.setChecked(false);
        }
        if (gameState != null && gameState.isSelected()) {
            enableTopButtons();
        }
        choiceButtonLayout.setVisibility(View.VISIBLE);
        bottomButtonLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the checkbox row instead, with the same call-amount check.
     */
    private void showHandPanel() {
        if (!currentNotice.equals(getPotText())) {
            currentNotice = getPotText();
            infoShown = false;
            autoBetCheck2.setChecked(false);
        }
        choiceButtonLayout.setVisibility(View.INVISIBLE);
        bottomButtonLayout.setVisibility(View.VISIBLE);
    }
	/**
	 * Chat type for seat-to-seat interactions: sendEmoteMessage sends with it, and onTableMessage
	 * parses type 7 as "seat|seat|value".
	 */
	private static final byte CHAT_WD = 7;
	private ImageView avatarView;
	private View actionPanel;
	private View actionPanel2;
	private View checkPanel;
	private View chipOneLayout;
	private ImageView chipOneImage;
	private View chipSixLayout;
	private View chipSevenLayout;
	private ImageView chipOneImage2;
	private ImageView chipTwoImage;
	private ImageView chipThreeImage;
	private ImageView chipFourImage;
	private ImageView chipFiveImage;
	private View buttonPanel;
	private View allInPanel;
	boolean sliding = false; // shown when the slider is at its maximum
	/**
	 * Tip window dismissed by hideRaiseSlider when set.
	 */
	TipWindow soundPlayer = null;
	/**
	 * Amount picked on the raise slider: progress plus the turn's minimum, set by showRaiseSlider.
	 */
	int raiseAmount = 0;
	private boolean hintShown = true;
	/**
	 * Added to the slider progress each time showRaiseSlider runs.
	 */
	int sliderOffset = 0;
	/**
	 * True until the raise slider is first opened; states 1 and 2 of showState set it again, so
	 * the first open of each turn starts from the offset.
	 */
	private boolean buttonsEnabled = true;
	public Handler updateHandler = new TableTimeHandler(this);
	View.OnClickListener sureClickListener = new TableConfirmClickListener(this);
	/**
	 * timer1 runs task2 and timer2 runs task1; each pair is cancelled together and replaced on the
	 * next start, because a cancelled java.util.Timer cannot schedule again.
	 */
	private Timer timer1 = null;
	private Timer timer2 = null;
	private TurnTimerTask task1 = null;
	private BetTimerTask task2 = null;
	boolean hasPending = false;
	boolean enterRoomPending = false;
	boolean changeRoomPending = false;

	/**
	 * Labels the three buttons fold, check and raise.
	 */
	private void setStatusFoldCheckRaise() {
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_check));
		choiceThreeBtn.setText(getString(R.string.status_raise));
	}

	/**
	 * Fold, call with the current amount, raise.
	 */
	private void setStatusFoldFollowRaise() {
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_follow2, getPotText()));
		choiceThreeBtn.setText(getString(R.string.status_raise));
	}

	// raise button shown but disabled
	private void setStatusFoldFollowRaiseDisabled() {
		// Raise stays on screen but takes no clicks: a fresh background decoded from the raw
		// resource is dimmed to 127 and the text gets the transparent colour.
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_follow2, getPotText()));
		choiceThreeBtn.setOnClickListener(null);
		choiceThreeBtn.setBackgroundDrawable(decodeRawDrawable(R.drawable.table_choice_btn_bg));
		choiceThreeBtn.getBackground().setAlpha(127);
		choiceThreeBtn.setTextColor(resources.getColor(R.color.table_white_transparent_color));
		choiceThreeBtn.setText(getString(R.string.status_raise));
	}

	/**
	 * Fold, call with the current amount, all-in.
	 */
	private void setStatusFoldFollowAllIn() {
		showTablePanel();
		actionTextView.setText(getString(R.string.status_fold));
		checkButton.setText(getString(R.string.status_follow2, getPotText()));
		choiceThreeBtn.setText(getString(R.string.status_allin));
	}

	/**
	 * Checkbox row: check-or-fold, call the current amount, call any.
	 */
	private void setStatusCheckFoldFollowAny() {
		showHandPanel();
		autoBetCheck1.setText(getString(R.string.status_check_fold));
		autoBetCheck2.setText(getString(R.string.status_follow2, getPotText()));
		autoBetCheck3.setText(getString(R.string.status_follow_any));
	}

	/**
	 * Checkbox row with the middle box labelled auto.
	 */
	private void setStatusCheckFoldAuto() {
		showHandPanel();
		String autoCheck = getString(R.string.status_auto);
		autoBetCheck1.setText(getString(R.string.status_check_fold));
		autoBetCheck2.setText(autoCheck);
		autoBetCheck3.setText(getString(R.string.status_follow_any));
	}

	/**
	 * Back to fold, check and raise, with chip and text overlays hidden.
	 */
	private void resetTableStatus() {
		setStatusFoldCheckRaise();
		resetAllViews();
	}

	/**
	 * Opens the raise slider over getMaxTime() to getCountdown() of the turn. Example: 200 to 1000
	 * gives a bar of 800; on the first open with progress 0 and sliderOffset 400, progress becomes
	 * 200 and raiseAmount 400. The value is clamped only at the top, the value text shows only
	 * there, and the third button becomes the confirm button.
	 */
	final void showRaiseSlider() {
		sliding = false;
		hideTutorial();
		if (gameTable == null) {
			return;
		}
		TurnInfo turn = gameTable.getTurn();
		if (turn == null || raiseValueText == null || raiseSeekBar == null) {
			return;
		}
		raiseSeekBar.setOnSeekBarChangeListener(raiseSeekListener);
		int min = turn.getMaxTime();
		int max = turn.getCountdown();
		raiseSeekBar.setMax(max - min);
		int slider = raiseSeekBar.getProgress();
		if (slider == 0 && buttonsEnabled) {
			slider += sliderOffset;
			slider -= min;
		} else {
			slider += sliderOffset;
		}
		if (slider > max - min) {
			slider = max - min;
		}
		raiseSeekBar.setProgress(slider);
		if (slider == max - min) {
			raiseValueText.setVisibility(View.VISIBLE);
		} else {
			raiseValueText.setVisibility(View.INVISIBLE);
		}
		raiseAmount = slider + min;
		buttonsEnabled = false;
		showView(raiseSeekBarPw);
		choiceThreeBtn.setText(getString(R.string.sure));
		choiceThreeBtn.setOnClickListener(sureClickListener);
	}

	/**
	 * Hides the slider panel and dismisses the tip window when one exists.
	 */
	final void hideRaiseSlider() {
		hideView(raiseSeekBarPw);
		if (soundPlayer != null) {
			soundPlayer.dismiss();
		}
	}

	/**
	 * getExp() of the first blind level whose level equals aType; 0 when none matches or no list
	 * is stored.
	 */
	int getBalanceByType(short aType) {
		int bal = 0;
		ArrayList<BlindLevel> levels = SdkManager.getDataStore().getLevelList();
		if (levels != null) {
			for (BlindLevel level : levels) {
				if (level.getLevel() == aType) {
					return level.getExp();
				}
			}
		}
		return bal;
	}

	/**
	 * One hint per activity for users whose getValidDays() is below 3: a sit-down tip is posted
	 * 3500 ms later, placed layy60 above the seat.
	 */
	private void showSeatHint(byte seatIdx) {
		if (gameState != null && hintShown && gameState.getValidDays() < 3) {
			hintShown = false;
			View view = getSeatView(seatIdx);
			final int hintLeft = view.getLeft();
			final int hintTop = view.getTop() - resources.getDimensionPixelSize(R.dimen.layy60);
			uiHandler.postDelayed(new SitDownTipRunnable(this, hintLeft,
					hintTop), 3500);
		}
	}

	/**
	 * Shows the prop image for the player's getSeconds() id on the seat's gift image; an id of 0
	 * leaves whatever image is already there.
	 */
	private void loadSeatAvatar(byte seatIdx, PlayerSeat player) {
		if (player != null) {
			ImageView img = getSeatAvatar2(seatIdx);
			short avatar = player.getSeconds();
			if (avatar != 0) {
				String imageUrl = AssetUrls.getPropImageUrl(avatar);
				imageLoader2.displayImage(imageUrl, img);
			}
		}
	}

	private void updateSeatVisibility(byte seatIdx, boolean visible) {
		View view = getSeatView(seatIdx);
		if (view == null) {
			return;
		}
	}

	/**
	 * Only for the user's own seat: each big card ends blank when its card is in flopCards and
	 * covered otherwise, by the same rule as showHoleCards; the right card uses the cover rotated
	 * by 15.
	 */
	final void updateHoleCards(byte holeIndex, byte[] flopCards, byte holeCard1,
			byte holeCard2) {
		PlayerSeat you = gameTable.getSeat(holeIndex);
		if (gameState == null || you == null
				|| you.getSeatId() != gameState.getPropId()) {
			return;
		}
		Bitmap bitmap22 = getSeatBitmap(R.drawable.poker_cover,
				resources.getDimensionPixelSize(R.dimen.layx55),
				resources.getDimensionPixelSize(R.dimen.layy74));
		Drawable dd = CommonResources.getInstance().rotateBitmap(bitmap22, 15);
		if (cardCoverLeft == null || cardCoverRight == null) {
			return;
		}
		int size = flopCards.length;
		for (int index = 0; index < size; ++index) {
			if (holeCard1 == flopCards[index]) {
				cardCoverLeft.setImageDrawable(null);
				break;
			}
			setImageResource(cardCoverLeft, R.drawable.poker_cover,
					resources.getDimensionPixelSize(R.dimen.layx55),
					resources.getDimensionPixelSize(R.dimen.layy74));
		}
		for (int index = 0; index < size; ++index) {
			if (holeCard2 == flopCards[index]) {
				cardCoverRight.setImageDrawable(null);
				break;
			}
			cardCoverRight.setImageDrawable(dd);
		}
	}

	private void sendChipAction(int propId, byte action) {
		// The waiting dialog is shown before sending, so a second tap cannot send again.
		showProgressDialog();
		SdkManager.getServiceStore().enterRoom(propId, action);
	}

	/**
	 * Plays the add-friend success flight from one player to the other.
	 */
	private void playInteraction(final int myPropId, final int seatPropId) {
		showAddFriendAnim(myPropId, seatPropId, true);
	}

	/**
	 * Plays interaction aType between two players. toSeatIndex maps the type to a row of the three
	 * tables: 1 to 7, 9 and 10 map to rows 0 to 8, so 8 or any other value returns at once.
	 * Example: aType 3 gives row 6, a 1300 ms effect sized layx116 by layx78. The target must be
	 * seated.
	 */
	private void playSeatInteraction(int myPropId, int otherPropId, int aType) {
		final int[] expressionGifs = { R.drawable.bomb_gif, R.drawable.egg_gif,
				R.drawable.hug_gif, R.drawable.cub_gif, R.drawable.hands_gif,
				R.drawable.ball_gif, R.drawable.poshui_gif, R.drawable.drag_gif,
				R.drawable.tomato_gif };

		final int[] expressionRemain = { R.drawable.interaction_expre_bomb1,
				R.drawable.interaction_expre_egg,
				R.drawable.interaction_expre_hug1,
				R.drawable.interaction_expre_cub1,
				R.drawable.interaction_expre_hands1,
				R.drawable.interaction_expre_ball,
				R.drawable.interaction_expre_poshui,
				R.drawable.interaction_expre_drag,
				R.drawable.interaction_expre_tomato };

		final int[] expressionTime = { 2150, 1400, 2000, 1300, 1650, 800, 1300, 1200, 1100 };
		final int[][] expressionDimens = {
				{ resources.getDimensionPixelSize(R.dimen.layx120),
						resources.getDimensionPixelSize(R.dimen.layx120) },
				{ resources.getDimensionPixelSize(R.dimen.layx90),
						resources.getDimensionPixelSize(R.dimen.layx60) },
				{ resources.getDimensionPixelSize(R.dimen.layx50),
						resources.getDimensionPixelSize(R.dimen.layx80) },
				{ resources.getDimensionPixelSize(R.dimen.layx40),
						resources.getDimensionPixelSize(R.dimen.layx50) },
				{ resources.getDimensionPixelSize(R.dimen.layx60),
						resources.getDimensionPixelSize(R.dimen.layx40) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) },
				{ resources.getDimensionPixelSize(R.dimen.layx116),
						resources.getDimensionPixelSize(R.dimen.layx78) } };

		TableInfo table = gameTable;
		if (table == null || gameState == null) {
			return;
		}

		byte seat = -1;
		byte currentSeat = -1;

		seatMap = table.getSeats();
		for (byte index = 0; index < seatCount; index++) {
			PlayerSeat player = seatMap.get(index);
			if (player == null) {
				continue;
			}
			if (myPropId == player.getSeatId()) {
				seat = player.getAction();
			}
			if (otherPropId == player.getSeatId()) {
				currentSeat = player.getAction();
			}
		}
		if (-1 == currentSeat || -1 == toSeatIndex(aType)) {
			return;
		}

		final ImageView image = new ImageView(this);
		View toView = getSeatView(currentSeat);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				expressionDimens[toSeatIndex(aType)][0],
				expressionDimens[toSeatIndex(aType)][1]);
		// The 150-square effect image is centred on the target seat through its margins, while the
		// smaller flying image reaches the same centre by animation.
		final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				resources.getDimensionPixelSize(R.dimen.layx150),
				resources.getDimensionPixelSize(R.dimen.layx150));

		float xToValue = toView.getLeft() + toView.getWidth() / 2
				- layoutParams.width / 2;
		float yToValue = toView.getTop() + toView.getHeight() / 2
				- layoutParams.height / 2;

		float x1ToValue = toView.getLeft() + toView.getWidth() / 2
				- layoutParams2.width / 2;
		float y1ToValue = toView.getTop() + toView.getHeight() / 2
				- layoutParams2.height / 2;

		layoutParams2.leftMargin = (int) x1ToValue;
		layoutParams2.topMargin = (int) y1ToValue;
		image.setLayoutParams(layoutParams2);

		// SetFrameRunnable runs on its own thread with the effect image, the gif table and the
		// type.
		Thread t = new Thread(new SetFrameRunnable(this, image, expressionGifs,
				aType));
		t.start();

		// With a seated sender the remnant image flies 1000 ms from sender to target and
		// StartAnimationRunnable takes over; without one only the effect image is added and
		// ClearAnimationRunnable runs after 2000 ms.
		if (-1 != seat) {
			View fromView = getSeatView(seat);
			final ImageView image2 = new ImageView(this);
			image2.setLayoutParams(layoutParams);
			image2.setBackgroundResource(expressionRemain[toSeatIndex(aType)]);
			tableLayer.addView(image2);

			float val1 = fromView.getLeft() + fromView.getWidth() / 2
					- layoutParams.width / 2;
			float val2 = fromView.getTop() + fromView.getHeight() / 2
					- layoutParams.height / 2;
			Animation anim = createTranslateAnimation(true,
					null, 1000, val1, xToValue, val2,
					yToValue);
			image2.startAnimation(anim);
			uiHandler.postDelayed(new StartAnimationRunnable(this, image2,
					image, expressionTime, aType), 1000);
		} else if (-1 == seat) {
			tableLayer.addView(image);
			uiHandler.postDelayed(new ClearAnimationRunnable(this, image), 2000);
		}
	}

	/**
	 * Posts RefreshSeatChipsTask on uiHandler after delay milliseconds.
	 */
	private void postDelayedRefresh(long delay) {
		uiHandler.postDelayed(new RefreshSeatChipsTask(this), delay);
	}

	/**
	 * Makes a view VISIBLE, ignoring null and views already visible.
	 */
	void showView(View view) {
		if (view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Makes only the style view that matches style 1 to 10 visible and hides the rest; any other
	 * style hides all ten.
	 */
	private void showPokerStyle(View view, int style) {
		View view1 = findChildView(view, (R.id.table_poker_style_1));
		View view2 = findChildView(view, (R.id.table_poker_style_2));
		View view3 = findChildView(view, (R.id.table_poker_style_3));
		View view4 = findChildView(view, (R.id.table_poker_style_4));
		View view5 = findChildView(view, (R.id.table_poker_style_5));
		View view6 = findChildView(view, (R.id.table_poker_style_6));
		View view7 = findChildView(view, (R.id.table_poker_style_7));
		View view8 = findChildView(view, (R.id.table_poker_style_8));
		View view9 = findChildView(view, (R.id.table_poker_style_9));
		View view10 = findChildView(view, (R.id.table_poker_style_10));
		setViewVisible(view1, style == 1);
		setViewVisible(view2, style == 2);
		setViewVisible(view3, style == 3);
		setViewVisible(view4, style == 4);
		setViewVisible(view5, style == 5);
		setViewVisible(view6, style == 6);
		setViewVisible(view7, style == 7);
		setViewVisible(view8, style == 8);
		setViewVisible(view9, style == 9);
		setViewVisible(view10,  style == 10);
	}

	/**
	 * Sends the number typed in the view to the player in its PlayerSeat tag; text that is not an
	 * int is printed and nothing is sent.
	 */
	void sendChipAmount(TextView seat) {
		try {
			PlayerSeat player = (PlayerSeat) seat.getTag();
			int propId = player.getSeatId();
			int amount = Integer.parseInt(seat.getText().toString());
			SdkManager.getServiceStore().sendAmount(propId, amount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an interaction to a player as chat type 7 with the payload
	 * "mySeat|targetSeat|message": user at seat 2, target at seat 6 and message "3" give "2|6|3".
	 * Needs a table, a user id and a name; a player who is not found keeps seat 0. Any open dialog
	 * is closed first.
	 */
	private void sendEmoteMessage(PlayerSeat seat, String message) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		TableInfo table = gameTable;
		if (table == null) {
			return;
		}
		final int propId = seat.getSeatId();
		byte seat1index = 0;
		byte seat2index = 0;
		if (gameState == null) {
			return;
		}
		final int gsPropId = gameState.getPropId();
		final String myName = gameState.getName();
		if (gsPropId == 0 || myName == null
				|| "".equals(myName)) {
			return;
		}
		seatMap = table.getSeats();
		for (byte index = 0; index < seatCount; index++) {
			PlayerSeat player = seatMap.get(index);
			if (player == null) {
				continue;
			}
			if (gsPropId == player.getSeatId()) {
				seat1index = player.getAction();
			}
			if (propId == player.getSeatId()) {
				seat2index = player.getAction();
			}
		}
		// payload: sender seat | target seat | message
		byte[] bt = ((String.valueOf(seat1index)) + "|"
				+ (String.valueOf(seat2index)) + "|" + message).getBytes();
		byte[] bt2 = myName.getBytes();
		SdkManager.getServiceStore().sendChat(propId, CHAT_WD, bt, bt2);
	}

	/**
	 * Floats "+ text" up by two layx20 steps while fading to half alpha over 1000 ms, starting
	 * from the online-reward button's third ancestor; the view is removed after 1000 ms and a
	 * toast repeats the amount.
	 */
	void showRewardFloat(String text) {
		final float floatValue = resources
				.getDimension(R.dimen.layx20);
		final TextView floatText = new TextView(this);
		floatText.setLayoutParams(new ViewGroup.LayoutParams((int) resources
				.getDimension(R.dimen.layx40), ViewGroup.LayoutParams.WRAP_CONTENT));
		floatText.setTypeface(Typeface.SANS_SERIF);
		floatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, floatValue);
		floatText.setTextColor(resources
				.getColor(R.color.online_addchip_text_color));
		floatText.setGravity(Gravity.CENTER);
		floatText.setText("+ " + text);
		tableLayer.addView(floatText);
		View emoteLayout = (View) (emoteButton.getParent().getParent()
				.getParent());
		AnimationSet animationSet = new AnimationSet(false);
		float x = emoteLayout.getLeft();
		float y = emoteLayout.getTop();
		Animation animation = createTranslateAnimation(true, null, 1000, x, x, y
				+ floatValue, y - floatValue);
		animationSet.addAnimation(animation);
		animation = createAlphaAnimation(true, null, 1000, 1.0f, 0.5f);
		animationSet.addAnimation(animation);
		floatText.startAnimation(animationSet);
		uiHandler.postDelayed(new RemoveViewTask(this, floatText), 1000);
		AppUtils.showDefaultToast(this, getString(R.string.online_reward, text));
	}

	/**
	 * Cancels the turn timer task and its Timer and drops both.
	 */
	private void cancelTurnTimers() {
		if (task1 != null) {
			task1.cancel();
			task1 = null;
		}
		if (timer2 != null) {
			timer2.cancel();
			timer2 = null;
		}
	}

	/**
	 * Cancels the bet timer task and its Timer and drops both.
	 */
	private void cancelTimerPair() {
		if (task2 != null) {
			task2.cancel();
			task2 = null;
		}
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
		}
	}

	/**
	 * Stops all three repeating timers; onDestroy calls it.
	 */
	private void cancelAllTimers() {
		cancelTimerPair();
		cancelTurnTimers();
		cancelElapsedTimer();
	}

	/**
	 * When a championship broadcast is stored, flags a pending entry and asks to enter with the
	 * broadcast's value and action 17.
	 */
	final void showPendingDecision() {
		ChampionshipData data = SdkManager.getDataStore().getChampionshipData();
		if (data != null) {
			ChampionshipBroadcast cb = data.getBroadcast();
			if (cb != null) {
				hasPending = true;
				sendChipAction(cb.getValue(), (byte) 17);
			}
		}
	}

	/**
	 * The invite dialog needs an open Facebook session; otherwise the fb_can_invite toast is
	 * shown.
	 */
	private void showInviteFriendsDialog() {
		final Bundle params = new Bundle();
		params.putString("message", getString(R.string.app_name));
		Session session = Session.getActiveSession();
		if (session != null && session.isOpened()) {
			WebDialog $requestsDialog = (new WebDialog.RequestsDialogBuilder(
					this, session, params)).setOnCompleteListener(new InviteCompleteListener(this)).build();
			if ($requestsDialog != null) {
				$requestsDialog.show();
			}
		} else {
			AppUtils.showShortToast(this, R.string.fb_can_invite);
		}
	}

    public static short selectedIndex = -1;
    private ImageView dealerIcon;
    private ListView messageListView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView statusIcon;
    private TextView titleText;
    private TextView roundText;
    private TextView rankText;
    private TextView moneyText;
    private TextView levelText;
    private ImageButton shopButton;
    private TextView countdownText;

    /**
     * Set by refreshMyRank: seconds since the championship started, or -1 before it starts.
     */
    long timeDiff;
    /**
     * Level length; resetTimers and resetLongTimer set it to 300.
     */
    long timeLimit;
    /**
     * Start time minus server time; onKeyDown shows the give-up dialog when it is 0 or less.
     */
    long lastBetAmount;
    int slotRepeatCount;
    Dialog championDialog = null;
    View rankDialogView = null;
    private View gameOverView = null;
    
    private ChampionshipListAdapter2 rankAdapter = null;
    
	private View.OnClickListener gameOverClickListener = new ChampionshipGameOverClickListener(
			TableView.this);
	
	
	Dialog slotTypeDialog = null;
	RelativeLayout slotMachineView = null;
	private ImageView slotBallView = null;
	/**
	 * Current slot bet, one of 200, 2000, 20000 and 200000 in updateSlotPot.
	 */
	int slotBetValue = 200;
	/**
	 * True while a slot run is active; toggleSlotStart flips it and showSlotMachine resets it.
	 */
	boolean slotBetPending = false;
	boolean slotEnabled = true;
	boolean slotVisible = true;
	private View.OnClickListener slotClickListener = new SlotClickListener(
			TableView.this);
	
	private View.OnTouchListener slotTouchListener = new DragTouchListener(this);
	
    /**
     * Spins the three slot wheels to the server's result. Each wheel scrolls seven cells, then to
     * its symbol, then seven more; wheel k is offset by k cells and wrapped once by 7. Wheel 1
     * showing 0 scrolls 7 + 6 + 7 = 20 cells, showing 3 scrolls 16. The wheels stop after 3, 4 and
     * 5 s, when SlotWinRunnable shows the win.
     */
    final void updateSlotScroll() {
		if (slotMachineView == null
				|| slotMachineView.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus status = SdkManager.getDataStore().getGameStatus();
		if (status == null) {
			return;
		}
		ScrollLayoutVertical scroll1 = (ScrollLayoutVertical) slotMachineView.findViewById(R.id.slot_scroll1);
		ScrollLayoutVertical scroll2 = (ScrollLayoutVertical) slotMachineView.findViewById(R.id.slot_scroll2);
		ScrollLayoutVertical scroll3 = (ScrollLayoutVertical) slotMachineView.findViewById(R.id.slot_scroll3);
		final int moneyWin = status.getPot();
		final byte wheel1 = status.getRound();
		final byte wheel2 = status.getPhase();
		final byte wheel3 = status.getPosition();

		int BTN = getResources().getDimensionPixelSize(R.dimen.layy83);
		int roundTwo = BTN * 7;
		if (wheel2 - 2 < 0) {
			roundTwo += BTN * (wheel2 - 2 + 7);
		} else {
			roundTwo += BTN * (wheel2 - 2);
		}
		roundTwo += BTN * 7;
		int roundOne = BTN * 7;
		// 滚动到相应的
		if (wheel1 - 1 < 0) {
			roundOne += BTN * (wheel1 - 1 + 7);
		} else {
			roundOne += BTN * (wheel1 - 1);
		}
		roundOne += BTN * 7;

		int roundThree = BTN * 7;
		// 滚动到相应的
		if (wheel3 - 3 < 0) {
			roundThree += BTN * (wheel3 - 3 + 7);
		} else {
			roundThree += BTN * (wheel3 - 3);
		}
		roundThree += BTN * 7;
		scroll1.scrollToWithDuration(roundOne, 3000);
		scroll2.scrollToWithDuration(roundTwo, 4000);
		scroll3.scrollToWithDuration(roundThree, 5000);
		// 钱数
		uiHandler.postDelayed(new SlotWinRunnable(TableView.this, moneyWin), 5000);
		updateSlotPot();
    }

	/**
	 * Shows the jackpot for the selected bet: 200, 2000, 20000 and 200000 each read their own
	 * status field, and any other bet leaves the text unchanged.
	 */
	final void updateSlotPot() {
		if (slotMachineView == null
				|| slotMachineView.getVisibility() != View.VISIBLE) {
			return;
		}
		GameStatus status = SdkManager.getDataStore().getGameStatus();
		if (status == null) {
			return;
		}
		if (this.slotBetValue == 200) {
			String text = CommonResources.getInstance().formatWithCommas(
					status.getMinBet());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		} else if (this.slotBetValue == 2000) {
			String text = CommonResources.getInstance().formatWithCommas(
					status.getMaxBet());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		} else if (this.slotBetValue == 20000) {
			String text = CommonResources.getInstance().formatWithCommas(
					status.getChips());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		} else if (this.slotBetValue == 200000) {
			String text = CommonResources.getInstance().formatWithCommas(
					status.getTimeout());
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_pot_value, text);
		}
	}

	/**
	 * Needs a big blind of at least 40 and a seat. The slot view is inflated once and added
	 * bottom-left above the content; each time it becomes visible its labels and listeners are
	 * reset, it slides in from the left, and the ball becomes draggable.
	 */
	final void showSlotMachine() {
		if (bigBlind < 40) {
			AppUtils.showShortToast(
					this, R.string.slot_toast);
			return;
		} else if (!gameState.isSelected()) {
			AppUtils.showShortToast(this,
					R.string.slot_toast_sitdown);
			return;
		}
		if (slotMachineView == null) {
			slotEnabled = true;
			slotVisible = true;
			LayoutInflater inflater = LayoutInflater.from(this);
			slotMachineView = (RelativeLayout) inflater.inflate(
					R.layout.slot_machine, null);
			int bottom = resources
					.getDimensionPixelSize(R.dimen.layy40);
			int sheight = resources
					.getDimensionPixelSize(R.dimen.layy280);
			int swidth = resources
					.getDimensionPixelSize(R.dimen.layx352);

			FrameLayout container = new FrameLayout(this);
			FrameLayout.LayoutParams lpParams = new FrameLayout.LayoutParams(
					swidth, sheight);
			lpParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			lpParams.bottomMargin = bottom;
			container.addView(slotMachineView, lpParams);
			this.addContentView(container, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			slotBallView = (ImageView) slotMachineView
					.findViewById(R.id.slot_ball);
		}
		if (slotMachineView.getVisibility() != View.VISIBLE) {
			slotMachineView.setVisibility(View.VISIBLE);
			slotBetPending = false;
			ViewUtils.setTextResInView(slotMachineView,
					R.id.slot_start_btn, R.string.slot_start);
			updateSlotPot();
			ViewUtils.setTextInView(slotMachineView,
					R.id.slot_value_tv, slotBetValue + "");
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_value_btn, slotClickListener);
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_start_btn, slotClickListener);
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_moneylist_btn, this.slotClickListener);
			ViewUtils.setClickListenerInView(this.slotMachineView,
					R.id.slot_close_slot, this.slotClickListener);

			Animation animation = AnimationUtils.loadAnimation(
					this, R.anim.anim_left_in);
			slotMachineView.startAnimation(animation);
			// 老虎机可以拖动
			slotBallView.setOnTouchListener(this.slotTouchListener);
			slotBetPending = false;
		}
	}

	/**
	 * Hides the slot view and plays its exit animation; showSlotMachine must have created the view
	 * first.
	 */
	final void hideSlotMachine() {
		if (slotMachineView.getVisibility() == View.VISIBLE) {
			slotMachineView.setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(
					TableView.this, R.anim.anim_left_out);
			slotMachineView.startAnimation(animation);
		}
	}

	/**
	 * Wires the four bet choices and toggles the bet selector.
	 */
	final void toggleSlotValues() {
		LinearLayout slotValueLayout = (LinearLayout) slotMachineView
				.findViewById(R.id.slot_select_value_layout);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_200000, this.slotClickListener);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_20000, this.slotClickListener);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_2000, this.slotClickListener);
		ViewUtils.setClickListenerInView(slotValueLayout,
				R.id.slot_value_200, this.slotClickListener);
		if (slotValueLayout.getVisibility() == View.VISIBLE) {
			slotValueLayout.setVisibility(View.GONE);
		} else {
			slotValueLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Start and cancel share one button: starting resets the repeat count, places a bet and turns
	 * slot changes off; cancelling turns them back on.
	 */
	final void toggleSlotStart() {
		this.slotBetPending = !slotBetPending;
		if (this.slotBetPending) {
			this.slotRepeatCount = 0;
			this.placeSlotBet();
			ViewUtils.setTextResInView(slotMachineView,
					R.id.slot_start_btn, R.string.dialog_cancel);
			slotEnabled = false;
		} else {
			ViewUtils.setTextResInView(slotMachineView,
					R.id.slot_start_btn, R.string.slot_start);
			slotEnabled = true;
		}
	}

	/**
	 * Refuses with a toast when the balance is below the bet; otherwise sends the bet.
	 */
	final void placeSlotBet() {
		if (this.gameState.getPrice() < slotBetValue) {
			AppUtils.showShortToast(this,
					R.string.slot_toast_noenough_money);
			return;
		}
		SdkManager.getServiceStore().sendSlotBet(slotBetValue);
	}

	/**
	 * Payout table for the current bet at 100, 50, 30, 10, 2 and 0.5 times. Example: a bet of 200
	 * shows 20,000, 10,000, 6,000, 2,000, 400 and 100.
	 */
	final void showSlotTypeDialog() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.slot_type_layout, null);
		String string60 = getString(R.string.per, "60");
		String string40 = getString(R.string.per, "40");
		String string30 = getString(R.string.per, "30");
		String shuang60 = getString(R.string.slot_pot_title2, " "
				+ string60);
		String shuang40 = getString(R.string.slot_pot_title2, " "
				+ string40);
		String shuang30 = getString(R.string.slot_pot_title2, " "
				+ string30);
		String prize1 = CommonResources.getInstance()
				.formatWithCommas(this.slotBetValue * 100);
		String prize60 = CommonResources.getInstance().formatWithCommas(
				this.slotBetValue * 50);
		String prize40 = CommonResources.getInstance().formatWithCommas(
				this.slotBetValue * 30);
		String prize30 = CommonResources.getInstance().formatWithCommas(
				this.slotBetValue * 10);
		String prize10 = CommonResources.getInstance().formatWithCommas(
				this.slotBetValue * 2);
		String prize2 = CommonResources.getInstance().formatWithCommas(
				(long) (this.slotBetValue * 0.5));
		ViewUtils.setTextInView(view, R.id.slot_type_value1,
				shuang60);
		ViewUtils.setTextInView(view, R.id.slot_type_value2,
				shuang40);
		ViewUtils.setTextInView(view, R.id.slot_type_value3,
				shuang30);
		ViewUtils.setTextInView(view, R.id.slot_type_value4, prize1);
		ViewUtils.setTextInView(view, R.id.slot_type_value5, prize60);
		ViewUtils.setTextInView(view, R.id.slot_type_value6, prize40);
		ViewUtils.setTextInView(view, R.id.slot_type_value7, prize30);
		ViewUtils.setTextInView(view, R.id.slot_type_value8, prize10);
		ViewUtils.setTextInView(view, R.id.slot_type_value9, prize2);

		Dialog dialog = new Dialog(this,
				R.style.Theme_Style_Dialogstyle);
		int width = resources.getDimensionPixelSize(R.dimen.layx294);
		int height = resources.getDimensionPixelSize(R.dimen.layy384);
		dialog.addContentView(view, new ViewGroup.LayoutParams(width, height));
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wParams = window.getAttributes();
		wParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		wParams.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		window.setAttributes(wParams);
		dialog.show();
	
	}
	
	
    private void dismissPrizeDialog() {
		if (slotTypeDialog != null && slotTypeDialog.isShowing()) {
			slotTypeDialog.dismiss();
			slotTypeDialog = null;
		}
	}
    
    /**
     * Closes the dialog held in the dialog field, the same one sendEmoteMessage closes.
     */
    private void dismissCloseDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}
    
    /**
     * Closes the dialog field, chat popup, prize dialog, card-type dialog and gift dialog;
     * showState calls it for states 1 to 4.
     */
    private void closeAllDialogs() {
		dismissCloseDialog();
		dismissChatPanel();
		dismissPrizeDialog();
		dismissCardTypeDialog();
		dismissDialog(closeDialog);
	}
    
	/**
	 * Clears the foreground of both big card views.
	 */
	private void clearCoverImages() {
		if (cardCoverLeft == null || cardCoverRight == null) {
			return;
		}
		cardCoverLeft.setImageDrawable(null);
		cardCoverRight.setImageDrawable(null);
	}
	
	/**
	 * Puts covers on both big card views, the right one rotated by 15.
	 */
	private void setCoverImages() {
		if (cardCoverLeft == null || cardCoverRight == null) {
			return;
		}
		Bitmap bitmap = getSeatBitmap(R.drawable.poker_cover,
				resources.getDimensionPixelSize(R.dimen.layx55),
				resources.getDimensionPixelSize(R.dimen.layy74));
		Drawable drawable2 = CommonResources.getInstance().rotateBitmap(bitmap,
				15);
		setImageResource(cardCoverLeft,
				R.drawable.poker_cover, resources.getDimensionPixelSize(R.dimen.layx55), resources.getDimensionPixelSize(R.dimen.layy74));
		cardCoverRight.setImageDrawable(drawable2);
	}
	
	/**
	 * True only for roomType 17; callers use it to pick championship behaviour.
	 */
	final boolean isRoundFinished() {
		return roomType == 17;
	}
	
	/**
	 * Give-up dialog for championships, with all three buttons on gameOverClickListener.
	 */
	final void showGiveUpDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialog_view = inflater.inflate(
				R.layout.championship_giveup_game_dialog, null);
		ViewUtils.setClickListenerInView(dialog_view,
				R.id.championship_giveup_sure, this.gameOverClickListener);
		ViewUtils.setClickListenerInView(dialog_view,
				R.id.championship_giveup_close_btn,
				this.gameOverClickListener);
		ViewUtils.setClickListenerInView(dialog_view,
				R.id.championship_giveup_cancel,
				this.gameOverClickListener);
		giveUpDialog = new Dialog(this,
				R.style.Theme_Style_Dialogstyle);
		int width = this.resources
				.getDimensionPixelSize(R.dimen.layx490);
		int height = this.resources
				.getDimensionPixelSize(R.dimen.layy250);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
				height);
		giveUpDialog.setContentView(dialog_view, params);
		giveUpDialog.show();
	}
	
	/**
	 * Hides the game-over dialog's continue button; does nothing before that dialog exists.
	 */
	final void hideContinueButton() {
		if (gameOverView == null) {
			return;
		}
		Button cancelButton = (Button) gameOverView
				.findViewById(R.id.championship_gameover_continue_look);
		cancelButton
				.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
		cancelButton.setClickable(false);
		cancelButton.setVisibility(View.GONE);
	}

	/**
	 * Leaves for the championship list only when the user has no seat and the game-over dialog is
	 * not showing.
	 */
	final void exitToChampionship() {
		if (gameState.isSelected() || (championDialog != null && championDialog.isShowing())) {
			return;
		}
		finish();
		AppUtils.launchActivity(TableView.this,
				ChampionshipActivity.class);
	}
	
	/**
	 * Opens the top-100 panel with a new adapter each time and requests the ranking;
	 * refreshRankList fills it when the data arrives.
	 */
	private void showRankDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		rankDialogView = inflater.inflate(
				R.layout.championship_100th_list_dialog, null);
		rankAdapter = new ChampionshipListAdapter2(
				TableView.this);
		ListView listView = (ListView) rankDialogView
				.findViewById(R.id.championship_table_100th_lv);
		listView.setAdapter(rankAdapter);
		Dialog dialog = new Dialog(this,
				R.style.Theme_Style_Dialogstyle);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(resources
				.getDimensionPixelSize(R.dimen.layx199),
				resources.getDimensionPixelSize(R.dimen.layy383));
		dialog.setCanceledOnTouchOutside(true);
		dialog.addContentView(rankDialogView, params);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wParams = window.getAttributes();
		wParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		wParams.windowAnimations = R.style.Animation_Dialog_LeftInOut;
		window.setAttributes(wParams);
		dialog.show();

		loadRankRequest();
	}
	
	/**
	 * Appends the ranked players to the adapter without clearing it, then refreshes the header.
	 */
	final void refreshRankList() {
		hideRankProgress();
		ChampionshipData data = SdkManager.getDataStore().getChampionshipData();
		if (data == null) {
			return;
		}
		ChampionshipRankInfo rankInfo = data.getRankInfo();
		if (rankInfo == null || rankDialogView == null) {
			return;
		}
		ViewUtils.setTextInView(rankDialogView,
				R.id.championship_table_100th_list_mylist,
				getString(R.string.championship_table_100th_list_mylist)
						+ rankInfo.getMyRank());
		ViewUtils.setTextInView(rankDialogView,
				R.id.championship_table_100th_list_playernum,
				getString(R.string.championship_table_100th_list_playernum)
						+ rankInfo.getPlayerCount());
		ArrayList<ChampionshipRankPlayerInfo> rankPlayerList = rankInfo
				.getPlayers();
		if (rankPlayerList == null || rankPlayerList.size() == 0
				|| rankAdapter == null) {
			return;
		}
		Iterator<ChampionshipRankPlayerInfo> playerIterator = rankPlayerList
				.iterator();
		while (playerIterator.hasNext()) {
			ChampionshipRankPlayerInfo playerInfo = playerIterator
					.next();
			rankAdapter.add(playerInfo);
		}
		rankAdapter.notifyDataSetChanged();
		updateRankHeader();
	}
	
	/**
	 * Example: server time 1000 and start 1200 give timeDiff -1 and lastBetAmount 200; from server
	 * time 1200 on, timeDiff counts up from 0. All three timers restart.
	 */
	final void refreshMyRank() {
		ChampionshipData data = SdkManager.getDataStore().getChampionshipData();
		if (data == null) {
			return;
		}
		ChampionshipSystimeInfo timeInfo = data.getSystimeInfo();
		if (timeInfo == null) {
			return;
		}
		long serverTime = timeInfo.getSystemTime();
		long leftTime = timeInfo.getStartTime();
		timeLimit = timeInfo.getLevelDuration();
		if (serverTime >= leftTime) {
			timeDiff = serverTime - leftTime;
		} else {
			timeDiff = -1;
		}
		lastBetAmount = leftTime - serverTime;
		startAllTimers();
		updateRankHeader();
		if (rankDialogView != null) {
			ViewUtils.setTextInView(rankDialogView,
					R.id.championship_table_100th_list_mylist,
					getString(R.string.championship_table_100th_list_mylist)
							+ timeInfo.getRanking());
			ViewUtils.setTextInView(rankDialogView,
					R.id.championship_table_100th_list_playernum,
					getString(R.string.championship_table_100th_list_playernum)
							+ timeInfo.getLeftPlayerNum());
		}
	}
	
	/**
	 * Sets elapsed time to 0 and the level length to 300, then restarts the timers.
	 */
	final void resetTimers() {
		timeDiff = 0;
		timeLimit = 5 * 60;
		startElapsedTimer();
		startAllTimers();
	}
	
	/**
	 * Sets only the level length to 300 before restarting the timers.
	 */
	final void resetLongTimer() {
		timeLimit = 5 * 60;
		startAllTimers();
	}
	
	private void requestTableState() {
		SdkManager.getServiceStore().requestTableState();
	}
	
	private void loadRankRequest() {
		showRankProgress();
		SdkManager.getServiceStore().requestChampionshipRank();
	}
    private View chipPanel;
    private ImageView chipImage;
    private View chipBadge;
    private ImageView clockIcon;
    private ImageView rightCardTwoImage;
    /**
     * Sound binder whose ids are played through updateChatCount when it is set.
     */
    SoundBinder tableInfo = null;
    private ImageView chipIconView;
    private TextView addMoneyOneText;
    private TextView addMoneyTwoText;
    private TextView addMoneyThreeText;
    private TextView addMoneyFourText;
    private TextView addMoneyFiveText;
    private TextView addMoneySixText;
    private TextView addMoneySevenText;
    private TextView addMoneyEightText;
    private TextView addMoneyNineText;
    /**
     * Score from PokerHandEvaluator; the count label shows 11 minus it and the card-type dialog
     * shows the style that matches it.
     */
    private int handScore;
    private ImageView avatarBgSeat0;
    private ImageView avatarBgSeat1;
    private ImageView chatIcon;
    private DialogHelper tableUtil = null;
    private Timer timer0 = null;
    private ElapsedTimerTask timerTaskAlt = null;

    private void showRankProgress() {
        if (this.rankDialogView != null) {
            ProgressBar progress = (ProgressBar) this.rankDialogView.findViewById(R.id.championship_table_100th_progressbar);
            progress.setVisibility(View.VISIBLE);
        }
    }

    private void hideRankProgress() {
        if (this.rankDialogView != null) {
            ProgressBar progress = (ProgressBar) this.rankDialogView.findViewById(R.id.championship_table_100th_progressbar);
            progress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the room title with the user's rank and the player count from the stored
     * championship ranking.
     */
    final void updateRankHeader() {
        LobbyData dataStore = SdkManager.getDataStore();
        ChampionshipData championshipData = dataStore.getChampionshipData();
        if (championshipData != null) {
            ChampionshipRankInfo rankInfo = championshipData.getRankInfo();
            if (rankInfo != null) {
                short ranking = rankInfo.getMyRank();
                short totalPlayers = rankInfo.getPlayerCount();
                String labelRank = this.getString(R.string.championship_table_100th_list_mylist);
                String labelPlayers = this.getString(R.string.championship_table_100th_list_playernum);
                if (this.roomInfoText != null) {
                    this.roomInfoText.setText(new StringBuilder(String.valueOf(labelRank)).append(ranking).append("  ").append(labelPlayers).append(totalPlayers).toString());
                }
            }
        }
    }

    /**
     * A helper is created when none exists; closeProgressDialog drops it, so the next call creates
     * a fresh one.
     */
    final void showProgressDialog() {
        if (this.tableUtil == null) {
            this.tableUtil = new DialogHelper(this);
        }
        this.tableUtil.showProgress();
    }

    /**
     * Dismisses the waiting dialog if it is showing and always drops the helper.
     */
    final void closeProgressDialog() {
        if (this.tableUtil != null && this.tableUtil.isProgressShowing()) {
            this.tableUtil.dismissProgress();
        }
        this.tableUtil = null;
    }

    /**
     * Each start cancels its own pair first, so repeated calls do not stack schedules.
     */
    private void startAllTimers() {
        startElapsedTimer();
        startTurnTimer();
        startBetTimer();
    }

    /**
     * Runs ElapsedTimerTask every second after a one-second delay.
     */
    private void startElapsedTimer() {
        cancelElapsedTimer();
        if (this.timer0 == null) {
            this.timer0 = new Timer();
        }
        this.timerTaskAlt = new ElapsedTimerTask(this);
        this.timer0.schedule(this.timerTaskAlt, 1000L, 1000L);
    }

    private void startTurnTimer() {
        cancelTurnTimers();
        if (this.timer2 == null) {
            this.timer2 = new Timer();
        }
        this.task1 = new TurnTimerTask(this);
        this.timer2.schedule(this.task1, 1000L, 1000L);
    }

    private void startBetTimer() {
        cancelTimerPair();
        if (this.timer1 == null) {
            this.timer1 = new Timer();
        }
        this.task2 = new BetTimerTask(this);
        this.timer1.schedule(this.task2, 1000L, 1000L);
    }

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
     * Decodes once per resource id and reuses the cached bitmap after that.
     */
    private Bitmap getSeatBitmap(int resId, int width, int height) {
        String cacheKey = String.valueOf(resId);
        Bitmap cached = getCachedBitmap(cacheKey);
        if (cached == null) {
            cached = decodeBitmap(this.getResources(), resId, width, height);
            cacheBitmap(cacheKey, cached);
        }
        return cached;
    }

    /**
     * Redraws one seat without rebuilding its images. An empty seat gets the sit-down image only
     * while the user has no seat; an occupied seat shows name or status text, chips, and the
     * dimmed look for states 4 and 0. The bet area is hidden either way.
     */
    private void updateSeatPlayer(byte seatId) {
        if (null != this.gameTable) {
            this.seatMap = this.gameTable.getSeats();
            if (null != this.seatMap) {
                View seatRoot = getSeatLayout(seatId);
                View seatView = getSeatView(seatId);
                ImageView chipIcon1 = getSeatAvatar2(seatId);
                if (null != seatRoot && null != seatView) {
                    // Each seat view's tag must be a ViewHolder. A missing tag throws here,
                    // and the method returns quietly if its container or avatar field is null.
                    View avatarContainer = ((ViewHolder) seatView.getTag()).container;
                    View avatarBg = ((ViewHolder) seatView.getTag()).avatar;
                    if (null != avatarContainer && null != avatarBg) {
                        ImageButton actionBtn = ((ViewHolder) seatView.getTag()).actionButton;
                        TextView nameView = ((ViewHolder) seatView.getTag()).nameText;
                        TextView moneyView = ((ViewHolder) seatView.getTag()).chipsText;
                        ImageView chipIcon2 = getSeatIcon(seatId, true);
                        ImageView chipIcon3 = getSeatIcon(seatId, false);
                        PlayerSeat player = this.seatMap.get(Byte.valueOf(seatId));
                        if (null == player) {
                            avatarContainer.setVisibility(View.INVISIBLE);
                            hideView(chipIcon1);
                            if (null == this.gameState || this.gameState.isSelected()) {
                                avatarBg.setVisibility(View.INVISIBLE);
                            } else {
                                avatarBg.setVisibility(View.VISIBLE);
                            }
                            avatarBg.setTag(new StringBuilder(String.valueOf(seatId)).toString());
                            avatarBg.setOnClickListener(this.onSitDownClick);
                            setSeatChipsVisible(seatId, true);
                            seatRoot.setVisibility(View.INVISIBLE);
                            hideSeatCards(seatId);
                        } else {
                            if (null != actionBtn && null != nameView && null != moneyView && null != seatRoot) {
                                String playerName;
                                if (avatarContainer.getVisibility() != 0) {
                                    avatarContainer.setVisibility(View.VISIBLE);
                                }
                                if (avatarBg.getVisibility() == 0) {
                                    avatarBg.setVisibility(View.INVISIBLE);
                                }
                                showView(chipIcon1);
                                setSeatChipsVisible(seatId, true);
                                seatRoot.setVisibility(View.INVISIBLE);
                                this.updateSeatIcons(seatId);
                                String nickName = player.getText();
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
                                    if (stringRes != 0) {
                                        playerName = this.getString(stringRes);
                                    }
                                }
                                moneyView.setText(CommonResources.getInstance().formatSize(moneyCount));
                                nameView.setText(playerName);
                                if ((byte) 4 == playerState) {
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
     * Flies the chip image from the seat to its bet area over 150 ms for a non-zero count, and
     * TextAnimationEndListener receives the formatted amount. A null player hides the bet area,
     * and a zero count does nothing.
     */
    private void animateSeatBet(byte seatId, PlayerSeat player) {
        getLeftCardView(seatId);
        View seatRoot = getSeatLayout(seatId);
        TextView textBet = getSeatNameView(seatId);
        View view = getSeatView(seatId);
        long playerChips;
        boolean smallBlind;
        if (null != textBet && null != view && null != seatRoot) {
            smallBlind = !this.gameState.isSelected();
            if (null != player) {
                playerChips = player.getCount();
                if (0 != playerChips) {
                    String amount = CommonResources.getInstance().formatSize(playerChips);
                    int drawable = CommonResources.getInstance().getChipColorRes(playerChips);
                    showTimerView();
                    float xview = this.resources.getDimension(R.dimen.layx35);
                    float yview = this.resources.getDimension(R.dimen.layy50);
                    float endX = 0;
                    int slot = this.seatSlotIndex(seatId);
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
                    this.dealerImage.startAnimation(this.createTranslateAnimation(false, new TextAnimationEndListener(this, seatRoot, textBet, amount, seatId, smallBlind, player), 150L, xview + view.getLeft(), endX, yview + view.getTop(), seatRoot.getTop()));
                    return;
                }
            } else {
                seatRoot.setVisibility(View.INVISIBLE);
            }
        } else {
            return;
        }
    }

    /**
     * true hides both hole-card views and false shows them.
     */
    private void setSeatChipsVisible(byte seatId, boolean hidden) {
        ImageView chipIcon1 = getSeatIcon(seatId, true);
        ImageView chipIcon2 = getSeatIcon(seatId, false);
        if (null != chipIcon1 && null != chipIcon2) {
            if (hidden) {
                chipIcon1.setVisibility(View.INVISIBLE);
                chipIcon2.setVisibility(View.INVISIBLE);
            } else {
                chipIcon1.setVisibility(View.VISIBLE);
                chipIcon2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 0 hides the left deal image; any other value hides the right one.
     */
    private void hideSeatIcon(int seatIndex) {
        if (seatIndex == 0) {
            this.leftSeatImage.setVisibility(View.INVISIBLE);
        } else {
            this.rightSeatImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the hand-ranking style view that matches handScore.
     */
    void hideViewRelay(View view) {
        showPokerStyle(view, handScore);
    }

    /**
     * Highlights the chosen gift tab and shows its layout while hiding the other.
     */
    void switchGiftTab(View giftView, int selectedTab) {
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
     * Runs SendMessageRunnable with the path on a new thread.
     */
    void loadImageAsync(String imagePath) {
        new Thread(new SendMessageRunnable(this, imagePath)).start();
    }

    /**
     * Decodes a raw resource at half size in RGB_565; the stream is closed in finally even when
     * decoding throws.
     */
    private Drawable decodeRawDrawable(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 2;
        InputStream imageData = this.resources.openRawResource(resId);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(imageData, null, options);
        } finally {
            try {
                imageData.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }

    /**
     * initViews2 binds winIcon to the first other-player card view and frameIcon to the second, so
     * true and false pick a seat's first and second hole-card views; null when the seat has no
     * view.
     */
    private ImageView getSeatIcon(byte seatId, boolean isWinner) {
        View seatView = getSeatView(seatId);
        if (null == seatView) {
            return null;
        }
        return isWinner ? ((ViewHolder) seatView.getTag()).winIcon : ((ViewHolder) seatView.getTag()).frameIcon;
    }

    /**
     * Restores full alpha and the normal colours on a seat's portrait, name, chips and card
     * backgrounds.
     */
    private void resetSeatAlpha(byte seatId) {
        View seatView = getSeatView(seatId);
        if (null != seatView) {
            ImageButton actionBtn = ((ViewHolder) seatView.getTag()).actionButton;
            TextView nameView = ((ViewHolder) seatView.getTag()).nameText;
            TextView moneyView = ((ViewHolder) seatView.getTag()).chipsText;
            View avatarContainer = ((ViewHolder) seatView.getTag()).container;
            actionBtn.getDrawable().setAlpha(255);
            avatarContainer.getBackground().setAlpha(255);
            moneyView.setTextColor(this.resources.getColor(R.color.table_portrait_chip_color));
            nameView.setTextColor(this.resources.getColor(R.color.hall_usercontrol_color));
            ImageView chipIcon1 = getSeatIcon(seatId, true);
            ImageView chipIcon2 = getSeatIcon(seatId, false);
            chipIcon1.getBackground().setAlpha(255);
            chipIcon2.getBackground().setAlpha(255);
        }
    }

    /**
     * Fills the user's own gift pages once, ten gifts a page; a pager that already has children is
     * left alone. With no gifts the empty text shows and the use button is hidden.
     */
    void populateGiftPages(View giftView) {
        if (null != giftView) {
            Button useBtn = (Button) giftView.findViewById(R.id.gift_use_btn);
            ArrayList<PropDetail> items = this.gameState.getDetailList();
            if (null == items || items.size() <= 0) {
                useBtn.setVisibility(View.INVISIBLE);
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
                        List<PropDetail> pageItems = items.subList(startIdx, endIdx);
                        gv.setAdapter(new GiftAdapter(this, pageItems));
                        gv.setOnItemClickListener(this.giftItemClickListener);
                        pageViews.add(gv);
                        ImageView dot = new ImageView(this);
                        dot.setLayoutParams(dotParams);
                        dots[p] = dot;
                        if (p == 0) {
                            dot.setBackgroundResource(R.drawable.gift_dot);
                        } else {
                            dot.setBackgroundResource(R.drawable.gift_dot_hl);
                        }
                        dotContainer.addView(dot);
                    }
                    useBtn.setTag(pageViews.get(0));
                    viewPager.setOnPageChangeListener(new GiftPageChangeListener(dots, pageViews, useBtn, null, null));
                    viewPager.setAdapter(new HallPagerAdapter(pageViews));
                }
            }
        }
    }

    /**
     * True when a stored friend's id equals playerId; false without a friend list. A friend with a
     * null id throws.
     */
    boolean hasPlayerNamed(String playerId) {
        boolean found = false;
        LobbyData dataStore = SdkManager.getDataStore();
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
     * Floating add-money text for the seat's slot.
     */
    private TextView getSeatNameText(byte seatIndex) {
        int visualSeat = this.seatSlotIndex(seatIndex);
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
     * Plays sound id count through tableInfo when it is set; callers pass the ids for cards, folds
     * and the user's turn.
     */
    void updateChatCount(int count) {
        if (this.tableInfo != null) {
            this.tableInfo.playSound(count);
        }
    }

    /**
     * Closes the panel, sends non-empty text as chat type 2, and clears the input box either way.
     */
    void sendChatMessage(String message) {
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
     * For a seated user, slot 5 shows the big cards instead of the small icons.
     */
    private void updateSeatIcons(byte seatId) {
        int visualSeat = this.seatSlotIndex(seatId);
        boolean isSelected = null != this.gameState && this.gameState.isSelected();
        ImageView topIcon = getSeatIcon(seatId, true);
        ImageView rightIcon = getSeatIcon(seatId, false);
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
	/**
	 * Sit-down animation built once from sitdownFrames and reused by onSitDown and onChipsUpdate.
	 */
	AnimationDrawable coverAnimation = null;

	/**
	 * Switches the action panel to the given state and wires its listeners.
	 */
	private void showState(final int state) {
		// Every state first brightens the top buttons. States 1 to 4 show the button row and close
		// all dialogs, 1 and 2 also hide the chat line and let the raise flow restart, 5 and 6
		// show the checkbox row, and 7 removes the button listeners; other values change nothing
		// more.
		enableTopButtons();
		switch (state) {
		case 1:
			showTutorial();
			setStatusFoldCheckRaise();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.GONE);

			buttonsEnabled = true;

			actionTextView.setOnClickListener(leftClickListener);

			checkButton.setOnClickListener(sitDownClickListener);
			choiceThreeBtn.setOnClickListener(rightClickListener);
			break;
		case 2:
			showTutorial();
			setStatusFoldFollowRaise();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.GONE);

			buttonsEnabled = true;
			actionTextView.setOnClickListener(leftClickListener);

			checkButton.setOnClickListener(middleClickListener);
			choiceThreeBtn.setOnClickListener(rightClickListener);
			break;
		case 3:
			showTutorial();
			setStatusFoldFollowRaiseDisabled();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.VISIBLE);

			actionTextView.setOnClickListener(leftClickListener);
			checkButton.setOnClickListener(middleClickListener);
			choiceThreeBtn.setOnClickListener(null);
			break;
		case 4:
			showTutorial();
			setStatusFoldFollowAllIn();
			refreshState(state);
			closeAllDialogs();
			chatText.setVisibility(View.VISIBLE);

			actionTextView.setOnClickListener(leftClickListener);

			checkButton.setOnClickListener(middleClickListener);
			choiceThreeBtn.setOnClickListener(raiseClickListener);
			break;
		case 5:

			setStatusCheckFoldFollowAny();
			chatText.setVisibility(View.VISIBLE);

			autoBetCheck1.setOnCheckedChangeListener(quickOptionListener);
			autoBetCheck2.setOnCheckedChangeListener(quickFoldListener);
			autoBetCheck3.setOnCheckedChangeListener(quickRaiseListener);

			break;
		case 6:
			setStatusCheckFoldAuto();
			chatText.setVisibility(View.VISIBLE);

			autoBetCheck1.setOnCheckedChangeListener(quickOptionListener);

			autoBetCheck2.setOnCheckedChangeListener(quickCheckListener);
			autoBetCheck3.setOnCheckedChangeListener(quickRaiseListener);

			break;
		case 7:
			resetTableStatus();
			chatText.setVisibility(View.VISIBLE);
			actionTextView.setOnClickListener(null);
			checkButton.setOnClickListener(null);
			choiceThreeBtn.setOnClickListener(null);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends an expression as chat type 3, only for a seated user and only once the chat view
	 * exists.
	 */
	void sendExpression(final String expression) {
		if (chatView != null) {
			if (!gameState.isSelected()) {
				AppUtils.showShortToast(TableView.this,
						R.string.sitdown_can_use_expression);
			} else {
				sendChat((byte) 3, expression);
			}
		}
	}

	/**
	 * 显示底牌第一张
	 */
	void showFirstCard(final byte seat_num) {
		// For a seated user slot 5 uses the big card view and the score label; any other seat
		// shows its first small hole-card view.
		final int state = seatSlotIndex(seat_num);
		boolean isSelected = false;
		if (gameState != null) {
			isSelected = gameState.isSelected();
		}
		if (isSelected && (state == 5)) {
			showView(cardCoverLeft);
			showScoreText();
		} else {
			showView(getSeatIcon(seat_num, true));
		}
	}

	/**
	 * 刷新状态
	 */
	private void refreshState(final int state) {
		// handleRoundEnd(int) reads the preset flags, so it has to run before resetRoundFlags
		// clears them; the checkboxes are cleared last.
		handleRoundEnd(state);
		resetRoundFlags();
		clearCheckBoxes();
	}

	/**
	 * Community slots 0 to 4; any other index returns null.
	 */
	private ImageView getExpressionSlot(final int index) {
		ImageView imageView;
		switch (index) {
		case 0:
			imageView = communalCardOneImage;
			break;
		case 1:
			imageView = communalCardTwoImage;
			break;
		case 2:
			imageView = communalCardThreeImage;
			break;
		case 3:
			imageView = communalCardFourImage;
			break;
		case 4:
			imageView = communalCardFiveImage;
			break;
		default:
			imageView = null;
			break;
		}
		return imageView;
	}

	/**
	 * 显示底牌第二张
	 */
	void showSecondCard(final byte seat_num) {
		// Second-card version of showFirstCard.
		final int state = seatSlotIndex(seat_num);
		boolean isSelected = false;
		if (gameState != null) {
			isSelected = gameState.isSelected();
		}
		if (isSelected && (state == 5)) {
			showView(cardCoverRight);
			showScoreText();
		} else {
			showView(getSeatIcon(seat_num, false));
		}
	}

	/**
	 * 隐藏手牌
	 */
	private void hideSeatCards(final byte seat_num) {
		// Slot 5 also hides the user's big cards and the score label.
		if (seatSlotIndex(seat_num) == 5) {
			hideView(cardCoverLeft);
			hideView(cardCoverRight);
			hideScoreText();
		}
		final ImageView card1 = getSeatIcon(seat_num, true);
		final ImageView card2 = getSeatIcon(seat_num, false);
		hideView(card1);
		hideView(card2);
	}

	/**
	 * 显示等待加好友提示
	 */
	private void showAddFriendRequest(final int playerId) {
		// Finds the matching request and asks the user to accept it; the requester's name is the
		// avatar text before its last comma. A message must match, because an empty id fails
		// Integer.parseInt.
		final ArrayList<RankEntry> playerList = SdkManager.getDataStore().getMessages();
		String playerName = "";
		String requestPlayerId = "";
		if (playerList != null) {
			for (final RankEntry item : playerList) {
				if (item.getRank().equals(String.valueOf(playerId))
						&& item.getScore().equals("1")
						&& "REQ".equals(item.getClubName())) {
					requestPlayerId = item.getPlayerName();
					final String avatarUrl = item.getAvatarUrl();
					final int index = avatarUrl.lastIndexOf(',');
					if (index != -1) {
						playerName = avatarUrl.substring(0, index);
					}
					break;
				}
			}
			final DialogHelper dialog = new DialogHelper(TableView.this);
			final int friendId = Integer.parseInt(requestPlayerId);
			dialog.showChoice(
							getString(R.string.addfriend_someone_request, playerName),
							true, new SendIntActionListener(
									TableView.this, friendId), null);
		}
	}

	/**
	 * Handles a player sitting down: for the own player the seats are
	 * rearranged and the cover animation is played, otherwise the seat is filled.
	 */
	void onSitDown(final PacketReader incomingPacket) {
		// Packet fields: int 8 is the player id and byte 1 the seat. For the user, getTableCoins()
		// is taken from the balance, the layout is rebuilt when the seat changed, and the sit-down
		// animation plays and stops after its summed frame time. Other players' seats are redrawn.
		closeProgressDialog();
		final int playerId = incomingPacket.getInt((byte) 8);
		final byte seatNumber = incomingPacket.getByte((byte) 1);
		if ((playerId != 0) && (gameState != null)) {
			if (gameState.getPropId() == playerId) {
				gameState.setPrice(gameState.getPrice() - gameState.getTableCoins());
				showView(actionButtonTwo);
				if (seatNumber != gameState.getState()) {
					refreshSeats();
					resetAllSeatAlpha();
					animateChipMove();
					refreshPotInfo();
				}
				showCardState();
				hideActionButtonIfNotSelected();
				if (coverAnimation == null) {
					coverAnimation = createFrameAnimation(sitdownFrames);
					playerAvatarView.setBackgroundDrawable(coverAnimation);
					playerCoverBgImg.setBackgroundResource(R.drawable.table_player_cover);
				}
				showView(playerAvatarView);
				if (coverAnimation.isRunning()) {
					coverAnimation.stop();
				}
				showView(playerCoverBgImg);
				coverAnimation.start();
				final int frameCount = coverAnimation.getNumberOfFrames();
				int totalDuration = 0;
				for (int n = 0; n < frameCount; n++) {
					totalDuration += coverAnimation.getDuration(n);
				}
				uiHandler.postDelayed(new StopAnimationRunnable(this), totalDuration);
				highlightSeat(seatNumber);
			} else if (seatMap != null) {
				updateSeat(seatNumber, seatMap.get(seatNumber));
				updateSeatPlayer(seatNumber);
			}
			if (fastStart) {
				showView(actionButtonTwo);
			}
		}
	}

	/**
	 * 显示成功添加了好友
	 */
	private void showAddFriendSuccess(final int playerId) {
		// Shows a toast with the new friend's name, the avatar text before its last comma.
		String playerName = "";
		final ArrayList<RankEntry> playerItems = SdkManager.getDataStore().getMessages();
		if (playerItems != null) {
			for (final RankEntry player : playerItems) {
				if (player.getRank().equals(String.valueOf(playerId))
						&& player.getScore().equals("2")
						&& player.getClubName().equals("P")) {
					final String avatarUrl = player.getAvatarUrl();
					playerName = avatarUrl.substring(0,
							avatarUrl.lastIndexOf(','));
					break;
				}
			}
			AppUtils.showDefaultToast(
					TableView.this,playerName + " " + getString(R.string.addfriend_success));
		}
	}

	void onChipsUpdate(final PacketReader incomingPacket) {
		final byte scoreType = incomingPacket.getByte((byte) 1);
		final int chipValue = incomingPacket.getInt((byte) 2);
		// 玩家id
		final int playerId = incomingPacket.getInt((byte) 3);
		final long pokerScore = incomingPacket.getLong((byte) 4);
		if (scoreType == 1) {
			if ((gameState != null) && (gameState.getPropId() == playerId)) {
				if (gameTable != null) {
					final PlayerSeat seat = gameTable
							.findSeatById(playerId);
					if (seat != null) {
						seat.setBet(chipValue);
						seat.setBalance(pokerScore);
						if (coverAnimation == null) {
							coverAnimation = createFrameAnimation(sitdownFrames);
							playerAvatarView.setBackgroundDrawable(coverAnimation);
							playerCoverBgImg.setBackgroundResource(R.drawable.table_player_cover);
						}
						showView(playerAvatarView);
						if (coverAnimation.isRunning()) {
							coverAnimation.stop();
						}
						showView(playerCoverBgImg);
						coverAnimation.start();
						final int frameCount = coverAnimation.getNumberOfFrames();
						int totalDuration = 0;
						for (int n = 0; n < frameCount; n++) {
							totalDuration += coverAnimation.getDuration(n);
						}
						uiHandler.postDelayed(new StopAndClearTask(this), totalDuration);
					}
				}
			}
		}
	}

	/**
	 * Maps an index (0-19) to its slot number; unknown indexes give 0.
	 */
	private int mapSeatIndex(final int seatNumber) {
		switch (seatNumber) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 5;
		case 4:
			return 7;
		case 5:
			return 9;
		case 6:
			return 11;
		case 7:
			return 13;
		case 8:
			return 14;
		case 9:
			return 15;
		case 10:
			return 17;
		case 11:
			return 18;
		case 12:
			return 19;
		case 13:
			return 20;
		case 14:
			return 22;
		case 15:
			return 23;
		case 16:
			return 24;
		case 17:
			return 26;
		case 18:
			return 28;
		case 19:
			return 29;
		default:
			return 0;
		}
	}

	private ImageView getSeatBadge(final byte seatNumber) {
		switch (seatNumber) {
		case 0:
			return pokerImageRightA;
		case 1:
			return pokerImageLeftB;
		case 2:
			return pokerImageRightB;
		case 3:
			return pokerImageLeftC;
		case 4:
			return pokerImageRightC;
		case 5:
			return pokerImageLeftD;
		case 6:
			return pokerImageRightD;
		case 7:
			return pokerImageLeftE;
		case 8:
			return pokerImageRightE;
		default:
			return pokerImageRightA;
		}
	}

	/**
	 * 隐藏座位信息
	 */
	private void hideSeed(final byte seatNumber) {
		final View seatView = seatView(seatNumber);
		final RelativeLayout actionIcon = (RelativeLayout) getChipLayout(seatNumber);
		final ImageView userName = getSeatAvatar(seatNumber);
		final ImageView userAvatar = getLeftCardImage(seatNumber);
		final ImageView userRating = getRightCardImage(seatNumber);

		final ImageView seatIcon = getSeatBadge(seatNumber);
		hideView(seatIcon);
		hideView(seatView);
		hideView(actionIcon);
		hideView(userName);
		hideView(userAvatar);
		hideView(userRating);
	}

	/**
	 * 接收到表情
	 */
	void onEmoteReceived(final PacketReader incomingPacket) {
		if (emoteButton != null) {
			uiHandler.postDelayed(new ButtonDisableTask(this, incomingPacket), 50);
		}
	}

	/**
	 * 座位头像
	 */
	private ImageView getSeatAvatar(final byte seatNumber) {
		switch (seatNumber) {
		case 0:
			return avatarBgSeat0;
		case 1:
			return avatarBgSeat1;
		case 2:
			return avatarView;
		case 3:
			return chipImage;
		case 4:
			return dealerButtonImage;
		case 5:
			return seatSixButton;
		case 6:
			return seatSevenButton;
		case 7:
			return seatEightButton;
		case 8:
			return pokerImageLeftA;
		default:
			return avatarBgSeat0;
		}
	}

	/**
	 * 获取聊天点滴文字
	 */
	String getChatFixedWord(final int pos) {
		final String[] words = resources
				.getStringArray(R.array.chat_fixed_words);
		int index = pos - 1;
		if (index < 0) {
			index = 0;
		}
		if (index > (words.length - 1)) {
			index = words.length - 1;
		}
		return words[index];
	}
	private ImageView dealerButtonImage;
	private ImageView seatSixButton;
	private ImageView seatSevenButton;
	private ImageView seatEightButton;
	private ImageView pokerImageLeftB;
	private ImageView pokerImageRightB;
	private ImageView pokerImageLeftC;
	private ImageView pokerImageRightC;
	private ImageView pokerImageLeftD;
	private ImageView pokerImageRightD;
	private ImageView pokerImageLeftE;
	private ImageView pokerImageRightE;
	private TextView balanceText;
	private TextView chipTwoText;
	private TextView betText;
	private ImageView communalCardOneImage;
	private ImageView communalCardTwoImage;
	private ImageView communalCardThreeImage;
	private ImageView communalCardFourImage;
	private ImageView communalCardFiveImage;
	private View chipTwoLayout;
	private ImageView pokerImageLeftA;
	private ImageView pokerImageRightA;

	private View.OnClickListener leftClickListener = new TableAction2Listener(
			this);
	private View.OnClickListener middleClickListener = new TableAction1Listener(
			this);
	private View.OnClickListener rightClickListener = new TableBetClickListener(
			this);

	private View.OnClickListener sitDownClickListener = new StartClickListener(
			this);

	private CompoundButton.OnCheckedChangeListener quickCheckListener = new SeatCheckListenerA(
			this);

	private CompoundButton.OnCheckedChangeListener quickFoldListener = new ExclusiveCheckListener(
			this);

	private CompoundButton.OnCheckedChangeListener quickRaiseListener = new SeatCheckListenerB(
			this);

	private CompoundButton.OnCheckedChangeListener quickOptionListener = new CheckedChangeListener(
			this);
	
	private View seatOneView;
	private View seatThreeView;
	private View cardsPanel;
	private View seatSevenView;
	private ImageView leftCardOneImage; // 左边牌一图片
	private ImageView leftCardTwoImage; // 左边牌二图片
	private ImageView leftCardThreeImage; // 左边牌三图片
	private ImageView leftCardFourImage; // 左边牌四图片
	private ImageView leftCardFiveImage; // 左边牌五图片
	private ImageView leftCardSixImage; // 左边牌六图片
	private ImageView leftCardSevenImage; // 左边牌七图片
	private ImageView leftCardEightImage; // 左边牌八图片
	private ImageView leftCardNineImage; // 右边牌二图片
	private ImageView rightCardThreeImage; // 右边牌三图片
	private ImageView checkImage; // 右边牌四图片
	private ImageView callImage; // 右边牌五图片
	private ImageView rightCardSixImage; // 右边牌七图片
	private ImageView rightCardEightImage; // 右边牌八图片
	private ImageView cardIconView; // 玩家五面额大小图片
	private ImageView chipSixImage; // 玩家六面额大小图片
	private ImageView chipSevenImage; // 玩家七面额大小图片
	private ImageView chipEightImage; // 玩家八面额大小图片
	private ImageView chipNineImage; // 玩家二面额数量
	private TextView chipThreeText; // 玩家三面额数量
	private TextView chipFourText; // 玩家五面额数量
	private TextView chipSixText; // 玩家六面额数量
	private TextView chipSevenText; // 玩家七面额数量
	private TextView chipEightText; // 玩家八面额数量
	private TextView chipNineText; // 公共牌五图片
	private ImageView collectChipOneImage; // 收集一面额筹码图片
	private ImageView collectChipTwoImage; // 收集二面额筹码图片
	private ImageView collectChipThreeImage; // 收集三面额筹码图片
	private ImageView collectChipFourImage; // 收集四面额筹码图片
	private ImageView collectChipFiveImage; // 收集五面额筹码图片
	private ImageView collectChipSixImage; // 收集六面额筹码图片
	private ImageView collectChipSevenImage; // 收集七面额筹码图片
	private ImageView collectChipEightImage; // 收集八面额筹码图片
	private ImageView collectChipNineImage;
	Timer countdownTimer = null; // 倒计时用
	TimerTask countdownTask = null;
	
	private void initViews2() {
		// 初始化全部座位视图及各视图中的元素
		seatOneView = findViewById(R.id.table_player_closewise_one);
		dealerView = findViewById(R.id.table_player_closewise_two);
		seatThreeView = findViewById(R.id.table_player_closewise_three);
		cardsPanel = findViewById(R.id.table_player_closewise_four);
		actionPanel3 = findViewById(R.id.table_player_closewise_five);
		playerViewB = findViewById(R.id.table_player_closewise_six);
		seatSevenView = findViewById(R.id.table_player_closewise_seven);
		chipBadge = findViewById(R.id.table_player_closewise_eight);
		chipPanel = findViewById(R.id.table_player_closewise_nine);

		avatarBgSeat0 = (ImageView) findViewById(R.id.table_button_clockwise_one);
		avatarBgSeat1 = (ImageView) findViewById(R.id.table_button_clockwise_two);
		avatarView = (ImageView) findViewById(R.id.table_button_clockwise_three);
		chipImage = (ImageView) findViewById(R.id.table_button_clockwise_four);
		dealerButtonImage = (ImageView) findViewById(R.id.table_button_clockwise_five);
		seatSixButton = (ImageView) findViewById(R.id.table_button_clockwise_six);
		seatSevenButton = (ImageView) findViewById(R.id.table_button_clockwise_seven);
		seatEightButton = (ImageView) findViewById(R.id.table_button_clockwise_eight);
		pokerImageLeftA = (ImageView) findViewById(R.id.table_button_clockwise_nine);
		pokerImageRightA = (ImageView) findViewById(R.id.table_player_gift_1);
		pokerImageLeftB = (ImageView) findViewById(R.id.table_player_gift_2);
		pokerImageRightB = (ImageView) findViewById(R.id.table_player_gift_3);
		pokerImageLeftC = (ImageView) findViewById(R.id.table_player_gift_4);
		pokerImageRightC = (ImageView) findViewById(R.id.table_player_gift_5);
		pokerImageLeftD = (ImageView) findViewById(R.id.table_player_gift_6);
		pokerImageRightD = (ImageView) findViewById(R.id.table_player_gift_7);
		pokerImageLeftE = (ImageView) findViewById(R.id.table_player_gift_8);
		pokerImageRightE = (ImageView) findViewById(R.id.table_player_gift_9);
		leftCardOneImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_one_img);
		leftCardTwoImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_two_img);
		leftCardThreeImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_three_img);
		leftCardFourImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_four_img);
		leftCardFiveImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_five_img);
		leftCardSixImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_six_img);
		leftCardSevenImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_seven_img);
		leftCardEightImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_eight_img);
		leftCardNineImage = (ImageView) findViewById(R.id.table_player_smallpoker_left_nine_img);
		chatIcon = (ImageView) findViewById(R.id.table_player_smallpoker_right_one_img);
		rightCardTwoImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_two_img);
		rightCardThreeImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_three_img);
		checkImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_four_img);
		callImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_five_img);
		rightCardSixImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_six_img);
		chipIconView = (ImageView) findViewById(R.id.table_player_smallpoker_right_seven_img);
		rightCardEightImage = (ImageView) findViewById(R.id.table_player_smallpoker_right_eight_img);
		cardIconView = (ImageView) findViewById(R.id.table_player_smallpoker_right_nine_img);
		chipOneLayout = findViewById(R.id.table_chip_clockwise_one_layout);
		chipTwoLayout = findViewById(R.id.table_chip_clockwise_two_layout);
		actionPanel = findViewById(R.id.table_chip_clockwise_three_layout);
		actionPanel2 = findViewById(R.id.table_chip_clockwise_four_layout);
		checkPanel = findViewById(R.id.table_chip_clockwise_five_layout);
		chipSixLayout = findViewById(R.id.table_chip_clockwise_six_layout);
		chipSevenLayout = findViewById(R.id.table_chip_clockwise_seven_layout);
		buttonPanel = findViewById(R.id.table_chip_clockwise_eight_layout);
		allInPanel = findViewById(R.id.table_chip_clockwise_nine_layout);
		chipOneImage = (ImageView) findViewById(R.id.table_chip_clockwise_one_drawable);
		chipTwoImage = (ImageView) findViewById(R.id.table_chip_clockwise_two_drawable);
		chipThreeImage = (ImageView) findViewById(R.id.table_chip_clockwise_three_drawable);
		chipFourImage = (ImageView) findViewById(R.id.table_chip_clockwise_four_drawable);
		chipFiveImage = (ImageView) findViewById(R.id.table_chip_clockwise_five_drawable);
		chipSixImage = (ImageView) findViewById(R.id.table_chip_clockwise_six_drawable);
		chipSevenImage = (ImageView) findViewById(R.id.table_chip_clockwise_seven_drawable);
		chipEightImage = (ImageView) findViewById(R.id.table_chip_clockwise_eight_drawable);
		chipNineImage = (ImageView) findViewById(R.id.table_chip_clockwise_nine_drawable);
		balanceText = (TextView) findViewById(R.id.table_chip_clockwise_one);
		chipTwoText = (TextView) findViewById(R.id.table_chip_clockwise_two);
		chipThreeText = (TextView) findViewById(R.id.table_chip_clockwise_three);
		chipFourText = (TextView) findViewById(R.id.table_chip_clockwise_four);
		betText = (TextView) findViewById(R.id.table_chip_clockwise_five);
		chipSixText = (TextView) findViewById(R.id.table_chip_clockwise_six);
		chipSevenText = (TextView) findViewById(R.id.table_chip_clockwise_seven);
		chipEightText = (TextView) findViewById(R.id.table_chip_clockwise_eight);
		chipNineText = (TextView) findViewById(R.id.table_chip_clockwise_nine);
		communalCardOneImage = (ImageView) findViewById(R.id.table_common_pokerone_img);
		communalCardTwoImage = (ImageView) findViewById(R.id.table_common_pokertwo_img);
		communalCardThreeImage = (ImageView) findViewById(R.id.table_common_pokerthree_img);
		communalCardFourImage = (ImageView) findViewById(R.id.table_common_pokerfour_img);
		communalCardFiveImage = (ImageView) findViewById(R.id.table_common_pokerfive_img);
		collectChipOneImage = (ImageView) findViewById(R.id.table_collectChip_anim_one_iv);
		collectChipTwoImage = (ImageView) findViewById(R.id.table_collectChip_anim_two_iv);
		collectChipThreeImage = (ImageView) findViewById(R.id.table_collectChip_anim_three_iv);
		collectChipFourImage = (ImageView) findViewById(R.id.table_collectChip_anim_four_iv);
		collectChipFiveImage = (ImageView) findViewById(R.id.table_collectChip_anim_five_iv);
		collectChipSixImage = (ImageView) findViewById(R.id.table_collectChip_anim_six_iv);
		collectChipSevenImage = (ImageView) findViewById(R.id.table_collectChip_anim_seven_iv);
		collectChipEightImage = (ImageView) findViewById(R.id.table_collectChip_anim_eight_iv);
		collectChipNineImage = (ImageView) findViewById(R.id.table_collectChip_anim_nine_iv);
		addMoneyOneText = (TextView) findViewById(R.id.table_add_money_anim_one_tx);
		addMoneyTwoText = (TextView) findViewById(R.id.table_add_money_anim_two_tx);
		addMoneyThreeText = (TextView) findViewById(R.id.table_add_money_anim_three_tx);
		addMoneyFourText = (TextView) findViewById(R.id.table_add_money_anim_four_tx);
		addMoneyFiveText = (TextView) findViewById(R.id.table_add_money_anim_five_tx);
		addMoneySixText = (TextView) findViewById(R.id.table_add_money_anim_six_tx);
		addMoneySevenText = (TextView) findViewById(R.id.table_add_money_anim_seven_tx);
		addMoneyEightText = (TextView) findViewById(R.id.table_add_money_anim_eight_tx);
		addMoneyNineText = (TextView) findViewById(R.id.table_add_money_anim_nine_tx);

		for (byte i = 0; i < 9; i++) {
			View v = seatView(i);
			ViewHolder vh = new ViewHolder();
			vh.avatar = (ImageView) v.findViewById(R.id.table_player_sitdown_img);
			vh.container = v.findViewById(R.id.table_player_portrait_linear);
			vh.nameText = (TextView) v.findViewById(R.id.table_player_portrait_info);
			vh.actionButton = (ImageButton) v.findViewById(R.id.table_player_portrait_picture);
			vh.chipsText = (TextView) v.findViewById(R.id.table_player_portrait_chip);
			vh.dealerIcon = (ImageView) v.findViewById(R.id.table_player_vip);
			vh.winIcon = (ImageView) v.findViewById(R.id.table_others_player_pokerone_img);
			vh.frameIcon = (ImageView) v.findViewById(R.id.table_others_player_pokertwo_img);
			vh.progressView = (RectProgressView) v.findViewById(R.id.table_player_timer);
			vh.badge = (ImageView) v.findViewById(R.id.table_player_winner);
			v.setTag(vh);
		}
	}
	
	void startCountdown(PacketReader packet) {
		if (!isRoundFinished()) {
			// 启动倒计时
			if (countdownTimer == null) {
				countdownTimer = new Timer();
			}
			if (countdownTask == null) {
				countdownTask = new TableTimerTask(this);
				countdownTimer.schedule(countdownTask, 1000, 1000);
			}
		}
	}

	/**
	 * 将服务器端的座位号映射为界面中的座位索引。
	 * @param seatId 服务器端的座位号
	 * @return 对应的界面中的座位索引，未知座位号返回-1
	 */
	int toSeatIndex(int seatId) {
		switch (seatId) {
		case 1: return 0;
		case 2: return 1;
		case 3: return 6;
		case 4: return 5;
		case 5: return 7;
		case 6: return 4;
		case 7: return 3;
		case 9: return 2;
		case 10: return 8;
		default: return -1;
		}
	}

	private View getChipLayout(byte seatNO) {
		switch(seatNO) {
		case 0: return chipOneLayout;
		case 1: return chipTwoLayout;
		case 2: return actionPanel;
		case 3: return actionPanel2;
		case 4: return checkPanel;
		case 5: return chipSixLayout;
		case 6: return chipSevenLayout;
		case 7: return buttonPanel;
		case 8: return allInPanel;
		default: return chipOneLayout;
		}
	}

	private void stopImageLoader() {
		if (imageLoader2 != null) {
			imageLoader2.clearMemoryCache();
		}
	}

	void checkRoundStart(PacketReader packet) {
		byte visibleRound = packet.getByte(Byte.valueOf((byte) 1));
		byte realRound = packet.getByte(Byte.valueOf((byte) 2));

		if (realRound < visibleRound) {
			refreshSeatChipsAfterRound();
		}
	}

	/** 按座位索引取左边小牌图片 */
	private ImageView getLeftCardImage(byte index) {
		switch (index) {
		case 0: return leftCardOneImage;
		case 1: return leftCardTwoImage;
		case 2: return leftCardThreeImage;
		case 3: return leftCardFourImage;
		case 4: return leftCardFiveImage;
		case 5: return leftCardSixImage;
		case 6: return leftCardSevenImage;
		case 7: return leftCardEightImage;
		case 8: return leftCardNineImage;
		default:
			return leftCardOneImage;
		}
	}

	/** 刷新牌桌上全部座位 */
	private void updateAllSeats() {
		if (gameTable == null) {
			return;
		}

		seatMap = gameTable.getSeats();
		if (seatMap == null) {
			return;
		}

		HashMap<Byte, PlayerSeat> tempMap = (HashMap<Byte, PlayerSeat>)seatMap.clone();
		if (tempMap != null && tempMap.size() > 0) {
			Set<Byte> keySet = tempMap.keySet();
			for (byte key : keySet) {
				PlayerSeat seat = tempMap.get(key);
				if (seat != null) {
					updateSeat(key, seat);
				}
			}
		}
	}

	/** 发送牌桌上全部座位的座位号 */
	void sendSeatInfo(int count) {
		if (gameTable == null) {
			return;
		}

		seatMap = gameTable.getSeats();
		HashMap<Byte, PlayerSeat> tempMap = (HashMap<Byte, PlayerSeat>)seatMap.clone();
		if (tempMap == null || tempMap.size() <= 0) {
			return;
		}

		Collection<PlayerSeat> collection = tempMap.values();
		byte seatNum = (byte)collection.size();
		int[] seatNOs = new int[seatNum];
		Iterator<PlayerSeat> it = collection.iterator();
		int index = 0;
		while (it.hasNext()) {
			PlayerSeat seatInfo = it.next();
			seatNOs[index++] = seatInfo.getSeatId();
		}
		SdkManager.getServiceStore().buyProp((byte)3, count, seatNum, seatNOs);
	}

	void handleSeatTurn(PacketReader packet) {
		// Runs before the null checks, so the waiting dialog is closed even when no table or game
		// state exists yet.
		closeProgressDialog();
		if (gameTable == null) {
			return;
		}
		byte activeSeat = packet.getByte(Byte.valueOf((byte) 1));
		int round = packet.getInt((byte) 2);
		long raiseUpTo = packet.getLong((byte) 3);
		if (gameState != null) {
			if (gameState.getPropId() == round) {
				hideView(actionButtonTwo);
				fastStart = false;

				disableTopButtons();

				setSeatDimmed((byte) 5, false);
				gameState.setSelected(false);
				gameState.setState((byte) -1);
				gameState.setPrice(raiseUpTo);

				if (betManager != null) {
					betManager.setPresetAction((byte)0);
					betManager.setPresetOption((byte)0);
				}

				refreshSeats();
			} else {
				updateSeatPlayer(activeSeat);
			}

			setSeatChipsVisible(activeSeat, true);

			updateSeatVisibility(activeSeat, false);
		}
	}

	/** 按座位索引取右边小牌图片 */
	private ImageView getRightCardImage(byte index) {
		switch (index) {
		case 0: return chatIcon;
		case 1: return rightCardTwoImage;
		case 2: return rightCardThreeImage;
		case 3: return checkImage;
		case 4: return callImage;
		case 5: return rightCardSixImage;
		case 6: return chipIconView;
		case 7: return rightCardEightImage;
		case 8: return cardIconView;
		default:
			return chatIcon;
		}
	}
    private View seatContainerSeven;
    private View seatContainerEight;
    private ImageView seatOneImage;
    private ImageView seatTwoImage;
    private ImageView seatThreeImage;
    private ImageView seatFourImage;
    private ImageView seatFiveImage;
    private ImageView seatSixImage;
    private TextView potLabel;
    private TextView phaseLabel;
    private ImageView seatSevenImage;
    private ImageView seatEightImage;
    private ImageView seatNineImage;
    private ImageView seatTenImage;
    private View potFrame;
    private TextView scoreText;
    private View seatContainerTen;
    private View seatContainerOne;
    private View seatContainerTwo;
    private View seatContainerThree;
    private View seatContainerFour;
    private View seatContainerFive;
    private View seatContainerSix;
    private ImageButton exitButton = null;
    private ArrayList<Byte> boardCards = null;
    private float lightAngle = 0.0F;
    private String appVersionName = "";

    final void refreshTable() {
        clearCoverImages();
        updateHandCards((ArrayList) null);
        currentNotice = getPotText();
        clearSeatBets();
        hideSeatAvatars();
        resetAllViews();
        resetAllSeats();

        if (gameTable != null && gameState != null) {
            betManager = gameTable.getBlindRules();

            if (betManager != null) {
                seatMap = gameTable.getSeats();
                animateSeatChips(seatMap, 100);

                byte currentSeatIndex = betManager.getCurrentSeat();
                byte smallBlindSeat = betManager.getSmallBlindSeat();
                byte bigBlindSeat = betManager.getBigBlindSeat();
                boolean isVisible;

                if (gameState.isSelected()) {
                    isVisible = false;
                } else {
                    isVisible = true;
                }

                for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
                    com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = seatMap.get(seatIndex);

                    if (playerSeat == null) {
                        updatePlayerSeat(seatIndex, Boolean.valueOf(isVisible), null);
                    } else {
                        if (smallBlindSeat == playerSeat.getAction()) {
                            playerSeat.setPosition((byte) 101);
                            playerSeat.setBalance(gameTable.getMinBet());
                        } else if (bigBlindSeat == playerSeat.getAction()) {
                            playerSeat.setPosition((byte) 102);
                            playerSeat.setBalance(gameTable.getMaxBet());
                        } else {
                            playerSeat.setPosition((byte) 104);
                        }

                        positionLight(seatIndex);
                        animateSeatBet(seatIndex, playerSeat);
                        updatePlayerSeat(seatIndex, Boolean.valueOf(isVisible), playerSeat);
                    }
                }

                hideBottomButtons();
                showCardState();
                animateChipMove();
                highlightSeat(currentSeatIndex);
                updateHandScore();

                // Per-key counter stored in preferences, capped at 75
                if (gameState.isSelected() && !"".equals(appVersionName)) {
                    int launchCount = preferences.getInt(appVersionName, 0);

                    if (launchCount < 75) {
                        preferences.edit().putInt(appVersionName, ++launchCount).commit();
                    }
                }
            }
        }
    }

    void showBoardCards(PacketReader reader) {
        if (gameTable != null) {
            ArrayList<Byte> cards = gameTable.getCardIds();

            if (cards != null && cards.size() != 0) {
                showHiddenCard(0, CommonResources.getInstance().getPokerCardRes(cards.get(0).byteValue()));

                if (tableInfo != null) {
                    updateChatCount(tableInfo.publicCard123Sound);
                }

                uiHandler.postDelayed(new SeatThreeUpdateTask(this, cards), 700L);
                updateHandScore();
            }
        }
    }

    private View seatView(byte seatIndex) {
        switch (seatIndex) {
            case (byte) 0:
                return seatOneView;
            case (byte) 1:
                return dealerView;
            case (byte) 2:
                return seatThreeView;
            case (byte) 3:
                return cardsPanel;
            case (byte) 4:
                return actionPanel3;
            case (byte) 5:
                return playerViewB;
            case (byte) 6:
                return seatSevenView;
            case (byte) 7:
                return chipBadge;
            case (byte) 8:
                return chipPanel;
            default:
                return seatOneView;
        }
    }

    private void updateHandScore() {
        if (boardCards == null) {
            boardCards = new ArrayList<>();
        }

        boardCards.clear();

        if (gameTable != null && betManager != null) {
            byte card1 = betManager.getFirstCard();
            byte card2 = betManager.getSecondCard();

            if (card1 != 0 && card2 != 0) {
                boardCards.add(card1);
                boardCards.add(card2);
                byte[] cardBytes = new byte[boardCards.size()];
                int index = 0;
                Iterator<Byte> iterator = boardCards.iterator();

                while (iterator.hasNext()) {
                    cardBytes[index] = iterator.next();
                    index++;
                }

                handScore = PokerHandEvaluator.evaluateHand(cardBytes);
                countText.setText(new StringBuilder().append(11 - handScore).toString());
                ArrayList<Byte> boardCardList = gameTable.getCardIds();

                if (boardCardList != null && boardCardList.size() != 0) {
                    boardCards.addAll(boardCardList);
                    cardBytes = new byte[boardCards.size()];
                    index = 0;
                    iterator = boardCards.iterator();

                    while (iterator.hasNext()) {
                        cardBytes[index] = iterator.next();
                        index++;
                    }

                    handScore = PokerHandEvaluator.evaluateHand(cardBytes);
                    countText.setText(new StringBuilder().append(11 - handScore).toString());
                }
            }
        }
    }

    void handleBet(PacketReader reader) {
        boolean shouldHide = true;
        int seatId = reader.getInt((byte) 3);
        byte actionType = reader.getByte(Byte.valueOf((byte) 1));

        if (gameTable != null && gameState != null) {
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = gameTable.findSeatById(seatId);

            if (playerSeat != null) {
                byte seatIndex = playerSeat.getAction();

                if (gameState.isSelected()) {
                    shouldHide = false;
                }

                hideView(dealerImage);

                if (actionType == 2 || actionType == 3) {
                    resetTimers2();

                    if (tableInfo != null) {
                        updateChatCount(tableInfo.foldSound);
                    }

                    updatePlayerSeat(seatIndex, Boolean.valueOf(shouldHide), playerSeat);
                } else {
                    animateSeatBet(seatIndex, playerSeat);
                }

                setCommunityCardsVisible(false);
            }
        }
    }

    private void showScoreText() {
        countText.setVisibility(View.VISIBLE);
    }

    private void highlightSeat(byte activeSeat) {
        resetTimers2();
        byte actionSeat = (byte) 20;

        if (gameTable != null) {
            actionSeat = gameTable.getActionSeat();
        }

        for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
            if (activeSeat == seatIndex) {
                RectProgressView progressView = seatProgress(seatIndex);

                if (progressView != null) {
                    byte myActionSeat = -1;

                    if (gameState != null) {
                        myActionSeat = gameState.getState();
                    }

                    if (myActionSeat == activeSeat && tableInfo != null) {
                        updateChatCount(tableInfo.myTurnSound);
                    }

                    positionLight(activeSeat);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.start(actionSeat, myActionSeat == activeSeat);
                }
            }
        }
    }

    void handleRoundEnd(PacketReader reader) {
        resetRoundFlags();
    }

    /**
     * Every seat view must carry a ViewHolder tag. A view without one fails on the field
     * access.
     */
    private RectProgressView seatProgress(byte seatIndex) {
        View seatView = getSeatView(seatIndex);
        return seatView != null ? ((ViewHolder) seatView.getTag()).progressView : null;
    }

    private void hideScoreText() {
        countText.setVisibility(View.INVISIBLE);
    }

    void handleSeatTimer(PacketReader reader) {
        int playerId = reader.getInt(Byte.valueOf((byte) 1));
        int actionType = reader.getInt(Byte.valueOf((byte) 2));
        showAddFriendAnim(playerId, actionType, false);
    }

    final void refreshSections() {
        hideSeatIcon(0);
        hideSeatIcon(1);
    }

    // Turns the spotlight image from its last angle toward the given seat
    private void positionLight(byte seatIndex) {
        View lightContainerSeat = getSeatView(seatIndex);
        int positionType = seatSlotIndex(seatIndex);
        float deltaX = (float) getResources().getDimensionPixelSize(R.dimen.layx400);
        float deltaY = (float) getResources().getDimensionPixelSize(R.dimen.layy300);
        float left = (float) lightContainerSeat.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx120);
        float top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy120);

        if (positionType == 0) {
            left = (float) lightContainerSeat.getLeft() - (float) getResources().getDimensionPixelSize(R.dimen.layx50);
            top = (float) lightContainerSeat.getTop() - (float) getResources().getDimensionPixelSize(R.dimen.layy170);
        }

        if (positionType == 1) {
            left = (float) lightContainerSeat.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx400);
            top = (float) lightContainerSeat.getTop() - (float) getResources().getDimensionPixelSize(R.dimen.layy300);
        }

        if (positionType == 2) {
            left = (float) lightContainerSeat.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx500);
            top = (float) lightContainerSeat.getTop() - (float) getResources().getDimensionPixelSize(R.dimen.layy50);
        }

        if (positionType == 3) {
            left = (float) lightContainerSeat.getLeft() - (float) getResources().getDimensionPixelSize(R.dimen.layx20);
            top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy50);
        }

        if (positionType == 4) {
            left = (float) lightContainerSeat.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx120);
            top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy180);
        }

        if (positionType == 5) {
            left = (float) lightContainerSeat.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx80);
            top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy120);
        }

        if (positionType == 6) {
            left = (float) lightContainerSeat.getLeft() - (float) getResources().getDimensionPixelSize(R.dimen.layx80);
            top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy120);
        }

        if (positionType == 7) {
            left = (float) lightContainerSeat.getLeft() - (float) getResources().getDimensionPixelSize(R.dimen.layx20);
            top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy20);
        }

        if (positionType == 8) {
            left = (float) lightContainerSeat.getLeft() - (float) getResources().getDimensionPixelSize(R.dimen.layx50);
            top = (float) lightContainerSeat.getTop() - (float) getResources().getDimensionPixelSize(R.dimen.layy80);
        }

        lightImage = (ImageView) findViewById(R.id.light_img);
        setViewBackground((View) lightImage, R.drawable.light_img,
                getResources().getDimensionPixelSize(R.dimen.layx90),
                getResources().getDimensionPixelSize(R.dimen.layy300));
        showView(lightImage);
        RotationHelper rotationHelper = new RotationHelper();
        float angle = rotationHelper.angleBetween(deltaX, deltaY,
                (float) lightImage.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx155),
                (float) lightImage.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy120), left, top);

        if (angle > 180.0F) {
            lightImage.clearAnimation();
            hideView(lightImage);
            angle = -(360.0F - angle);

            if (lightAngle > 0.0F) {
                lightAngle = 0.0F;
            }
        }

        showView(lightImage);
        rotationHelper.rotateView(lightAngle, angle, lightImage);
        lightAngle = angle;
    }

    void handleDealer(PacketReader reader) {
        int dealerSeatId = reader.getInt(Byte.valueOf((byte) 1));
        int actionType = reader.getInt(Byte.valueOf((byte) 2));
        playInteraction(dealerSeatId, actionType);
    }

    private void refreshSeatStates() {
        if (gameTable != null) {
            seatMap = gameTable.getSeats();

            if (seatMap != null && seatMap.size() != 0) {
                Set<Byte> seatKeys = seatMap.keySet();

                if (seatKeys != null && seatKeys.size() != 0) {
                    Iterator<Byte> iterator = seatKeys.iterator();

                    while (iterator.hasNext()) {
                        byte seatIndex = iterator.next();
                        View seatContainer = getSeatView(seatIndex);
                        com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat = seatMap.get(seatIndex);

                        if (seatContainer != null) {
                            if (seat.getCount() != 0) {
                                showView(seatContainer);
                            } else {
                                hideView(seatContainer);
                            }
                        }
                    }
                }
            }
        }
    }

    private void clearSeatImages(byte seatIndex) {
        ImageView rightBgImage = getRightCardImage(seatIndex);
        ImageView leftBgImage = getLeftCardImage(seatIndex);
        hideView(rightBgImage);
        hideView(leftBgImage);
    }

    void startReconnectThread(PacketReader reader) {
        new Thread(new ResetRunnable(this)).start();
    }

    final void resetTimers2() {
        for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
            RectProgressView progressView = seatProgress(seatIndex);

            if (progressView != null) {
                progressView.stop();
                progressView.setVisibility(View.INVISIBLE);
            }
        }
    }

    void showSeatButton(byte activeSeat) {
        for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
            int buttonId = buttonId(seatIndex);

            if (buttonId != 0) {
                ImageView buttonImage = (ImageView) findViewById(buttonId);

                if (buttonImage != null) {
                    if (activeSeat == seatIndex) {
                        buttonImage.setVisibility(View.VISIBLE);
                    } else {
                        buttonImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    void handleActionAnimation(PacketReader reader) {
        int seatId = reader.getInt((byte) 8);
        int actionType = reader.getInt((byte) 9);
        long previousChips = reader.getLong((byte) 5);
        long currentChips = reader.getLong((byte) 6);
        int foldState = reader.getInt((byte) 7);
        int dealerSeat = reader.getInt(Byte.valueOf((byte) 2));
        showGiveChipsAnim(seatId, actionType, dealerSeat);
        updateChips(seatId, actionType, previousChips, currentChips, foldState);
    }

    private int buttonId(byte seatIndex) {
        int buttonId;

        switch (seatSlotIndex(seatIndex)) {
            case 0:
                buttonId = R.id.table_button_clockwise_one;
                break;
            case 1:
                buttonId = R.id.table_button_clockwise_two;
                break;
            case 2:
                buttonId = R.id.table_button_clockwise_three;
                break;
            case 3:
                buttonId = R.id.table_button_clockwise_four;
                break;
            case 4:
                buttonId = R.id.table_button_clockwise_five;
                break;
            case 5:
                buttonId = R.id.table_button_clockwise_six;
                break;
            case 6:
                buttonId = R.id.table_button_clockwise_seven;
                break;
            case 7:
                buttonId = R.id.table_button_clockwise_eight;
                break;
            case 8:
                buttonId = R.id.table_button_clockwise_nine;
                break;
            default:
                buttonId = 0;
        }

        return buttonId;
    }

    final void leaveTable() {
        SdkManager.getServiceStore().disconnect();
        finish();
        startActivity(new Intent(this, LoginView.class));
    }

    void handleChatMessage(PacketReader reader) {
        byte chatType = reader.getByte(Byte.valueOf((byte) 2));

        if (chatType == 1 || chatType == 2 || chatType == 3 || chatType == 7) {
            com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo seatInfo = new com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo();
            seatInfo.setTableId(reader.getInt(Byte.valueOf((byte) 1)));
            seatInfo.setStatus(reader.getByte(Byte.valueOf((byte) 2)));
            seatInfo.setLevel(reader.getShort(Byte.valueOf((byte) 3)));
            String nickname = reader.getString((byte) 4);

            // Type 1 carries the index of a fixed chat phrase
            if (chatType == 1 && nickname != null && !"".equals(nickname)) {
                try {
                    int wordIndex = Integer.parseInt(nickname);
                    nickname = getChatFixedWord(wordIndex);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }

            seatInfo.setNickname(nickname);
            seatInfo.setRank(reader.getShort(Byte.valueOf((byte) 5)));
            seatInfo.setAvatarUrl(reader.getString(Byte.valueOf((byte) 6)));
            onTableMessage(seatInfo);

            if (chatType == 1 || chatType == 2) {
                chatHistory.add(seatInfo);

                if (chatText != null) {
                    chatText.setText(new StringBuilder()
                            .append(seatInfo.getAvatarUrl())
                            .append(resources.getString(R.string.colon))
                            .append(seatInfo.getNickname()).toString());
                }
            }

            if (chatHistory.size() > 100) {
                chatHistory.remove(0);
            }

            if (chatPopup != null && chatPopup.isShowing()) {
                if (chatAdapter != null) {
                    chatAdapter.add(seatInfo);
                    chatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    final void startFlashAnimation() {
        showView(flashImage);
        flashImage.startAnimation(flashAnimation);
    }

    void showHoleCards(byte seatIndex) {
        if (gameTable != null) {
            if (cardCoverLeft.getBackground() != null && cardCoverRight.getBackground() != null) {
                showBottomButtons();
            } else if (betManager != null) {
                byte card1Id = betManager.getFirstCard();
                byte card2Id = betManager.getSecondCard();

                if (card1Id != 0 && card2Id != 0) {
                    int card1Resource = CommonResources.getInstance().getPokerCardRes(card1Id);
                    int card2Resource = CommonResources.getInstance().getPokerCardRes(card2Id);
                    setViewBackground((View) cardCoverLeft, card1Resource,
                            getResources().getDimensionPixelSize(R.dimen.layx55),
                            getResources().getDimensionPixelSize(R.dimen.layy77));
                    Bitmap bitmap = getSeatBitmap(card2Resource,
                            resources.getDimensionPixelSize(R.dimen.layx55),
                            resources.getDimensionPixelSize(R.dimen.layy77));
                    cardCoverRight.setBackgroundDrawable(
                            CommonResources.getInstance().rotateBitmap(bitmap, 15));

                    ImageView rightBgImage = getRightCardImage(seatIndex);
                    ImageView leftBgImage = getLeftCardImage(seatIndex);
                    hideView(rightBgImage);
                    hideView(leftBgImage);
                    showBottomButtons();
                    showScoreText();
                }
            }
        }
    }
    private GridView tableGrid;
    private TextView tableText1;
    private TextView tableText2;
    private TextView tableText3;
    private TextView tableText4;
    private ImageButton actionButton = null;
    boolean isRoundOne = false;
    boolean isRoundTwo = false;
    boolean isRoundFour = false;
    SoundBinder soundBinder = null;
    private Dialog currentDialog = null;
    
    private ImageView getSeatAvatar2(byte seat) {
    	final int index = seatSlotIndex(seat);
        ImageView v;
        switch (index) {
        case 0:
        	v = pokerImageRightA;
        	break;
        case 1:
        	v = pokerImageLeftB;
            break;
        case 2:
        	v = pokerImageRightB;
            break;
        case 3:
        	v = pokerImageLeftC;
            break;
        case 4:
        	v = pokerImageRightC;
            break;
        case 5:
        	v = pokerImageLeftD;
            break;
        case 6:
        	v = pokerImageRightD;
            break;
        case 7:
        	v = pokerImageLeftE;
        	break;
        case 8:
        	v = pokerImageRightE;
            break;
        default:
        	v = pokerImageRightA;
            break;
        }
        return v;
    }
    
   
    /**
     * 停止启动动画
     */
    final void clearLoadingAnimation(){
        hideView(flashImage);
        flashImage.clearAnimation();
    }
    
    
	/**
	 * 更新玩家的筹码信息
	 * 
	 * @param packetReader
	 */
	void  updatePlayerChips(PacketReader packetReader) {
		int chips = packetReader.getInt((byte) 1);
		byte sn = packetReader.getByte((byte) 2);
		
		if(gameTable != null){
			PlayerSeat player = gameTable.getSeat(sn);
			if (player != null) {
				player.setBet((short) chips);
				loadSeatAvatar(sn, player);
			}
		}
		
		
		}
		private View getSeatView(byte sn){
			
			final int index = seatSlotIndex(sn);
			View v;
			switch (index) {
			case 0:v = seatOneView;break;
			case 1:v = dealerView;break;
			case 2:v = seatThreeView;break;
			case 3:v = cardsPanel;break;
			case 4:v = actionPanel3;break;
			case 5:v = playerViewB;break;
			case 6:v = seatSevenView;break;
			case 7:v = chipBadge;break;
			case 8:v = chipPanel;break;
			default:v = seatOneView;
			}
			
			return v;
			
		}

	synchronized final void restartTable(){
		finish();
		 Intent intent = new Intent();
		 intent.putExtra("RoomMaxPlayerNums", (byte) seatCount);
		 intent.putExtra("FastStart", false);
		 intent.putExtra("backToFront", 40);
		 intent.putExtra("roomType", roomType);
		 intent.putExtra("roomId", roomId);
		 intent.putExtra("smallBlind", smallBlind);
		 intent.putExtra("bigBlind", bigBlind);
		 intent.setClass(TableView.this, TableView.class);
		 startActivity(intent);
		
	}
	void updateSeatChips(PacketReader packetReader) {
		if(gameTable!=null){ 
			int chips = packetReader.getInt((byte) 1);
			int[] loserSnList = (int[]) packetReader.get((byte) 5);
			if (loserSnList != null && loserSnList.length != 0) {
				for (final int sn : loserSnList) {
					final PlayerSeat seat = gameTable.findSeatById(sn);
					if (seat != null) {
						seat.setBet((short) chips);
						 loadSeatAvatar(seat.getAction(), seat);

					}
				}
			}
		}
	
	}
	
	private TextView getSeatNameView(byte seat) {
		final int index = seatSlotIndex(seat);
        TextView v;
        switch (index) {
        case 0:
        	v=balanceText;
        	break;
        case 1:
        	v = chipTwoText;
            break;
        case 2:
        	v = chipThreeText;
            break;
        case 3:
        	v = chipFourText;
            break;
        case 4:
        	v=betText;
            break;
        case 5:
        	v = chipSixText;
            break;
        case 6:
        	v = chipSevenText;
            break;
        case 7:
        	v = chipEightText;
        	break;
        case 8:
        	v = chipNineText;
        	
            break;
        default:
        	v=balanceText;
            break;
        }
        return v;
	}

	final void dismissCurrentDialog(){
        if(currentDialog!=null&&currentDialog.isShowing()){
            currentDialog.dismiss();
            currentDialog=null;
        }
    }
	 
    /**
	 * 显示其他玩家的手牌
	 */
    void updateSeatPhotos(PacketReader packetReader) {
        final int sn = packetReader.getInt((byte) 1);
        final byte handCard1 = packetReader.getByte((byte) 2);
        final byte handCard2 = packetReader.getByte((byte) 3);
        
        if (sn == 0)
            return;
        if (handCard1 == 0){
        	return;
        }
        if (handCard2 == 0)
        	return;
        if(sn==gameState.getPropId()) return;
        final byte seat = gameTable.findSeatById(sn).getAction();
        ImageView cardImage1 = getSeatIcon(seat, true);
        ImageView cardImage2 = getSeatIcon(seat, false);
        if (cardImage1 == null || cardImage2 == null) {
            return;
        }
        
        clearSeatImages(seat);
        showView(cardImage1);
        showView(cardImage2);
        int width = resources.getDimensionPixelSize(R.dimen.layx56);
        int height = resources.getDimensionPixelSize(R.dimen.layy84);
        setViewBackground((View) cardImage1, CommonResources.getInstance().getPokerCardRes(handCard1),width,height);
        setViewBackground((View) cardImage2, CommonResources.getInstance().getPokerCardRes(handCard2),width,height);
        
    }

    public int onNetworkError(int currentState) {
    		networkBroken = true; 
    	
    	AppUtils.logDebug("TableView", "onNetworkError===1==========network break.error:" + currentState);
    	return 0;
    	
    }

    
	/**
	 * 获取缓存中的图片
	 * 
	 * @param key
	 * @return
	 */
	public Bitmap getCachedBitmap(String key) {
		return bitmapCache.get(key);
	}

    public View findChildView(View head, int id) {
        View v = head.findViewById(id);
        if(v==null){
            return null;
        }
        
        return v;
    }
    
    
	//缓存图片
	public void cacheBitmap(String key, Bitmap bitmap) {
		if(getCachedBitmap(key)!=null) return;
		bitmapCache.put(key, bitmap);
	}
    void showChampionshipGameOver(PacketReader packetReader) {
        //数据解析
        final short rank = packetReader.getShort((byte) 1);
        final int award = packetReader.getInt((byte) 3);
        final byte enable = packetReader.getByte((byte) 4);
        String tempName = "";
        if (rank == 1) {
            tempName = getString(R.string.championship_rank_the_first);
        } else if (rank == 2){
            tempName = getString(R.string.championship_rank_the_second);
        } else if (rank == 3) {
            tempName = getString(R.string.championship_rank_the_third);
        } else {
            tempName = getString(R.string.championship_gameover_title, String.valueOf(rank));
        }
        
        String award_des = "";
        if (award > 0) {
            award_des = getString(R.string.championship_gameover_title2, CommonResources.getInstance().formatWithCommas(award));
        } else {
            award_des = getString(R.string.championship_rank_no_award_money);
        }
        
        //UI
        LayoutInflater layoutInf = LayoutInflater.from(this);
        gameOverView = layoutInf.inflate(R.layout.championship_gameover_dialog, null);
        ViewUtils.setClickListenerInView(gameOverView, R.id.championship_gameover_continue_look, gameOverClickListener);
        ViewUtils.setClickListenerInView(gameOverView, R.id.championship_gameover_back_hall, gameOverClickListener);
        ViewUtils.setTextInView(gameOverView, R.id.championship_gameover_rank, tempName);
        ViewUtils.setTextInView(gameOverView, R.id.championship_gameover_get_money, award_des);
        if (enable == 0) {
            Button tableBtn = (Button)gameOverView.findViewById(R.id.championship_gameover_continue_look);
            tableBtn.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
            tableBtn.setClickable(false);
            tableBtn.setVisibility(View.GONE);
        }
        championDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
        
        int width = resources.getDimensionPixelSize(R.dimen.layx470);
        int height = resources.getDimensionPixelSize(R.dimen.layy326);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,height);
        
        championDialog.setCancelable(false);
        championDialog.addContentView(gameOverView, lp);
        championDialog.show();
    }
    
    //===========================定时赛===============================//
    Dialog enterRoomDialog = null;
    @Override
    protected void showChampionshipBroadcast() {
        dismissDialog(enterRoomDialog);
        ChampionshipData champion = SdkManager.getDataStore().getChampionshipData();
        if (champion == null) {
            return;
        }
        ChampionshipBroadcast broadcast = champion.getBroadcast();
        if (broadcast == null) {
            return;
        }
        ChampionshipListInfo info = champion.getListInfo(broadcast.getValue());
        if(info == null){
            return;
        }
        
        String beginTime = String.valueOf(broadcast.getValue());
        long tax = info.getFirstPrize();
        String strTax;
        if(tax == 500000){
            strTax = getString(R.string.championship_name_50w);
        }else if(tax == 1000000){
            strTax = getString(R.string.championship_name_100w);
        }else if(tax == 2000000){
            strTax = getString(R.string.championship_name_200w);
        }else{
            strTax =  CommonResources.getInstance().formatSize(tax);
        }
        String title2 = getString(R.string.championship_boroadcast_enter_room_titles,strTax, beginTime);
        // UI
        LayoutInflater layoutInf = LayoutInflater.from(this);
        View enter_room_dialog = layoutInf.inflate(R.layout.championship_boradcast_enter_room_dialog, null);
        ViewUtils.setClickListenerInView(enter_room_dialog, R.id.championship_boroadcast_enter_room_wait, dialogClickListener2);
        ViewUtils.setClickListenerInView(enter_room_dialog, R.id.championship_boardcast_close_btn, dialogClickListener2);
        ViewUtils.setClickListenerInView(enter_room_dialog, R.id.championship_boroadcast_enter_room_enter, dialogClickListener2);
        ViewUtils.setTextInView(enter_room_dialog, R.id.championship_boroadcast_enter_room_title, title2);
        
        
        enterRoomDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
        
        int width = resources.getDimensionPixelSize(R.dimen.layx490);
        int height = resources.getDimensionPixelSize(R.dimen.layy250);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,height);
        enterRoomDialog.addContentView(enter_room_dialog, lp);
        enterRoomDialog.show();
    }
    
    protected void handleRoundEnd(int handOver) {
        if(isRoundTwo){
        	if(handOver==1){
        		clearCheckBoxes();
        		resetTimers2();
        		SdkManager.getServiceStore().sendAction((byte) 3, 0);
        	}
        	else{
        		clearCheckBoxes();
        		resetTimers2();
        		SdkManager.getServiceStore().sendAction((byte) 2, 0);
        	}
        	
        }else if(isRoundOne){
        	if(handOver==1){
        		  clearCheckBoxes();
	              resetTimers2();
	              SdkManager.getServiceStore().sendAction((byte) 3, 0);
        	}

        }else if (infoShown) {

	          if(handOver==2||handOver==3||handOver==4){
	              clearCheckBoxes();
	              resetTimers2();
	              SdkManager.getServiceStore().sendAction((byte) 1, 0);
	          }
        }else if (isRoundFour) {
	          if(handOver==2||handOver==3||handOver==4){
	              clearCheckBoxes();
	              resetTimers2();
	              SdkManager.getServiceStore().sendAction((byte) 1, 0);
	          }
        }
    }
    
	/**
	 * 收到服务器消息-更新牌桌上的玩家
	 */
	protected void onPlayersUpdate(PacketReader packetReader) {
		
		
		final ArrayList<PacketReader> listUpdateInfo = (ArrayList<PacketReader>) packetReader.get((byte) 5);
		if (listUpdateInfo == null || listUpdateInfo.size() <= 0) {
			return;
		}

		final int clientId = gameState != null ? gameState.getPropId() : 0;

		for (PacketReader info : listUpdateInfo) {

			final byte sn = info.getByte((byte) 2);
			final int num = info.getInt((byte) 4);
			final long chips = info.getLong((byte) 5);
			final byte states = info.getByte((byte) 3);

			final boolean isSelf = clientId == num;
			if (isSelf) {
				
		        hideView(actionButtonTwo);
				fastStart = false;
				clearCheckBoxes();
				getRaiseStep();
				gameState.setSelected(false);
				gameState.setState((byte) -1);
				gameState.setPrice(chips);
				setSeatDimmed((byte) 5, false);
				if (states == 2) {
					SdkManager.getServiceStore().requestFreeChips();
				}else if(states == 1){
					showSeatHint(sn);
					
				}
				refreshSeats();
				
			} else {
				updateSeatPlayer(sn);
			}

			setSeatChipsVisible(sn, true);
			updateSeatVisibility(sn, false);
		}
		clearSeatBets();
	}

    //收到服务器消息-在牌桌广播一条消息
    protected void onServerNotice (PacketReader packetReader){
       	byte messageid = packetReader.getByte((byte) 1);
        if (gameTable != null) {
        	showHiddenCard(4, CommonResources.getInstance().getPokerCardRes(messageid));
            updateHandScore();
            if(tableInfo!=null){
            	updateChatCount(tableInfo.publicCard45Sound);
         }
        }
    }
    
    protected void onServerWarning (PacketReader packetReader){
       	byte messageid = packetReader.getByte((byte) 1);
       	if (gameTable != null) {
       		
            showHiddenCard(3, CommonResources.getInstance().getPokerCardRes(messageid));
            updateHandScore();
            if(tableInfo!=null){
            	updateChatCount(tableInfo.publicCard45Sound);
         }
        }
    	
    }
    
	public void logout() {
		leaveToRoomList();
	}
    
	/**
	 * 玩家回合结束
	 * 
	 * @param packetReader
	 */
    protected void onPlayerTurnEnd(PacketReader packetReader){
        byte callId = packetReader.getByte((byte) 1);
        if (gameTable != null && betManager != null) {
            // 显示一下ACTION动作
            betManager.removeSeat(callId);
        }
        highlightSeat(callId);
		showCardState();
		setCommunityCardsVisible(false);
		sliding=true;
        raiseSeekBar.setProgress(0);
     
    }

    //重置牌桌状态
    public void resetTable() {
        resetTimers2();
        if(gameTable != null){
            gameTable.setTurn((TurnInfo)null);
            showCardState();
            resetTableView();
        }
    }
    
    protected void onRoomRedirect(PacketReader packetReader){
    	   this.finish();
           byte nMaxPlayer = packetReader.getByte((byte) 21);
           byte roomType = packetReader.getByte((byte) 19);
           int roomId = packetReader.getInt((byte) 18);
           int smallBlind = packetReader.getInt((byte) 25);
           int bigBlind = packetReader.getInt((byte) 26);
           Intent intent = new Intent();
           intent.setClass(this, TableView.class);
           intent.putExtra("FastStart", false);
           intent.putExtra("RoomMaxPlayerNums", nMaxPlayer);
           intent.putExtra("roomType", roomType);
           intent.putExtra("roomId", roomId);
           intent.putExtra("smallBlind", smallBlind);
           intent.putExtra("bigBlind", bigBlind);
           startActivity(intent);
    }
    
    //重置牌桌
    protected void resetTableView() {
        uiHandler.removeCallbacks(dealCardTask);
        currentNotice="";
        hideSeatInfo();
        resetAllSeats();
        hideAllPlayerCards();
        hideBottomButtons();
        hideScoreText();
        clearExpressionImages();
        this.updateHandCards((ArrayList) null);
        
        resetAllViews();
        
        resetSeatTags();
        setCommunityCardsVisible(false);
        clearCheckBoxes();
        if(gameTable != null){
            gameTable.reset();
        }
        cardCoverLeft.setBackgroundDrawable(null);
        cardCoverRight.setBackgroundDrawable(null);
        clearCoverImages();
    }

    protected void clearCheckBoxes() {
        autoBetCheck1.setChecked(false);
        autoBetCheck2.setChecked(false);
        autoBetCheck3.setChecked(false);
    }
    
    protected void resetRoundFlags() {
        isRoundTwo = false;
        isRoundOne = false;
        infoShown = false;
        isRoundFour = false;
    }
    
	/*
	 * 查看锦标赛的排行榜按钮
	 */
	public void mClickChampionshipRank100Btn(View v) {
		showRankDialog();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tableview);
        gameTable = (SdkManager.getDataStore().getTableInfo());
        
        betManager = gameTable != null ? gameTable.getBlindRules() : null;
        //初始化图片管理器
        final int totalMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = totalMemory / 16;// 取堆的1/16
		bitmapCache = new TutorialBitmapCache(this, cacheSize);

        gameState=SdkManager.getDataStore().getPropItem();
        if(gameTable!=null)
        {
        	blindChip=gameTable.getMinBet();
        	        	
        }
       
        initViews2();
        initViews();
        
        uiHandler.postDelayed(new TableStartTask(this), 40L);
        
        PackageManager packageManager = getPackageManager();
        try {
            appVersionName = packageManager.getPackageInfo(getPackageName() , 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        preferences = getSharedPreferences("version_update", MODE_PRIVATE);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiverOne != null){
            unregisterReceiver(receiverOne);
        }
        if(tableAdapter != null){
            unregisterReceiver(tableAdapter);
        }
        
        DialogHelper.dismissProgressDialog(tableUtil);
        
		EMPTY_SEAT = -1;

        if(countdownTimer!=null){
            countdownTimer.cancel();
            countdownTimer=null;
            countdownTask.cancel();
            countdownTask=null;
           
        }
        cancelAllTimers();
		stopImageLoader();
        
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) ) {
            if(isRoundFinished()){
                boolean isMySelf = SdkManager.getDataStore().getPropItem().isSelected();
                if(isMySelf){
                    if(lastBetAmount <= 0){
                        showGiveUpDialog();
                    }else{
                        showGoToHallDialog();
                    }
                    
                }else{
                    showGoToHallDialog();
                }
            }else{
                boolean isMySelf = SdkManager.getDataStore().getPropItem().isSelected();
                if(isMySelf){
                    showGoToHallDialog();
                }else{
                    toggleListening();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindMusicService();
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
       
		SdkManager.getServiceStore().setHandler(messageHandler);
		
		refreshPlayers();
		refreshTable();
		
		initWakeLock();
		if (wakeLock != null) {
			wakeLock.acquire();

		}
		startListenThread();
		CommonResources.getInstance().startPrimaryTask();
		resumeTime = System.currentTimeMillis();
		if (wasStopped == true && (resumeTime - stopTime) > 5 * 1000) {
			AppUtils.logDebug("TableView", "================come back to game.");
			uiHandler.removeCallbacksAndMessages(null);
			uiHandler.removeCallbacks(dealCardTask);
			 Intent intent = new Intent();
	           intent.setClass(TableView.this, LoginView.class);
	           TableView.this.finish();
	           startActivity(intent);
		}
		
		
		if (isRoundFinished() == false) {
			startCountdown(null);
		}
    }

 	
 	@Override
 	protected void onStart() {
 		super.onStart();
 	}
 	
     private long stopTime = 0, resumeTime = 0;
     private boolean wasStopped = false;
 	@Override
 	protected void onStop() {
 		super.onStop();
 		stopTime=System.currentTimeMillis();
     	wasStopped=true;
 	}
 	
 	@Override
 	public void onWindowFocusChanged(boolean hasFocus) {
 		  if(hasFocus){
 		  
 		  bindMusicService();
 		  }
 	}
	
	public void showFacebookDialog(View v){
		
		showInviteFriendsDialog();
		
		
	}
	
	public void showRechargeDlg(View v){
		
		purchaseChips();
    }
}
