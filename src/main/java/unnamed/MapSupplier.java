package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function that builds a value (a map, a cache, ...) on each invoke().
 */
public interface MapSupplier extends Function0<Object> {
}
