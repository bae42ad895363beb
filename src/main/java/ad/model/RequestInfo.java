/*
 * Plain mutable record of an ad request's type, position, ids, and SDK unit and reward data.
 */
package ad.model;

import ads.sdk.core.base.SdkData;

public final class RequestInfo {
    public int adType;
    public int position;
    public String requestId;
    public String placementId;
    public String userId;
    public SdkData.UnitInfo unitInfo;
    public SdkData.RewardInfo rewardInfo;
}
