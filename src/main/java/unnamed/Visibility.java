package unnamed;

/**
 * The visibility of a declaration.
 */
public interface Visibility {
    Visibility PUBLIC = new Visibility() {
        @Override
        public String toString() {
            return "public";
        }
    };
}
