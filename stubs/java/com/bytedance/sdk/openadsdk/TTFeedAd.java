package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's feed ad, a self-rendered native ad. */
public class TTFeedAd extends TTNativeAd {
}
