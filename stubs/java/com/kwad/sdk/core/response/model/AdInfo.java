// Stand-in for the ad SDK's ad info: the video and reward figures of one ad.
package com.kwad.sdk.core.response.model;

import org.json.JSONObject;

public class AdInfo {
    public final long videoDurationMs;
    public final long rewardSeconds;
    public final boolean hideEndTopBar;
    public final boolean finishOnClose;

    public AdInfo(JSONObject json) {
        videoDurationMs = json.optLong("videoDurationMs");
        rewardSeconds = json.optLong("rewardSeconds");
        hideEndTopBar = json.optBoolean("hideEndTopBar");
        finishOnClose = json.optBoolean("finishOnClose");
    }
}
