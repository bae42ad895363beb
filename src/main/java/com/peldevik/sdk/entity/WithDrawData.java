/*
 * Builds a withdrawal request as a mutable bean: callers set each field through its setter and
 * then call toString to get the JSON text. Nothing here checks or links the fields, so tradeNo,
 * wxOpenId, feeKey and sign travel exactly as the caller set them. Every field except os is a
 * String, so only os appears unquoted in the output, and unset strings print as the text null.
 */
package com.peldevik.sdk.entity;

/**
 * Withdrawal request. Beyond the fields in PiggyBank it adds tradeNo, wxOpenId and feeKey, and its
 * string form is also the JSON that toString builds.
 */
public class WithDrawData {
    private String userId;
    /**
     * Written quoted right after queryId; if it was never set, the output holds "tradeNo":"null".
     */
    private String tradeNo;
    private String sign;
    private String queryId;
    /**
     * The only int field, and therefore the only value toString leaves unquoted; it reads 0 until
     * it is set.
     */
    private int os;
    private String cySdkVersion;
    private String cyChannelId;
    private String cyAppId;
    private String imei;
    private String oaid;
    private String androidid;
    private String ua;
    private String model;
    private String packageName;
    private String wxOpenId;
    /**
     * Passed through as an opaque string; the class neither builds nor checks it.
     */
    private String feeKey;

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

    /**
     * Returns the stored value unchanged; no default is filled in when it was never set.
     */
    public String getFeeKey() {
        return feeKey;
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

    public String getSign() {
        return sign;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUa() {
        return ua;
    }

    public String getUserId() {
        return userId;
    }

    public String getWxOpenId() {
        return wxOpenId;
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

    public void setFeeKey(String feeKey) {
        this.feeKey = feeKey;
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

    /**
     * Stored as given; nothing in this class recomputes it when the other fields change later.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * Hand-built JSON with no escaping, in the style of the other payloads; os is written unquoted.
     */
    @Override
    public String toString() {
        // The order is the identity and app fields, then os, the device fields and queryId, then
        // tradeNo, wxOpenId and feeKey, with sign always last. For example, with only userId "u1"
        // and os 2 set, the output begins {"userId":"u1", "cyAppId":"null", and contains "os":2
        // with no quotes.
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
                + ", \"queryId\":\"" + queryId + '\"'
                + ", \"tradeNo\":\"" + tradeNo + '\"'
                + ", \"wxOpenId\":\"" + wxOpenId + '\"'
                + ", \"feeKey\":\"" + feeKey + '\"'
                + ", \"sign\":\"" + sign + '\"'
                + '}';
    }
}
