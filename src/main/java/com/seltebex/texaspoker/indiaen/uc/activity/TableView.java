package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.ChatBubbleView;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;
import com.seltebex.texaspoker.indiaen.uc.util.TipWindow;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TableView extends BaseActivity {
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
    private TableHelper tableHelper;
    private SharedPreferences preferences;
    Button confirmButton;
    Button cancelButton;
    private android.support.v4.c.c<String, Bitmap> bitmapCache;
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
    private ServiceConnection musicConnection = new TableServiceConnection(this);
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
    private byte roomType = 0;
    private int roomId = 0;
    private int smallBlind = 0;
    private int bigBlind = 0;
    private int dealerSeatNum = 0;
    /**
     * This count drives seatSlotIndex and every per-seat loop. The default of 9 fills all nine
     * layout slots with no shift.
     */
    private int playerCount = 9;
    private boolean quickStart = false;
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
    private HashMap<Byte, PlayerSeat> players = null;
    private SharedPreferences sharedPreferences = null;
    private int turnCount = 0;
    boolean nonConfirm = true;
    private Dialog typesDialog = null;
    AnimationDrawable dealerAnimation = null;
    Resources res = null;
    private boolean fantasyMode = true;
    com.c.a.b.g imageLoader = com.c.a.b.g.a();
    private float up3DdormantTime = 0.0F;
    ImageView dealerTalkBubble = null;
    private String lastMessage = "";
    private boolean isShowCard = false;
    private String[] sitdownFrames = {"table_sitdown1", "table_sitdown2", "table_sitdown3", "table_sitdown4", "table_sitdown5",
            "table_sitdown6", "table_sitdown7", "table_sitdown8", "table_sitdown9", "table_sitdown10",
            "table_sitdown11", "table_sitdown12", "table_sitdown13", "table_sitdown14", "table_sitdown15",
            "table_sitdown16"};
    String[] winFrames = {"table_win1", "table_win2", "table_win3", "table_win4", "table_win5", "table_win6", "table_win7",
            "table_win8", "table_win9", "table_win10", "table_win11", "table_win12", "table_win13", "table_win14",
            "table_win15", "table_win16", "table_win17", "table_win18"};
    Handler uiHandler = new TableMessageHandler(this);
    public Handler messageHandler = new TableMessageHandler2(this);
    View.OnClickListener chatClickListener = new BankruptClickListener2(this);
    private CompoundButton.OnCheckedChangeListener checkListener = new SeatCheckListenerA(this);
    private CompoundButton.OnCheckedChangeListener callListener = new SeatCheckListenerB(this);
    private CompoundButton.OnCheckedChangeListener foldListener = new ExclusiveCheckListener(this);
    private CompoundButton.OnCheckedChangeListener raiseListener = new CheckedChangeListener(this);
    private View.OnClickListener fourClickListener = new StartClickListener(this);
    private View.OnClickListener foldClickListener = new TableAction2Listener(this);
    private View.OnClickListener checkClickListener = new TableAction5Listener(this);
    private View.OnClickListener raiseClickListener = new TableAction1Listener(this);
    private View.OnClickListener allInClickListener = new TableBetClickListener(this);
    View.OnClickListener confirmClickListener = new TableConfirmClickListener(this);
    SeekBarListener seekBarListener = new TableButtonClickListener(this);
    View.OnClickListener verticalListener = new TableVerticalSeekListener(this);
    private CompoundButton.OnCheckedChangeListener hintListener = new TableCheckedChangeListener(this);
    private View.OnClickListener oneClickListener = new TableSitDownClickListener(this);
    private View.OnClickListener twoClickListener = new TableBuyinSeekClickListener(this);
    private DefinedSeekBarListener twoChangeListener = new TableSeekListener(this);
    protected View.OnClickListener dialogClickListener = new TableBuyinDialogClickListener(this);
    private View.OnClickListener clickListenerOne = new PlayerInfoClickListener(this);
    View.OnClickListener tableImageClickListener = new TableInfoClickListener(this);
    View.OnClickListener tableClickListener = new ExpressionClickListener(this);
    DefinedSeekBarListener seekBarListener1 = new ChipsSeekBarListener(this);
    private View.OnClickListener clickListener = new TableDialogClickListener(this);
    private ChatBubbleView chatBubble = null;
    private PopupWindow popupWindow = null;
    View popupView = null;
    private TextListAdapter chatAdapter1 = null;
    private ArrayList<SeatInfo> chatContent = null;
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
    private InviteTimerTask1 InviteTask1 = null;
    private InviteTimerTask2 InviteTask2 = null;
    private InviteTimerTask3 InviteTask3 = null;
    boolean setInviteTimer = false;
    Handler activityHandler = new ActivityHandler(this);
    private View.OnClickListener invitationClickListener = new InvitationClickListener(this);
    Dialog giftdialog = null;
    boolean inviteFlag = false;
    boolean giftFlag = false;
    protected View.OnClickListener dialogButtonListener = new DialogButtonClickListener(this);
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
     * Returns the seat container for the slot given by seatSlotIndex. A slot outside 0 to 8 falls
     * back to slot 0, so a bad seat number draws on the first seat instead of returning null.
     */
    private View getSeatLayout(byte seatNum) {
        View view;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                view = this.seatLayout0;
                break;
            case 1:
                view = this.seatLayout1;
                break;
            case 2:
                view = this.seatLayout2;
                break;
            case 3:
                view = this.seatLayout3;
                break;
            case 4:
                view = this.seatLayout4;
                break;
            case 5:
                view = this.seatLayout5;
                break;
            case 6:
                view = this.seatLayout6;
                break;
            case 7:
                view = this.seatLayout7;
                break;
            case 8:
                view = this.seatLayout8;
                break;
            default:
                view = this.seatLayout0;
                break;
        }
        return view;
    }

    /**
     * This closes the store returned by SdkManager.getServiceStore().
     */
    final void releaseServices() {
        SdkManager.getServiceStore().close();
    }

    /**
     * Uses the same slot mapping as getSeatLayout, and the same fallback to slot 0 for any slot
     * outside 0 to 8.
     */
    private ImageView getChipImage(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.chipImage0;
                break;
            case 1:
                image = this.chipImage1;
                break;
            case 2:
                image = this.chipImage2;
                break;
            case 3:
                image = this.chipImage3;
                break;
            case 4:
                image = this.chipImage4;
                break;
            case 5:
                image = this.chipImage5;
                break;
            case 6:
                image = this.chipImage6;
                break;
            case 7:
                image = this.chipImage7;
                break;
            case 8:
                image = this.chipImage8;
                break;
            default:
                image = this.chipImage0;
                break;
        }
        return image;
    }

    /**
     * This delegates entirely to resetState.
     */
    final void clearAction() {
        resetState();
    }

    /**
     * Uses the same slot mapping as getSeatLayout, and the same fallback to slot 0 for any slot
     * outside 0 to 8.
     */
    private ImageView getSeatCardIcon(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.seatCardIcon0;
                break;
            case 1:
                image = this.seatCardIcon1;
                break;
            case 2:
                image = this.seatCardIcon2;
                break;
            case 3:
                image = this.seatCardIcon3;
                break;
            case 4:
                image = this.seatCardIcon4;
                break;
            case 5:
                image = this.seatCardIcon5;
                break;
            case 6:
                image = this.seatCardIcon6;
                break;
            case 7:
                image = this.seatCardIcon7;
                break;
            case 8:
                image = this.seatCardIcon8;
                break;
            default:
                image = this.seatCardIcon0;
                break;
        }
        return image;
    }

    /**
     * An empty noticeText means no notice is shown. The redraw is requested through
     * delayInvalidate with a 250 ms delay.
     */
    final void clearNotice() {
        this.noticeText = "";
        delayInvalidate(250L);
    }

    /**
     * Uses the same slot mapping as getSeatLayout, and the same fallback to slot 0 for any slot
     * outside 0 to 8.
     */
    private ImageView getLeftCardView(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.leftCard0;
                break;
            case 1:
                image = this.leftCard1;
                break;
            case 2:
                image = this.leftCard2;
                break;
            case 3:
                image = this.leftCard3;
                break;
            case 4:
                image = this.leftCard4;
                break;
            case 5:
                image = this.leftCard5;
                break;
            case 6:
                image = this.leftCard6;
                break;
            case 7:
                image = this.leftCard7;
                break;
            case 8:
                image = this.leftCard8;
                break;
            default:
                image = this.leftCard0;
                break;
        }
        return image;
    }

    /**
     * For seats 0 to playerCount-1, sets the container background back to full opacity (255) and
     * clears the progress background. Each seat view's tag must be a SeatViewHolder. A null tag
     * throws NullPointerException, and a tag of any other type throws ClassCastException.
     */
    private void resetSeatTags() {
        for (byte i = 0; i < this.playerCount; i++) {
            View view = getSeatView(i);
            ((SeatViewHolder) view.getTag()).container.getBackground().setAlpha(255);
            ((SeatViewHolder) view.getTag()).progressView.setBackgroundResource(0);
        }
    }

    /**
     * Uses the same slot mapping as getSeatLayout, and the same fallback to slot 0 for any slot
     * outside 0 to 8.
     */
    private ImageView getCollectChipImage(byte seatNum) {
        ImageView image;
        switch (seatSlotIndex(seatNum)) {
            case 0:
                image = this.collectChip0;
                break;
            case 1:
                image = this.collectChip1;
                break;
            case 2:
                image = this.collectChip2;
                break;
            case 3:
                image = this.collectChip3;
                break;
            case 4:
                image = this.collectChip4;
                break;
            case 5:
                image = this.collectChip5;
                break;
            case 6:
                image = this.collectChip6;
                break;
            case 7:
                image = this.collectChip7;
                break;
            case 8:
                image = this.collectChip8;
                break;
            default:
                image = this.collectChip0;
                break;
        }
        return image;
    }

    /**
     * The buttons are disabled by removing their click listeners, not through setEnabled.
     * Background alpha 127 of 255 (about half) plus the transparent white text marks them as
     * inactive.
     */
    final void disableTopButtons() {
        this.actionTextView.setOnClickListener(null);
        this.actionTextView.getBackground().setAlpha(127);
        this.actionTextView.setTextColor(this.res.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.table_white_transparent_color));
        this.checkButton.setOnClickListener(null);
        this.checkButton.getBackground().setAlpha(127);
        this.checkButton.setTextColor(this.res.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.table_white_transparent_color));
        this.choiceThreeBtn.setOnClickListener(null);
        this.choiceThreeBtn.getBackground().setAlpha(127);
        this.choiceThreeBtn.setTextColor(this.res.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.table_white_transparent_color));
    }

    /**
     * Maps a seat number, relative to the current seat offset, to its slot on the nine-slot table layout;
     * smaller tables are centred in that layout.
     */
    private int seatSlotIndex(byte seatNum) {
        // Adding the seat number to getBetAmount() can run past either end of the table. Only one
        // playerCount is added or taken away, so the result lands in 0 to playerCount-1 only if
        // the sum was off by less than one table length. Example: with 6 players, getBetAmount() 4
        // and seat 3, the sum is 7, which wraps to 1.
        int tempSeatNum = getBetAmount() + seatNum;
        if (tempSeatNum > this.playerCount - 1) {
            tempSeatNum -= this.playerCount;
        }
        if (tempSeatNum < 0) {
            tempSeatNum += this.playerCount;
        }
        // Tables of 2, 3, 5 and 6 seats are shifted toward the middle of the nine slots. 2 and 3
        // players start at slot 4, 5 players use slots 3 to 7, and 6 players use slots 2 to 7.
        // Counts of 4, 7, 8 and 9 start at slot 0. Continuing the example, seat 1 at a six-seat
        // table becomes slot 3.
        if (this.playerCount == 2 || this.playerCount == 3) {
            tempSeatNum += 4;
        } else if (this.playerCount == 5) {
            tempSeatNum += 3;
        } else if (this.playerCount == 6) {
            tempSeatNum += 2;
        }
        return tempSeatNum;
    }

    /**
     * Only the look is restored here: full alpha and the normal text colour. The click listeners
     * removed by disableTopButtons stay null until they are set again elsewhere.
     */
    private void enableTopButtons() {
        this.actionTextView.getBackground().setAlpha(255);
        this.actionTextView.setTextColor(this.res.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.hall_usercontrol_color));
        this.checkButton.getBackground().setAlpha(255);
        this.checkButton.setTextColor(this.res.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.hall_usercontrol_color));
        this.choiceThreeBtn.getBackground().setAlpha(255);
        this.choiceThreeBtn.setTextColor(this.res.getColor(com.seltebex.texaspoker.indiaen.uc.R.color.hall_usercontrol_color));
    }

    private void resetAllSeatAlpha() {
        if (this.generalInfo != null) {
            // This also replaces the cached players field with the seats now held by generalInfo.
            this.players = this.generalInfo.getSeats();
            if (this.players != null) {
                // The loop runs over a shallow copy of the seats map. Seats added to or removed
                // from the original during the loop therefore cannot throw
                // ConcurrentModificationException. The PlayerSeat objects themselves are still
                // shared with the original.
                Collection<PlayerSeat> colPlayers = ((HashMap<Byte, PlayerSeat>) this.players.clone()).values();
                if (colPlayers != null) {
                    for (PlayerSeat p : colPlayers) {
                        resetSeatAlpha(p.getAction());
                    }
                }
            }
        }
    }

    final void showBuyinDialog(byte infoType) {
        // Only one buy-in dialog can exist at a time. A new one is built only when none is showing
        // and both generalInfo and table3DMap are set; otherwise the call does nothing.
        if ((this.dialog2 == null || !this.dialog2.isShowing()) && this.generalInfo != null && this.table3DMap != null) {
            // The state is set before anything is inflated, so it changes even when no dialog ends
            // up shown.
            this.table3DMap.setState(infoType);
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
                    // The plus and minus buttons carry the seek bar in their tags. The seek bar
                    // and the start button carry the dialog's root view. The shared listeners
                    // reach these views through the tags.
                    plusBtn.setTag(popSeekBar);
                    minusBtn.setTag(popSeekBar);
                    popSeekBar.setTag(popupView);
                    btn.setTag(popupView);
                    popSeekBar.setThumb(CommonResources.getInstance().loadScaledDrawableFromRaw(this,
                            com.seltebex.texaspoker.indiaen.uc.R.drawable.table_raise_popupwindow_sb_thumb,
                            this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx80),
                            this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy45)));
                    // The chip range runs from getPotTotal as the minimum to getSidePot as the
                    // maximum. The seek bar spans their difference.
                    long remain_price = this.table3DMap.getPrice();
                    long min_price = this.generalInfo.getPotTotal();
                    long max_price = this.generalInfo.getSidePot();
                    String remain_str = getString(com.seltebex.texaspoker.indiaen.uc.R.string.table_dlg_remaining_chips)
                            + CommonResources.getInstance().formatWithCommas(remain_price);
                    String min_str = "" + CommonResources.getInstance().formatSize(min_price);
                    String max_str = "" + CommonResources.getInstance().formatSize(max_price);
                    this.maxStartValue = max_price - min_price;
                    long startChips;
                    // If the remaining chips cover half the maximum, the choice starts at half the
                    // maximum; otherwise it starts at the minimum. Example: max 2000, min 400 and
                    // remaining 1500 give a start of 1000, a bar max of 1600 and a progress of
                    // 600. With 500 remaining, the start is 400.
                    if (remain_price >= max_price / 2L) {
                        startChips = max_price / 2L;
                    } else {
                        startChips = min_price;
                    }
                    String strBuf = CommonResources.getInstance().formatSize(startChips);
                    // startValue and the seek bar max are narrowed from long to int. Amounts above
                    // Integer.MAX_VALUE do not keep their value through the cast.
                    this.startValue = (int) startChips;
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_remainningchips_tv, remain_str);
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_dlg_min_chip_tv, min_str);
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_dlg_max_chip_tv, max_str);
                    ViewUtils.setTextInView(popupView, com.seltebex.texaspoker.indiaen.uc.R.id.table_buyin_dlg_choice_tv, strBuf);
                    // The start and close buttons share dialogClickListener, so that listener has
                    // to tell them apart by the clicked view.
                    btn.setOnClickListener(this.dialogClickListener);
                    plusBtn.setOnClickListener(this.twoClickListener);
                    // Plus and minus share one listener and are told apart only by the view
                    // itself. Both reach the same seek bar through their tags.
                    minusBtn.setOnClickListener(this.twoClickListener);
                    closeBtn.setOnClickListener(this.dialogClickListener);
                    if (popSeekBar != null) {
                        popSeekBar.setMax((int) this.maxStartValue);
                        if (remain_price >= max_price / 2L) {
                            popSeekBar.setProgress((int) (max_price / 2L - min_price));
                        } else {
                            popSeekBar.setProgress((int) min_price * 2);
                        }
                        popSeekBar.setOnSeekBarChangeListener(this.twoChangeListener);
                    }
                    // The dialog is kept in dialog2 so the guard at the top can see whether it is
                    // still showing.
                    this.dialog2 = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
                    int dialog_w = this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx643);
                    int dialog_h = this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy431);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialog_w, dialog_h);
                    this.dialog2.addContentView(popupView, params);
                    // Touching outside dismisses the dialog. Once it is no longer showing, the
                    // next call may build a new one.
                    this.dialog2.setCanceledOnTouchOutside(true);
                    this.dialog2.show();
                }
            }
        }
    }

    /**
     * Hand cards are cleared first, then table images 0 to 4.
     */
    private void clearExpressionImages() {
        clearSeatCardImages();
        for (int i = 0; i < 5; i++) {
            getTableImage(i).setImageDrawable(null);
        }
    }

    /**
     * A seat is cleared only when both of its card views exist, so a pair is never left half
     * cleared.
     */
    private void clearSeatCardImages() {
        for (int i = 0; i < this.playerCount; i++) {
            ImageView leftCardView = getHandCardView((byte) i, true);
            ImageView rightCardView = getHandCardView((byte) i, false);
            if (leftCardView != null && rightCardView != null) {
                leftCardView.setImageDrawable(null);
                rightCardView.setImageDrawable(null);
            }
        }
    }

    /**
     * Every seat from 0 to playerCount-1 must have both card views, because they are passed on
     * without a null check. Both cards get the poker_cover image, sized layx55 by layy74.
     */
    final void resetCoverImages() {
        for (int i = 0; i < this.playerCount; i++) {
            ImageView leftCardView = getHandCardView((byte) i, true);
            ImageView rightCardView = getHandCardView((byte) i, false);
            setImageResource(leftCardView, com.seltebex.texaspoker.indiaen.uc.R.drawable.poker_cover,
                    this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx55),
                    this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy74));
            setImageResource(rightCardView, com.seltebex.texaspoker.indiaen.uc.R.drawable.poker_cover,
                    this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx55),
                    this.res.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy74));
        }
    }
}
