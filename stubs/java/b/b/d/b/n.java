// Stand-in for the TopOn ad SDK's entry (obfuscated as b.b.d.b.n): init and log switch, which keep nothing here.
// Its loads and shows run their callbacks on the main looper, as the real SDK does.
package b.b.d.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class n {
    public static void g(boolean enabled) {
    }

    public static void c(Context context, String id, String key) {
    }

    public static void a(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
