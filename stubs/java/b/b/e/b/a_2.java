// Stand-in for the TopOn interstitial ad (obfuscated as b.b.e.b.a_2): k() sets the listener, i() loads, g()
// tells whether an ad is ready, l() shows it: show, video start, video end, close. An empty placement id fails
// the load; a show without an activity fails the video.
package b.b.e.b;

import android.app.Activity;
import android.content.Context;

import b.b.d.b.n;
import b.b.d.b.p;

public class a_2 {
    private final String placementId;
    private c_2 listener;
    private boolean ready;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void k(c_2 interstitialListener) {
        listener = interstitialListener;
    }

    public void i() {
        n.a(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.g(p.noPlacement());
                return;
            }
            ready = true;
            listener.onInterstitialAdLoaded();
        }, 0);
    }

    public boolean g() {
        return ready;
    }

    public void l(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final b.b.d.b.b_2 info = new b.b.d.b.b_2(placementId, "interstitial");
        n.a(() -> {
            if (activity == null) {
                listener.e(new p("4001", "show without activity"));
                return;
            }
            listener.h(info);
            listener.c(info);
            listener.d(info);
            listener.f(info);
        }, 0);
    }
}
