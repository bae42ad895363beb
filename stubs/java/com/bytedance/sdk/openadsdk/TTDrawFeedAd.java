package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's draw (full-screen video) feed ad, a feed ad. */
public class TTDrawFeedAd extends TTFeedAd {
}
