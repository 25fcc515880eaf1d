package unnamed;

/**
 * A loaded feed ad waiting to be set up (FeedAdLoader makes them).
 */
public abstract class FeedAdWrapper {
    public abstract void load();
}
