/*
 * Holds one shared Empty instance, a ResultCallback that declares no members of its own.
 */
package unnamed;

public final class SingletonHolder<R> {
  public static final Empty INSTANCE = new Empty<>();

  public static final class Empty<R> implements ResultCallback<R> {}
}
