/*
 * Mutable bean for an initialization-check payload: app ID, channel ID, SDK version, a device ID
 * and the package name. toString writes the five fields as JSON-like text in declaration order.
 */
package com.peldevik.sdk.entity;

/**
 * @des 初始化检查结构
 */

public class AdInitInfo {
    private String cyAppId;
    private String cyChannelId;

    private String cySdkVersion;

    private String deviceId;

    private String packageName;

    public String getCyAppId() {
        return cyAppId;
    }

    public String getCyChannelId() {
        return cyChannelId;
    }

    public String getCySdkVersion() {
        return cySdkVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPackageName() {
        return packageName;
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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes as it is, with no escaping. Before any setter runs, the
        // output is {"cyAppId":"null", ...} for every field.
        return "{\"cyAppId\":\"" + cyAppId + '\"'
                + ", \"cyChannelId\":\"" + cyChannelId + '\"'
                + ", \"cySdkVersion\":\"" + cySdkVersion + '\"'
                + ", \"deviceId\":\"" + deviceId + '\"'
                + ", \"packageName\":\"" + packageName + '\"'
                + '}';
    }
}
