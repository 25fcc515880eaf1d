package unnamed;

/**
 * A {@link Runnable} for delegate {@link Task#execute()}
 *
 */
public final class DelegatingRunnable implements Runnable {

    public final Task delegate;

    public DelegatingRunnable(final Task delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Runs the task on the calling thread; exceptions reach the caller.
        delegate.execute();
    }
}
