// Stand-in for the ad SDK's content-load listener (com.anythink.expressad.videocommon.d.a_2).
package com.anythink.expressad.videocommon.d;

public interface a_2 {
    /** Load started. */
    void a();

    void a(boolean isSuccess, String code, float usedTime);

    /** The content that was read. */
    void b(String templateInfo);

    /** Load failed. */
    void a(String error);

    /** Load finished. */
    void b();

    void c();

    void d();

    void e();

    void f();

    void g();
}
