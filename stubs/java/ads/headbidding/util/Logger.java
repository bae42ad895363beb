// Stand-in for the SDK's logger, over android.util.Log.
package ads.headbidding.util;

import android.util.Log;

public final class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
