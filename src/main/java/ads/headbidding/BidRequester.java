package ads.headbidding;

/**
 * Sends one bid request and answers to its listener.
 */
public interface BidRequester {
    void setConfig(Object config);

    /**
     * Results of the request arrive through the given listener's callbacks.
     */
    void start(BidListener listener);
}
