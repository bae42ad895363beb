/*
 * An immutable record of one unit group: its id, a skipped flag and three times, all fixed at
 * construction and exposed only through getters.
 */
package ads.headbidding;

/**
 * One unit group of a placement: its unit id and its times in ms.
 */
public final class UnitGroupInfo {
    private final String unitId;
    private final boolean skipped;
    private final long cacheTime;
    private final long headTime;
    private final long intervalTime;

    public UnitGroupInfo(String unitId, boolean skipped, long cacheTime, long headTime, long intervalTime) {
        this.unitId = unitId;
        this.skipped = skipped;
        this.cacheTime = cacheTime;
        this.headTime = headTime;
        this.intervalTime = intervalTime;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public long getHeadTime() {
        return headTime;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    /**
     * Only the unit id is printed, so logging a list of these shows just the ids, e.g. [u1, u2].
     */
    @Override
    public String toString() {
        return unitId;
    }
}
