package com.peldevik.sdk.entity;

/**
 * Static, non-final endpoint and version strings. Any code can reassign them at runtime, and every
 * later reader sees the change.
 */
public final class ApiUrls {
    /**
     * The SDK version and the API version are both kept as text rather than as numbers.
     */
    public static String sdkVersion = "1.0.2";
    public static String apiVersion = "1";
    // 初始化广告会话接口
    public static String advSessionUrl = "https://api.example/adv/initAdvSession";
    // 上报广告信息接口
    public static String advReportUrl = "https://api.example/rpt/reportAdvInfo";
    // 初始化红包会话接口
    public static String redEnvSessionUrl = "https://api.example/redenv/initRedEnvSession";
    // 提交普通红包行为接口
    public static String normalActionUrl = "https://api.example/redenv/submitNormalAction";
    // 提交 ticket 行为接口
    public static String ticketActionUrl = "https://api.example/redenv/submitTicketAction";
    // 信息上报接口
    public static String reportInfoUrl = "https://api.example/rpt/reportInfo";
    // bh 行为上报接口
    public static String bhActUrl = "https://api.example/bh/act";
    // bh 注册接口
    public static String bhRegUrl = "https://api.example/bh/reg";
    // bh 登录接口
    public static String bhLoginUrl = "https://api.example/bh/login";
    // 零花钱转出接口
    public static String pocketTransferUrl = "https://api.example/pocket/transfer";
    // 提交 allowance 行为接口
    public static String allowanceActionUrl = "https://api.example/redenv/submitAllowanceAction";
    // 获取 bpenv 比例接口
    public static String bpEnvRateUrl = "https://api.example/bpenv/getRate";
    // 初始化 bpenv 红包接口
    public static String bpEnvInitUrl = "https://api.example/bpenv/initRedEnv";
    // 提交 BNor 行为接口
    public static String bpSubmitBNorUrl = "https://api.example/bpenv/submitBNorAction";
    // 提交 Cqg 行为接口
    public static String submitCqgUrl = "https://api.example/redenv/submitCqgAction";
}
