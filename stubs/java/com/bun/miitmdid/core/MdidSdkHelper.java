// Stand-in for the MSA identifier SDK: the OAID is computed from the device's android id and handed to the
// listener; it answers INIT_ERROR_PARAM (and no id) for a missing context or listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20210301;
    public static final int INIT_OK = 0;
    public static final int INIT_ERROR_PARAM = 1008615;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final boolean supported = androidId != null;
        final String oaid = supported ? UUID.nameUUIDFromBytes(("oaid|" + androidId).getBytes()).toString() : "";
        // The OAID is hashed from the android id. The MSA SDK asks the phone vendor's identifier
        // service.
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return supported;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return INIT_OK;
    }
}
