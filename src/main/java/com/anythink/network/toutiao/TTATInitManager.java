package com.anythink.network.toutiao;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the adapter behind each shown ad under its show id, weakly, and reads the adapters' number
 * parameters.
 */
final class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    /**
     * Weak references let an adapter be collected while it is still listed under its show id.
     */
    final Map<String, WeakReference> adapterRefs = new ConcurrentHashMap<>();

    static TTATInitManager getInstance() {
        return INSTANCE;
    }

    void putAdapterRef(String showId, WeakReference adapterRef) {
        adapterRefs.put(showId, adapterRef);
    }

    // A missing or malformed parameter reads as the fallback.
    static int intOf(Object value, int fallback) {
        // String.valueOf turns null into "null", which does not parse, so a missing value gives
        // the fallback; "30" gives 30, "3.5" the fallback.
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
