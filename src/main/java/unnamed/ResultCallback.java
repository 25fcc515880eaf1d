package unnamed;

/**
 * A callback for a result of type R (SingletonHolder.Empty declares none of its own).
 */
public interface ResultCallback<R> {
}
