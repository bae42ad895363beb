package ads.headbidding;

import android.content.Context;

import ads.headbidding.base.Const;
import ads.headbidding.util.PreferenceUtil;

/**
 * Writes and clears notice entries in the SDK's shared preferences file; both helpers are static,
 * so the lazily created singleton holds no state.
 */
public final class NoticeSender {
    private static NoticeSender instance = null;

    private NoticeSender() {
    }

    public static synchronized NoticeSender getInstance() {
        if (instance == null) {
            instance = new NoticeSender();
        }
        return instance;
    }

    // Clears both the plain key and its "_win_notice" variant
    public static void sendWinNotice(Context context, String notice) {
        String prefsName = Const.PREFS_NAME;
        PreferenceUtil.remove(context, prefsName, notice);
        PreferenceUtil.remove(context, prefsName, notice + "_win_notice");
    }

    /**
     * Stores the win price with the given id as its key, overwriting any earlier value for that
     * id.
     */
    public static void sendNotice(Context context, String secId, String winPrice) {
        PreferenceUtil.putString(context, Const.PREFS_NAME, secId, winPrice);
    }
}
