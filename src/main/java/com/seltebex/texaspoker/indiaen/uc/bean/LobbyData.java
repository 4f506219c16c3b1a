/*
 * Keeps the lobby state in one object: single records such as the prop item, login model,
 * championship and table data; lists the web services fill; a map of replies; and a few counters,
 * version strings and closed flags. Each getter returns the stored reference itself, so a list
 * taken from here and changed is seen by every other holder of this object. No setter checks its
 * input or depends on the order in which the setters are called.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lobby data that SdkManager holds: the own player record, the login model and what the
 * socket and the web services bring in. Each setter stores its value as given.
 */
public class LobbyData
{
    /**
     * Every reference field starts null, so a getter called before its setter returns null, and
     * callers must check for that.
     */
    private PropItem propItem = null;
    private FacebookLoginModel loginModel = null;
    private ChampionshipData championshipData = null;
    private TableInfo tableInfo = null;
    private GameStatus gameStatus = null;
    private RoomBaseInfo roomBaseInfo = null;
    private RoomStats actionResult = null;
    /** 房间列表 (packet 24579, list 18) */
    private PacketReader roomLists = null;
    /**
     * Lists are stored by reference: setMailItems and the other list setters keep the caller's
     * list, not a copy, so later changes the caller makes to it show up here.
     */
    private ArrayList<UserInfo> mailItems = null;
    private ArrayList<UserInfo> allFriends = null;
    private ArrayList<Friend> friends = null;
    private ArrayList<FriendSummary> worldRank = null;
    private ArrayList<RankEntry> messages = null;
    private ArrayList<UserAccount> faqList = null;
    /**
     * Maps a String key to its list of ServerEndpoint replies; HashMap.get gives null for a key
     * with no entry.
     */
    private HashMap<String, ArrayList<ServerEndpoint>> faqReplies = null;
    private ArrayList<RoomLimits> roomLimits = null;
    private ArrayList<PropDetail> giftList = null;
    private ArrayList<BlindLevel> levelList = null;
    /**
     * Both counts start at 0 and change only through their setters; nothing here adds to them.
     */
    private int expressionCount = 0;
    private int messageCount = 0;
    /** minimum_supported_version */
    private String latestVersion = null;
    /** last_version */
    private String latestVersionName = null;
    /** The four closed flags; 1 means closed. */
    private int knockoutClosed = 0;
    /**
     * Like knockoutClosed, these start at 0, not the closed value 1, so each feature counts as not
     * closed until a setter stores 1.
     */
    private int dailyClosed = 0;
    private int weeklyClosed = 0;
    private int historyClosed = 0;

    public PropItem getPropItem()
    {
        return propItem;
    }

    public void setPropItem(PropItem propItem)
    {
        this.propItem = propItem;
    }

    public FacebookLoginModel getLoginModel()
    {
        return loginModel;
    }

    public void setLoginModel(FacebookLoginModel loginModel)
    {
        this.loginModel = loginModel;
    }

    public ChampionshipData getChampionshipData()
    {
        return championshipData;
    }

    public void setChampionshipData(ChampionshipData championshipData)
    {
        this.championshipData = championshipData;
    }

    public TableInfo getTableInfo()
    {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo)
    {
        this.tableInfo = tableInfo;
    }

    public GameStatus getGameStatus()
    {
        return gameStatus;
    }

    public void setGameStatus(GameStatus gameStatus)
    {
        this.gameStatus = gameStatus;
    }

    public RoomBaseInfo getRoomBaseInfo()
    {
        return roomBaseInfo;
    }

    public void setRoomBaseInfo(RoomBaseInfo roomBaseInfo)
    {
        this.roomBaseInfo = roomBaseInfo;
    }

    public void setActionResult(RoomStats actionResult)
    {
        this.actionResult = actionResult;
    }

    public PacketReader getRoomLists()
    {
        return roomLists;
    }

    public void setRoomLists(PacketReader roomLists)
    {
        this.roomLists = roomLists;
    }

    public ArrayList<UserInfo> getMailItems()
    {
        return mailItems;
    }

    public void setMailItems(ArrayList<UserInfo> mailItems)
    {
        this.mailItems = mailItems;
    }

    public ArrayList<UserInfo> getAllFriends()
    {
        return allFriends;
    }

    public ArrayList<Friend> getFriends()
    {
        return friends;
    }

    public void setFriends(ArrayList<Friend> friends)
    {
        this.friends = friends;
    }

    public ArrayList<FriendSummary> getWorldRank()
    {
        return worldRank;
    }

    public void setWorldRank(ArrayList<FriendSummary> worldRank)
    {
        // Replaces the whole ranking list; passing null clears it, and later getWorldRank calls
        // then return null.
        this.worldRank = worldRank;
    }

    public ArrayList<RankEntry> getMessages()
    {
        return messages;
    }

    public void setMessages(ArrayList<RankEntry> messages)
    {
        this.messages = messages;
    }

    public ArrayList<UserAccount> getFaqList()
    {
        return faqList;
    }

    public void setFaqList(ArrayList<UserAccount> faqList)
    {
        this.faqList = faqList;
    }

    public HashMap<String, ArrayList<ServerEndpoint>> getFaqReplies()
    {
        return faqReplies;
    }

    public void setFaqReplies(HashMap<String, ArrayList<ServerEndpoint>> faqReplies)
    {
        // The map is kept as given, so a later call replaces it whole instead of merging its keys
        // into the old map.
        this.faqReplies = faqReplies;
    }

    public ArrayList<RoomLimits> getRoomLimits()
    {
        return roomLimits;
    }

    public void setRoomLimits(ArrayList<RoomLimits> roomLimits)
    {
        this.roomLimits = roomLimits;
    }

    public ArrayList<PropDetail> getGiftList()
    {
        return giftList;
    }

    public void setGiftList(ArrayList<PropDetail> giftList)
    {
        this.giftList = giftList;
    }

    public ArrayList<BlindLevel> getLevelList()
    {
        return levelList;
    }

    public void setLevelList(ArrayList<BlindLevel> levelList)
    {
        this.levelList = levelList;
    }

    public int getExpressionCount()
    {
        return expressionCount;
    }

    public void setExpressionCount(int expressionCount)
    {
        // Any int is accepted, negatives included; no range is checked.
        this.expressionCount = expressionCount;
    }

    public void setMessageCount(int messageCount)
    {
        this.messageCount = messageCount;
    }

    public String getLatestVersion()
    {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion)
    {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersionName()
    {
        return latestVersionName;
    }

    public void setLatestVersionName(String latestVersionName)
    {
        this.latestVersionName = latestVersionName;
    }

    public int getKnockoutClosed()
    {
        return knockoutClosed;
    }

    public void setKnockoutClosed(int knockoutClosed)
    {
        // Stores whatever int is given; only 1 carries the closed meaning, so other values such as
        // 2 are not rejected here.
        this.knockoutClosed = knockoutClosed;
    }

    public void setDailyClosed(int dailyClosed)
    {
        this.dailyClosed = dailyClosed;
    }

    public void setWeeklyClosed(int weeklyClosed)
    {
        this.weeklyClosed = weeklyClosed;
    }

    public int getHistoryClosed()
    {
        return historyClosed;
    }

    public void setHistoryClosed(int historyClosed)
    {
        this.historyClosed = historyClosed;
    }
}
