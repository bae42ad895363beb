/*
 * A plain holder of public, mutable fields with no behaviour or checks; unitGroups and extraItems
 * are raw lists, so the type of their elements is not enforced.
 */
package ads.headbidding;

import android.content.Context;

import ads.strategy.PlaceStrategy;

import java.util.List;

/**
 * Everything a bid requester needs for one request.
 */
public final class BidRequestParams {
    public Context context;
    public String placementId;
    public String requestId;
    public String format;
    public long biddingTimeout;
    public long waitingTime;
    public String settingId;
    /**
     * A string, the same type that BidRequestHelper.buildRequestInfo returns.
     */
    public String requestInfo;
    public List unitGroups;
    public PlaceStrategy strategy;
    public List extraItems;
    public boolean useCache;
}
