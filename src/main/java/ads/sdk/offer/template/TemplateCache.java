/*
 * A process-wide singleton loads one reward unit's template at a time and caches the template's
 * JSON in preferences. f marks the unit's format-plus-unit-id key as loading, notifies the parser
 * and hands off to e. e saves the JSON under the unit id, then either downloads a zip url through
 * ResourceLoader or wraps the url in an a_2 kept in templates. TemplateLoadCallback or
 * TemplateCacheCallback later clears the loading flag and reports to the parser, which lets the
 * same key load again. getCachedTemplate rebuilds a template from the saved JSON.
 */
package ads.sdk.offer.template;

import android.content.Context;
import android.text.TextUtils;

import ads.sdk.core.base.SdkData;
import ads.sdk.core.base.SdkEnvironment;
import ads.sdk.core.base.config.PrefFiles;
import ads.sdk.core.base.util.PreferenceUtil;
import ads.sdk.offer.TemplateUpdater;
import ads.sdk.offer.lifecycle.ResourceLoader;
import ads.sdk.offer.model.AdError;

import com.anythink.expressad.reward.b.a_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class TemplateCache {
    private static TemplateCache instance;

    /**
     * Holds an a_2 for each non-zip load still pending, keyed by format plus unit id;
     * TemplateCacheCallback removes the entry.
     */
    ConcurrentHashMap<String, a_2> templates;
    /**
     * A true value blocks another f for the same key until a callback stores false.
     */
    ConcurrentHashMap<String, Boolean> loading;
    Context context;

    private TemplateCache(Context context) {
        // Keeping the application context instead of the caller's means the singleton does not
        // hold an activity for its whole life.
        this.context = context.getApplicationContext();
        loading = new ConcurrentHashMap<>(3);
        templates = new ConcurrentHashMap<>(2);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; once it exists, later
     * calls ignore their context.
     */
    public static synchronized TemplateCache getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateCache(context);
        }
        return instance;
    }

    public interface TemplateParser {
        void onStart();

        void onSuccess(SdkData.Template template, a_2 response);

        void onError(SdkData.Template template, AdError error);
    }

    public final void f(SdkData.RewardInfo rewardUnit, TemplateParser parser) {
        // Format and unit id are joined with no separator, so format "a" with unit "bc" and format
        // "ab" with unit "c" share the key "abc".
        String key = rewardUnit.format + rewardUnit.unitId;
        // A unit already loading is not loaded twice.
        if (Boolean.TRUE.equals(loading.put(key, true))) return;
        if (parser != null) parser.onStart();
        // rewardUnit.template must be non-null, because e reads its json and url.
        e(rewardUnit.template, rewardUnit, parser);
    }

    public final SdkData.Template getCachedTemplate(SdkData.RewardInfo rewardUnit) {
        SdkEnvironment.Checker.check();
        // An empty string is both the default for a missing entry and the signal to return null.
        String cacheValue = PreferenceUtil.getString(this.context, PrefFiles.TEMPLATE_CACHE, rewardUnit.unitId, "");
        if (TextUtils.isEmpty(cacheValue)) return null;
        SdkData.Template template = null;
        // A malformed JSON string or a failure in TemplateReader is swallowed, which leaves
        // template null.
        try {
            JSONObject cacheJson = new JSONObject(cacheValue);
            template = TemplateReader.a(rewardUnit.unitId, cacheJson);
        } catch (Throwable es) {
        }
        if (template != null) {
            TemplateUpdater.apply(rewardUnit, template);
        }
        return template;
    }

    final void e(SdkData.Template adTemplate, SdkData.RewardInfo rewardUnit, TemplateParser parser) {
        // The JSON is saved before the load starts, so getCachedTemplate can return it even if
        // this load later fails.
        PreferenceUtil.putString(this.context, PrefFiles.TEMPLATE_CACHE, rewardUnit.unitId, adTemplate.json.toString());
        // A zip holds resource files, loaded to disk; any other url is content held by the response.
        if (adTemplate.url.endsWith(".zip")) {
            ResourceLoader.load(this.context, adTemplate.url, new TemplateLoadCallback(this, rewardUnit, parser, adTemplate));
            return;
        }
        a_2 response = new a_2(adTemplate.url);
        // Stored before the callback is attached, so TemplateCacheCallback can find and remove the
        // entry for this key.
        templates.put(rewardUnit.format + rewardUnit.unitId, response);
        response.a(new TemplateCacheCallback(this, rewardUnit, parser, adTemplate));
    }

}
