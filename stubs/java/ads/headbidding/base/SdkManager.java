// Stand-in for the SDK's manager: keeps the application context the host initialises it with.
package ads.headbidding.base;

import android.content.Context;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private Context context;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
