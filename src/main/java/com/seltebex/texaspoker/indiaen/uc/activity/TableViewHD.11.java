package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class TableViewHD extends BaseActivity {

    /**
     * Static, so the value is shared by every TableViewHD instance and outlives any one of them.
     */
    public static boolean allowSitDownFlag = false;
    /**
     * Stays -1 until a table id is stored. Static, like allowSitDownFlag.
     */
    public static short activeTableId = -1;

    private ImageButton backButton2 = null;

    private ImageButton actionButton = null;
    private TableAnimator tableController = null;

    private TextView chatButton = null;

    private View actionPanel;

    com.seltebex.texaspoker.indiaen.uc.util.SoundBinder playerSeat = null;
    private boolean fastStart = false;
    com.seltebex.texaspoker.indiaen.uc.bean.TableInfo gameTable = null;
    private com.seltebex.texaspoker.indiaen.uc.bean.ActionController actionController = null;
    com.seltebex.texaspoker.indiaen.uc.bean.PropItem selfPlayer = null;
    Handler handler = new Handler();
    private HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> playerMap = null;
    private View centerPanel;

    private View avatarView;
    private ImageView giftSix;
    private ImageView giftNine;
    private ImageView handRankView;
    private ImageView leftSmallPokerTwo;
    private ImageView leftSmallPokerSeven;

    private ImageView rightSmallPokerSeven;

    private ImageView collectChipAnimSeven;
    private ImageView collectChipAnimEight;
    private ImageView collectChipAnimNine;
    private TextView addMoneyTextSeven;

    private TextView addMoneyTextNine;

    private View leftSeatView;
    private ImageView blindIcon;
    private ImageView crownView;

    private ImageView leftCover;
    private ImageView rightSmallPokerFour;

    private View chipLayoutOne;
    private View chipLayoutTwo;
    private View chipLayoutThree;
    private View chipLayoutFour;
    private View chipLayoutSix;

    private View chipLayoutEight;
    private ImageView chipDrawableOne;

    private ImageView bankBadge;
    private ImageView allInIcon;
    private ImageView cardImage8;
    private TextView chipTextOne;
    private TextView chipTextTwo;
    private TextView chipTextFour;
    private TextView chipTextFive;
    private TextView chipTextSix;
    private TextView chipTextSeven;
    private TextView chipTextEight;
    private TextView chipTextNine;

    private ImageView collectChipAnimFour;
    private ImageView collectChipAnimFive;
    private ImageView collectChipAnimSix;

    private TextView addMoneyTextOne;
    private TextView addMoneyTextTwo;
    private TextView addMoneyTextFour;
    private TextView addMoneyTextFive;
    private TextView addMoneySix;
    private TextView addMoneyTextEight;

    private View emptySeatView;
    private View playerSeatThree;
    private View bannerView;
    private View playerSeatFive;
    private View chatView;
    private View centerView;
    private View chatPanel;

    private ImageView giftThree;
    private ImageView commonPokerOneImage;
    private ImageView commonPokerThreeImage;
    private ImageView commonPokerFourImage;
    private ImageView commonPokerFiveImage;
    private ImageView leftSmallPokerThree;
    private ImageView blindIndicator;
    private ImageView rightSmallPokerNine;

    private ImageView logoImageView;

    private ImageView clockwiseButtonTwo;
    private ImageView clockwiseButtonThree;
    private ImageView clockwiseButtonFive;
    private ImageView clockwiseButtonSix;
    private ImageView blindMarkView;

    private ImageView dealerButtonView;

    private ImageView cardImage5;
    private ImageView cardImage6;
    private ImageView cardImage7;

    private ImageView collectChipAnimOne;
    private ImageView collectChipAnimTwo;
    private ImageView collectChipAnimThree;

    private ImageView leftSmallPokerSix;
    private ImageView avatarImage;
    private ImageView rightSmallPokerOne;

    private ImageView rightSmallPokerSix;

    private ImageView rightSmallPokerEight;

    private ImageView giftOne;
    private ImageView giftTwo;

    private ImageView clockwiseButtonFour;
    private ImageView clockwiseButtonSeven;

    private ImageView leftAvatar;
    private ImageView avatarImage2;

    private ImageView giftFour;
    private ImageView giftFive;
    private ImageView clockwiseButtonOne;

    private ImageView clockwiseButtonEight;

    private ImageView clockwiseButtonNine;

    private View chipLayoutFive;

    private TextView addMoneyTextThree;

    com.c.a.b.g imageLoader3 = com.c.a.b.g.a();

    private ImageView commonPokerTwoImage;

    private TextView chipTextThree;

    /**
     * This listener is built with a reference to this activity, and so is callback below. Both
     * live as long as the activity does.
     */
    View.OnClickListener actionListener = new ButtonClickListener(this);

    private ImageView chipDrawable8;

    com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener callback = new TableCallback(this);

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
        dealerButtonView = (ImageView) findViewById(R.id.table_player_gift_7);
        blindMarkView = (ImageView) findViewById(R.id.table_player_gift_8);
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
        // Each of the nine seat views gets a PlayerViewHolder as its tag, so later code can reach
        // a seat's child widgets without another findViewById. This loop must stay after the seat
        // fields above are assigned, because getPlayerSeat returns those fields and a still-null
        // seat would throw here.
        for (byte i = 0; i < 9; i++) {
            final View view = this.getPlayerSeat(i);
            final PlayerViewHolder holder = new PlayerViewHolder();
            holder.sitDownImage = (ImageView) view.findViewById(R.id.table_player_sitdown_img);
            holder.portraitLayout = view.findViewById(R.id.table_player_portrait_linear);
            holder.infoText = (TextView) view.findViewById(R.id.table_player_portrait_info);
            holder.pictureButton = (ImageButton) view.findViewById(R.id.table_player_portrait_picture);
            holder.chipText = (TextView) view.findViewById(R.id.table_player_portrait_chip);
            holder.vipImage = (ImageView) view.findViewById(R.id.table_player_vip);
            holder.pokerOneImage = (ImageView) view.findViewById(R.id.table_others_player_pokerone_img);
            holder.pokerTwoImage = (ImageView) view.findViewById(R.id.table_others_player_pokertwo_img);
            holder.timerView = (RectProgressView) view
                    .findViewById(R.id.table_player_timer);
            holder.winnerImage = (ImageView) view.findViewById(R.id.table_player_winner);
            view.setTag(holder);
        }


    }

    /**
     * Fields 1 and 2 of the packet are read as bytes. An error is shown only when the second is
     * strictly below the first. For example, 4 and 3 shows the error, while 4 and 4 does not.
     */
    private void checkBetOrder(com.seltebex.texaspoker.indiaen.uc.codec.PacketReader pr) {
        byte minCall = pr.getByte((byte) 1);
        byte minAdd = pr.getByte((byte) 2);
        if (minAdd < minCall) {
            showBetOrderError();
        }
    }

    /**
     * Maps a local seat index 0 to 8 to that seat's left small card view. The layout id, not the
     * field name, fixes which seat a view belongs to. Any index outside 0 to 8 falls back to seat
     * 0's view instead of returning null.
     */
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
        // The null check keeps this call harmless if imageLoader3 has been cleared.
        if (this.imageLoader3 != null) {
            this.imageLoader3.b();
        }
    }

    private void sendPlayerChips(int r) {
        // Nothing is sent when there is no table, or when the table has no seated players.
        if (gameTable == null) {
            return;
        }
        playerMap = gameTable.getSeats();
        // The loop works on a shallow copy of the table's seat map, so seats added or removed
        // while it runs do not disturb the iteration. The copy still shares the PlayerSeat
        // objects.
        HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> mMap = (HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat>) playerMap.clone();
        if (mMap == null || mMap.size() <= 0) {
            return;
        }
        Collection<com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> c = mMap.values();
        // The count sent is the number of occupied seats, not nine. The ids go into the array in
        // HashMap iteration order, which is not guaranteed to follow seat order.
        byte plen = (byte) c.size();
        int[] array = new int[plen];
        Iterator<com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> iterator = c.iterator();
        int j = 0;
        while (iterator.hasNext()) {
            com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat player = iterator.next();
            array[j] = player.getSeatId();
            j++;
        }
        // The packet carries the command byte 3, then r, then the seat count, then that many seat
        // ids.
        com.seltebex.texaspoker.indiaen.uc.util.SdkManager.getServiceStore().send((byte) 3,
                r, plen, array);
    }

    /**
     * Packet fields are 1 for the local seat number, 2 for the player uid and 3 for the chips. The
     * table dialog is dismissed even when no table is set. No seat is touched while selfPlayer is
     * null.
     */
    private void onTurnUpdate(com.seltebex.texaspoker.indiaen.uc.codec.PacketReader pr) {
        dismissTableDialog();
        if (gameTable != null) {
            byte localSeatNo = pr.getByte((byte) 1);
            int uid = pr.getInt((byte) 2);
            long chips = pr.getLong((byte) 3);
            if (selfPlayer != null) {
                // When the uid is this client's own player, the whole action state is reset: the
                // action button is hidden, fast start is turned off, the action buttons are set,
                // and the player is deselected with state -1 and given the new chip count.
                if (selfPlayer.getPropId() == uid) {
                    hideView(actionButton);
                    fastStart = false;
                    updateActionButtons(2, 2, 2, 2, 2, 2);
                    setSeatTextColor((byte) 5, false);
                    selfPlayer.setSelected(false);
                    selfPlayer.setState((byte) -1);
                    selfPlayer.setPrice(chips);
                    if (actionController != null) {
                        // The auto action and auto check flags are both reset to 0, so neither one
                        // carries over on its own.
                        actionController.setAutoAction((byte) 0);
                        actionController.setAutoCheck((byte) 0);
                    }
                    // Runs after selfPlayer has been changed, so the redrawn seats pick up the new
                    // chips and state.
                    this.refreshSeats();
                } else {
                    // Any other player's turn only refreshes that one seat.
                    updateSeat(localSeatNo);
                }
                // Runs in both branches, so the seat's small card images are shown and the seat
                // view is checked whatever the uid was.
                this.setSeatImagesVisible(localSeatNo, true);
                checkSeatView(localSeatNo, false);
            }
        }
    }

    /**
     * Right-hand counterpart of getLeftSmallPokerImage, with the same mapping by layout id. An
     * out-of-range index also falls back to seat 0.
     */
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

    /**
     * Redraws every occupied seat from the table's seat map. It returns quietly when there is no
     * table or no map. It iterates a copy so the live map may change during the loop. A seat id
     * whose value is null is skipped instead of drawn empty.
     */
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
                    showSeatPlayer(seatId, ps);
                }
            }
        }
    }

    /**
     * Only the first card is shown at once, together with the deal sound. The rest are handed to
     * DealCardsTask, which runs 700 ms later. prepareDealing runs right away, before that task. A
     * null or empty card list does nothing and plays no sound.
     */
    private void onDealCards(com.seltebex.texaspoker.indiaen.uc.codec.PacketReader pr) {
        if (gameTable != null) {
            ArrayList<Byte> cardIds = gameTable.getCardIds();
            if (cardIds == null || cardIds.size() == 0) {
                return;
            }
            this.showBlindCard(
                    0,
                    com.seltebex.texaspoker.indiaen.uc.util.CommonResources.getInstance().getPokerCardRes(cardIds.get(0)));
            if (playerSeat != null) {
                // The sound is skipped when playerSeat is null, but the card still shows.
                notifySeat(playerSeat.publicCard123Sound);
            }
            handler.postDelayed(new DealCardsTask(this, cardIds), 700);
            prepareDealing();
        }
    }

    /**
     * Maps a local seat index 0 to 8 to its seat view, in the clockwise order of the layout ids.
     * An index outside that range returns seat 0's view, so callers always get a non-null view
     * once bindViews has run.
     */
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

}
