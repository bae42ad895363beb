// Stand-in for the TopOn native loader (obfuscated as a_2): c() takes the local extras, b() loads, a() hands
// out the loaded ad once (null when none is loaded). An empty placement id fails the load.
package com.anythink.nativead.api;

import android.content.Context;

import java.util.Map;

import b.b.d.b.n;
import b.b.d.b.p;

public class a_2 {
    private final String placementId;
    private final g listener;
    private h loaded;

    public a_2(Context context, String placementId, g listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Extras are ignored here. TopOn sends them with the load request.
     */
    public void c(Map<String, Object> localExtra) {
    }

    public void b() {
        n.a(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.b(p.noPlacement());
                return;
            }
            loaded = new h(placementId);
            listener.a();
        }, 0);
    }

    public h a() {
        h ad = loaded;
        loaded = null;
        return ad;
    }
}
