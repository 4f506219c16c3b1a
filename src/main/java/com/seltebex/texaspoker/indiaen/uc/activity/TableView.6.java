package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.MusicService;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Poker table screen: seats, dealer button, chat popup, dialogs and the music service binding.
public class TableView extends BaseActivity {
    public static short EMPTY_SEAT = -1;
    private ImageView tableIcon1;
    private ImageView tableIcon2;
    private ImageView tableIcon3;
    private ImageView tableIcon4;
    private ImageView tableIcon5;
    private ImageView tableIcon6;
    private ImageView tableIcon7;
    private TextView seatLabel1;
    private TextView seatLabel2;
    private TextView seatLabel3;
    private TextView seatLabel4;
    private TextView seatLabel5;
    private TextView seatLabel6;
    private TextView seatLabel7;
    private TextView seatLabel8;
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
    List<Map<String, Object>> chatWordItems;
    private GridView emoteGrid;
    private ListView chatWordList;
    private ImageView arrowLeft;
    private ImageView arrowRight;
    private LinearLayout actionBar;
    private ImageButton actionButton1;
    RelativeLayout tableLayer;
    private View dealerView;
    private View actionPanel3;
    private ImageButton actionButtonTwo = null;
    ImageView tableBackground = null;
    private TimeTickReceiver tableAdapter = null;
    CheckBox autoBetCheck2 = null;
    private LinearLayout choiceButtonLayout = null;
    private LinearLayout bottomButtonLayout = null;
    RelativeLayout infoPanel = null;
    ImageView potChipImg = null;
    TextView potChipTv = null;
    private ImageView cardCoverLeft = null;
    private ImageView cardCoverRight = null;
    boolean infoShown = false;
    private ServiceConnection musicConnection = new TableServiceConnection(this);
    private boolean musicBound = false;
    private ImageView dealerImage = null;
    private ImageView buttonAnimImg = null;
    ImageButton emoteButton = null;
    /**
     * Seat the dealer button animation starts from next time.
     */
    private int lastSeatIndex = 0;
    /**
     * Every per-seat loop runs 0..seatCount-1 with byte seat ids, so the count must stay within
     * byte range.
     */
    private int seatCount = 9;
    private byte minBet = 0;
    private boolean networkBroken = false;
    private boolean tutorialVisible = true;
    /**
     * Last pot text seen; compared in showTablePanel and showHandPanel.
     */
    private String currentNotice = "";
    Dialog gotoHallDialog = null;
    Dialog standUpDialog = null;
    TableInfo roundModel = null;
    private ActionController betManager = null;
    PropItem gameState = null;
    Handler uiHandler = new Handler();
    private HashMap<Byte, PlayerSeat> seatMap = null;
    private Dialog cardTypeDialog = null;
    Resources resources = null;
    public Handler messageHandler = new TableMessageHandler2(this);
    View.OnClickListener emoteListener = new BankruptClickListener2(this);
    protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(this);
    View.OnClickListener avatarClickListener = new TableInfoClickListener(this);
    private View.OnClickListener dialogClickListener = new TableDialogClickListener(this);
    private PopupWindow chatPopup = null;
    View chatView = null;
    private TextListAdapter chatAdapter = null;
    private ArrayList<SeatInfo> chatHistory = null;
    private AdapterView.OnItemClickListener wordItemClickListener = new ItemClickListener(this);
    private View.OnClickListener chatButtonClickListener = new ChatClickListener(this);

    /**
     * A zero winner total hides the pot panel. Otherwise the chip image is chosen by amount and
     * drawn at a fixed 28x33-dimen size.
     */
    private void refreshPotInfo() {
        if (roundModel == null) {
            hideSeatInfo();
        } else {
            long i = roundModel.sumWinners();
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
     * Passing null makes updateHandCards clear the cards when there is no round.
     */
    private void refreshPlayers() {
        if (roundModel == null) {
            updateHandCards((ArrayList) null);
        } else {
            updateHandCards(roundModel.getCardIds());
        }
    }

    private void resetAllSeats() {
        for (int i = 0; i < seatCount; i++) {
            clearSeatImages((byte) i);
        }
    }

    /**
     * Slides the dealer button image from the previous button seat to the new one over 250 ms.
     * With no betManager the button is placed at -1 instead.
     */
    private void animateChipMove() {
        if (roundModel != null) {
            if (betManager == null) {
                placeDealerButton((byte) -1);
            } else {
                byte seat = betManager.getButtonSeat();
                setCommunityCardsVisible(true);
                int targetId = buttonId(seat);
                ImageView fromView = (ImageView) findViewById(buttonId((byte) lastSeatIndex));
                ImageView toView = (ImageView) findViewById(targetId);
                if (fromView != null && toView != null) {
                    buttonAnimImg.startAnimation(createAnimation(true, new AnimationEndListener(this, seat), 250L,
                            fromView.getLeft(), toView.getLeft(), fromView.getTop(),
                            toView.getTop()));
                    // Only updated when both views exist, so a failed lookup leaves the next
                    // animation starting from the old seat.
                    lastSeatIndex = seat;
                }
            }
        }
    }

    /**
     * When the prop is selected, seats are drawn with visible=false. An empty or missing seat map
     * draws every seat as empty and visible.
     */
    private void refreshSeats() {
        boolean visible = true;
        int i = 0;
        if (roundModel == null) {
            resetBoard();
        } else {
            seatMap = roundModel.getSeats();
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
     * Returns the cached minBet. It is recomputed only when a seat id is set, that seat exists in
     * the round and the prop is selected. Example: 9 seats give a step of 5, and player action 2
     * gives 5 - 2 = 3. The result is narrowed to byte, so values outside -128..127 wrap.
     */
    private byte getBetAmount() {
        byte amount;
        if (roundModel != null && gameState != null) {
            int seatId = gameState.getPropId();
            // A prop id of 0 means no seat, so the last cached value is kept.
            if (seatId == 0) {
                amount = this.minBet;
            } else {
                PlayerSeat player = roundModel.findSeatById(seatId);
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
     * Maps table size to a step: 2 or 3 seats give 1, 5 give 2, 6 give 3, and every other size,
     * including the default 9, gives 5.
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
     * Removes the listener before greying the button, so taps do nothing while it is disabled. The
     * service store is released afterwards.
     */
    final void disableTableButton() {
        emoteButton.setOnClickListener(null);
        emoteButton.setBackgroundResource(com.seltebex.texaspoker.indiaen.uc.R.drawable.table_online_gray);
        clearLoadingAnimation();
        SdkManager.getServiceStore().release();
    }

    /**
     * The flag is set before the toggle. A negative toggle result ends the session and reports
     * network error 0.
     */
    private synchronized void onSessionStart() {
        networkBroken = true;
        if (SdkManager.getServiceStore().isReady()) {
            startSession();
        }
        if (SdkManager.getServiceStore().toggle() < 0) {
            stopSession();
            onNetworkError(0);
        }
    }

    /**
     * Without a selected prop the button is hidden. A negative restart result ends the session
     * just started.
     */
    final void checkSitState() {
        if (gameState == null) {
            hideView(actionButtonTwo);
        } else if (!gameState.isSelected()) {
            hideView(actionButtonTwo);
        } else {
            startSession();
            if (SdkManager.getServiceStore().restart() < 0) {
                stopSession();
            }
        }
    }

    /**
     * "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE. A new dialog is built on every call
     * and replaces the previous reference.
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
            // Tapping outside closes the dialog.
            cardTypeDialog.setCanceledOnTouchOutside(true);
            hideViewRelay(view);
            Window window = cardTypeDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 19 is Gravity.LEFT (3) | Gravity.CENTER_VERTICAL (16), so the dialog docks to the
            // left edge, vertically centred, which matches its left in/out window animation.
            attributes.gravity = 19;
            attributes.windowAnimations = com.seltebex.texaspoker.indiaen.uc.R.style.Animation_Dialog_LeftInOut;
            window.setAttributes(attributes);
            cardTypeDialog.show();
        }
    }

    /**
     * Price minus what the player already has in front of them. Example: price 1000 and bet 200
     * give 800. Gives 0 with no gameState, and the full price with no round or no matching seat.
     */
    final long getTableBalance() {
        long balance;
        if (gameState == null) {
            balance = 0L;
        } else if (roundModel == null) {
            balance = gameState.getPrice();
        } else {
            PlayerSeat player = roundModel.findSeatById(gameState.getPropId());
            balance = player != null ? gameState.getPrice() - player.getBet() : gameState.getPrice();
        }
        return balance;
    }

    final void startListenThread() {
        new Thread(new SendStatusRunnable(this)).start();
    }

    /**
     * Only the first pending entry is handled. Rank must be numeric, and score and club name must
     * be non-null.
     */
    final void processIncomingMessage() {
        ArrayList<RankEntry> list = SdkManager.getDataStore().getPendingMessages();
        if (list != null && list.size() != 0) {
            RankEntry entry = list.get(0);
            int parseInt = Integer.parseInt(entry.getRank());
            String score = entry.getScore();
            String clubName = entry.getClubName();
            // "REQ"/"1" shows a friend request, "P"/"2" confirms it and starts a sender thread,
            // and "M"/"2" takes the number after the last comma of the avatar field.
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
     * The flag chooses the direction: when set, stopListening clears it. Otherwise the handler is
     * registered first so that messages from the new session reach messageHandler.
     */
    final void toggleListening() {
        if (networkBroken) {
            stopListening();
        } else {
            SdkManager.getServiceStore().setHandler(messageHandler);
            onSessionStart();
        }
    }

    final void stopListening() {
        networkBroken = false;
        resetBoard();
        SdkManager.getServiceStore().toggle();
    }

    /**
     * A new dialog is built on each call, and all three buttons share dialogClickListener.
     */
    final void showGoToHallDialog() {
        View view = LayoutInflater.from(this)
                .inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.table_gotohall_dialog, null);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_gotohall_sure,
                dialogClickListener);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_gotohall_cancel,
                dialogClickListener);
        ViewUtils.setClickListenerInView(view,
                com.seltebex.texaspoker.indiaen.uc.R.id.table_gotohall_dialog_close, dialogClickListener);
        gotoHallDialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
        int widthPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx490);
        int heightPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy250);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
        gotoHallDialog.setContentView(view, params);
        gotoHallDialog.show();
    }

    /**
     * Same construction as the hall dialog. Sure, close and cancel all go to dialogClickListener.
     */
    final void showStandUpDialog() {
        View view = LayoutInflater.from(this)
                .inflate(com.seltebex.texaspoker.indiaen.uc.R.layout.table_standup_dialog, null);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_standup_sure,
                dialogClickListener);
        ViewUtils.setClickListenerInView(view,
                com.seltebex.texaspoker.indiaen.uc.R.id.table_standup_dialog_close, dialogClickListener);
        ViewUtils.setClickListenerInView(view, com.seltebex.texaspoker.indiaen.uc.R.id.table_standup_cancel,
                dialogClickListener);
        standUpDialog = new Dialog(this, com.seltebex.texaspoker.indiaen.uc.R.style.Theme_Style_Dialogstyle);
        int widthPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layx490);
        int heightPx = resources.getDimensionPixelSize(com.seltebex.texaspoker.indiaen.uc.R.dimen.layy250);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
        standUpDialog.setContentView(view, params);
        standUpDialog.show();
    }

    /**
     * Any open popup is dismissed first so two never stack. chatView is inflated once and reused
     * across openings.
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
        // chatAdapter must already exist, because it is used unguarded below. It is refilled from
        // chatHistory on every opening.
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
        // Scrolls to the newest message. With an empty list this is -1.
        view.setSelection(chatAdapter.getCount() - 1);
        chatWordList = (ListView) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.chat_lv_words);
        // The fixed phrases are rebuilt on each opening. The "itemname" key binds each string to
        // chat_words_list_item.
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
        // The expression grid is the default tab: 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE. This
        // matches showExpressionPanel.
        emoteGrid.setVisibility(0);
        chatWordList.setVisibility(8);
        arrowLeft.setVisibility(0);
        arrowRight.setVisibility(4);
        // Grid positions follow this array order, so reordering changes which expression a tap
        // position selects.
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
        // -1 is MATCH_PARENT for both width and height. Focusable is true so the chat EditText can
        // take keyboard input.
        chatPopup = new PopupWindow(chatView, -1, -1, true);
        // A non-null background lets the popup react to outside touches and the back key on older
        // platform versions.
        chatPopup.setBackgroundDrawable(new BitmapDrawable());
        // 119 is Gravity.FILL (0x77), so the full-size popup covers the whole table layer from
        // offset 0,0.
        chatPopup.showAtLocation(tableLayer, 119, 0, 0);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN: the keyboard stays closed when the chat opens,
        // until the user taps the text field.
        getWindow().setSoftInputMode(3);
    }

    /**
     * Does nothing if the chat panel was never opened.
     */
    final void clearChatInput() {
        if (chatView != null) {
            ((EditText) chatView.findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.chat_et)).setText("");
        }
    }

    final void showExpressionPanel() {
        emoteGrid.setVisibility(0);
        chatWordList.setVisibility(8);
        arrowLeft.setVisibility(0);
        arrowRight.setVisibility(4);
    }

    final void showWordsPanel() {
        emoteGrid.setVisibility(8);
        chatWordList.setVisibility(0);
        arrowLeft.setVisibility(4);
        arrowRight.setVisibility(0);
    }

    /**
     * Nulled after dismiss so the next showChatPanel builds a new popup.
     */
    private void dismissChatPanel() {
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }
    }

    /**
     * Nulled so a later showCardTypeDialog starts from a fresh dialog.
     */
    private void dismissCardTypeDialog() {
        if (cardTypeDialog != null && cardTypeDialog.isShowing()) {
            cardTypeDialog.dismiss();
            cardTypeDialog = null;
        }
    }

    final void resetAllViews() {
        hideTimerView();
        hideSeatHands();
        hideSeatAvatars();
        hideSeatBackgrounds();
        setCommunityCardsVisible(false);
    }

    private void hideSeatBackgrounds() {
        for (int i = 0; i < seatCount; i++, i = (byte) i) {
            hideView((View) getSeatNameText((byte) i));
        }
    }

    private void hideSeatAvatars() {
        for (int i = 0; i < seatCount; i++, i = (byte) i) {
            hideView((View) getSeatNameText((byte) i));
        }
    }

    private void hideSeatHands() {
        for (int i = 0; i < seatCount; i++, i = (byte) i) {
            hideView(getSeatImage((byte) i));
        }
    }

    private void showTimerView() {
        dealerImage.setVisibility(0);
    }

    final void hideTimerView() {
        dealerImage.setVisibility(4);
    }

    private void hideBottomButtons() {
        cardCoverLeft.setVisibility(4);
        cardCoverRight.setVisibility(4);
    }

    private void showBottomButtons() {
        cardCoverLeft.setVisibility(0);
        cardCoverRight.setVisibility(0);
    }

    final void unbindMusicService() {
        if (musicConnection != null && musicBound) {
            unbindService(musicConnection);
            musicBound = false;
        }
    }

    final void bindMusicService() {
        // Flag 1 is BIND_AUTO_CREATE. musicBound is set only when binding succeeds, so
        // unbindMusicService never unbinds a connection that was not bound, which would throw.
        if (!musicBound && bindService(new Intent(this, MusicService.class), musicConnection, 1)) {
            musicBound = true;
            AppUtils.logDebug("TableView", "binder music servce sucess.");
        }
    }

    /**
     * Only highlights a seat while the round phase is non-zero.
     */
    private void requestStandUp() {
        if (roundModel != null && roundModel.getPhase() != 0 && betManager != null) {
            highlightSeat(betManager.getCurrentSeat());
        }
    }

    /**
     * A missing turn and action type 0 both map to state 7.
     */
    private void showCardState() {
        if (roundModel != null) {
            TurnInfo turn = roundModel.getTurn();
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
     * Cleared for the life of this activity, so showTutorial does nothing afterwards. Resource 0
     * removes the background.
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
     * Shown only while getValidDays() is below 3. The pulse repeats forever (-1), reversing each
     * cycle (mode 2), and RefreshAmTask is posted after 20 s.
     */
    private void showTutorial() {
        if (gameState != null && tutorialVisible && gameState.getValidDays() < 3) {
            ImageView view = (ImageView) findViewById(com.seltebex.texaspoker.indiaen.uc.R.id.table_tutorial_iv);
            view.setBackgroundResource(com.seltebex.texaspoker.indiaen.uc.R.drawable.tutorial_chip_bg);
            Animation animation = createAnimation(true, null, 250L, 1.0F, 0.1F);
            animation.setRepeatCount(-1);
            animation.setRepeatMode(2);
            view.startAnimation(animation);
            uiHandler.postDelayed(new RefreshAmTask(this), 20000L);
        }
    }

    /**
     * Empty when there is no round, no turn or a non-positive elapsed value. Otherwise the value
     * is formatted by CommonResources.
     */
    private String getPotText() {
        String s;
        if (roundModel == null) {
            s = "";
        } else {
            TurnInfo turn = roundModel.getTurn();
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
     * A changed notice text resets infoShown and unticks the auto-bet box, so that choice only
     * holds for the same amount.
     */
    private void showTablePanel() {
        if (!currentNotice.equals(getPotText())) {
            currentNotice = getPotText();
            infoShown = false;
            autoBetCheck2.setChecked(false);
        }
        if (gameState != null && gameState.isSelected()) {
            refreshBetButtons();
        }
        choiceButtonLayout.setVisibility(0);
        bottomButtonLayout.setVisibility(4);
    }

    /**
     * Same reset as showTablePanel, but swaps to the bottom buttons.
     */
    private void showHandPanel() {
        if (!currentNotice.equals(getPotText())) {
            currentNotice = getPotText();
            infoShown = false;
            autoBetCheck2.setChecked(false);
        }
        choiceButtonLayout.setVisibility(4);
        bottomButtonLayout.setVisibility(0);
    }
}
