package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.PokerHandEvaluator;
import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;
import com.seltebex.texaspoker.indiaen.uc.util.RotationHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Table screen. The seat index lookup maps each seat to one of nine on-screen positions, 0–8, and
 * those positions pick the per-seat views.
 */
public class TableViewHD extends BaseActivity {

    public static boolean allowSitDownFlag = false;
    public static short activeTableId = -1;

    private View seatPanel;
    private View chipPanel;
    private View cardPanel;
    private View infoPanel;
    private ImageView giftOne;
    private ImageView giftTwo;
    private ImageView giftThree;
    private ImageView giftFour;
    private ImageView giftFive;
    private ImageView giftSix;
    private ImageView giftSeven;
    private ImageView giftEight;
    private ImageView giftNine;
    private ImageView tableImage;
    private ImageView statusImage;
    private ImageView markImage;
    private ImageView badgeImage;
    private ImageView iconImage;
    private ImageView overlayImage;
    private View tipView;
    private ImageView hintImage;
    private int handRank;
    private SharedPreferences versionPrefs;
    private android.support.v4.c.c<String, Bitmap> bitmapCache;
    private View menuPanel;
    private View chatPanel;
    private ImageButton leftButton = null;
    private ImageButton rightButton = null;
    ImageView avatarView2 = null;
    private TableViewHolder tableHolder = null;
    TextView tipText = null;
    private ImageView firstChipImage = null;
    private ImageView holeCardRight = null;
    com.seltebex.texaspoker.indiaen.uc.util.SoundHelper playerSeat = null;
    private ImageView chipAnimView = null;
    /**
     * Nine positions, matching the nine per-position views below.
     */
    private int seatCount = 9;
    private ArrayList<Byte> cardList = null;
    private TextView pokerStyleNumberText = null;

    com.seltebex.texaspoker.indiaen.uc.bean.GameTable gameTable = null;
    private com.seltebex.texaspoker.indiaen.uc.bean.ActionController actionController = null;
    com.seltebex.texaspoker.indiaen.uc.bean.PropItem selfPlayer = null;
    private HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> playerMap = null;
    Resources resources = null;
    private float density = 0.0f;
    ImageView dealerImageX = null;
    private String emptyString = "";
    private ListView listViewA = null;

    View.OnClickListener clickListener = new ActionClickListener(this);
    View.OnClickListener allInClickListener = new OtherPlayerActionListener(this);
    View.OnClickListener actionListener = new SeatClickListener(this);

    private TextListAdapter chatAdapter = null;
    private ArrayList<com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo> chatHistory = null;

    Dialog championshipDialog = null;
    private View gameOverView = null;
    private View.OnClickListener giveUpClickListener = new GiveUpDialogClickListener(this);

    final void refreshTableState() {
        // Everything is cleared before the table is rebuilt, so no cards, chips or seat states
        // from the previous hand remain if the method returns early below.
        clearCardImages();
        showPublicCards(null);
        getBetText();
        resetSeatStates();
        clearSeatLayout();
        initTable();
        updateSeatStates();
        // Without a table or an own player, only the cleared layout remains.
        if (gameTable == null || selfPlayer == null) return;
        actionController = gameTable.getBlindRules();
        if (actionController == null) return;
        playerMap = gameTable.getSeats();
        showBetChips(playerMap, 100);
        byte actionSeat = this.actionController.getCurrentSeat();
        byte smallBlindSeat = this.actionController.getSmallBlindSeat();
        byte bigBlindSeat = this.actionController.getBigBlindSeat();
        // Sitting down is offered only while the own player is not selected.
        boolean allowSitDown = !selfPlayer.isSelected();
        // seatCount runs through all nine positions. Empty positions are still redrawn, with a
        // null seat, so they can show the sit-down state.
        for (int i = 0; i < seatCount; i++) {
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat = playerMap.get((byte)i);
            if (seat == null) {
                updateSeatView((byte)i, allowSitDown, null);
            } else {
                // The small blind seat is tagged 101 and takes the table's min bet as its balance.
                // The big blind is tagged 102 and takes the max bet. All other seats are tagged
                // 104.
                if (smallBlindSeat == seat.getSeatId()) {
                    seat.setPosition((byte) 101);
                    seat.setBalance(this.gameTable.getMinBet());
                } else if (bigBlindSeat == seat.getSeatId()) {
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
        // The play counter is only kept when the key string is non-empty. It stops growing at 75
        // because 74 is the last value that is incremented, so the most ever stored is 75.
        if (selfPlayer.isSelected() && !"".equals(emptyString)) {
            int times = versionPrefs.getInt(emptyString, 0);
            if (times < 75) {
                versionPrefs.edit().putInt(emptyString, times + 1).commit();
            }
        }
    }

    /** 处理座位动作消息 */
    private void onSeatAction(PacketReader reader) {
        // Both fields are read before the null checks, so the packet is consumed even when the
        // message is ignored.
        final int playerID = reader.getInt((byte)3);
        final byte actionId = reader.readByte(Byte.valueOf((byte)1));
        if (gameTable == null || selfPlayer == null) return;
        com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat player = gameTable.findSeatById(playerID);
        if (player == null) return;
        final byte seatIdA = player.getSeatId();
        final boolean allowSitDown = !selfPlayer.isSelected();
        hideView(chipAnimView);
        // Actions 2 and 3 stop every timer, play the fold sound and redraw the seat. Any other
        // action only animates the bet.
        if (actionId == 2 || actionId == 3) {
            hideProgressViews();
            if (playerSeat != null) {
                notifySeat(playerSeat.foldSound);
            }
            updateSeatView(seatIdA, allowSitDown, player);
        } else {
            animateChipBet(seatIdA, player);
        }
        setBankerVisible(false);
    }

    /**
     * Works out the hand rank from the hole cards and any public cards, and shows it in the label.
     */
    private void updatePokerStyleNumber() {
        if (cardList == null) {
            cardList = new ArrayList<Byte>();
        }
        cardList.clear();
        if (gameTable == null || actionController == null) return;
        byte card1 = actionController.getFirstCard();
        byte card2 = actionController.getSecondCard();
        // A card value of 0 means no hole card is known. The method returns here and the label
        // keeps its old text.
        if (card1 == 0 || card2 == 0) return;
        cardList.add(card1);
        cardList.add(card2);
        byte[] handCards = new byte[cardList.size()];
        int i = 0;
        for (byte card : cardList) {
            handCards[i++] = card;
        }
        handRank = PokerHandEvaluator.evaluateHand(handCards);
        // The label shows 11 minus the evaluator's rank. For example, rank 1 shows 10 and rank 10
        // shows 1.
        pokerStyleNumberText.setText((11 - handRank) + "");
        //[2]显示7张牌时的牌型提示
        ArrayList<Byte> publicCards = gameTable.getCardIds();
        if (publicCards == null || publicCards.size() == 0) return;
        // Hole cards come first in the list and the public cards follow. The hand is evaluated
        // again over all of them, and that replaces the two-card result shown above.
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
        // 20 is the value passed to start() when there is no table.
        byte actionSeat = 20;
        if (gameTable != null) {
            actionSeat = gameTable.getActionSeat();
        }
        for (byte i = 0; i < seatCount; i++) {
            // Only the position equal to seatNumber gets a timer. All timers were already hidden
            // above.
            if (seatNumber != i) continue;
            RectProgressView rectProgress = getTimerView(i);
            if (rectProgress == null) continue;
            // The own player's state is used as their seat number. -1 never matches a seat, so no
            // turn sound plays without an own player.
            byte selfPlayerSeat = -1;
            if (selfPlayer != null) {
                selfPlayerSeat = selfPlayer.getState();
            }
            if (selfPlayerSeat == i && playerSeat != null) {
                notifySeat(playerSeat.myTurnSound);
            }
            rotateDealerLight(i);
            rectProgress.setVisibility(View.VISIBLE);
            rectProgress.start(actionSeat, selfPlayerSeat == i);
        }
    }

    /** 处理退出消息 */
    private void onExitMessage(PacketReader reader) {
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
            // The seat view's tag is expected to be a PlayerViewHolder.
            PlayerViewHolder holder = (PlayerViewHolder) seatView.getTag();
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

    private void onAddFriendMessage(PacketReader reader) {
        final int buddyID = reader.readInt(Byte.valueOf((byte)1));
        final int buddyState = reader.readInt(Byte.valueOf((byte)2));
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
        // Turns the dealer light from its last angle toward the given seat.
        View currentSeatView = getSeatContainer(seatNumber);
        int currentDealerID = getSeatIndex(seatNumber);
        // (a1, b1) is the fixed point the angle is measured around. (a2, b2) is a target next to
        // the seat, with a separate offset for each of the nine positions.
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
        // (c1, d1) is the light's own reference point.
        float c1 = dealerImageX.getLeft() + getResources().getDimensionPixelSize(R.dimen.layx155);
        float d1 = dealerImageX.getTop() + getResources().getDimensionPixelSize(R.dimen.layy120);
        float num = rotationHelper.angleBetween(a1, b1, c1, d1, a2, b2);
        //get the rotate degree
        if (num > 180f) {
            dealerImageX.clearAnimation();
            hideView(dealerImageX);
            // An angle over 180 is turned into the same turn the other way, e.g. 270 becomes -90,
            // so the light takes the shorter path.
            num = -(360f - num);
            // A positive previous angle is dropped to 0 before a negative turn, so the rotation
            // starts from 0 instead of sweeping back from the old value.
            if(density>0.0f) density=0.0f;
        }
        showView(dealerImageX);
        rotationHelper.rotateView(density, num, dealerImageX);
        // density holds the last rotation angle, not a screen density, and the next call starts
        // its rotation from it.
        density = num;
    }

    /**
     * 处理座位表情消息
     * @param reader    消息阅读器
     */
    private void onSeatEmojiMessage(PacketReader reader) {
        //[1]获取协议数据
        final int emojiID = reader.readInt(Byte.valueOf((byte)1));
        final int playerID = reader.readInt(Byte.valueOf((byte)2));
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
        ImageView chip = getFirstSeatImage(seatId);
        ImageView light = getSecondSeatImage(seatId);
        hideView(chip);
        hideView(light);
    }

    private void startDelayedTask(PacketReader reader) {
        // The task runs on a new background thread, not on the UI thread.
        new Thread(new DelayedTaskRunnable(this)).start();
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
            View view1 = getSeatContainer(sids);
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat player = playerMap.get(sids);
            if (view1 != null) {
                // A player id of 0 marks an empty seat, and its container is hidden.
                if (player.getPlayerId() != 0) {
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
        // Only the button at the acting seat's position stays visible.
        for (byte i = 0; i < seatCount; i++) {
            int btnId = getClockwiseButtonId(i);
            // An id of 0 means the seat maps to no position, and it is skipped.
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
    private void onSeatMoneyMessage(PacketReader reader) {
        // Reads two player ids, their new values and an amount, then updates both seats and shows
        // the change.
        final int firstId = reader.getInt((byte)8);
        final int secondId = reader.getInt((byte)9);
        final long firstValue = reader.getLong((byte)5);
        final long secondValue = reader.getLong((byte)6);
        final int amount = reader.getInt((byte)7);
        updateSeatPair(firstId, secondId, reader.readInt(Byte.valueOf((byte)2)));
        showSeatPairChange(firstId, secondId, firstValue, secondValue, amount);
    }

    /**
     * 获取一个座位顺时针的按钮ID
     * @param seatId    座位ID
     */
    private int getClockwiseButtonId(byte seatId) {
        // Stays 0 for any position outside 0–8.
        int chipId = 0;
        int viewId = getSeatIndex(seatId);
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
                // Each timer is stopped before it is hidden, so no countdown keeps running behind
                // an invisible view.
                progress.stop();
                progress.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** 处理聊天消息，有人聊天 */
    private void onChatMessage(PacketReader reader) {
    	final byte chatType = reader.readByte(Byte.valueOf((byte)2));
        // Only chat types 1, 2, 3 and 7 are handled. All others are dropped before any more fields
        // are read.
        if (chatType != 1 && chatType != 2 && chatType != 3 && chatType !=7) return;
        com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo seat = new com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo();
        seat.setTableId(reader.readInt(Byte.valueOf((byte)1)));
        seat.setStatus(reader.readByte(Byte.valueOf((byte)2)));
        seat.setLevel(reader.readShort(Byte.valueOf((byte)3)));
        String nickName = reader.getString((byte)4);
        // For type 1, the nickname field may hold a number that selects a fixed phrase. Text that
        // is not a number is shown as it is.
        if (chatType == 1 && nickName != null && !"".equals(nickName)) {
            try {
                int nicknameId = Integer.parseInt(nickName);
                nickName = getFixedWord(nicknameId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        seat.setNickname(nickName);
        seat.setRank(reader.readShort(Byte.valueOf((byte)5)));
        seat.setAvatarUrl(reader.readString(Byte.valueOf((byte)6)));
        handleTableMessage(seat);
        // Only types 1 and 2 are kept in the history.
        if (chatType == 1 || chatType == 2) {
            chatHistory.add(seat);
        }
        // At most one entry is added per message, so dropping the oldest one keeps the history at
        // 100 entries at most.
        if (chatHistory.size() > 100) {
            chatHistory.remove(0);
        }

        if (chatAdapter != null) {
            chatAdapter.add(seat);
            chatAdapter.notifyDataSetChanged();
        }
        // The adapter is rebuilt from the history on every message, then the list scrolls to the
        // last entry.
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
        listViewA.setAdapter(chatAdapter);
        listViewA.setSelection(chatAdapter.getCount() - 1);
    }

    /** 退出到登录界面 */
    final void exitToLogin() {
        // The service store is cleared before this screen closes and the login screen opens.
        SdkManager.getServiceStore().clear();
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
        // When both hole card images are already set, they are only shown again and nothing is
        // reloaded.
        if (firstChipImage.getBackground() != null && holeCardRight.getBackground() != null) {
            showHoleCards();
            return;
        }
        if (actionController == null) return;
        byte card1 = actionController.getFirstCard();
        byte card2 = actionController.getSecondCard();
        // Nothing is drawn until both hole cards are known, i.e. neither is 0.
        if (card1 == 0 || card2 == 0) return;
        int image1 = com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().getPokerCardRes(card1);
        int image2 = com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().getPokerCardRes(card2);
        firstChipImage.setBackgroundResource(image1);
        holeCardRight.setBackgroundResource(image2);
        // The seat's two small card images are hidden while the full hole cards are shown.
        ImageView chip = getFirstSeatImage(seatId);
        ImageView light = getSecondSeatImage(seatId);
        hideView(chip);
        hideView(light);
        showHoleCards();
        showPokerStyleNumber();
    }

    /** 显示锦标赛单局结束的界面，有继续观战和返回大厅按钮 */
    private void showChampionshipGameOver(PacketReader reader) {
        //[1]获取参数
        final short rank = reader.readShort(Byte.valueOf((byte)1));
        final int playValue = reader.getInt((byte)3);
        final byte showButton = reader.readByte(Byte.valueOf((byte)4));

        //[2]处理排名
        String rankString = "";
        // Ranks 1 to 3 have their own text. Any other rank is put into a general title.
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
        // A prize of 0 or less shows the no-award text instead of an amount.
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
        // When showButton is 0, the continue button is removed and only back to hall is left.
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
        // The dialog cannot be cancelled, so it closes only through its buttons.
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
        final int viewId = getSeatIndex(seatId);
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
            // Any position outside 0–8 falls back to the first gift view.
            default:
                ivGift = giftOne;
                break;
        }
        return ivGift;
    }

}
