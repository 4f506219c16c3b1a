package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ChatBubbleView;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import java.util.HashMap;

public class TableView extends BaseActivity {

    private View headerView;
    private View footerView;
    private ImageView lightImage;
    private ImageView arrowImage;
    private ImageView clockImage;
    private ImageView shadowImage;
    private ImageView badgeImage;
    private ImageView iconImage;
    private ImageView tipImage;
    private TextView noticeText;
    // 根容器
    RelativeLayout tableLayer;
    private View menuLayer;
    private View chatLayer;
    private View maskLayer;
    private ImageButton menuButton = null;
    private TableMenu tableMenu = null;
    TextView statusText = null;
    // 公共筹码区
    RelativeLayout potLayout = null;
    // 房间信息
    TextView roomInfoText = null;
    private ImageView dealerImage = null;
    /**
     * Bounds every scan of the seat map to slots 0 to 8, matching the positions 0 to 8 used for
     * the left and right split.
     */
    private int seatCount = 9;
    TableInfo gameTable = null;
    PropItem gameState = null;
    /**
     * Set to true when the chip-gift animation starts.
     */
    boolean animating = false;
    Handler uiHandler = new Handler();
    // 同桌玩家
    private HashMap<Byte, PlayerSeat> seatMap = null;
    // 常用资源
    Resources resources = null;
    // 图片加载器
    com.c.a.b.g imageLoader2 = com.c.a.b.g.a();
    private boolean isSelfAction = false;
    Handler uiHandler2 = new TableMessageHandler(this);
    public Handler messageHandler = new TableMessageHandler2(this);
    // 点击事件监听器
    View.OnClickListener clickListener = new TableButtonClickListener(this);
    // 未入座编号事件监听器
    private View.OnClickListener onSitDownClick = new TableSitDownClickListener(this);
    protected View.OnClickListener protectedClickListener = new TableBuyinDialogClickListener(this);
    // 头像点击事件监听器
    private View.OnClickListener onActionClick = new PlayerInfoClickListener(this);
    // 气泡显示帮助类
    private ChatBubbleView popupHelper = null;

    private DisplayMetrics displayMetrics = null;

    private View.OnClickListener onCardClick = new CardClickListener(this);

    // 游戏桌子级别TextView
    private void setRoomTitle(byte pokerLogo, int roomId, int personNum, int maxNum) {
        String title = "";
        if (gameTable != null) {
            title = gameTable.getTableName();
        }

        // Falls back to a level title when the table has no name. Room ids below 10 get a leading
        // zero, for example 7 becomes "07" and 12 stays "12".
        if (title == null || title.equals("")) {
            String levelStr = "";
            if (roomId < 10) {
                levelStr = "0" + roomId;
            }
            else {
                levelStr = roomId + "";
            }
            // A pokerLogo outside 1 to 5 leaves the title empty, so only the player count is
            // shown.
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
        // The count is appended after two spaces, for example "Junior 07  3/9".
        title += "  " + CommonResources.getInstance().formatSize(personNum) + "/"
            + CommonResources.getInstance().formatSize(maxNum);
        roomInfoText.setText(title);
    }

    private void showChipGain(byte seatId, long addMoneyValue) {
        // 控制加钱的显示层
        TextView canva = getSeatNameText(seatId);
        if (canva != null) {
            // 加钱动画
            View userView = getSeatView(seatId);
            // The seat's name text view is reused to show the gain, for example "+ " followed by
            // the formatted amount.
            canva.setText("+ " + CommonResources.getInstance().formatSize(addMoneyValue));
            showView(canva);

            AnimationSet animationSet = new AnimationSet(false);
            int tempMarginLeft = resources.getDimensionPixelSize(R.dimen.layx7);
            int tempMarginTop = resources.getDimensionPixelSize(R.dimen.layy20);
            // The movement keeps x fixed at left + layx7 and moves y from bottom - layy20 up to
            // top + layy20/2 over 2000 ms. The listener receives the text view when the animation
            // ends.
            Animation moveToTopAnimation = createRectAnimation(true, new ViewRemoveAnimListener(this, canva), 2000L, userView.getLeft() + tempMarginLeft,
                userView.getLeft() + tempMarginLeft, userView.getBottom() - tempMarginTop, userView.getTop() + tempMarginTop / 2);

            // 放入动画集合
            animationSet.addAnimation(moveToTopAnimation);
            canva.startAnimation(animationSet);
        }
    }

    /**
     * Starts the bet chip flying from the seat's chip panel to the pot over 750 ms, but only when
     * the name view exists and the panel is VISIBLE. Otherwise only the chip background and chip
     * view are updated and the seat state is left alone.
     */
    private void animateBetResult(final byte seatId, final long aciton, final PlayerSeat seat) {
        // 玩家名字TextView
        TextView nameText = ((SeatViewHolder) getSeatView(seatId).getTag()).nameText;
        // 玩家名字
        String message = seat.getText();
        TextView frameImageBack = getSeatNameView(seatId);
        // 玩家筹码(背景)+名字，容器
        View chipsImageBackContainer = getSeatChipPanel(seatId);
        View chipsImage = getSeatBetView(seatId);

        long numberValue = seat.getCount();
        // 设置背景筹码颜色
        setViewBackground(chipsImage, CommonResources.getInstance().getChipColorRes(numberValue),
            getResources().getDimensionPixelSize(R.dimen.layy23), getResources().getDimensionPixelSize(R.dimen.layy24));
        // 显示下注筹码
        showView(chipsImage);
        // 玩家容器不可视,则不播放筹码动画
        if (frameImageBack != null && chipsImageBackContainer.getVisibility() == View.VISIBLE) {
            // Setting state 104 makes the next updatePlayerSeat for this seat show the plain name
            // instead of a status string, because 104 is the one state it skips the status lookup
            // for.
            seat.setState((byte) 104);
            float startMarginleft = 0;
            int position = getSeatPosition(seatId);
            // 0\6\7\8为左边，1\2\3\4\5为右边
            if (position == 0 || position == 6 || position == 7 || position == 8) {
                startMarginleft = chipsImageBackContainer.getLeft();
            }
            else if (position == 1 || position == 2 || position == 3 || position == 4 || position == 5) {
                startMarginleft = chipsImageBackContainer.getRight() - resources.getDimension(R.dimen.layy23);
            }
            // 筹码移动到公共区的动画
            Animation animation = createRectAnimation(false, new ResultAnimationListener(this, chipsImageBackContainer, aciton, nameText, message, seat, frameImageBack,
                chipsImage), 750L, startMarginleft, potLayout.getLeft(), chipsImageBackContainer.getTop(), potLayout.getTop());
            chipsImage.startAnimation(animation);
        }
    }

    private void updateSeat(byte seatId, PlayerSeat seat) {
        if (seat != null) {
            View seatView = getSeatView(seatId);
            if (seatView != null) {
                // 玩家头像
                ImageButton portraitImage = ((SeatViewHolder) seatView.getTag()).actionButton;
                byte index = seat.getCardCount();
                // The built-in photo picked by getCardCount is set first as a placeholder, then
                // the loader fetches the photo for getDisplayText, then loadSeatAvatar runs.
                setImageResource(portraitImage, CommonResources.getInstance().getPersonPhotoRes(index), resources.getDimensionPixelSize(R.dimen.layx84), resources
                    .getDimensionPixelSize(R.dimen.layy84));
                String userPhotoId = seat.getDisplayText();
                // 显示头像
                imageLoader2.a(userPhotoId, portraitImage);
                loadSeatAvatar(seatId, seat);

                ImageView flagImage = ((SeatViewHolder) seatView.getTag()).dealerIcon;
                byte flagValue = seat.getFlag();
                // A non-zero flag gets a sized background. Zero sets the resource directly,
                // without sizing.
                if (flagValue != 0) {
                    setViewBackground(flagImage, getFlagRes(flagValue), getResources().getDimensionPixelSize(R.dimen.layx28), getResources().getDimensionPixelSize(
                        R.dimen.layy21));
                }
                else {
                    flagImage.setBackgroundResource(getFlagRes(flagValue));
                }
            }
        }
    }


    // 一般更新UserRole
    private void updatePlayerSeat(byte position, Boolean isSelf, PlayerSeat seat) {
        ImageView chipsImage = getSeatChipIcon(position);
        View chipsImageBackContainer = getSeatChipPanel(position);
        TextView numberText = getSeatNameView(position);
        View seatView = getSeatView(position);

        ImageView portraitImage2 = getSeatAvatar2(position);

        // If any required view is missing, the seat is left exactly as it was rather than half
        // updated.
        if (numberText == null || seatView == null || chipsImageBackContainer == null || chipsImage == null) {
            return;
        }

        View seatContainer = ((SeatViewHolder) seatView.getTag()).container;
        View seatAvatar = ((SeatViewHolder) seatView.getTag()).avatar;
        if (seatContainer == null || seatAvatar == null) {
            return;
        }

        // 玩家头像
        ImageButton portraitImage = ((SeatViewHolder) seatView.getTag()).actionButton;
        // 玩家名字
        TextView nameText = ((SeatViewHolder) seatView.getTag()).nameText;
        // 玩家筹码数
        TextView numberText2 = ((SeatViewHolder) seatView.getTag()).chipsText;
        ImageView winContainer = ((SeatViewHolder) seatView.getTag()).winIcon;
        // 个人头像框
        ImageView frameImage = ((SeatViewHolder) seatView.getTag()).frameIcon;

        ImageView cardImage = getSeatFirstCard(position);
        ImageView cardImage2 = getSeatSecondCard(position);

        if (portraitImage == null || nameText == null || numberText2 == null
            || numberText == null || winContainer == null || frameImage == null) {
            return;
        }
        hideView(winContainer);
        // 个人头像框不显示
        hideView(frameImage);

        // An empty seat is offered for sitting only when isSelf is true. The position is stored as
        // a string tag on the view that gets the sit-down listener.
        if (seat == null) {
            if (isSelf) {
                // 显示未入座空位
                hideView(portraitImage2);
                hideView(seatContainer);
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
            byte conditionState = seat.getState();
            // 玩家名字
            String info = seat.getText();
            if (info == null || info.length() == 0) {
                info = "";
            }
            String text = info;
            // A status string replaces the name unless the state is 104. When the text differs
            // from the name, the seat schedules a later text change on uiHandler.
            if (conditionState != 104) {
                int stateId = CommonResources.getInstance().getStatusStringRes(conditionState);
                if (stateId != 0) {
                    text = getString(stateId);
                }
            }
            // chipsText shows the bet, while the chip panel text below shows the seat count.
            numberText2.setText(CommonResources.getInstance().formatSize(bet) + "");
            nameText.setText(text);
            if (!text.equals(info)) {
                seat.scheduleTextUpdate(uiHandler, nameText);
            }
            if (conditionState == 4) {
                // 自己的座位
                if (gameState != null && gameState.getSeatIndex() == seat.getPosition()) {
                    // For the player's own seat in state 4, this raises the level and sets the
                    // cover images, then swaps the face-down cards for the player's own cards.
                    gameState.setLevel(gameState.getLevel() + 1);
                    setCoverImages();

                    hideView(cardImage);
                    hideView(cardImage2);
                    showSelfCards(position);
                }
                else {
                    showView(cardImage);
                    showView(cardImage2);
                }
                // An alpha of 127 is about half of the full 255, which dims the seat for states 4
                // and 0.
                cardImage.getBackground().setAlpha(127);
                cardImage2.getBackground().setAlpha(127);
                seatContainer.getBackground().setAlpha(127);
                portraitImage.getDrawable().setAlpha(127);
                numberText2.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
                nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
            }
            else if (conditionState == 0) {
                // 自己的座位
                if (gameState != null && gameState.getSeatIndex() == seat.getPosition()) {
                    // 提示等待下一局
                    AppUtils.showDefaultToast(this, getString(R.string.status_wait_next));
                    setCoverImages();
                }
                hideView(cardImage);
                hideView(cardImage2);
                seatContainer.getBackground().setAlpha(127);
                // Any failure while dimming the portrait is swallowed so the chip and name colours
                // below are still applied.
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
                if (gameState != null && gameState.getSeatIndex() == seat.getPosition()) {

                    hideView(cardImage);
                    hideView(cardImage2);
                    showSelfCards(position);
                }
                else {
                    showView(cardImage);
                    showView(cardImage2);
                }
                resetSeatAlpha(position);
            }
            if (number > 0) {
                chipsImageBackContainer.setVisibility(View.VISIBLE);
                numberText.setText(CommonResources.getInstance().formatSize(number) + "");

                // 设置背景筹码颜色
                setViewBackground(chipsImage, CommonResources.getInstance().getChipColorRes(number), getResources().getDimensionPixelSize(R.dimen.layy23), getResources()
                    .getDimensionPixelSize(R.dimen.layy24));
            }
            else {
                // INVISIBLE keeps the panel's layout space, so the seat does not shift when the
                // count drops to zero.
                chipsImageBackContainer.setVisibility(View.INVISIBLE);
            }

            // 存到View的tag
            portraitImage.setTag(seat);
            portraitImage.setOnClickListener(onActionClick);
            portraitImage2.setTag(seat);
            portraitImage2.setOnClickListener(onCardClick);

            // The dealer icon and hand views are hidden on every occupied-seat redraw.
            hideView(dealerImage);
            hideSeatHands();
        }
    }

    // 发送聊天
    private void sendChat(byte index, String str) {
        if (gameState != null) {
            int propId = gameState.getPropId();
            String userName = gameState.getName();
            // Chat is sent only with a non-zero propId and a non-empty name. Otherwise nothing is
            // sent and the panel stays open.
            if (propId != 0 && userName != null && !"".equals(userName)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] data = str.getBytes();
                byte[] name = userName.getBytes();
                SdkManager.getServiceStore().sendChat(propId, index, data, name);
                dismissChatPanel();
            }
        }
    }

    // 显示聊天泡泡
    private void showChatBubble(byte position, String text, int table) {
        byte seatPosition = (byte) getSeatPosition(position);
        View chatTransparentLayer = getSeatView(position);
        if (chatTransparentLayer != null) {
            int y = (int) resources.getDimension(R.dimen.layy17);
            int left = 0;
            int top = 0;
            // Types 1 and 2 anchor the bubble at the seat's horizontal centre, layy17 below its
            // top. Type 3 anchors it at the seat's top-left corner. Any other type, or an unlisted
            // position, leaves it at 0,0.
            switch (table) {
                case 1:
                case 2:
                    if (seatPosition == 0 || seatPosition == 5 || seatPosition == 6 || seatPosition == 7 || seatPosition == 8) {
                        top = chatTransparentLayer.getTop() + y;
                        left = chatTransparentLayer.getLeft() + chatTransparentLayer.getWidth() / 2;
                    }
                    else if (seatPosition == 1 || seatPosition == 2 || seatPosition == 3 || seatPosition == 4) {
                        top = chatTransparentLayer.getTop() + y;
                        // Positions 1 to 4 measure left from the right edge of the screen. For
                        // example, with width 1280, seat right 1200 and seat width 100, left = 80
                        // + 50 = 130.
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
            // One bubble helper is created lazily and reused for every later bubble.
            if (popupHelper == null) {
                popupHelper = new ChatBubbleView(this);
            }
            // This reads gameTable without a null check, so the table must be set before a bubble
            // is shown.
            int bigBlind = gameTable.getMinBet();
            popupHelper.showPopup(chatTransparentLayer.getApplicationWindowToken(), seatPosition, left, top, text, table, bigBlind, isSelfAction);

        }
    }

    // 恢复昵称与筹码的文字颜色
    private void setSeatDimmed(byte position, boolean isSelf) {
        View seat = seatView(position);
        TextView nicknameText = ((SeatViewHolder) seat.getTag()).nameText;
        TextView numberText = ((SeatViewHolder) seat.getTag()).chipsText;
        nicknameText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
        numberText.setTextColor(resources.getColor(R.color.table_portrait_chip_color));
    }

    // 显示手牌
    private void showHoleCards(byte seatPosition, byte[] cards, byte pos1, byte pos2) {
        ImageView cardImage = getSeatIcon(seatPosition, true);
        ImageView cardImage2 = getSeatIcon(seatPosition, false);
        if (cardImage == null || cardImage2 == null) {
            return;
        }
        // Each loop sets the cover until it reaches a card equal to pos1 (or pos2), then clears
        // the image. The net effect is a cleared image if the value is in cards, and the cover
        // otherwise. An empty cards array leaves both images unchanged.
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
    private void showHiddenCard(int seatPosition, int flagCard) {
        ImageView backImage = getExpressionSlot(seatPosition);
        if (backImage != null) {
            showView(backImage);

            setViewBackground(backImage, R.drawable.poker_blue, getResources().getDimensionPixelSize(R.dimen.layx55), getResources().getDimensionPixelSize(R.dimen.layy74));

            flipImageView(backImage, flagCard);
        }
    }

    // 显示给与筹码动画
    private void showGiveChipsAnim(int sendPlayerId, int getPlayerId, int changeValue) {
        if (gameTable == null || gameState == null) {
            return;
        }

        // 游戏筹码赠送动画开启
        seatMap = gameTable.getSeats();
        if (seatMap != null) {
            byte position1 = -1;
            byte position2 = -1;
            // The loop index is a byte so it autoboxes to Byte, matching the map's key type. An
            // int index would box to Integer and never find a seat.
            for (byte i = 0; i < seatCount; i++) {
                PlayerSeat rolePx = seatMap.get(i);
                if (rolePx != null) {
                    // Matching is by seat id across slots 0 to seatCount-1. If an id appears
                    // twice, the last slot wins. If either id is missing, the -1 markers stay and
                    // no animation runs.
                    if (sendPlayerId == rolePx.getSeatId()) {
                        position1 = rolePx.getPosition();
                    }
                    if (getPlayerId == rolePx.getSeatId()) {
                        position2 = rolePx.getPosition();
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
                // This margin is in raw pixels, unlike the dimension-based sizes around it.
                textParams.bottomMargin = 6;
                text.setLayoutParams(textParams);
                text.setText(changeValue + "");
                text.setTextSize(0, resources.getDimensionPixelSize(R.dimen.layx16));
                // BOTTOM and CENTER_HORIZONTAL are separate bit flags, so adding them gives the
                // same value as OR-ing them.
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
                Animation flowersAnimation = createRectAnimation(true, new GiveChipsAnimListener(this), 1000L, startMarginLeft, endMarginLeft, startMarginTop, endMarginTop);
                text.startAnimation(flowersAnimation);
                // The removal is posted after the same 1000 ms as the animation, so the temporary
                // label leaves tableLayer when the movement ends.
                uiHandler.postDelayed(new RemoveTextViewRunnable(this, text), 1000L);
            }
        }
    }

    // 刷新筹码
    private void updateChips(int doposit, int seatId, long balance, long chipNumber, int bet) {
        int propId = 0;
        if (gameState != null) {
            propId = gameState.getPropId();
        }
        // The player's own price is updated only when doposit equals their propId.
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
                    View user_info = getSeatView(rolePx.getPosition());
                    TextView numberText3 = ((SeatViewHolder) user_info.getTag()).chipsText;
                    byte state = rolePx.getState();
                    // States 4 and 0 keep the dimmed chip colour. Other states keep their current
                    // colour.
                    if (state == 4 || state == 0) {
                        numberText3.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
                    }
                    rolePx.setBalance(chipNumber);
                    rolePx.setBet(bet);
                    // The seat stores the new balance, but the label shows the bet. The loop stops
                    // at the first matching seat.
                    numberText3.setText(bet + "");
                    break;
                }
            }
        }
    }

    // 显示成功添加好友动画
    private void showAddFriendAnim(int userId, int receiveId, boolean isReceive) {
        if (gameTable != null && gameState != null) {
            // Receiving a friend request aimed at this player starts the listen thread before the
            // animation.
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
                        position1 = rolePx.getPosition();
                    }
                    if (receiveId == rolePx.getSeatId()) {
                        position2 = rolePx.getPosition();
                        // The receiver's getCardCount chooses the artwork: 0 uses the male
                        // drawables and any other value uses the female ones.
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
                Animation addFriendAnimation = createRectAnimation(true, new AddFriendAnimListener(this), 1000L, startMarginLeft, endMarginLeft, startMarginTop, endMarginTop);
                anim.startAnimation(addFriendAnimation);
                // The image is removed after the same 1000 ms as its movement.
                uiHandler.postDelayed(new RemoveImageViewRunnable(this, anim), 1000L);
            }
        }
    }

    /** 关闭正在显示的对话框 */
    private void dismissDialog(Dialog dialog) {
        // Does nothing for a null dialog or one that is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void hideView(View item) {
        // Views become INVISIBLE, not GONE, so the layout keeps their space. Views that are
        // already GONE stay GONE.
        if (item != null && item.getVisibility() == View.VISIBLE) {
            item.setVisibility(View.INVISIBLE);
        }
    }
}
