// Stand-in for the TopOn ad SDK's entry (obfuscated as b.b.d.b.n): init and log switch. Its loads and
// shows run their callbacks on the main looper, as the real SDK does.
package b.b.d.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class n {
    public static boolean log;
    public static String appId;

    public static void g(boolean enabled) {
        log = enabled;
    }

    public static void c(Context context, String id, String key) {
        appId = id;
    }

    public static void a(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
