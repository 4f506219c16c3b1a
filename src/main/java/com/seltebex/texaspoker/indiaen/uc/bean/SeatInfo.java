/*
 * Holds the fields of one chat line as numbers and strings set through setters; the numbers start
 * at 0 and the strings at null.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One chat line at the table: sender id (tableId), chat type (status), text (nickname) and sender name (avatarUrl).
 */
public class SeatInfo {
    private int tableId = 0;
    /**
     * A byte, so the chat type ranges from -128 to 127; level and rank are shorts, from -32768 to
     * 32767, and any narrowing cast happens in the caller before the setter.
     */
    private byte status = 0;
    private short level = 0;
    private String nickname = null;
    private short rank = 0;
    private String avatarUrl = null;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRank(short rank) {
        this.rank = rank;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
