/*
 * Holds one table seat's player data and display state. Besides plain fields, it picks an avatar
 * image URL by display mode and can show stored text on a bound TextView after a five-second
 * delay. scheduleTextUpdate binds the view and posts the seat's own SeatTextUpdater, which copies
 * the text onto that view when it runs on the handler's thread.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

public class PlayerSeat {
    private int seatId = 0;
    private byte displayMode = 0;
    private byte status = 0;
    private byte action = 0;
    private byte position = 0;
    private byte cardCount = 0;
    private byte flag = 0;
    private short seconds = 0;
    private int bet = 0;
    /**
     * balance is a long, while bet, pot and winnings are ints.
     */
    private long balance = 0L;
    private int rank = 0;
    private int pot = 0;
    private int winnings = 0;
    private int timeout = 0;
    /**
     * text and textView are package-private so that SeatTextUpdater, in the same package, can read
     * them when it runs.
     */
    String text = null;
    private String nickname = null;
    private String userId = null;
    private String avatarUrl = null;

    private byte seatState = 0;
    /** The seat's two hole cards as the table packets give them. */
    private byte firstCard = 0;
    private byte secondCard = 0;

    /**
     * TableInfo.resetSeats sets score and count back to 0.
     */
    private int score = 0;
    private int count = 0;

    private Bitmap avatarBitmap = null;

    private Runnable textUpdater = null;
    TextView textView = null;

    public PlayerSeat() {
        // One updater is created per seat and kept, so removeCallbacks in scheduleTextUpdate
        // cancels the pending post of this same object.
        this.textUpdater = new SeatTextUpdater(this);
    }

    public String getImageUrl() {
        // A displayMode of 0 builds the picture URL from the nickname at size 76; any other value
        // builds it from the seat id.
        if (this.displayMode == 0) {
            return AssetUrls.getFacebookPictureUrl(this.nickname, 76);
        }
        return AssetUrls.getProfileImageUrl(this.seatId);
    }

    public void setSeatState(byte seatState) {
        this.seatState = seatState;
    }

    public void setFirstCard(byte firstCard) {
        this.firstCard = firstCard;
    }

    public void setSecondCard(byte secondCard) {
        this.secondCard = secondCard;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    // Binds the view and shows the stored text on it after five seconds.
    public void scheduleTextUpdate(Handler handler, TextView textView) {
        this.textView = textView;
        // Removing first means a second call within five seconds restarts the delay instead of
        // queuing a second run. The text shown is whatever the field holds when the runnable
        // fires, not when it was scheduled.
        handler.removeCallbacks(this.textUpdater);
        handler.postDelayed(this.textUpdater, 5000L);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSeconds(short seconds) {
        this.seconds = seconds;
    }

    public int getCount() {
        return this.count;
    }

    public void setDisplayMode(byte displayMode) {
        this.displayMode = displayMode;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSeatId() {
        return this.seatId;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public byte getAction() {
        return this.action;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public byte getPosition() {
        return this.position;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public byte getCardCount() {
        return this.cardCount;
    }

    public void setCardCount(byte cardCount) {
        this.cardCount = cardCount;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public byte getFlag() {
        return this.flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public void setWinnings(int winnings) {
        this.winnings = winnings;
    }

    public short getSeconds() {
        return this.seconds;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getBet() {
        return this.bet;
    }

    public long getBalance() {
        return this.balance;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getText() {
        return this.text;
    }

    public String getUserId() {
        return this.userId;
    }
}
