// Stand-in for the ad SDK's entry class: holds the SDK-wide config handed to bid requesters.
package ads.api;

import java.util.HashMap;
import java.util.Map;

public final class AdSdk {
    private static final Map<String, Object> CONFIG = new HashMap<>();

    public static Map<String, Object> getConfig() {
        return CONFIG;
    }
}
