/*
 * Returns a device identifier string. init must run first to store the activity and its telephony
 * manager. Without init, both lookups are skipped and getOpenUDID returns "".
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PSDevice {
    static Cocos2dxActivity mContext = null;
    
    static TelephonyManager mTelephonyManager  = null;    
    
    public static void init(Cocos2dxActivity ctx)
    {
        mContext = ctx;
        
        mTelephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);    
    }
    
    /**
     * Returns null before init, or when the Wi-Fi manager reports no connection info.
     */
    private static String getMacAddress()
    {
        if (mContext == null)
        {
            return null;
        }
        
        WifiManager wifiMgr = (WifiManager)mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);    
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();    
        
        if( wifiInfo == null)
        {
            return null;
        }
        
        return wifiInfo.getMacAddress();
    }
    
    /**
     * Tries the telephony device id, then the Wi-Fi MAC address, then "", so the result is never
     * null. For example, a SecurityException leaves udid null, so the MAC address is used.
     */
    public static String getOpenUDID()
    {        
        String udid = null;
        
        if (mTelephonyManager != null)
        {
            try
            {
                udid = mTelephonyManager.getDeviceId();
            }
            catch (SecurityException e)
            {
                // no phone permission: the MAC or "" below stands in
            }
        }
        
        if (udid == null)
        {
            udid = getMacAddress();
        }
        
        if (udid == null)
        {
            udid = "";
        }
        
        return udid;
    }
}
