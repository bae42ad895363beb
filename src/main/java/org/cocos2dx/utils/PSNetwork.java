/*
 * Reports the device's network state for Lua by asking the ConnectivityManager for the active
 * network: no manager, no active network or a disconnected one gives 0, a connected Wi-Fi network
 * 1, and any other connected type 2.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Network state for Lua: 0 not reachable, 1 through Wi-Fi, 2 through the mobile network.
 */
public class PSNetwork {
    public static final int NOT_REACHABLE = 0;
    public static final int REACHABLE_VIA_WIFI = 1;
    public static final int REACHABLE_VIA_WWAN = 2;

    public static int getInternetConnectionStatus() {
        ConnectivityManager manager = (ConnectivityManager) Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NOT_REACHABLE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? REACHABLE_VIA_WIFI : REACHABLE_VIA_WWAN;
    }
}
