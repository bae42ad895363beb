/*
 * Handles a LinkHandler error by opening a link after a delay that runs while an activity is
 * resumed and pauses while it is paused. onError builds lifecycle callbacks that pause and resume
 * the shared timer. It then creates a PausableTimer whose task unregisters those callbacks, tries
 * url as a deep link and otherwise opens fallback as a plain url. Finally it registers the
 * callbacks on the application.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import ads.sdk.core.base.LinkHandler;
import ads.sdk.core.base.config.SdkManager;
import ads.sdk.core.base.log.SdkLogger;
import ads.sdk.offer.ActivityLifecycleAdapter;
import ads.sdk.offer.PausableTimer;

public final class ActivityWatcher implements LinkHandler.Callback {
    /**
     * Replaced on each onError call, so callbacks registered by an earlier call pause or resume
     * the newest timer.
     */
    PausableTimer timer;
    /**
     * Cast to Application both when registering and when unregistering the lifecycle callbacks.
     */
    Context context = SdkManager.getInstance().getContext();

    @Override
    public final void onError(final int delay, final String url, final String fallback) {
        // Pause the countdown while the activity is in the background
        final ActivityLifecycleAdapter lifecycleCallbacks = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                if (timer != null) {
                    timer.pause();
                }
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                if (timer != null) {
                    timer.resume();
                }
            }
        };
        timer = new PausableTimer(delay, new Runnable() {
            @Override
            public final void run() {
                ((Application) context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                // Try the deep link first, then fall back to the plain url
                if (!TextUtils.isEmpty(url) && DeepLinkLauncher.open(context, url, false)) {
                    return;
                }
                // Reached when url is empty or the deep link did not open; if fallback is also
                // empty, nothing is opened.
                if (!TextUtils.isEmpty(fallback)) {
                    UrlLauncher.open(context, fallback);
                }
            }
        });
        // A registration failure is logged and not rethrown, and the timer created above stays in
        // place without pause or resume.
        try {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception ignored) {
            SdkLogger.log("Error", "Error, cannot registerActivityLifecycleCallbacks here!", SdkManager.getInstance().getLogSetting());
        }
    }
}
