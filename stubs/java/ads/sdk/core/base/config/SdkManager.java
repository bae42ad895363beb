// Stand-in for the ad SDK's manager (ads.sdk.core.base.config.SdkManager): holds the application context and log setting.
package ads.sdk.core.base.config;

import android.content.Context;

public final class SdkManager {
    private static final SdkManager instance = new SdkManager();
    private Context context;
    private boolean log;

    public static SdkManager getInstance() {
        return instance;
    }

    public void init(Context context, boolean log) {
        this.context = context.getApplicationContext();
        this.log = log;
    }

    public Context getContext() {
        return context;
    }

    public boolean getLogSetting() {
        return log;
    }
}
