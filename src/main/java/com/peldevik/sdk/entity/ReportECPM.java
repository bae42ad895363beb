/*
 * Carries an ad-info report: the same device and app identity as ReportData plus an org.json
 * JSONArray of ad entries, kept in private fields behind getters and setters. toString builds the
 * JSON by concatenation. It inserts the array through the array's own string form, so the array
 * appears as a nested JSON array rather than as a quoted string.
 */
package com.peldevik.sdk.entity;

import org.json.JSONArray;

public class ReportECPM {
    private String cyAppId;
    private String cyChannelId;
    private String cySdkVersion;
    private String userId;
    private String packageName;
    private int os;
    private String imei;
    private String oaid;
    private String androidid;
    private String ua;
    private String model;
    /**
     * Embedded raw in toString; when it was never set it is null and the output reads
     * "atAdInfo":null, with no brackets.
     */
    private JSONArray atAdInfo;
    private String queryId;

    public String getAndroidid() {
        return androidid;
    }

    /**
     * Returns the stored reference, so changes a caller makes to the array appear in the next
     * toString.
     */
    public JSONArray getAtAdInfo() {
        return atAdInfo;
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

    /**
     * Keeps the caller's array reference rather than a copy, so later edits by the caller also
     * reach this report.
     */
    public void setAtAdInfo(JSONArray atAdInfo) {
        this.atAdInfo = atAdInfo;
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
        // Keys run cyAppId, cyChannelId, cySdkVersion, userId, packageName, os, the device fields,
        // atAdInfo, then queryId. os and atAdInfo are the only values written without quotes.
        return "{\"cyAppId\":\"" + this.cyAppId + "\", \"cyChannelId\":\"" + this.cyChannelId + "\", \"cySdkVersion\":\"" + this.cySdkVersion + "\", \"userId\":\"" + this.userId + "\", \"packageName\":\"" + this.packageName + "\", \"os\":" + this.os + ", \"imei\":\"" + this.imei + "\", \"oaid\":\"" + this.oaid + "\", \"androidid\":\"" + this.androidid + "\", \"ua\":\"" + this.ua + "\", \"model\":\"" + this.model + "\", \"atAdInfo\":" + this.atAdInfo + ", \"queryId\":\"" + this.queryId + "\"}";
    }
}
