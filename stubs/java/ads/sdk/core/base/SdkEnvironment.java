// Stand-in for the ad SDK's environment check (ads.sdk.core.base.SdkEnvironment).
package ads.sdk.core.base;

import ads.sdk.core.base.config.SdkManager;

public final class SdkEnvironment {
    public static final class Checker {
        /** Throws unless the SDK was given its context. */
        public static void check() {
            if (SdkManager.getInstance().getContext() == null) throw new IllegalStateException("SDK not initialized");
        }
    }
}
