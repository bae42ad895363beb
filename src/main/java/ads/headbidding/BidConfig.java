package ads.headbidding;

/**
 * Options of one bid request.
 */
public final class BidConfig {
    /**
     * Defaults to false.
     */
    public boolean isRefresh;
}
