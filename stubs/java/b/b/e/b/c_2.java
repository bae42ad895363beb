// Stand-in for the TopOn interstitial listener (obfuscated as b.b.e.b.c_2).
package b.b.e.b;

import b.b.d.b.p;

public interface c_2 {
    void onInterstitialAdLoaded();

    void g(p error);

    void h(b.b.d.b.b_2 adInfo);

    void f(b.b.d.b.b_2 adInfo);

    void d(b.b.d.b.b_2 adInfo);

    void c(b.b.d.b.b_2 adInfo);

    void e(p error);

    void i(b.b.d.b.b_2 adInfo);
}
