/*
 * Static holder for OAID state, shared by the callback that writes the OAID and DeviceInfo.getIdfa
 * that reads it; setErrorCode also forces supported to false.
 */
package com.peldevik.sdk.device;

import androidx.annotation.NonNull;

public final class IdStore {
    public static String oaid;
    private static boolean supported = true;
    private static int errorCode;

    /**
     * Each IdStore instance has its own callback, but all of them write the one static oaid, so
     * the latest result wins.
     */
    public OaidHelper.OaidCallback oaidCallback = new OaidHelper.OaidCallback() {
        @Override
        public final void onIdResult(@NonNull String oaid) {
            IdStore.oaid = oaid;
        }
    };

    public static String getOaid() {
        return oaid;
    }

    public static void setErrorCode(int errorCode) {
        IdStore.supported = false;
        IdStore.errorCode = errorCode;
    }

    public static void setSupported(boolean supported) {
        IdStore.supported = supported;
    }

    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static boolean isSupported() {
        return supported;
    }
}
