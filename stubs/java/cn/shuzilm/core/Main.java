// Stand-in for the device-identifier (query id) SDK: the query id is computed from the registered key, the
// channel, the message, the mode and the device's android id, and handed to the listener.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class Main {
    private static String registeredKey;

    public static void init(Context context, String key) {
        registeredKey = key;
    }

    public static void getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        if (registeredKey == null) {
            throw new IllegalStateException("init first");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = registeredKey + "|" + channel + "|" + message + "|" + mode + "|" + androidId;
        listener.handler("D" + UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", ""));
    }
}
