/*
 * Holds the device and app identity for a report as public fields that callers assign directly;
 * the class has no accessors. toString joins the fields into one JSON object through a
 * StringBuilder, and os is the only value it leaves unquoted.
 */
package com.peldevik.sdk.entity;

public final class ReportData {
    /**
     * SDK版本号
     */
    public String cySdkVersion;
    /**
     * 应用id
     */
    public String cyAppId;
    /**
     * 渠道id
     */
    public String cyChannelId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 系统
     */
    public int os;
    /**
     * 设备IMEI
     */
    public String imei;
    /**
     * 获取到的OAID信息
     */
    public String oaid;
    /**
     * 安卓设备的androidID
     */
    public String androidid;
    /**
     * 当前用户的UA信息
     */
    public String ua;
    /**
     * 设备型号
     */
    public String model;
    /**
     * 查询标识
     */
    public String queryId;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each append opens a value's quote, and the next line's literal closes it. The closing
        // quote for queryId therefore comes only from the final "\"}".
        builder.append("{\"cyAppId\":\"").append(this.cyAppId);
        builder.append("\", \"cyChannelId\":\"").append(this.cyChannelId);
        builder.append("\", \"cySdkVersion\":\"").append(this.cySdkVersion);
        builder.append("\", \"userId\":\"").append(this.userId);
        builder.append("\", \"packageName\":\"").append(this.packageName);
        // Because os is numeric, this line adds no opening quote, and the next literal starts with
        // a comma instead of a closing quote.
        builder.append("\", \"os\":").append(this.os);
        builder.append(", \"imei\":\"").append(this.imei);
        builder.append("\", \"oaid\":\"").append(this.oaid);
        builder.append("\", \"androidid\":\"").append(this.androidid);
        builder.append("\", \"ua\":\"").append(this.ua);
        builder.append("\", \"model\":\"").append(this.model);
        builder.append("\", \"queryId\":\"").append(this.queryId);
        builder.append("\"}");
        return builder.toString();
    }
}
