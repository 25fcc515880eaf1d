package unnamed;

/**
 * Sets up one loaded feed ad (posted to the main thread).
 */
public final class AdLoadTask implements Runnable {
    public final FeedAdWrapper wrapper;

    public AdLoadTask(FeedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.load();
    }
}
