/*
 * Holds a user's profile strings, a level byte and extra platform fields, and builds a full avatar
 * URL from the stored avatar path.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class UserInfo {
    /**
     * Region and country start as empty strings, so their getters return null only if null is set
     * explicitly; the other strings start as null.
     */
    private String region = "";
    private String country = "";

    private String realName;
    private String title;
    private String motto;
    private String avatar;
    private String nickname;
    private String email;
    private byte level;
    private String userId;
    /**
     * Phone, email and address are stored exactly as given, with no validation.
     */
    private String phone;
    private String address;
    private String signature;
    private String city;
    /**
     * Gender and birthday are free-form strings, and no format is checked.
     */
    private String gender;
    private String birthday;
    private String tag;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setRealName(String name) {
        this.realName = name;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMotto() {
        return this.motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getAvatarUrl() {
        // A null or empty avatar gives an empty string, never null. Otherwise AssetUrls.baseUrl is
        // put unchanged in front of the path, so a path of "a/b.png" yields the base followed by
        // "a/b.png" and the path must not repeat the base.
        if (this.avatar != null && !"".equals(this.avatar)) {
            return AssetUrls.baseUrl + avatar;
        }
        return "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * getAvatar returns the raw stored path, while getAvatarUrl returns the prefixed form.
     */
    public String getAvatar() {
        return this.avatar;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public byte getLevel() {
        return this.level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) { this.birthday = birthday; }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /*
     * Friend entries of the socket friend list also use this holder: nickname is the login name,
     * userId the open id and level the friend type.
     */
    private String displayName;
    /**
     * platformId is separate from userId, so setting one leaves the other unchanged.
     */
    private String platformId;
    private String firstName;
    private String lastName;
    private String bindAccount;
    private String onlineState;
    /**
     * Names, bind account, online state and coins are all kept as strings, so coins are not parsed
     * into a number here.
     */
    private String coins;

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * displayName is separate from nickname, so setting one leaves the other unchanged.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlatformId() {
        return this.platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setBindAccount(String bindAccount) {
        this.bindAccount = bindAccount;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }
}
