// Stand-in for the TopOn native renderer (obfuscated as b_2): a() makes the ad's view, b() binds the material.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface b_2 {
    View a(Context context, int networkFirmId);

    void b(View adView, b.b.f.b.a_2 nativeAd);
}
