/*
 * Holds a shared thread pool, a main-thread Handler and a lazily re-created singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    /**
     * With an unbounded queue, tasks beyond the 128 core threads wait in the queue. Threads up to
     * 1024 are added only when the queue rejects a task, which an unbounded queue does not do.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(128, 1024, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static volatile AppExecutors instance = new AppExecutors();

    /**
     * The instance is created eagerly, so a new one is built only if the public field was set to
     * null.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

}
