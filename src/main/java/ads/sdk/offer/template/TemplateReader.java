package ads.sdk.offer.template;

import ads.sdk.core.base.SdkData;

import org.json.JSONObject;

/**
 * Builds a template from cached JSON; one without a content url is none.
 */
public final class TemplateReader {
    public static final SdkData.Template a(String unitId, JSONObject object) {
        String url = object.optString("url");
        if (url.isEmpty()) return null;
        SdkData.Template template = new SdkData.Template();
        template.unitId = unitId;
        template.url = url;
        template.json = object;
        return template;
    }
}
