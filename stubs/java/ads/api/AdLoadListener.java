// Stand-in for the ad SDK's load listener of a network adapter.
package ads.api;

public interface AdLoadListener {
    void onAdDataLoaded();

    void onAdLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
