/*
 * Carries a pocket-money request: the user, app, SDK, channel and package identity plus a progress
 * value, filled through setters. toString renders the fields as one JSON object. Every field is a
 * String, so every value in that object is quoted, the progress value included.
 */
package com.peldevik.sdk.entity;

public class PocketMoney {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 应用id
     */
    private String cyAppId;
    /**
     * sdk版本
     */
    private String cySdkVersion;
    /**
     * 渠道id
     */
    private String cyChannelId;
    /**
     * 包名
     */
    private String packageName;
    /**
     * 进度
     */
    private String quotaCurPro;

    public String getCyAppId() {
        return cyAppId;
    }

    public String getCyChannelId() {
        return cyChannelId;
    }

    public String getCySdkVersion() {
        return cySdkVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Progress is kept as text rather than a number, so a caller passes it already formatted and
     * it is written back unchanged.
     */
    public String getQuotaCurPro() {
        return quotaCurPro;
    }

    public String getUserId() {
        return userId;
    }

    public void setCyAppId(String cyAppId) {
        this.cyAppId = cyAppId;
    }

    public void setCyChannelId(String cyChannelId) {
        this.cyChannelId = cyChannelId;
    }

    public void setCySdkVersion(String cySdkVersion) {
        this.cySdkVersion = cySdkVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setQuotaCurPro(String quotaCurPro) {
        this.quotaCurPro = quotaCurPro;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Keys come in the order userId, cyAppId, cyChannelId, cySdkVersion, packageName,
        // quotaCurPro, not the order of declaration. A null field prints as "null" in quotes
        // because concatenation turns null into that text.
        return "{\"userId\":\"" + this.userId + "\", \"cyAppId\":\"" + this.cyAppId + "\", \"cyChannelId\":\"" + this.cyChannelId + "\", \"cySdkVersion\":\"" + this.cySdkVersion + "\", \"packageName\":\"" + this.packageName + "\", \"quotaCurPro\":\"" + this.quotaCurPro + "\"}";
    }
}
