package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work kept back until the merged runnable (ComputableDispatchRunnable) asks for it: runPending
 * hands every queued task to the shared background executor.
 */
public final class BackgroundWorker {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public void runPending() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            EXECUTOR.execute(task);
        }
    }
}
