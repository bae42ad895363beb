/*
 * Sends the game's activation, registration and login reports as SDK BI events through one shared
 * Reporting instance. Each call passes the app activity held by Helper, the event's numeric id and
 * name, and the account id, or an empty string for activation.
 */
package org.cocos2dx.thirdsdk;

import com.peldevik.sdk.SDKManager;

import org.cocos2dx.platform.Helper;

/**
 * Activation, registration and login reports, sent as the SDK's BI events.
 */
public class Reporting {
    public static final int EVENT_ACTIVATE = 1;
    public static final int EVENT_REGISTER = 2;
    public static final int EVENT_LOGIN = 3;

    private static Reporting instance;

    public static Reporting getInstance() {
        if (instance == null) {
            instance = new Reporting();
        }
        return instance;
    }

    public void activateReport() {
        SDKManager.subBIEvent(Helper.mAppActivity, EVENT_ACTIVATE, "activate", "", "");
    }

    public void registerReport(String accountId) {
        SDKManager.subBIEvent(Helper.mAppActivity, EVENT_REGISTER, "register", accountId, "");
    }

    public void loginReport(String accountId) {
        SDKManager.subBIEvent(Helper.mAppActivity, EVENT_LOGIN, "login", accountId, "");
    }
}
