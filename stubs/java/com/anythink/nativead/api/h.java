// Stand-in for a loaded TopOn native ad (obfuscated as h): d() sets the event listener, e() the close
// listener, f() renders the material into the host view through the renderer, g() prepares the shown view:
// it reports the impression and the video's start, progress and end, a click on the view as a click and a
// click on the close view as a close.
package com.anythink.nativead.api;

import android.view.View;

import b.b.d.b.n;

public class h {
    private final String placementId;
    private final b.b.d.b.b_2 adInfo;
    private f eventListener;
    private d closeListener;

    h(String placementId) {
        this.placementId = placementId;
        this.adInfo = new b.b.d.b.b_2(placementId, "native");
    }

    public void d(f listener) {
        eventListener = listener;
    }

    public void e(d listener) {
        closeListener = listener;
    }

    public void f(ATNativeAdView adView, b_2 renderer) {
        View view = renderer.a(adView.getContext(), 0);
        adView.removeAllViews();
        adView.addView(view);
        renderer.b(view, new b.b.f.b.a_2(placementId));
    }

    public void g(final ATNativeAdView adView, View closeView) {
        adView.setOnClickListener(v -> eventListener.d(adView, adInfo));
        if (closeView != null) {
            closeView.setOnClickListener(v -> closeListener.a(adView, adInfo));
        }
        n.a(() -> {
            eventListener.f(adView, adInfo);
            eventListener.e(adView);
            eventListener.b(adView, 100);
            eventListener.c(adView);
        }, 0);
    }
}
