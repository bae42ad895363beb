// Stand-in for the SDK's preference helper, over SharedPreferences.
package ads.headbidding.util;

import android.content.Context;

public final class PreferenceUtil {
    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
