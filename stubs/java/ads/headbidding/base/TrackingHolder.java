// Stand-in for the SDK's interface of objects that carry a load's tracking info.
package ads.headbidding.base;

import ads.headbidding.TrackingInfo;

public interface TrackingHolder {
    TrackingInfo getTrackingInfo();
}
