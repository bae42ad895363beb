// Stand-in for the ad SDK's pausable timer (ads.sdk.offer.PausableTimer): a countdown on the main looper that starts
// at once, stops while paused and goes on from where it stopped when resumed.
package ads.sdk.offer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class PausableTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private long left;
    private long started;
    private boolean paused = true;

    public PausableTimer(long millis, final Runnable task) {
        this.task = new Runnable() {
            @Override
            public void run() {
                paused = true;
                left = -1;
                task.run();
            }
        };
        left = millis;
        resume();
    }

    public void pause() {
        if (paused) return;
        paused = true;
        handler.removeCallbacks(task);
        left -= SystemClock.uptimeMillis() - started;
    }

    public void resume() {
        if (!paused || left < 0) return;
        paused = false;
        started = SystemClock.uptimeMillis();
        handler.postDelayed(task, left);
    }
}
