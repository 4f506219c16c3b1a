/*
 * Holds one feedback question as eleven strings, each set on its own and null until set. Four of
 * them, accountId, accountName, deviceId and appVersion, have getters that return the text
 * unchanged. Nothing is checked, trimmed or parsed on the way in.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One feedback question: id (accountName), question (deviceId), content (accountId) and state (appVersion), with its other fields as received.
 */
public class UserAccount {
    private String accountId = null;
    private String accountName = null;
    private String accountToken = null;
    private String region = null;
    private String language = null;
    private String deviceId = null;
    private String platform = null;
    /**
     * Kept as text, so versions compared with String.compareTo order "1.10" before "1.9", because
     * the character '1' sorts before '9'.
     */
    private String appVersion = null;
    private String channel = null;
    private String osVersion = null;
    private String signature = null;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
