package unnamed;

/**
 * A unit of work that DelegatingRunnable runs.
 */
public interface Task {
    void execute();
}
