/*
 * Holds login state as pairs of a string and a short length, with the user id and the Facebook id
 * beside them. Each setter only stores its value and no length is computed from its string, so a
 * caller that changes a string must also set the matching length or the pair disagrees.
 * MeRequestCallback stores the Facebook id here after sendLoginPacket has created the model.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * Login data: the ids and token the server gave, and the device details sent with the socket login. Each length is the byte count of its string.
 */
public class FacebookLoginModel {
    private int userId = 0;
    private String loginName = null;
    /**
     * A byte count can differ from String.length(): in UTF-8, "café" has 4 chars but 5 bytes, so
     * the length must come from the encoded bytes. As a short it tops out at 32767.
     */
    private short loginNameLength = 0;
    private String tokenKey = null;
    /**
     * Its getter is getTokenKeyLen, not a Length-suffixed name as for the other pairs, so callers
     * must use that name.
     */
    private short tokenKeyLen = 0;
    /**
     * Null until MeRequestCallback stores the profile id after sendLoginPacket, so any reader
     * reached before that store sees null.
     */
    private String facebookId = null;
    private String facebookToken = null;
    private short facebookTokenLength = 0;
    /**
     * Six device details follow, each a string with its own short length: device model, OS
     * version, timezone, language, client type and software version. Each string and each length
     * is set and read separately.
     */
    private String deviceModel = null;
    private short deviceModelLength = 0;
    private String osVersion = null;
    private short osVersionLength = 0;
    private String timezone = null;
    private short timezoneLength = 0;
    private String language = null;
    private short languageLength = 0;
    private String clientType = null;
    private short clientTypeLength = 0;
    private String softwareVersion = null;
    private short softwareVersionLength = 0;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public short getLoginNameLength() {
        return loginNameLength;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public short getTokenKeyLen() {
        return tokenKeyLen;
    }

    public void setTokenKeyLen(short tokenKeyLen) {
        this.tokenKeyLen = tokenKeyLen;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void setFacebookTokenLength(short facebookTokenLength) {
        this.facebookTokenLength = facebookTokenLength;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public short getDeviceModelLength() {
        return deviceModelLength;
    }

    public void setDeviceModelLength(short deviceModelLength) {
        this.deviceModelLength = deviceModelLength;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public short getOsVersionLength() {
        return osVersionLength;
    }

    public void setOsVersionLength(short osVersionLength) {
        this.osVersionLength = osVersionLength;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public short getTimezoneLength() {
        return timezoneLength;
    }

    public void setTimezoneLength(short timezoneLength) {
        this.timezoneLength = timezoneLength;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public short getLanguageLength() {
        return languageLength;
    }

    public void setLanguageLength(short languageLength) {
        this.languageLength = languageLength;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public short getClientTypeLength() {
        return clientTypeLength;
    }

    public void setClientTypeLength(short clientTypeLength) {
        this.clientTypeLength = clientTypeLength;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public short getSoftwareVersionLength() {
        return softwareVersionLength;
    }

    public void setSoftwareVersionLength(short softwareVersionLength) {
        this.softwareVersionLength = softwareVersionLength;
    }
}
