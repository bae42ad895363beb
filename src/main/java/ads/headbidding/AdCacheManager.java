/*
 * Keeps a list of loaded ad entries for each placement id, each stamped with an absolute expiry on
 * the elapsed-realtime clock. addCache appends an entry; getCache prunes expired entries and
 * returns the ads of the rest. Both are synchronized on the one shared instance, which also guards
 * the plain lists inside the concurrent map.
 */
package ads.headbidding;

import android.os.SystemClock;

import ads.api.AdAdapter;
import ads.api.BaseAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads per placement, each kept for its unit group's cache time.
 */
public final class AdCacheManager {
    /**
     * Created lazily by getInstance under the class lock; there is one instance for the process.
     */
    private static AdCacheManager instance = null;

    private final Map<String, List<Entry>> caches = new ConcurrentHashMap<>();

    private static final class Entry {
        final String requestId;
        final AdAdapter adapter;
        final List<? extends BaseAd> ads;
        /**
         * SystemClock.elapsedRealtime at add time plus cacheTime, in milliseconds.
         */
        final long expireAt;

        Entry(String requestId, AdAdapter adapter, List<? extends BaseAd> ads, long expireAt) {
            this.requestId = requestId;
            this.adapter = adapter;
            this.ads = ads;
            this.expireAt = expireAt;
        }
    }

    private AdCacheManager() {
    }

    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    public final synchronized void addCache(String placementId, String requestId, AdAdapter adapter,
            List<? extends BaseAd> ads, long cacheTime) {
        // Pruning the placement's expired entries first keeps dead entries from building up in the
        // list.
        getCache(placementId);
        // An entry added at elapsed time 1000 with cacheTime 60000 expires at 61000 and stays
        // while the clock reads 61000 or less; a cacheTime of 0 keeps it only until the clock
        // moves on.
        caches.computeIfAbsent(placementId, k -> new ArrayList<>())
                .add(new Entry(requestId, adapter, ads, SystemClock.elapsedRealtime() + cacheTime));
    }

    /**
     * @return the ads of the placement not yet expired; expired entries are dropped
     */
    public final synchronized List<BaseAd> getCache(String placementId) {
        List<BaseAd> ads = new ArrayList<>();
        List<Entry> entries = caches.get(placementId);
        if (entries != null) {
            // Removes from the stored list itself, so expired entries are gone for good; an empty
            // list stays in the map.
            entries.removeIf(entry -> entry.expireAt < SystemClock.elapsedRealtime());
            for (Entry entry : entries) {
                if (entry.ads != null) {
                    // Entries with null ads stay cached but add nothing to the result.
                    ads.addAll(entry.ads);
                }
            }
        }
        // A new list on each call, so changes the caller makes to it do not touch the cache.
        return ads;
    }
}
