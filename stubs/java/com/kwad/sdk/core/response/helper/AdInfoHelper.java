// Stand-in for the ad SDK's ad info helper.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

public class AdInfoHelper {
    public static long getVideoDurationMillis(AdInfo info) {
        return info.videoDurationMs;
    }

    /** Whole seconds of the video. */
    public static long getVideoSeconds(AdInfo info) {
        return info.videoDurationMs / 1000;
    }

    public static long getRewardSeconds(AdInfo info) {
        return info.rewardSeconds;
    }

    public static boolean hideEndTopBar(AdInfo info) {
        return info.hideEndTopBar;
    }
}
