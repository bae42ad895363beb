// Stand-in for the TopOn banner listener (obfuscated as b.b.a.b.b_2).
package b.b.a.b;

import b.b.d.b.p;

public interface b_2 {
    void i();

    void d(p error);

    void b(p error);

    void f(b.b.d.b.b_2 adInfo);

    void g(b.b.d.b.b_2 adInfo);

    void h(b.b.d.b.b_2 adInfo);

    void c(b.b.d.b.b_2 adInfo);
}
