/*
 * Builds a RewardInfo from the format, unitId and template in the -Dinput JSON, initialises the
 * SDK and asks TemplateCache to load that template, printing the start, success or error
 * callbacks. As soon as the load call returns, it asks the cache for the unit's template and
 * prints it, or 'none'.
 */
package ads.sdk.offer.template;

import ads.sdk.core.base.SdkData;
import ads.sdk.core.base.config.SdkManager;
import ads.sdk.offer.model.AdError;

import com.anythink.expressad.reward.b.a_2;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Loads the template of the reward unit in the -Dinput JSON file, then reads it back from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateCacheExample {
    @Test
    public void run() throws Exception {
        // -Dinput has no default here, so it must be set.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("input")))));
        SdkData.RewardInfo unit = new SdkData.RewardInfo();
        unit.format = json.getString("format");
        unit.unitId = json.getString("unitId");
        // The template object is turned into the unit's template before the SDK is initialised;
        // only the unit id and that object are passed.
        unit.template = TemplateReader.a(unit.unitId, json.getJSONObject("template"));
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), true);
        TemplateCache cache = TemplateCache.getInstance(RuntimeEnvironment.getApplication());
        cache.f(unit, new TemplateCache.TemplateParser() {
            public void onStart() {
                System.out.println("loading template for unit " + unit.unitId);
            }

            // A null response is printed as 'resources saved'; otherwise the trimmed text of
            // response.a() is printed.
            public void onSuccess(SdkData.Template template, a_2 response) {
                System.out.println("loaded " + template.url + ": " + (response == null ? "resources saved" : response.a().trim()));
            }

            public void onError(SdkData.Template template, AdError error) {
                System.out.println("failed " + template.url + ": " + error);
            }
        });
        // Read as soon as f returns, so the result shows only what was cached by then.
        SdkData.Template cached = cache.getCachedTemplate(unit);
        System.out.println("cached for unit " + unit.unitId + ": " + (cached == null ? "none" : cached.format + " " + cached.json));
    }
}
