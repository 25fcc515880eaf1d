/*
 * Adapts a TaskRunner.Task to Callable, so each call runs the task's compute and returns its
 * value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {

    public final TaskRunner.Task source;

    public ResultCallable(TaskRunner.Task source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.compute();
    }
}
