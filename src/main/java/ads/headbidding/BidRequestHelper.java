/*
 * A lazily created singleton turns a placement's strategy and a cache flag into a JSON string
 * holding setting id, format, bidding timeout, use_cache and the build time.
 */
package ads.headbidding;

import ads.strategy.PlaceStrategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request info sent with a bid request.
 */
public final class BidRequestHelper {
    private static BidRequestHelper instance = null;

    private BidRequestHelper() {
    }

    /**
     * Synchronized, so two threads making the first call at once still share one instance.
     */
    public static synchronized BidRequestHelper getInstance() {
        if (instance == null) {
            instance = new BidRequestHelper();
        }
        return instance;
    }

    public final String buildRequestInfo(PlaceStrategy placement, boolean useCache) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("setting_id", placement.getSettingId());
        info.put("format", placement.getFormat());
        info.put("bidding_timeout", placement.getBiddingTimeout());
        info.put("use_cache", useCache);
        // Wall-clock time in ms at build, so two builds for the same placement give different
        // strings.
        info.put("time", System.currentTimeMillis());
        return info.toString();
    }
}
