package unnamed;

/**
 * Something that reloads its content; its Callback posts the reload back through LoadRunnable.
 */
public interface RefreshHost {
    void refresh();

    final class Callback {
        public RefreshHost outer;
    }
}
