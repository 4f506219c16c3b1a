/*
 * Holds one world rank player's row as strings set one by one, plus an online flag, and derives a
 * picture URL from numericId rather than from id. Every field stays null, and online stays false,
 * until its setter runs.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One world rank row as the web service gives it.
 */
public class FriendSummary {
    private String roomId = null;
    private String id = null;
    private String lose = null;
    private String username = null;
    /**
     * The picture URL is built from this field, not from id; the two are stored apart, and either
     * can be set without the other.
     */
    private String numericId = null;
    private String level = null;
    private String lastLoginTime = null;
    private String nickname = null;
    private String gender = null;
    private String facebookId = null;
    private String experience = null;
    private String win = null;
    private boolean online = false;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNumericId() {
        return numericId;
    }

    public void setNumericId(String numericId) {
        this.numericId = numericId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * The profile picture of this player's numeric id; empty while the id is unset.
     */
    public String getPhotoUrl() {
        // A null or empty numericId yields the empty string before any parsing, so an unset row
        // gives no URL instead of throwing.
        if (numericId == null || "".equals(numericId)) {
            return "";
        }
        // parseInt rejects anything but a decimal int in range and throws NumberFormatException;
        // "77" becomes 77 and goes to AssetUrls.getProfileImageUrl.
        return AssetUrls.getProfileImageUrl(Integer.parseInt(numericId));
    }
}
