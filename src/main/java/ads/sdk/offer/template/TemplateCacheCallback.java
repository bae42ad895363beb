/*
 * Completion handler for a non-zip template load started in TemplateCache.e. Only a(String) and
 * b() act; the other overrides are empty. Both clear the unit's loading flag and remove its a_2
 * from the cache's templates map. a(String) then reports error code 30003 with the given text. b()
 * reports success with the removed response, or code 30004 if no entry remained or the response's
 * b() returns false.
 */
package ads.sdk.offer.template;

import ads.sdk.core.base.SdkData;
import ads.sdk.offer.model.AdError;
import ad.model.ErrorFactory;
import ads.sdk.offer.template.TemplateCache.TemplateParser;

import com.anythink.expressad.reward.b.a_2;

final class TemplateCacheCallback implements com.anythink.expressad.videocommon.d.a_2 {
    final TemplateCache cache;
    final SdkData.RewardInfo rewardUnit;
    final TemplateParser parser;
    final SdkData.Template template;


    TemplateCacheCallback(TemplateCache cache, SdkData.RewardInfo rewardUnit, TemplateParser parser, SdkData.Template template) {
        this.cache = cache;
        this.rewardUnit = rewardUnit;
        this.parser = parser;
        this.template = template;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(boolean isSuccess, String code, float usedTime) {

    }

    @Override
    public final void b(String templateInfo) {

    }

    @Override
    public final void a(String error) {
        // The flag is reset before the parser is told, so a parser that calls f again from onError
        // starts a new load instead of being ignored.
        cache.loading.put(rewardUnit.format + rewardUnit.unitId, false);
        cache.templates.remove(rewardUnit.format + rewardUnit.unitId);
        if (parser != null) {
            AdError e = ErrorFactory.create("30003", error);
            parser.onError(template, e);
        }
    }

    @Override
    public final void b() {
        cache.loading.put(rewardUnit.format + rewardUnit.unitId, false);
        // remove both returns and clears the entry; the result is null if the key was already
        // removed, such as by an earlier a(String).
        a_2 response = cache.templates.remove(rewardUnit.format + rewardUnit.unitId);
        if (response == null || !response.b()) {
            if (parser != null) {
                AdError e = ErrorFactory.create("30004", "Failed to load template content.");
                parser.onError(template, e);
            }
        } else if (parser != null) {
            parser.onSuccess(template, response);
        }
    }

    @Override
    public final void c() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {

    }

    @Override
    public final void g() {

    }
}
