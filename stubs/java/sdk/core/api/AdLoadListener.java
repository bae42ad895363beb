package sdk.core.api;

import sdk.core.nativead.base.model.BaseNativeAd;

/** Stand-in for the TopOn host's load listener that a network adapter answers: loaded (native ads carry their ads) or failed. */
public interface AdLoadListener {
    void onAdLoaded(BaseNativeAd... ads);

    void onAdLoadFailed(String code, String message);
}
