// Stand-in for the ad SDK's config helper: the SDK-wide reward tip switch and the ad's close behaviour.
package com.kwad.sdk.core.config;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdInfo;

public class ConfigHelper {
    public static boolean rewardTipEnabled = true;

    public static boolean isRewardTipEnabled() {
        return rewardTipEnabled;
    }

    public static boolean shouldFinishOnClose(AdInfo info, Context context) {
        return info != null && info.finishOnClose;
    }
}
