/*
 * Lazily created, process-wide holder for the ad state: the activity and context, a time offset
 * added to report timestamps, the parsed AdInfo, one holder per ad format and two report objects.
 * Its fields are public and set from outside; AdRequestCallback reads timeDifference, reportInfo
 * and rateInfo from it and writes back the four holders and adInfo.
 */
package com.peldevik.sdk.ad;

import android.app.Activity;
import android.content.Context;

import b.b.d.b.n;

import com.peldevik.sdk.entity.AdInfo;
import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.entity.ReportData;

public class AdManager {
    private static AdManager instance;

    public Activity activity;
    public Context context;
    public Long timeDifference;
    public String placementAppId;
    public String slotId;

    public AdInfo adInfo;

    public BannerHolder bannerHolder;
    public NativeAdHolder nativeHolder;
    public RewardVideoHolder rewardVideoHolder;
    public InterstitialHolder interstitialHolder;

    public AdReportInfo reportInfo;
    public ReportData rateInfo;

    private AdManager(){


    }

    /**
     * The null check is repeated inside the lock so that two threads that both saw null before
     * locking still create only one instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
    public static void enableAdLog() {
        n.g(true);
    }

    private String adKey;

}
