// Stand-in for the SDK's task executor: runs each task later, in order, on the main thread.
package ads.headbidding.util;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
