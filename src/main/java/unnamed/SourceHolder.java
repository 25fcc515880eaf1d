package unnamed;

/**
 * Holds a source and answers its current item.
 */
public interface SourceHolder {
    // The source of a declaration that has none (built-ins).
    SourceHolder SOURCE = () -> null;

    Object currentItem();
}
