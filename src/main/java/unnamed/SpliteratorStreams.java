/*
 * Wraps a spliterator in a sequential, raw-typed Stream through StreamSupport.
 */
package unnamed;

import java.util.Spliterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class SpliteratorStreams {
	
	public static Stream stream(Spliterator spliterator) {
		return StreamSupport.stream(spliterator, false);
	}
}
