// Stand-in for the ad SDK's data holders (ads.sdk.core.base.SdkData): the members the app's code uses.
package ads.sdk.core.base;

import org.json.JSONObject;

public final class SdkData {
    /** A reward template: its unit, the url of its content and the JSON it was read from. */
    public static final class Template {
        public String unitId;
        public String format;
        public String url;
        public JSONObject json;
    }

    /** A reward unit and the template it names. */
    public static final class RewardInfo {
        public String format;
        public String unitId;
        public Template template;
    }

    public static final class UnitInfo {
    }

    public interface LoadListener {
    }
}
