package ads.headbidding;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton holding start times per unit id for the head-time and interval-time checks.
 */
public final class OfferExpiryCache {
    private static OfferExpiryCache instance = null;

    /**
     * Keyed by unit id; a missing entry counts as start time 0.
     */
    ConcurrentHashMap<String, Long> expiryByHeadTime = new ConcurrentHashMap<>();

    ConcurrentHashMap<String, Long> expiryByIntervalTime = new ConcurrentHashMap<>();

    private OfferExpiryCache() {
    }

    /**
     * Lazily created; synchronized so concurrent first calls share one instance.
     */
    public static synchronized OfferExpiryCache getInstance() {
        if (instance == null) {
            instance = new OfferExpiryCache();
        }
        return instance;
    }

    /**
     * @return false if the offer has no head time, otherwise whether the stored start time
     * plus the head time has not passed yet
     */
    public final boolean isHeadValid(UnitGroupInfo offer) {
        long currentTime = System.currentTimeMillis();
        long headTime = offer.getHeadTime();
        if (headTime == 0) {
            return false;
        }
        // With no stored start time the sum is just headTime, e.g. 30000 ms, which is far below
        // currentTime, so the result is false.
        long cachedTime = expiryByHeadTime.get(offer.getUnitId()) != null ? expiryByHeadTime.get(offer.getUnitId()) : 0;
        // Inclusive: an offer exactly at start plus head time still counts as valid.
        boolean result = (offer.getHeadTime() + cachedTime) >= currentTime;
        return result;
    }

    /**
     * @return false if the offer has no interval time, otherwise whether the stored start time
     * plus the interval time has not passed yet
     */
    public final boolean isIntervalValid(UnitGroupInfo offer) {
        long currentTime = System.currentTimeMillis();
        long intervalTime = offer.getIntervalTime();
        if (intervalTime == 0) {
            return false;
        }
        // Same fallback as the head check: no entry gives 0, so the interval alone is compared
        // with the wall clock.
        long cachedTime = expiryByIntervalTime.get(offer.getUnitId()) != null ? expiryByIntervalTime.get(offer.getUnitId()) : 0;
        boolean result = offer.getIntervalTime() + cachedTime >= currentTime;
        return result;
    }


}
