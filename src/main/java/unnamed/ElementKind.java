package unnamed;

/**
 * The kind of a declared element.
 */
public interface ElementKind {
}
