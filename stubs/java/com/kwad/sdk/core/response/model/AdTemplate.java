// Stand-in for the ad SDK's ad template, read from the ad's JSON: its ad info and page switches.
package com.kwad.sdk.core.response.model;

import org.json.JSONObject;

public class AdTemplate {
    public final AdInfo adInfo;
    public final boolean hideTopBarOnPlayEnd;

    public AdTemplate(JSONObject json) {
        JSONObject info = json.optJSONObject("adInfo");
        adInfo = info == null ? null : new AdInfo(info);
        hideTopBarOnPlayEnd = json.optBoolean("hideTopBarOnPlayEnd");
    }
}
