// Stand-in for the TopOn reward-video listener (obfuscated as b.b.g.b.c_2).
package b.b.g.b;

import b.b.d.b.p;

public interface c_2 {
    void onRewardedVideoAdLoaded();

    void c(p error);

    void f(b.b.d.b.b_2 adInfo);

    void e(b.b.d.b.b_2 adInfo);

    void h(b.b.d.b.b_2 adInfo);

    void i(p error, b.b.d.b.b_2 adInfo);

    void d(b.b.d.b.b_2 adInfo);

    void g(b.b.d.b.b_2 adInfo);
}
