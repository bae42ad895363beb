/*
 * Mutable holder of ad request settings; the constructor sets only the unit and user ids, and the
 * other fields keep Java defaults until assigned.
 */
package ad.model;

import ads.sdk.core.base.SdkData;
import ads.sdk.offer.model.VideoInfo;

public final class AdConfig {
    public String unitId;
    public String userId;
    public int orientation;
    public ClickInfo clickInfo;
    public VideoInfo videoInfo;
    public int count;
    public int width;
    public int height;
    public SdkData.Template templateCache;

    public AdConfig(String unitId, String userId) {
        this.unitId = unitId;
        this.userId = userId;
    }
}
