/*
 * Ad report payload: app, channel, user, placement, ad type, show status, device identifiers, a
 * timestamp, a JSONObject with the current ad's data, and a sign. toString builds the text by
 * reflection. sortInfo supplies the field names in sorted order, sortByKey reads each field by
 * that name, and toString appends the sign, which is not in the sorted list, last.
 */
package com.peldevik.sdk.entity;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * @des 广告上报对象
 */

public class AdReportInfo implements Serializable {

    private String cyAppId = null;

    private String cyChannelId = null;

    private String cySdkVersion = null;

    private String packageName = null;

    private String userId = null;

    private String positionName = null;

    private String advType = null;

    private int os;

    private String toShowStatus = null;

    private String imei = null;

    private String sign = null;

    private String androidid = null;

    private String ua = null;

    private String queryId = null;

    /**
     * Boxed Long, so an unset timestamp is null, and sortByKey then writes it as "null" in quotes.
     */
    private Long timestamp;

    private String model = null;

    private String oaid = null;

    /**
     * Written raw through JSONObject.toString, so it nests as an object. When null, it is written
     * as a bare null, not quoted.
     */
    private JSONObject curAdInfo = null;

    /**
     * Builds the 17 names fresh on each call and sorts them by case-sensitive String order. The
     * result runs advType, androidid, curAdInfo, cyAppId, cyChannelId ('A' < 'C'), and so on to
     * ua, userId. Each name must match a declared field exactly, or sortByKey skips it.
     */
    public String[] sortInfo() {
        String[] sortedInfo = {"cyAppId", "cyChannelId", "cySdkVersion", "userId", "positionName", "toShowStatus",
                                "packageName", "advType", "os", "imei", "oaid", "androidid", "ua", "queryId",
                                "curAdInfo", "model", "timestamp"};
        Arrays.sort(sortedInfo);
        return sortedInfo;
    }

    /**
     * The payload's fields, keys in the order sortInfo() gives: text values quoted, os, timestamp and
     * curAdInfo written as they are. It ends with the separator before the next field.
     */
    public StringBuilder sortByKey() {
        StringBuilder builder = new StringBuilder("{");
        for (String key : sortInfo()) {
            try {
                // getDeclaredField finds private fields, and get needs no setAccessible because
                // the caller is AdReportInfo itself. The int os comes back boxed as an Integer.
                Object value = AdReportInfo.class.getDeclaredField(key).get(this);
                builder.append('\"').append(key).append("\":");
                // && binds tighter than ||, so Strings and every null field except curAdInfo are
                // quoted. os, a set timestamp and curAdInfo go in raw: os 1 and timestamp 1000
                // give "os":1 and "timestamp":1000.
                if (value instanceof String || value == null && !key.equals("curAdInfo")) {
                    builder.append('\"').append(value).append('\"');
                } else {
                    builder.append(value);
                }
                // Every entry, the last included, ends with ", ", which toString counts on when it
                // appends the sign.
                builder.append(", ");
            } catch (ReflectiveOperationException e) {
                // getDeclaredField throws before anything is appended for that key, so a missing
                // field leaves no partial entry.
                e.printStackTrace();
            }
        }
        return builder;
    }

    public String getAdvType() {
        return advType;
    }

    public String getAndroidid() {
        return androidid;
    }

    public JSONObject getCurAdInfo() {
        return curAdInfo;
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

    public String getPositionName() {
        return positionName;
    }

    public String getQueryId() {
        return queryId;
    }

    public String getSign() {
        return sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getToShowStatus() {
        return toShowStatus;
    }

    public String getUa() {
        return ua;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setCurAdInfo(JSONObject curAdInfo) {
        this.curAdInfo = curAdInfo;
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

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToShowStatus(String toShowStatus) {
        this.toShowStatus = toShowStatus;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Hand-built JSON with the keys sorted as sortByKey gives them, then the sign.
     */
    @Override
    public String toString() {
        // The sign is quoted as it is, so an unset sign appears as "sign":"null".
        return sortByKey().append("\"sign\":\"").append(sign).append("\"}").toString();
    }
}
