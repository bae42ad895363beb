/*
 * Tests ActivityWatcher.onError, which is given a delay, a deep link and a fallback link. The
 * tests advance the main looper clock, pause and resume a real activity, and read which link the
 * app tried to open.
 */
package app.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import ads.sdk.core.base.config.SdkManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityWatcherTest {
    Application app;
    ActivityController<Activity> activity;

    /** Lets an app take VIEW intents of the scheme; startActivity fails for links no app takes. */
    static void install(Application app, String scheme) throws Exception {
        ComponentName component = new ComponentName("app." + scheme, "View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        shadowOf(app).checkActivities(true);
    }

    @Before
    public void start() throws Exception {
        // The https handler is installed for every test so the fallback link can be started.
        app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app, false);
        install(app, "https");
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Advances the main looper clock by ms and returns the data of the next started activity, or
     * null if none was started.
     */
    String opened(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void deepLinkOpensAfterTheDelaySpentResumed() throws Exception {
        install(app, "myapp");
        // Expected timing: 400 ms resumed plus 600 ms after resuming make up the 1000 ms delay,
        // while the 5000 ms spent paused do not count.
        new ActivityWatcher().onError(1000, "myapp://reward", "https://example.com/");
        assertNull(opened(400));
        activity.pause();
        assertNull(opened(5000));
        activity.resume();
        assertNull(opened(599));
        assertEquals("myapp://reward", opened(1));
    }

    @Test
    public void fallbackOpensWhenNoAppTakesTheDeepLink() {
        // With no app taking myapp links, the https fallback opens once the 1000 ms delay is over.
        new ActivityWatcher().onError(1000, "myapp://reward", "https://example.com/");
        assertEquals("https://example.com/", opened(1000));
    }
}
