package com.peldevik.sdk;

import com.xtpdk.fsmj1.R;

/**
 * 布局资源ID常量类
 */
public final class Layouts {
    public static final int nativeAdView = R.layout.sdk_native_ad_view;
}
