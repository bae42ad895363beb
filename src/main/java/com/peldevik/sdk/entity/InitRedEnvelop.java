/*
 * Mutable bean for a payload with user, app, channel, SDK version and package fields, device
 * identifiers (Android ID, IMEI, OAID, user agent, model), an int os and a query ID. toString
 * renders the fields as JSON-like text.
 */
package com.peldevik.sdk.entity;

/**
 * @des sub
 */

public class InitRedEnvelop {
    private String userId;
    private String cyAppId;
    private String cyChannelId;
    private String cySdkVersion;
    private String packageName;
    private String androidid;
    private String imei;
    private String oaid;
    private String ua;
    private String model;
    /**
     * Primitive int defaulting to 0, and the one value toString leaves unquoted.
     */
    private int os;
    private String queryId;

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
        // The writing order differs from the declaration order: os comes right after packageName,
        // before imei, oaid and androidid. Values are quoted as they are, so null fields show as
        // "null". With os 1, the text reads ...,"packageName":"...", "os":1, "imei":...
        return "{\"userId\":\"" + userId + '\"'
                + ", \"cyAppId\":\"" + cyAppId + '\"'
                + ", \"cyChannelId\":\"" + cyChannelId + '\"'
                + ", \"cySdkVersion\":\"" + cySdkVersion + '\"'
                + ", \"packageName\":\"" + packageName + '\"'
                + ", \"os\":" + os
                + ", \"imei\":\"" + imei + '\"'
                + ", \"oaid\":\"" + oaid + '\"'
                + ", \"androidid\":\"" + androidid + '\"'
                + ", \"ua\":\"" + ua + '\"'
                + ", \"model\":\"" + model + '\"'
                + ", \"queryId\":\"" + queryId + '\"'+ '}';
    }
}
