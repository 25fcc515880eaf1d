package unnamed;

/**
 * Called when a job is cancelled, with the cause (may be null).
 */
public abstract class CancelHandler {
    public abstract void invoke(Throwable cause);

    public abstract void onCancellation(Throwable cause);
}
