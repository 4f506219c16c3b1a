package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.PokerHandEvaluator;
import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;
import com.seltebex.texaspoker.indiaen.uc.util.RotationHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class TableView extends BaseActivity {
    public static short EMPTY_SEAT = -1;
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
    private int handScore;
    private SharedPreferences preferences;
    private View seatContainerTen;
    private View seatContainerOne;
    private View seatContainerTwo;
    private View seatContainerThree;
    private View seatContainerFour;
    private View seatContainerFive;
    private View seatContainerSix;
    private ImageButton exitButton = null;
    ImageView tableBackground = null;
    private TimerTaskOne tableAdapter = null;
    TextView chatText = null;
    private ImageView cardCoverLeft = null;
    private ImageView cardCoverRight = null;
    com.seltebex.texaspoker.indiaen.uc.util.SoundBinder tableInfo = null;
    private ImageView dealerImage = null;
    private ImageView flashImage = null;
    private Animation flashAnimation = null;
    private int seatCount = 9;
    private String currentNotice = "";
    private ArrayList<Byte> boardCards = null;
    private TextView countText = null;
    com.seltebex.texaspoker.indiaen.uc.bean.TableInfo gameTable = null;
    private com.seltebex.texaspoker.indiaen.uc.bean.ActionController betManager = null;
    com.seltebex.texaspoker.indiaen.uc.bean.PropItem gameState = null;
    Handler uiHandler = new Handler();
    private HashMap<Byte, com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat> seatMap = null;
    Resources resources = null;
    private float lightAngle = 0.0F;
    ImageView lightImage = null;
    private String appVersionName = "";
    public Handler messageHandler = new TableHandler(this);
    protected View.OnClickListener clickListener = new TableClickListener(this);
    com.seltebex.texaspoker.indiaen.uc.util.TaskCallback taskCallback = new TableCallback(this);
    private PopupWindow chatPopup = null;
    private ChatAdapter chatAdapter = null;
    private ArrayList<com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo> chatHistory = null;

    /**
     * Rebuilds the whole table from gameTable. Every seat, chip, card and timer view is cleared
     * first so nothing from the previous hand survives. If gameTable, gameState or the table's
     * blind rules are missing, the table is left cleared.
     */
    final void refreshTable() {
        clearCoverImages();
        updateHandCards((ArrayList) null);
        currentNotice = getPotText();
        clearSeatBets();
        resetSeatAvatars();
        resetAllViews();
        resetAllSeats();

        if (gameTable != null && gameState != null) {
            betManager = gameTable.getBlindRules();

            if (betManager != null) {
                seatMap = gameTable.getSeats();
                animateSeatChips(seatMap, 100);

                // The blind seats are compared with each player's getAction() value, not with the
                // map key used in the loop.
                byte currentSeatIndex = betManager.getCurrentSeat();
                byte smallBlindSeat = betManager.getSmallBlindSeat();
                byte bigBlindSeat = betManager.getBigBlindSeat();
                boolean isVisible;

                // Seat views are drawn with the flag false when gameState is selected, and true
                // otherwise.
                if (gameState.isSelected()) {
                    isVisible = false;
                } else {
                    isVisible = true;
                }

                // Only indices 0 to seatCount-1 are visited. Map entries with other keys are never
                // drawn here.
                for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
                    com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat playerSeat = seatMap.get(seatIndex);

                    if (playerSeat == null) {
                        updatePlayerSeat(seatIndex, Boolean.valueOf(isVisible), null);
                    } else {
                        // Position 101 marks the small-blind player and 102 the big-blind player,
                        // each given the table's min or max bet as balance. Every other seated
                        // player gets 104.
                        if (smallBlindSeat == playerSeat.getAction()) {
                            playerSeat.setPosition((byte) 101);
                            playerSeat.setBalance(gameTable.getMinBet());
                        } else if (bigBlindSeat == playerSeat.getAction()) {
                            playerSeat.setPosition((byte) 102);
                            playerSeat.setBalance(gameTable.getMaxBet());
                        } else {
                            playerSeat.setPosition((byte) 104);
                        }

                        // The light turns toward each seated player in order. highlightSeat turns
                        // it again to the current seat when that seat has a timer view.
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
                    // The count is kept only while the key is non-empty. Once the stored value
                    // reaches 75 nothing more is written. commit() blocks until the value is
                    // saved.
                    int launchCount = preferences.getInt(appVersionName, 0);

                    if (launchCount < 75) {
                        preferences.edit().putInt(appVersionName, ++launchCount).commit();
                    }
                }
            }
        }
    }

    private void showBoardCards(PacketReader reader) {
        if (gameTable != null) {
            ArrayList<Byte> cards = gameTable.getCardIds();

            // At least one board card is needed. The first card is shown at once with its sound,
            // and the rest through a task posted 700 ms later. The score is updated before that
            // task runs.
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

    /**
     * Index 0 maps to seatContainerTen, and so does any index outside 0..8, so a bad index never
     * yields null.
     */
    private View seatView(byte seatIndex) {
        switch (seatIndex) {
            case (byte) 0:
                return seatContainerTen;
            case (byte) 1:
                return seatContainerOne;
            case (byte) 2:
                return seatContainerTwo;
            case (byte) 3:
                return seatContainerThree;
            case (byte) 4:
                return seatContainerFour;
            case (byte) 5:
                return seatContainerFive;
            case (byte) 6:
                return seatContainerSix;
            case (byte) 7:
                return seatContainerSeven;
            case (byte) 8:
                return seatContainerEight;
            default:
                return seatContainerTen;
        }
    }

    /**
     * One list is reused and cleared on every call. A hole card id of 0 means the card is absent,
     * and then the score and label keep their old values. The score is computed from the two hole
     * cards first, then again from hole plus board cards when board cards exist. The label shows
     * 11 minus the score, e.g. a score of 3 shows "8". countText must already be bound.
     */
    private void updateHandScore() {
        if (boardCards == null) {
            boardCards = new ArrayList<>();
        }

        boardCards.clear();

        if (gameTable != null && betManager != null) {
            byte card1 = betManager.getHoleCardOne();
            byte card2 = betManager.getHoleCardTwo();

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

    /**
     * Action type 2 or 3 stops every seat timer, plays the fold sound and redraws the seat. Any
     * other type animates the bet. Seat ids not found on the table are ignored.
     */
    private void handleBet(PacketReader reader) {
        boolean shouldHide = true;
        int seatId = reader.readInt((byte) 3);
        byte actionType = reader.readByte(Byte.valueOf((byte) 1));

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

                // Community cards are hidden after every bet from a known seat, whatever its type.
                setCommunityCardsVisible(false);
            }
        }
    }

    private void showScoreText() {
        countText.setVisibility(View.VISIBLE);
    }

    /**
     * All timers are stopped, then one starts only on the seat equal to activeSeat. An index
     * outside 0..seatCount-1 leaves every timer stopped.
     */
    private void highlightSeat(byte activeSeat) {
        resetTimers2();
        // The value 20 is passed to the timer when there is no table.
        byte actionSeat = (byte) 20;

        if (gameTable != null) {
            actionSeat = gameTable.getActionSeat();
        }

        for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
            if (activeSeat == seatIndex) {
                RectProgressView progressView = seatProgress(seatIndex);

                if (progressView != null) {
                    // -1 never equals a seat index, so without gameState the turn sound never
                    // plays and the timer starts as another player's.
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

    private void handleRoundEnd(PacketReader reader) {
        resetRoundState();
    }

    /**
     * Every seat view must carry a SeatViewHolder tag. A view without one fails on the field
     * access.
     */
    private RectProgressView seatProgress(byte seatIndex) {
        View seatView = getSeatView(seatIndex);
        return seatView != null ? ((SeatViewHolder) seatView.getTag()).progressView : null;
    }

    private void hideScoreText() {
        countText.setVisibility(View.INVISIBLE);
    }

    private void handleSeatTimer(PacketReader reader) {
        int playerId = reader.readInt(Byte.valueOf((byte) 1));
        int actionType = reader.readInt(Byte.valueOf((byte) 2));
        showAddFriendAnim(playerId, actionType, false);
    }

    final void refreshSections() {
        refreshSection(0);
        refreshSection(1);
    }

    // Turns the spotlight image from its last angle toward the given seat
    private void positionLight(byte seatIndex) {
        View lightContainerSeat = getSeatContainer(seatIndex);
        int positionType = getSeatPosition(seatIndex);
        float deltaX = (float) getResources().getDimensionPixelSize(R.dimen.layx400);
        float deltaY = (float) getResources().getDimensionPixelSize(R.dimen.layy300);
        float left = (float) lightContainerSeat.getLeft() + (float) getResources().getDimensionPixelSize(R.dimen.layx120);
        float top = (float) lightContainerSeat.getTop() + (float) getResources().getDimensionPixelSize(R.dimen.layy120);

        // Positions 0 to 8 each override the default target point. They are layout positions from
        // getSeatPosition, not seat indices. Any other position keeps the default offsets.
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

        // An angle over 180 is turned into its negative equivalent so the light swings the short
        // way, e.g. 270 becomes -90. A positive previous angle is reset to 0 so the turn starts
        // from 0.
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
        // The final angle is kept as the start angle of the next call.
        lightAngle = angle;
    }

    private void handleDealer(PacketReader reader) {
        int dealerSeatId = reader.readInt(Byte.valueOf((byte) 1));
        int actionType = reader.readInt(Byte.valueOf((byte) 2));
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
                        View seatContainer = getSeatContainer(seatIndex);
                        com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat seat = seatMap.get(seatIndex);

                        if (seatContainer != null) {
                            // A container is shown only when its seat's count is non-zero.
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
        ImageView rightBgImage = getAvatarBgRight(seatIndex);
        ImageView leftBgImage = getAvatarBgLeft(seatIndex);
        hideView(rightBgImage);
        hideView(leftBgImage);
    }

    private void startReconnectThread(PacketReader reader) {
        // ResetRunnable runs on a new thread, not on the UI thread.
        new Thread(new ResetRunnable(this)).start();
    }

    /**
     * Stops and hides every seat timer. Seats without a timer view are skipped.
     */
    final void resetTimers2() {
        for (byte seatIndex = 0; seatIndex < seatCount; seatIndex++) {
            RectProgressView progressView = seatProgress(seatIndex);

            if (progressView != null) {
                progressView.stop();
                progressView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only the button of activeSeat is shown. Seats whose position has no button id are skipped.
     */
    private void showSeatButton(byte activeSeat) {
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

    private void handleActionAnimation(PacketReader reader) {
        int seatId = reader.readInt((byte) 8);
        int actionType = reader.readInt((byte) 9);
        long previousChips = reader.readLong((byte) 5);
        long currentChips = reader.readLong((byte) 6);
        int foldState = reader.readInt((byte) 7);
        int dealerSeat = reader.readInt(Byte.valueOf((byte) 2));
        showGiveChipsAnim(seatId, actionType, dealerSeat);
        updateChips(seatId, actionType, previousChips, currentChips, foldState);
    }

    /**
     * The button is chosen by layout position from getSeatPosition, not by seat index. Returns 0
     * when the position is outside 0..8.
     */
    private int buttonId(byte seatIndex) {
        int buttonId;

        switch (getSeatPosition(seatIndex)) {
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
        // The service store is cleared before this screen finishes and the login screen starts.
        SdkManager.getServiceStore().clear();
        finish();
        startActivity(new Intent(this, LoginView.class));
    }

    private void handleChatMessage(PacketReader reader) {
        // Field 2 is read both as the chat type here and as the status below. Types other than 1,
        // 2, 3 and 7 are dropped.
        byte chatType = reader.readByte(Byte.valueOf((byte) 2));

        if (chatType == 1 || chatType == 2 || chatType == 3 || chatType == 7) {
            com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo seatInfo = new com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo();
            seatInfo.setTableId(reader.readInt(Byte.valueOf((byte) 1)));
            seatInfo.setStatus(reader.readByte(Byte.valueOf((byte) 2)));
            seatInfo.setLevel(reader.readShort(Byte.valueOf((byte) 3)));
            String nickname = reader.readString((byte) 4);

            // Type 1 carries the index of a fixed chat phrase
            if (chatType == 1 && nickname != null && !"".equals(nickname)) {
                try {
                    // A non-numeric value throws here, and then the raw text is kept as the
                    // message.
                    int wordIndex = Integer.parseInt(nickname);
                    nickname = getChatFixedWord(wordIndex);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
            }

            seatInfo.setNickname(nickname);
            seatInfo.setRank(reader.readShort(Byte.valueOf((byte) 5)));
            seatInfo.setAvatarUrl(reader.readString(Byte.valueOf((byte) 6)));
            onTableMessage(seatInfo);

            // Only types 1 and 2 go to history and to the ticker line. Types 3 and 7 reach only
            // the open popup. chatHistory must already exist.
            if (chatType == 1 || chatType == 2) {
                chatHistory.add(seatInfo);

                if (chatText != null) {
                    chatText.setText(new StringBuilder()
                            .append(seatInfo.getAvatarUrl())
                            .append(resources.getString(R.string.colon))
                            .append(seatInfo.getNickname()).toString());
                }
            }

            // At most one entry is added per call, so dropping the oldest keeps history at 100
            // entries.
            if (chatHistory.size() > 100) {
                chatHistory.remove(0);
            }

            // New messages reach the adapter only while the popup is showing.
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

    /**
     * If both card covers already have a background, the cards count as drawn and only the buttons
     * are shown. Otherwise both hole card ids must be non-zero before anything is drawn.
     */
    private void showHoleCards(byte seatIndex) {
        if (gameTable != null) {
            if (cardCoverLeft.getBackground() != null && cardCoverRight.getBackground() != null) {
                showBottomButtons();
            } else if (betManager != null) {
                byte card1Id = betManager.getHoleCardOne();
                byte card2Id = betManager.getHoleCardTwo();

                if (card1Id != 0 && card2Id != 0) {
                    int card1Resource = CommonResources.getInstance().getPokerCardRes(card1Id);
                    int card2Resource = CommonResources.getInstance().getPokerCardRes(card2Id);
                    setViewBackground((View) cardCoverLeft, card1Resource,
                            getResources().getDimensionPixelSize(R.dimen.layx55),
                            getResources().getDimensionPixelSize(R.dimen.layy77));
                    Bitmap bitmap = getSeatBitmap(card2Resource,
                            resources.getDimensionPixelSize(R.dimen.layx55),
                            resources.getDimensionPixelSize(R.dimen.layy77));
                    // The right card is drawn from a bitmap rotated by 15, unlike the left one.
                    cardCoverRight.setBackgroundDrawable(
                            CommonResources.getInstance().rotateBitmap(bitmap, 15));

                    ImageView rightBgImage = getAvatarBgRight(seatIndex);
                    ImageView leftBgImage = getAvatarBgLeft(seatIndex);
                    hideView(rightBgImage);
                    hideView(leftBgImage);
                    showBottomButtons();
                    showScoreText();
                }
            }
        }
    }
}
