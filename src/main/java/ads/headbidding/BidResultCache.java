/*
 * A singleton store of unit groups keyed by request id, then placement id, alongside a set of
 * request-placement keys marked finished. putResults appends groups, markFinished flags a pair,
 * and getResults gathers only the flagged placements. So results put before or after the mark
 * become visible once the pair is marked, and a placement that is never marked is never returned.
 */
package ads.headbidding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bid results per request and placement; a request's results are those of its finished placements.
 */
public final class BidResultCache {
    private static BidResultCache instance = null;

    private final Map<String, Map<String, List<UnitGroupInfo>>> results = new ConcurrentHashMap<>();

    /**
     * Each key is requestId + "_" + placementId, e.g. "r1" and "p2" give "r1_p2"; getResults
     * builds the same key to check it.
     */
    private final Set<String> finished = ConcurrentHashMap.newKeySet();

    private BidResultCache() {
    }

    public static synchronized BidResultCache getInstance() {
        if (instance == null) {
            instance = new BidResultCache();
        }
        return instance;
    }

    public final void putResults(String requestId, String placementId, List<UnitGroupInfo> unitGroups) {
        // Appends rather than replaces: putting [a] and then [b] for one placement keeps [a, b],
        // and duplicates stay.
        results.computeIfAbsent(requestId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(placementId, k -> new ArrayList<>()).addAll(unitGroups);
    }

    public final void markFinished(String requestId, String placementId) {
        finished.add(requestId + "_" + placementId);
    }

    /**
     * Returns a new list on every call; an unknown request id gives an empty list.
     */
    public final List<UnitGroupInfo> getResults(String requestId) {
        List<UnitGroupInfo> list = new ArrayList<>();
        Map<String, List<UnitGroupInfo>> byPlacement = results.get(requestId);
        if (byPlacement != null) {
            for (Map.Entry<String, List<UnitGroupInfo>> entry : byPlacement.entrySet()) {
                if (finished.contains(requestId + "_" + entry.getKey())) {
                    list.addAll(entry.getValue());
                }
            }
        }
        return list;
    }
}
