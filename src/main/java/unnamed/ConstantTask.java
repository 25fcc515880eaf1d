/*
 * A task whose result always carries Sentinel.VALUE.
 */
package unnamed;

public final class ConstantTask extends TaskRunner.Task<Object> {
    public final Object value;

    public ConstantTask(TaskRunner taskRunner, MapSupplier mapSupplier) {
        super(taskRunner, mapSupplier);
        this.value = Sentinel.VALUE;
    }

    @Override
    public final TaskRunner.Result<Object> createResult(boolean bTakeSnapshot) {
        return new TaskRunner.Result<>(this.value, false);
    }
}
