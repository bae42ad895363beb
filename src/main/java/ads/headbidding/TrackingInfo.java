/*
 * A value holder for one load: placement, request, format, network type and load type are fixed at
 * construction. Only the two times can change later, and each reads 0 until its setter runs.
 */
package ads.headbidding;

/**
 * What one load is tracked under, and the times it took.
 */
public final class TrackingInfo {
    private final String placementId;
    private final String requestId;
    private final String format;
    private final int networkType;
    private final int loadType;
    /**
     * Neither time is validated or given a unit here; a later set simply overwrites the earlier
     * value.
     */
    private long dataLoadedTime;
    private long loadTime;

    public TrackingInfo(String placementId, String requestId, String format, int networkType, int loadType) {
        this.placementId = placementId;
        this.requestId = requestId;
        this.format = format;
        this.networkType = networkType;
        this.loadType = loadType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getFormat() {
        return format;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getLoadType() {
        return loadType;
    }

    public long getDataLoadedTime() {
        return dataLoadedTime;
    }

    /**
     * No checks and no synchronization, so the last writer wins.
     */
    public void setDataLoadedTime(long dataLoadedTime) {
        this.dataLoadedTime = dataLoadedTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }
}
