// Stand-in for the ad SDK's logger (ads.sdk.core.base.log.SdkLogger).
package ads.sdk.core.base.log;

import android.util.Log;

public final class SdkLogger {
    public static void log(String tag, String message, boolean enabled) {
        if (enabled) Log.e(tag, message);
    }
}
