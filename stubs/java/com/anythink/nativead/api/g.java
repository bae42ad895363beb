// Stand-in for the TopOn native load listener (obfuscated as g): a() loaded, b() failed.
package com.anythink.nativead.api;

import b.b.d.b.p;

public interface g {
    void a();

    void b(p error);
}
