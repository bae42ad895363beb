/*
 * Carries the progress state of one red-envelope entry: the usual identity fields plus an index,
 * two float progress values and a sign. Callers set the fields and call toString for the JSON
 * form. In that form idx, norCurPro and bNorCurpro are written unquoted as numbers, and the
 * remaining fields are written as quoted strings.
 */
package com.peldevik.sdk.entity;

public class ProgressRedEnv {
    private String cyAppId;
    private String packageName;
    private String cySdkVersion;
    private String userId;
    private String cyChannelId;
    /**
     * Reads 0 when never set, and toString writes it unquoted.
     */
    private int idx;
    /**
     * Written through float-to-string conversion, so 0.5f prints as 0.5 and an unset value prints
     * as 0.0.
     */
    private float norCurPro;
    /**
     * The lower-case p in bNorCurpro is shared by the field, getbNorCurpro, setbNorCurpro and the
     * JSON key, so a rename has to change all of them together.
     */
    private float bNorCurpro;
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

    public int getIdx() {
        return idx;
    }

    public float getNorCurPro() {
        return norCurPro;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public float getbNorCurpro() {
        return bNorCurpro;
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

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setNorCurPro(float norCurPro) {
        this.norCurPro = norCurPro;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setbNorCurpro(float bNorCurpro) {
        this.bNorCurpro = bNorCurpro;
    }

    @Override
    public String toString() {
        // userId leads the JSON although cyAppId is declared first, and sign closes the object.
        return "{\"userId\":\"" + this.userId + "\", \"cyAppId\":\"" + this.cyAppId + "\", \"cyChannelId\":\"" + this.cyChannelId + "\", \"cySdkVersion\":\"" + this.cySdkVersion + "\", \"packageName\":\"" + this.packageName + "\", \"idx\":" + this.idx + ", \"norCurPro\":" + this.norCurPro + ", \"bNorCurpro\":" + this.bNorCurpro + ", \"sign\":\"" + this.sign + "\"}";
    }
}
