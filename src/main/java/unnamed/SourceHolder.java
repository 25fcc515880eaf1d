package unnamed;

/**
 * Holds a source and answers its current item.
 */
public interface SourceHolder {
    Object currentItem();
}
