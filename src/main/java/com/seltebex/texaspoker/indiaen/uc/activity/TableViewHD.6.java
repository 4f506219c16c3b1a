package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableViewHD extends BaseActivity {

    public static boolean sharedFlag = false;
    private ImageView giftTwo;
    private ImageView cardImage1;
    private ImageView cardImage2;
    private ImageView cardImage3;
    private ImageView allInIcon;
    private ImageView cardImage5;
    private ImageView cardImage6;
    private ImageView cardImage7;
    private ImageView cardImage8;
    private TextView chipTextOne;
    private TextView chipTextTwo;
    private TextView chipTextThree;
    private TextView chipTextFour;
    private TextView chipTextFive;
    private TextView chipTextSix;
    private TextView chipTextSeven;
    private TextView chipTextEight;
    private TextView chipTextNine;
    private ImageView cardImageOne;
    private ImageView cardImageTwo;
    private ImageView cardImageThree;
    private ImageView cardImageFour;
    private ImageView cardImageFive;
    private ImageView commonPokerOneImage;
    private ImageView commonPokerTwoImage;
    private ImageView commonPokerThreeImage;
    private ImageView commonPokerFourImage;
    private ImageView commonPokerFiveImage;
    List<Map<String, Object>> chatWords;
    private GridView expressionGrid;
    private ListView chatWordsList;
    private ImageView arrowUpImage;
    private ImageView arrowDownImage;
    /** 相对布局. **/
    RelativeLayout rootLayout;
    private View emptySeatView;
    private ImageButton actionButton = null;
    ImageView avatarView2 = null;
    private TextView addFriendButton = null;
    private TextView chatButton = null;
    TextView allInText = null;
    public boolean isDealerVisible = false;
    private ImageView firstChipImage = null;
    private ImageView holeCardRight = null;
    ImageView cornerImageA = null;
    ImageView cornerImageB = null;
    private ImageView buttonAnimImage = null;

    ImageButton backButton = null;

    /** 座位数. **/
    private int seatCount = 9;

    /** 座位偏移. **/
    private byte betOffset = 0;

    private boolean networkBroken = false;

    Dialog currentDialog = null;
    Dialog gotoHallDialog = null;
    Dialog standUpDialog = null;

    TableInfo gameTable = null;
    private ActionController actionController = null;
    PropItem selfPlayer = null;
    private HashMap<Byte, PlayerSeat> playerMap = null;

    /** 牌型对话框. **/
    private Dialog cardTypeDialog = null;

    /** 资源管理器. **/
    Resources resources = null;
    public Handler gameHandler = new TableMessageHandler3(this);
    View.OnClickListener backListener = new BankruptClickListener3(this);
    View.OnClickListener clickListener = new ActionClickListener(this);
    View.OnClickListener chatListener = new TableButtonClickListener2(this);
    View.OnClickListener actionListener = new TableExpressionClickListener(this);
    /** 对话框监听. **/
    private View.OnClickListener dialogListener = new TableDialogClickListener2(this);
    /** 弹出聊天窗口. **/
    private PopupWindow chatPopup = null;
    /** 聊天窗口对象. **/
    View chatInputPanel = null;

    /** 聊天内存适配器. **/
    private TextListAdapter chatAdapter = null;
    /** 存储聊天记录. **/
    private ArrayList<SeatInfo> chatHistory = null;
    /** 常用语点击. **/
    private AdapterView.OnItemClickListener wordItemListener = new TableChatItemClickListener(this);
    /** 聊天窗口按钮点击. **/
    private View.OnClickListener chatToolListener = new ChatButtonClickListener(this);
    Dialog secondaryDialog = null;
    Dialog giftDialog = null;

    /**
     * 发底牌动画. 两张底牌依次从牌堆移到各个座位
     * 
     * @param seatList 需要动画的座位位置
     * @param duration 动画时间
     */
    private void showBetChips(HashMap<Byte, PlayerSeat> seatList, int duration) {
        // The clone is a snapshot, so later changes to seatList do not affect the animations
        // queued here.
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
        // idx is a byte, so this loop assumes fewer than 128 seats.
        for (Iterator<Byte> it = keySet.iterator(); it.hasNext(); idx++) {
            seatArray[idx] = it.next();
        }
        // Seats are sorted so cards are dealt in ascending seat order. The first loop queues every
        // seat's first card, the second loop every seat's second card, giving two rounds like a
        // real deal.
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
            // Returning here leaves everything queued so far unplayed, because playNext is only
            // called after both loops.
            if (view == null) {
                return;
            }
            if (actionController != null
                && showSeatList.get(seatIndex).getPlayerId() == selfPlayer.getPropId()) {
                byte cardData1 = actionController.getFirstCard();
                byte cardData2 = actionController.getSecondCard();
                // Our own hole card faces are set only when both cards are known (non-zero);
                // otherwise the image views keep whatever they showed.
                if (cardData1 != 0 && cardData2 != 0) {
                    int resId = CommonResources.getInstance().getPokerCardRes(cardData1);
                    setAnimatedBackground(
                            firstChipImage,
                            resId,
                            getResources().getDimensionPixelSize(R.dimen.layx38),
                            getResources().getDimensionPixelSize(R.dimen.layy50));
                }
            }

            // Each card flies from the deck corner, cornerImageA plus fixed offsets, to the seat
            // view's top-left plus offsets.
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
                && showSeatList.get(seatIndex).getPlayerId() == selfPlayer.getPropId()) {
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

            // The second card starts from cornerImageB, so the two cards travel on slightly
            // different paths.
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
    private void setBankerVisible(boolean isVisible) {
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
    private void coverHandCards(byte[] passedPlayers) {
        if (gameTable != null) {
            ArrayList<Byte> cards = gameTable.getCardIds();
            if (cards != null) {
                final int len = passedPlayers.length;
                byte cardId;
                for (int i = 0; i < cards.size(); i++) {
                    // Index i of getCardIds() is read as seat badge i, so both lists must use the
                    // same seat order.
                    ImageView view = getSeatBadge(i);
                    cardId = cards.get(i);
                    if (view != null) {
                        // A badge is cleared when its card id appears in passedPlayers and covered
                        // otherwise. With an empty passedPlayers this loop never runs, and badges
                        // keep their current image.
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
        // Without table data there is nothing to draw, so the player leaves the table.
        if (gameTable == null) {
            exitTable();
        } else {
            playerMap = gameTable.getSeats();
            // With no seated players every seat is drawn as selectable.
            if (playerMap == null || playerMap.size() == 0) {
                for (byte i = 0; i < seatCount; i++) {
                    setSeatImagesVisible(i, true, null);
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
                // i is a byte, so it autoboxes to Byte and matches the HashMap<Byte, PlayerSeat>
                // keys. An int would box to Integer and never match.
                PlayerSeat seat = playerMap.get(i);
                if (seat == null) {
                    this.setSeatImagesVisible(i, canSelect, null);

                } else {
                    setSeatImagesVisible(i, canSelect, seat);
                }
            }
        }
    }

    private void resetSeatStates() {
        for (int i = 0; i < seatCount; i++) {
            setSeatAlpha((byte) i, false);
        }
    }

    /**
     * 返回本地计算出的座位偏移.
     * 
     * @return 座位偏移
     */
    private byte getSeatOffset() {
        // When the offset cannot be worked out, the last computed betOffset is kept. It starts at
        // 0.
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

            // The offset is only recomputed while seated. For example, 9 seats give a factor of 5,
            // and a seat action of 2 gives an offset of 3.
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
        // 2 is the result for 5 seats. Sizes 2 and 3 give 1, 6 gives 3, and every other size,
        // including the default 9, gives 5.
        int result = 2;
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
        // Removing the listener makes the button inert; the gray background shows that.
        backButton.setOnClickListener(null);
        backButton.setBackgroundResource(R.drawable.table_online_gray);
        this.stopPulse();
        SdkManager.getServiceStore().release();
    }

    /**
     * 恢复游戏. 同步方法
     */
    private synchronized void resumeGame() {
        // networkBroken set to true marks sync as running. toggleSyncState reads it to alternate
        // between resumeGame and stopSync.
        networkBroken = true;
        // The waiting dialog is shown only if the service store is ready. It is dismissed again
        // when syncState fails.
        if (SdkManager.getServiceStore().isReady()) {
            this.showTableDialog();
        }

        int connectstate = SdkManager.getServiceStore().syncState();

        // A negative syncState result is treated as a network error with code 0.
        if (connectstate < 0) {
            this.dismissTableDialog();
            onNetworkError(0);
        }
    }

   /**
     * 坐下点击.
     */
    final void handleSitClick() {
        if (selfPlayer == null) {
            this.hideView(this.actionButton);
        } else {
            // The sit request is only sent when selfPlayer.isSelected() is true. In every other
            // case the action button is hidden.
            if (selfPlayer.isSelected()) {
                this.showTableDialog();

                int connectState = SdkManager.getServiceStore().sendSitRequest();
                // A negative result closes the waiting dialog opened just before the request.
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

        final String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(inflaterService);
        if (inflater != null) {
            View cardTypeView = inflater.inflate(R.layout.table_cardtype_dialog, null);

            final int style = R.style.Theme_Style_Dialogstyle;
            // A new dialog is built on each call and kept in cardTypeDialog, so
            // dismissCardTypeDialog can close it.
            cardTypeDialog = new Dialog(this, style);
            final int width = resources.getDimensionPixelSize(R.dimen.layx232);
            final int height = resources.getDimensionPixelSize(R.dimen.layy480);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            cardTypeDialog.addContentView(cardTypeView, params);
            cardTypeDialog.setCanceledOnTouchOutside(true);
            refreshGiftView(cardTypeView);
            Window mWindow = cardTypeDialog.getWindow();
            WindowManager.LayoutParams wl = mWindow.getAttributes();
            // The dialog is pinned to the left edge and slides in and out from that side.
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
        // The doc describes money, not time. The result is getPrice() less the bet on our seat,
        // e.g. 1000 - 200 = 800, or the full price when we hold no seat.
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
        // Every call starts a new thread. processMessage starts another after a friend-add
        // success.
        BackgroundReceiver backgroundReceiver = new BackgroundReceiver(this);
        Thread receThread = new Thread(backgroundReceiver);
        receThread.start();
    }

    /**
     * 处理收到的消息. 
     */
    final void processMessage() {
        ArrayList<RankEntry> messageList = SdkManager.getDataStore().getMessages();

        // Only the first message in the list is handled on each call.
        if (messageList == null || messageList.size() == 0) {
            return;
        }

        RankEntry message = messageList.get(0);
        // getRank() must hold a decimal integer, otherwise parseInt throws NumberFormatException.
        final int id = Integer.parseInt(message.getRank());
        String result = message.getScore();
        String kindId = message.getClubName();

        // getScore() must be non-null. getClubName() may be null only when this first branch
        // matches.
        if (result.equals("1") && "REQ".equals(kindId)) {
            this.showRequestDialog(id);
        } else if (kindId.equals("P") && result.equals("2")) {
            this.showAddFriendSuccess(id);
            this.startReceiveThread();
        } else if (kindId.equals("M") && result.equals("2")) {
            // The money is the last comma-separated field of getAvatarUrl(), e.g. "a,b,500" gives
            // 500. It must parse as an int.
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
        if (networkBroken) {
            this.stopSync();
        } else {
            // gameHandler is registered before resumeGame triggers syncState.
            SdkManager.getServiceStore().setHandler(gameHandler);
            // 恢复游戏
            this.resumeGame();
        }
    }

    /**
     * 停止同步游戏消息.
     */
    final void stopSync() {
        // The flag is cleared before leaving the table, so the next toggle resumes again.
        networkBroken = false;
        this.exitTable();
        SdkManager.getServiceStore().syncState();
    }

    /**
     * 返回大厅确认对话框.
     */
    final void showGotoHallDialog() {
		View layoutView = LayoutInflater.from(this).inflate(R.layout.table_gotohall_dialog_hd,
				null);
		// 设置按钮点击事件
		ViewUtils.setClickListenerInView(layoutView, R.id.table_gotohall_sure, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_gotohall_cancel, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_gotohall_dialog_close, dialogListener);
		final int theme_file = R.style.Theme_Style_Dialogstyle;
		// A new dialog is created on each call and replaces the previous reference.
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
		View layoutView = LayoutInflater.from(this).inflate(R.layout.table_standup_dialog_hd,
				null);
		// 设置按钮点击事件
		ViewUtils.setClickListenerInView(layoutView, R.id.table_standup_sure, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_standup_dialog_close, dialogListener);
		ViewUtils.setClickListenerInView(layoutView, R.id.table_standup_cancel, dialogListener);
		final int theme_file = R.style.Theme_Style_Dialogstyle;
		// A new dialog is created on each call and replaces the previous reference.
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
        // Any open chat popup is closed before a new one is built, so at most one is showing.
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The chat panel is inflated once and reused on later calls, so its views keep their state
        // between openings.
        if (chatInputPanel == null) {
            chatInputPanel = layoutInflater.inflate(R.layout.chat_hd, null);
            
        }

        // A fresh adapter is built on each opening and refilled from chatHistory, so the list
        // always shows the full history.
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
        // This scrolls to the newest line. With an empty history the position is -1.
        chatListView.setSelection(chatAdapter.getCount() - 1);
        // 聊天窗格 End

        // 常用语窗格 Start
        chatWordsList = (ListView) chatInputPanel.findViewById(R.id.chat_lv_words);
        // The fixed phrases come from R.array.chat_fixed_words. Each is shown under the "itemname"
        // key that the SimpleAdapter maps to chat_words_list_item.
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
        // The popup always opens on the expression tab, matching showExpressionTab.
        expressionGrid.setVisibility(View.VISIBLE);
        chatWordsList.setVisibility(View.GONE);

        arrowUpImage.setVisibility(View.VISIBLE);
        arrowDownImage.setVisibility(View.INVISIBLE);

        // The order of this array sets which drawable appears at each grid position.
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
            // EmojiAdapter reads each image under the "ItemImage" key.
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

        // The popup fills the screen and is focusable, so it receives key and touch input.
        chatPopup = new PopupWindow(chatInputPanel, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        // On older Android versions a PopupWindow only closes on outside touch or Back when it has
        // a background, even an empty one.
        chatPopup.setBackgroundDrawable(new BitmapDrawable());
        // 全屏显示窗口
        chatPopup.showAtLocation(rootLayout, Gravity.FILL, 0, 0);
        // The soft keyboard stays hidden until the keyboard button is used.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 清空输入框文字.
     */
    final void clearChatInput() {
        if (chatInputPanel != null) {
            EditText contentView = (EditText) chatInputPanel.findViewById(R.id.chat_et);
            contentView.setText("");
        }
    }

    /**
     * 显示表情.
     */
    final void showExpressionTab() {
        // The up arrow marks the expression tab and the down arrow the phrase tab. Exactly one of
        // them is visible.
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
        // The reference is cleared only when the popup was showing. A hidden popup stays
        // referenced.
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        }
    }

    /**
     * 关闭牌型对话框.
     */
    private void dismissCardTypeDialog() {
        // As with the chat popup, the reference is cleared only when the dialog was showing.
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
    private void dismissCurrentDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * 关闭所有对话框.
     */
    private void dismissAllDialogs() {
        // This closes every overlay: the current dialog, the chat popup, the secondary dialog, the
        // card-type dialog and the gift dialog.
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

        // Both hole-card views must exist; if either is missing, neither is changed.
        if (firstChipImage != null && holeCardRight != null) {
            firstChipImage.setImageResource(0);
            holeCardRight.setImageDrawable(null);
        }
    }

    /**
     * 重置底牌为牌背.
     */
    private void resetCardImages() {
        if (firstChipImage != null && holeCardRight != null) {
            // Both hole cards show the card back, unlike clearCardImages, which leaves them empty.
            holeCardRight.setImageResource(R.drawable.poker_cover);
            firstChipImage.setImageResource(R.drawable.poker_cover);
        }
    }

   }
