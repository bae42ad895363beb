package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A feed ad loaded as a patch, shown like any self-rendered ad.
 */
final class TTATNativePatchAd extends TTATNativeAd {
    /**
     * The base constructor takes a TTNativeAd, so a TTFeedAd passes through unchanged.
     */
    TTATNativePatchAd(Context context, int timeout, TTFeedAd ad, boolean flag, Bitmap bitmap, int count) {
        super(context, timeout, ad, flag, bitmap, count);
    }
}
