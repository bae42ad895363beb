/*
 * Holds one Cqg request as a mutable bean: callers fill each field through its setter, read it
 * back through its getter, and call toString to get the JSON text. No member checks, derives or
 * links any value, so each field keeps whatever was last set. The two int fields, os and
 * cqgAmount, read 0 until they are set, and the String fields stay null.
 */
package com.peldevik.sdk.entity;

/**
 * Request body carrying a Cqg amount together with the device and app identity fields; its string
 * form is the JSON that toString builds.
 */
public class PiggyBank {
    private String userId;
    /**
     * Whole amount that toString writes without quotes, so a value of 250 appears as
     * "cqgAmount":250 and an unset one as "cqgAmount":0.
     */
    private int cqgAmount;
    private String sign;
    private String queryId;
    /**
     * System code taken from the caller; toString writes it unquoted, as it does cqgAmount.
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

    public String getAndroidid() {
        return androidid;
    }

    public int getCqgAmount() {
        return cqgAmount;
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

    public String getSign() {
        return sign;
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
     * Accepts any int, including zero and negative values; no range is enforced here.
     */
    public void setCqgAmount(int cqgAmount) {
        this.cqgAmount = cqgAmount;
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

    /**
     * Stored exactly as given; nothing in this class recomputes it when another field changes.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Hand-built JSON with no escaping, in the style of the other payloads; os and cqgAmount are
     * written unquoted.
     */
    @Override
    public String toString() {
        // Keys do not follow declaration order: the identity and app fields come first, then os
        // and the device fields, then queryId and cqgAmount, with sign last. A null String field
        // becomes the text null inside quotes through string concatenation, so an unset userId
        // gives "userId":"null".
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
                + ", \"cqgAmount\":" + cqgAmount
                + ", \"sign\":\"" + sign + '\"'
                + '}';
    }
}
