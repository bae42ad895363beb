/*
 * Mutable bean for a payload with user, app, channel, SDK version and package fields, a float
 * tkCurPro and a sign. toString writes them as JSON-like text in declaration order.
 */
package com.peldevik.sdk.entity;

/**
 * @des sub
 */

public class CouponRedEnv {
    private String userId;
    private String cyAppId;
    private String cyChannelId;
    private String cySdkVersion;
    private String packageName;
    /**
     * toString writes this unquoted using Java's float formatting, so 0.5f appears as 0.5 and an
     * unset value appears as 0.0.
     */
    private float tkCurPro;
    private String sign;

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

    public String getSign() {
        return sign;
    }

    public float getTkCurPro() {
        return tkCurPro;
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTkCurPro(float tkCurPro) {
        this.tkCurPro = tkCurPro;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Text values are quoted with no escaping, so unset fields show as "null". sign comes
        // last, as an ordinary field.
        return "{\"userId\":\"" + userId + '\"'
                + ", \"cyAppId\":\"" + cyAppId + '\"'
                + ", \"cyChannelId\":\"" + cyChannelId + '\"'
                + ", \"cySdkVersion\":\"" + cySdkVersion + '\"'
                + ", \"packageName\":\"" + packageName + '\"'
                + ", \"tkCurPro\":" + tkCurPro
                + ", \"sign\":\"" + sign + '\"'
                + '}';
    }
}
