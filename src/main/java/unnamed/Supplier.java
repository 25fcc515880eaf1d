package unnamed;

/**
 * A single-method interface, so it can be the target of a lambda or method reference.
 */
public interface Supplier<T> {
	/**
	 * Gets a result.
	 *
	 * @return a result
	 */
	T get();
}
