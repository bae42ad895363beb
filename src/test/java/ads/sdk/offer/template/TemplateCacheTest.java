/*
 * Tests TemplateCache's load through f and its read-back through getCachedTemplate. The template
 * files are written into a temporary folder and reached by file URL. Each load records the parser
 * callbacks in events, so one list shows their order across several loads.
 */
package ads.sdk.offer.template;

import static org.junit.Assert.*;

import ads.sdk.core.base.SdkData;
import ads.sdk.core.base.config.PrefFiles;
import ads.sdk.core.base.config.SdkManager;
import ads.sdk.core.base.util.PreferenceUtil;
import ads.sdk.offer.model.AdError;

import com.anythink.expressad.reward.b.a_2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateCacheTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    final List<String> events = new ArrayList<>();
    TemplateCache cache;

    /**
     * A null content leaves the file missing, which is how the loader error case is produced.
     */
    SdkData.RewardInfo load(String unitId, String file, String content) throws Exception {
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), false);
        cache = TemplateCache.getInstance(RuntimeEnvironment.getApplication());
        File f = new File(dir.getRoot(), file);
        if (content != null) Files.writeString(f.toPath(), content);
        SdkData.RewardInfo unit = new SdkData.RewardInfo();
        unit.format = "reward";
        unit.unitId = unitId;
        unit.template = TemplateReader.a(unitId, new JSONObject().put("url", f.toURI().toString()));
        cache.f(unit, new TemplateCache.TemplateParser() {
            public void onStart() {
                events.add("start");
            }

            public void onSuccess(SdkData.Template template, a_2 response) {
                events.add("ok " + (response == null ? null : response.a()));
            }

            public void onError(SdkData.Template template, AdError error) {
                events.add("error " + error.code);
            }
        });
        return unit;
    }

    @Test
    public void loadsTemplateAndReadsItBackFromCache() throws Exception {
        SdkData.RewardInfo unit = load("u1", "card.html", "<html/>");
        // The html template comes back with its content, while the zip load reports no response
        // and leaves res.zip in the app cache directory.
        load("u2", "res.zip", "PK");
        assertEquals("[start, ok <html/>, start, ok null]", events.toString());
        assertTrue(new File(cache.context.getCacheDir(), "res.zip").exists());
        SdkData.Template cached = cache.getCachedTemplate(unit);
        assertEquals(unit.template.url, cached.url);
        assertEquals("reward", cached.format);
    }

    @Test
    public void reportsLoaderErrorMissingContentAndCorruptCache() throws Exception {
        // A missing file gives error 30003 and an empty file error 30004, and a later load of u4
        // from a file with content succeeds.
        load("u3", "gone.html", null);
        SdkData.RewardInfo unit = load("u4", "empty.html", "");
        load("u4", "card.html", "<p/>");
        assertEquals("[start, error 30003, start, error 30004, start, ok <p/>]", events.toString());
        // Unparsable JSON stored under u4 in the template cache preferences makes
        // getCachedTemplate return null.
        PreferenceUtil.putString(cache.context, PrefFiles.TEMPLATE_CACHE, "u4", "{\"url\":");
        assertNull(cache.getCachedTemplate(unit));
    }
}
