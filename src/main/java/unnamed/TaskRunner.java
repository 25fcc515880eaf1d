package unnamed;

/**
 * Runs lazily computed tasks: a Task computes its value once from its supplier and keeps it.
 */
public class TaskRunner {

    /** Runs task on queue after delayNanos; name and flags only describe it. */
    public static void schedule(java.util.concurrent.ScheduledExecutorService queue, String name, long delayNanos,
            kotlin.jvm.functions.Function0<?> task, int flags) {
        queue.schedule(task::invoke, delayNanos, java.util.concurrent.TimeUnit.NANOSECONDS);
    }

    /** What a task answers; fromSnapshot tells it was taken while the task was still computing. */
    public static class Result<T> {
        public final T value;
        public final boolean fromSnapshot;

        public Result(T value, boolean fromSnapshot) {
            this.value = value;
            this.fromSnapshot = fromSnapshot;
        }
    }

    /** A value computed once from the supplier; a re-entrant call gets createResult(true) instead. */
    public abstract static class Task<T> {
        public final TaskRunner runner;
        public final MapSupplier computable;
        private boolean computing;
        private boolean computed;
        private Object result;

        public Task(TaskRunner runner, MapSupplier computable) {
            this.runner = runner;
            this.computable = computable;
        }

        public abstract Result<T> createResult(boolean takeSnapshot);

        public synchronized Object compute() {
            if (computed) {
                return result;
            }
            if (computing) {
                return createResult(true).value;
            }
            computing = true;
            try {
                result = computable.invoke();
                computed = true;
                return result;
            } finally {
                computing = false;
            }
        }
    }
}
