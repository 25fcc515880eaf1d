package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Produces a value when invoked.
 */
public interface ValueProducer extends Function0<Object> {
}
