/*
 * Mutable record with three groups of data: prop attributes in the first twenty fields, which
 * reset() returns to their declared defaults; list and display extras (index, times, icon,
 * checked, propList, detailList) that reset leaves alone; and a block of player values from gold
 * down to friends, also outside reset. PropAdapter reads propList as its rows, each UserInfo being
 * one row whose level picks the layout. Setters store values and list references as given, with no
 * checks or copies.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class PropItem
{
    /**
     * The defaults of this field and the next nineteen, down to selected, are exactly what reset()
     * restores, so a new instance and a reset one agree on them.
     */
    private int propId = 0;
    private String name = null;
    private byte type = 0;
    private byte category = 0;
    private long price = 0;
    private long expireTime = 0;
    private int count = 0;
    private short validDays = 0;
    private int duration = 0;
    private int discount = 0;
    private int level = 0;
    private byte status = 0;
    private short sort = 0;
    private byte flag = 0;
    private int quantity = 0;
    private String description = null;
    private String buyUrl = null;
    private String buyTime = null;
    /**
     * getState returns -1, not 0, until setState is called, and again after reset.
     */
    private byte state = -1;
    private boolean selected = false;
    /**
     * Index, the two times, icon and checked are not touched by reset, so they keep their values
     * across it.
     */
    private int index = 0;
    /**
     * Start and end times default to -1 rather than 0.
     */
    private long startTime = -1;
    private long endTime = -1;
    private Bitmap icon = null;
    /**
     * Separate from selected: reset clears selected but leaves checked as it was.
     */
    private boolean checked;

    public void setState(byte state)
    {
        this.state = state;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setPrice(long price)
    {
        this.price = price;
    }

    public void setIcon(Bitmap bitmap)
    {
        icon = bitmap;
    }

    public void setBuyTime(String buyTime)
    {
        this.buyTime = buyTime;
    }

    /**
     * Null until setPropList; PropAdapter treats null or empty as zero rows and reads each entry's
     * level, region and time fields to build a row.
     */
    private ArrayList<UserInfo> propList;

    /**
     * Keeps the caller's list itself, and getPropList returns that same object, so later changes
     * to it show up in the adapter's next getCount or getView.
     */
    public void setPropList(ArrayList<UserInfo> propList)
    {
        this.propList = propList;
    }

    public void setSort(short sort)
    {
        this.sort = sort;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    /**
     * Returns false until setChecked(true), and keeps its value through reset.
     */
    public boolean isChecked()
    {
        return checked;
    }

    public ArrayList<UserInfo> getPropList()
    {
        return propList;
    }

    public void setFlag(byte flag)
    {
        this.flag = flag;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public void setExpireTime(long expireTime)
    {
        this.expireTime = expireTime;
    }

    public void setBuyUrl(String buyUrl)
    {
        this.buyUrl = buyUrl;
    }

    /**
     * Null until setDetailList; getDetailList returns the stored reference, which reset does not
     * clear.
     */
    private ArrayList<PropDetail> detailList = null;

    public void setDetailList(ArrayList<PropDetail> list)
    {
        detailList = list;
    }

    public void setValidDays(short validDays)
    {
        this.validDays = validDays;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Clears only the first twenty fields, e.g. after setPrice(500) and setIndex(3), reset leaves
     * getPrice at 0 but getIndex still 3; propList, detailList and every field from gold on also
     * survive.
     */
    public void reset()
    {
        propId = 0;
        name = null;
        type = 0;
        category = 0;
        price = 0;
        expireTime = 0;
        count = 0;
        validDays = 0;
        duration = 0;
        discount = 0;
        level = 0;
        status = 0;
        sort = 0;
        flag = 0;
        quantity = 0;
        description = null;
        buyUrl = null;
        buyTime = null;
        state = -1;
        selected = false;
    }

    public void setStatus(byte status)
    {
        this.status = status;
    }

    /**
     * Level is an int here while type and category are bytes; the value is stored unchecked.
     */
    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getIndex()
    {
        return index;
    }

    public void setType(byte type)
    {
        this.type = type;
    }

    public void setDiscount(int discount)
    {
        this.discount = discount;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setCategory(byte category)
    {
        this.category = category;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public byte getState()
    {
        return state;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setPropId(int propId)
    {
        this.propId = propId;
    }

    public String getBuyTime()
    {
        return buyTime;
    }

    public String getDescription()
    {
        return description;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public short getSort()
    {
        return sort;
    }

    public int getLevel()
    {
        return level;
    }

    public int getDiscount()
    {
        return discount;
    }

    public int getDuration()
    {
        return duration;
    }

    public short getValidDays()
    {
        return validDays;
    }

    public int getCount()
    {
        return count;
    }

    public int getPropId()
    {
        return propId;
    }

    public String getName()
    {
        return name;
    }

    public byte getType()
    {
        return type;
    }

    public long getPrice()
    {
        return price;
    }

    public long getExpireTime()
    {
        return expireTime;
    }

    public Bitmap getIcon()
    {
        return icon;
    }

    public ArrayList<PropDetail> getDetailList()
    {
        return detailList;
    }

    /*
     * The own player's record: propId is the user id, name the nickname, price the chips,
     * count the experience, discount the wins, duration the losses, state the seat and
     * selected whether the player sits at the table.
     */
    private long gold = 0;
    /** Chips carried to the table (buy-in). */
    private long tableCoins = 0;
    /**
     * Like gold and tableCoins just above, these fields down to friends are never cleared by
     * reset, so the player values persist across it.
     */
    private byte gender = 0;
    private byte vipLevel = 0;
    private byte iconType = 0;
    private short title = 0;
    private int rank = 0;
    private int maxWin = 0;
    private int playCount = 0;
    private String signature = null;
    private String extraInfo = null;
    private String avatarUrl = null;
    /** Only the first binding entry of the friend list is kept. */
    private boolean bound = false;
    /**
     * Null until setFriends, and stored by reference like propList.
     */
    private ArrayList<UserInfo> friends = null;

    public long getGold()
    {
        return gold;
    }

    public void setGold(long gold)
    {
        this.gold = gold;
    }

    public long getTableCoins()
    {
        return tableCoins;
    }

    public void setTableCoins(long tableCoins)
    {
        this.tableCoins = tableCoins;
    }

    public byte getGender()
    {
        return gender;
    }

    public void setGender(byte gender)
    {
        this.gender = gender;
    }

    public void setVipLevel(byte vipLevel)
    {
        this.vipLevel = vipLevel;
    }

    public void setIconType(byte iconType)
    {
        this.iconType = iconType;
    }

    public void setTitle(short title)
    {
        this.title = title;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public void setMaxWin(int maxWin)
    {
        this.maxWin = maxWin;
    }

    public int getPlayCount()
    {
        return playCount;
    }

    public void setPlayCount(int playCount)
    {
        this.playCount = playCount;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setExtraInfo(String extraInfo)
    {
        this.extraInfo = extraInfo;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    /**
     * False until setBound(true); reset does not clear it.
     */
    public boolean isBound()
    {
        return bound;
    }

    public void setBound(boolean bound)
    {
        this.bound = bound;
    }

    public ArrayList<UserInfo> getFriends()
    {
        return friends;
    }

    public void setFriends(ArrayList<UserInfo> friends)
    {
        this.friends = friends;
    }
}
