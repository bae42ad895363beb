/*
 * Plain holder that pairs one banner ad object with the report object it shares with the other
 * formats; AdRequestCallback fills it and BannerListener reads it.
 */
package com.peldevik.sdk.ad;

import android.widget.FrameLayout;

import com.peldevik.sdk.entity.AdReportInfo;

public final class BannerHolder {
    public b.b.a.b.c_2 bannerAd;
    public AdReportInfo reportInfo;
    public boolean hidden = false;
    public FrameLayout bannerContainer;

}
