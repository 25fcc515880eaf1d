package unnamed;

/**
 * Sources of results read when a callable runs (ResultCallable2).
 */
public final class ResultSources {
    public interface Source {
        Object result();
    }
}
