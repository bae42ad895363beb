/*
 * Lazily created single holder of shared envelope state: public activity and init-data fields plus
 * a static user id.
 */
package com.peldevik.sdk.redenvelope;

import android.app.Activity;

import com.peldevik.sdk.entity.InitRedEnvelop;

/**
 *  无限拉的接口管理类
 */
public class RedEnvelopManager {

    //页面
    public Activity activity;


    //初始化有限拉接口的Bean
    public InitRedEnvelop initRedEnvelop;
    public static String userId;

    //把类的构造器设置成私有

    private RedEnvelopManager() {
    }

    //创建一个私有的本类的变量，这样只有本类可以new本类的变量
    private static RedEnvelopManager instance = null;

    //对外提供一个公共的方法，获取本类变量
    public static RedEnvelopManager getInstance() {

        // The unlocked first check skips synchronization once the instance exists; the second
        // check inside the lock stops two threads from both constructing it.
        if (instance == null) {
            synchronized (RedEnvelopManager.class) {
                if (instance == null) {
                    instance = new RedEnvelopManager();
                }
            }
        }
        return instance;
    }
}
