// Stand-in for the ad SDK's preference helper (ads.sdk.core.base.util.PreferenceUtil).
package ads.sdk.core.base.util;

import android.content.Context;

public final class PreferenceUtil {
    public static String getString(Context context, String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
