/*
 * Mutable bean with app, channel, user, SDK version, package and extInfo fields, an int os, and
 * device identifiers (IMEI, OAID, Android ID, user agent, model, query ID). toString renders it as
 * JSON-like text by concatenation.
 */
package com.peldevik.sdk.entity;

/**
 * @des sub
 */

public class GameInfo {
    private String cyAppId;
    private String cyChannelId;
    private String userId;
    private String cySdkVersion;
    private String packageName;
    /**
     * toString quotes this as text, so JSON placed here appears as a string value rather than a
     * nested object. Its characters are copied as they are.
     */
    private String extInfo;
    /**
     * Defaults to 0 and is the only value toString writes unquoted.
     */
    private int os;
    private String imei;
    private String oaid;
    private String androidid;
    private String ua;
    private String queryId;
    private String model;

    public String getAndroidid() {
        return androidid;
    }

    public String getCyAppId() {
        return cyAppId;
    }

    public String getCyChannelId() {
        return cyChannelId;
    }

    public String getCySdkVersion() {
        return cySdkVersion;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getOaid() {
        return oaid;
    }

    public int getOs() {
        return os;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getQueryId() {
        return queryId;
    }

    public String getUa() {
        return ua;
    }

    public String getUserId() {
        return userId;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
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

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Key order follows declaration order except that model comes before queryId. An unset
        // userId with os 2 gives "userId":"null" and later "os":2.
        return "{\"cyAppId\":\"" + cyAppId + '\"'
                + ", \"cyChannelId\":\"" + cyChannelId + '\"'
                + ", \"userId\":\"" + userId + '\"'
                + ", \"cySdkVersion\":\"" + cySdkVersion + '\"'
                + ", \"packageName\":\"" + packageName + '\"'
                + ", \"extInfo\":\"" + extInfo + '\"'
                + ", \"os\":" + os
                + ", \"imei\":\"" + imei + '\"'
                + ", \"oaid\":\"" + oaid + '\"'
                + ", \"androidid\":\"" + androidid + '\"'
                + ", \"ua\":\"" + ua + '\"'
                + ", \"model\":\"" + model + '\"'
                + ", \"queryId\":\"" + queryId + '\"'
                + '}';
    }
}
