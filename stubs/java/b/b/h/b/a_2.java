// Stand-in for the TopOn splash ad (obfuscated as b.b.h.b.a_2): j() loads within the timeout, k() shows a plain
// splash in the container, reports the show and, after its countdown, the dismiss; i() releases it. An empty
// placement id is a load error.
package b.b.h.b;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b.d.b.n;
import b.b.d.b.p;

public class a_2 {
    public static final long COUNTDOWN_MILLIS = 3000;
    private final String placementId;
    private final b_2 listener;
    private boolean ready;
    private boolean released;

    public a_2(Activity activity, String placementId, b_2 listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void j() {
        n.a(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.f(p.noPlacement());
                return;
            }
            ready = true;
            // Always reports no timeout because fetchTimeout is ignored. TopOn reports a fetch
            // that runs past it.
            listener.h(false);
        }, 0);
    }

    public void k(Activity activity, ViewGroup container) {
        if (!ready || released) {
            return;
        }
        ready = false;
        final b.b.d.b.b_2 info = new b.b.d.b.b_2(placementId, "splash");
        TextView view = new TextView(activity);
        view.setText("开屏广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(28);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(200, 60, 40));
        view.setOnClickListener(v -> listener.d(info));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.g(info);
        n.a(() -> {
            if (!released) {
                listener.c(info, new f());
            }
        }, COUNTDOWN_MILLIS);
    }

    public void i() {
        released = true;
    }
}
