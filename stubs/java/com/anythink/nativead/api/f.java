// Stand-in for the TopOn native event listener (obfuscated as f).
package com.anythink.nativead.api;

public interface f {
    void f(ATNativeAdView adView, b.b.d.b.b_2 adInfo);

    void d(ATNativeAdView adView, b.b.d.b.b_2 adInfo);

    void e(ATNativeAdView adView);

    void c(ATNativeAdView adView);

    void b(ATNativeAdView adView, int progress);
}
