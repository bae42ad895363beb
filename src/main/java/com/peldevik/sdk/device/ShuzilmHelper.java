/*
 * Starts the cn.shuzilm.core SDK and holds the latest query ID, which stays "" until
 * QueryIdListener writes it.
 */
package com.peldevik.sdk.device;

import android.content.Context;

import cn.shuzilm.core.Main;

public final class ShuzilmHelper {

    //更新查询结果
    public static String queryId = "";

    /**
     * 初始化数字联盟sdk
     * @param context 上下文
     * @param owner
     */
    public static void init(Context context, String owner) {
        try {
            // Exceptions are printed and swallowed, so callers get no signal of failure.
            Main.init(context, owner);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
