// Stand-in for the TopOn splash listener (obfuscated as b.b.h.b.b_2).
package b.b.h.b;

import b.b.d.b.p;

public interface b_2 {
    void h(boolean isTimeout);

    void e();

    void g(b.b.d.b.b_2 adInfo);

    void d(b.b.d.b.b_2 adInfo);

    void c(b.b.d.b.b_2 adInfo, f extraInfo);

    void f(p error);
}
