package unnamed;

/**
 * Where a declaration comes from in source; NO_SOURCE for declarations without one.
 */
public interface SourceElement {
    SourceElement NO_SOURCE = new SourceElement() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };
}
