package ads.sdk.offer.template;

import ads.sdk.core.base.SdkData;

import org.json.JSONObject;

/**
 * Builds a template from cached JSON; parsing is native.
 */
public final class TemplateReader {
    public static final native SdkData.Template a(String userId, JSONObject object);
}
