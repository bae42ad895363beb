/*
 * Mutable bean holding ad-placement configuration. It has an app key and app ID, placement IDs for
 * banner, splash, topOnIntiID, native and reward, and a list of position IDs. toString renders
 * these as JSON-like text, in declaration order.
 */
package com.peldevik.sdk.entity;

import java.util.List;

public class AdInfo {

    private String topOnAppKey;
    private String topOnAppID;
    private String topOnBannerID;
    private String topOnSplashID;
    private String topOnIntiID;
    private String topOnNativeID;
    private String topOnRewardID;
    /**
     * May be null until set. The setter stores the caller's own list reference, so later changes
     * to that list show through getPositionId and toString.
     */
    private List<String> positionId;

    public List<String> getPositionId() {
        return positionId;
    }

    public String getTopOnAppID() {
        return topOnAppID;
    }

    public String getTopOnAppKey() {
        return topOnAppKey;
    }

    public String getTopOnBannerID() {
        return topOnBannerID;
    }

    public String getTopOnIntiID() {
        return topOnIntiID;
    }

    public String getTopOnNativeID() {
        return topOnNativeID;
    }

    public String getTopOnRewardID() {
        return topOnRewardID;
    }

    public String getTopOnSplashID() {
        return topOnSplashID;
    }

    public void setPositionId(List<String> positionId) {
        this.positionId = positionId;
    }

    public void setTopOnAppID(String topOnAppID) {
        this.topOnAppID = topOnAppID;
    }

    public void setTopOnAppKey(String topOnAppKey) {
        this.topOnAppKey = topOnAppKey;
    }

    public void setTopOnBannerID(String topOnBannerID) {
        this.topOnBannerID = topOnBannerID;
    }

    public void setTopOnIntiID(String topOnIntiID) {
        this.topOnIntiID = topOnIntiID;
    }

    public void setTopOnNativeID(String topOnNativeID) {
        this.topOnNativeID = topOnNativeID;
    }

    public void setTopOnRewardID(String topOnRewardID) {
        this.topOnRewardID = topOnRewardID;
    }

    public void setTopOnSplashID(String topOnSplashID) {
        this.topOnSplashID = topOnSplashID;
    }

    @Override
    public String toString() {
        // String fields are quoted without escaping, so an unset one shows as "null" in quotes.
        // positionId goes in unquoted through List.toString, so a list of a and b gives
        // "positionId":[a, b], without quotes around the items, and a null list gives
        // "positionId":null.
        return "{\"topOnAppKey\":\"" + topOnAppKey + '\"' +
                ", \"topOnAppID\":\"" + topOnAppID + '\"' +
                ", \"topOnBannerID\":\"" + topOnBannerID + '\"' +
                ", \"topOnSplashID\":\"" + topOnSplashID + '\"' +
                ", \"topOnIntiID\":\"" + topOnIntiID + '\"' +
                ", \"topOnNativeID\":\"" + topOnNativeID + '\"' +
                ", \"topOnRewardID\":\"" + topOnRewardID + '\"' +
                ", \"positionId\":" + positionId +
                '}';
    }
}
