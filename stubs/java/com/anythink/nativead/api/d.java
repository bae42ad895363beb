// Stand-in for the TopOn native close-button listener (obfuscated as d).
package com.anythink.nativead.api;

public abstract class d {
    public abstract void a(ATNativeAdView adView, b.b.d.b.b_2 adInfo);
}
