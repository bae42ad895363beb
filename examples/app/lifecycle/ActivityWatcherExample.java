/*
 * Reads url, fallback, delay, the pause times and a comma list of schemes from a properties file,
 * installs those schemes and calls ActivityWatcher.onError while a plain activity is resumed. The
 * looper is then stepped 100 ms at a time, with the activity paused at pauseAt and resumed
 * pauseFor later. The first intent started on the application stops the loop, and the program
 * prints when that happened and which link opened.
 */
package app.lifecycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.sdk.core.base.config.SdkManager;

import java.io.FileReader;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Raises the error in the -Dinput properties file, sends the activity to the background for a while and prints
 * which link opened, and when.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityWatcherExample {
    @Test
    public void run() throws Exception {
        Properties p = new Properties();
        try (FileReader in = new FileReader(System.getProperty("input"))) {
            p.load(in);
        }
        Application app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app, true);
        // apps is optional; each non-blank comma-separated entry is trimmed and installed, so 'a,
        // ,b' installs a and b.
        for (String scheme : p.getProperty("apps", "").split(",")) {
            if (!scheme.trim().isEmpty()) ActivityWatcherTest.install(app, scheme.trim());
        }
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        int delay = Integer.parseInt(p.getProperty("delay"));
        // delay, pauseAt and pauseFor are required; a missing one throws NumberFormatException.
        long pauseAt = Long.parseLong(p.getProperty("pauseAt")), pauseFor = Long.parseLong(p.getProperty("pauseFor"));
        new ActivityWatcher().onError(delay, p.getProperty("url"), p.getProperty("fallback"));
        System.out.println("error: open " + p.getProperty("url") + " or " + p.getProperty("fallback") + " after " + delay + " ms in the foreground");
        Intent opened = null;
        long ms = 0;
        // Steps 100 ms of looper time per pass, for at most 600000 ms. pauseAt and pauseAt +
        // pauseFor are compared exactly, so they only fire on multiples of 100; for example,
        // pauseAt 1000 and pauseFor 3000 pause at 1000 and resume at 4000. With pauseFor 0 the
        // pause branch wins and no resume happens.
        for (; opened == null && ms < 600000; ms += 100) {
            if (ms == pauseAt) {
                activity.pause();
                System.out.println(ms + " ms: activity paused");
            } else if (ms == pauseAt + pauseFor) {
                activity.resume();
                System.out.println(ms + " ms: activity resumed");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only starts made through the application context are seen here.
            opened = shadowOf(app).getNextStartedActivity();
        }
        // ms has already been raised past the step that found the intent, so it gives the end of
        // that 100 ms slice; when nothing opened it prints 600000.
        System.out.println(ms + " ms: opened " + (opened == null ? "nothing" : opened.getDataString()));
    }
}
