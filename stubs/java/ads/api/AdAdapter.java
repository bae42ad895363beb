// Stand-in for the ad SDK's network adapter of one unit group: a load reports data then the loaded ad,
// or fails for an empty unit id.
package ads.api;

import android.content.Context;
import android.text.TextUtils;

import ads.headbidding.TrackingInfo;
import ads.headbidding.UnitGroupInfo;
import ads.headbidding.base.TrackingHolder;

public class AdAdapter implements TrackingHolder {
    private final UnitGroupInfo unitGroupInfo;
    private final TrackingInfo trackingInfo;

    public AdAdapter(UnitGroupInfo unitGroupInfo, TrackingInfo trackingInfo) {
        this.unitGroupInfo = unitGroupInfo;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public UnitGroupInfo getUnitGroupInfo() {
        return unitGroupInfo;
    }

    public void loadAd(Context context, AdLoadListener listener) {
        String unitId = unitGroupInfo.getUnitId();
        if (TextUtils.isEmpty(unitId)) {
            listener.onAdLoadError("-1", "unit id is empty");
            return;
        }
        listener.onAdDataLoaded();
        listener.onAdLoaded(new BaseAd(unitId));
    }

    public void releaseLoadResource() {
        // the stand-in holds nothing while loading
    }
}
