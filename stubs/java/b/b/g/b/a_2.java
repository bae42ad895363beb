// Stand-in for the TopOn reward-video ad (obfuscated as b.b.g.b.a_2): k() sets the listener, i() loads, g()
// tells whether an ad is ready, l() plays it: play start, play end, reward, close. An empty placement id fails
// the load; a play without an activity fails.
package b.b.g.b;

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

    public void k(c_2 rewardListener) {
        listener = rewardListener;
    }

    public void i() {
        n.a(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.c(p.noPlacement());
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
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
        final b.b.d.b.b_2 info = new b.b.d.b.b_2(placementId, "rewarded_video");
        n.a(() -> {
            if (activity == null) {
                listener.i(new p("4001", "play without activity"), info);
                return;
            }
            listener.h(info);
            listener.d(info);
            listener.f(info);
            listener.e(info);
        }, 0);
    }
}
