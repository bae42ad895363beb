/*
 * Completion handler for a zip template download started in TemplateCache.e. Each outcome first
 * clears the unit's loading flag. It then passes the ResourceLoader error to the parser, or
 * reports success with a null response, because zip content is never put in the templates map.
 */
package ads.sdk.offer.template;

import ads.sdk.core.base.SdkData;
import ads.sdk.offer.lifecycle.ResourceLoader;
import ads.sdk.offer.model.AdError;
import ads.sdk.offer.template.TemplateCache.TemplateParser;

final class TemplateLoadCallback implements ResourceLoader.Listener {
    final TemplateCache cache;
    final SdkData.RewardInfo rewardUnit;
    final TemplateParser parser;
    final SdkData.Template template;

    TemplateLoadCallback(TemplateCache cache, SdkData.RewardInfo rewardUnit, TemplateParser parser, SdkData.Template template) {
        this.cache = cache;
        this.rewardUnit = rewardUnit;
        this.parser = parser;
        this.template = template;
    }


    @Override
    public final void onFailure(AdError error) {
        cache.loading.put(rewardUnit.format + rewardUnit.unitId, false);
        if (parser != null) parser.onError(template, error);
    }

    @Override
    public final void onSuccess() {
        cache.loading.put(rewardUnit.format + rewardUnit.unitId, false);
        if (parser != null) parser.onSuccess(template, null);
    }
}
