package org.cocos2dx.thirdsdk;

/**
 * The third-party app ids of each package this game ships as.
 */
public class ThirdConfigs {
    public static String WX_APP_ID = "";

    private static final String[][] WX_APP_INFO = {
            {"com.xtpdk.fsmj1", "wx5d2c3f0a1b7e9d46"},
    };

    /**
     * An unknown package leaves WX_APP_ID as it was; if several rows match, the last one wins.
     */
    public static void getWXAppInfoByPackageName(String packageName) {
        for (String[] info : WX_APP_INFO) {
            if (info[0].equals(packageName)) {
                WX_APP_ID = info[1];
            }
        }
    }
}
