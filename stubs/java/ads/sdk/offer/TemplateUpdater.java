// Stand-in for the ad SDK's template updater (ads.sdk.offer.TemplateUpdater): fills a template from its reward unit.
package ads.sdk.offer;

import ads.sdk.core.base.SdkData;

public final class TemplateUpdater {
    public static void apply(SdkData.RewardInfo rewardUnit, SdkData.Template template) {
        template.format = rewardUnit.format;
    }
}
