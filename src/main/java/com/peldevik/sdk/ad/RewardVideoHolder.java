/*
 * Holder for one rewarded-video ad object with its optional callback and two report objects.
 * reportInfo is shared with the other formats, and RewardVideoListener posts rateInfo when play
 * starts.
 */
package com.peldevik.sdk.ad;

import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.entity.ReportData;
import com.peldevik.sdk.interfaces.RewardVideoCallback;

public final class RewardVideoHolder {
    public String placementId;
    public b.b.g.b.a_2 rewardVideoAd;
    public RewardVideoCallback callback;
    public AdReportInfo reportInfo;
    public ReportData rateInfo;
}
