// Stand-in for the ad SDK's ad template helper.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate template) {
        return template.adInfo;
    }

    public static boolean hideTopBarOnPlayEnd(AdTemplate template) {
        return template.hideTopBarOnPlayEnd;
    }
}
