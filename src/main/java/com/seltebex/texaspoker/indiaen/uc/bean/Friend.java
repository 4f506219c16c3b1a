/*
 * Holds one friend's data as strings set one by one, plus an online flag, and builds a picture URL
 * from the id. Every field starts null, or false for online, until its setter runs. Numbers such
 * as level, win and lose are kept as the text given and are not parsed here.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One friend as the web service gives it; online, roomType and roomId come from the online records.
 */
public class Friend {
    /**
     * Each getter returns null for any field whose setter was never called, so callers must allow
     * for a null level, nickname or room.
     */
    String experience = null;
    String gamegold = null;
    String gameMoney = null;
    String gender = null;
    String id = null;
    String lastLoginTime = null;
    String level = null;
    String lose = null;
    String nickname = null;
    String roomId = null;
    String roomType = null;
    String rounds = null;
    String username = null;
    String win = null;
    /**
     * Starts false, so a friend counts as offline until setOnline(true) is called.
     */
    boolean online = false;

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setGamegold(String gamegold) {
        this.gamegold = gamegold;
    }

    public String getGameMoney() {
        return gameMoney;
    }

    public void setGameMoney(String gameMoney) {
        this.gameMoney = gameMoney;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWin() {
        return win;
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
     * The profile picture of this friend's id; empty while the id is unset.
     */
    public String getPhotoUrl() {
        // Both null and the empty string count as unset and return the empty string, so an empty
        // id never reaches parseInt, which would throw on it.
        if (id == null || "".equals(id)) {
            return "";
        }
        // Integer.parseInt throws NumberFormatException for anything but a plain decimal int, for
        // example "12a", " 12" or a value above 2147483647; an id of "1024" passes 1024 to
        // AssetUrls.getProfileImageUrl.
        return AssetUrls.getProfileImageUrl(Integer.parseInt(id));
    }
}
