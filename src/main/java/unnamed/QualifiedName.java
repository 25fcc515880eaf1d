package unnamed;

/**
 * A fully qualified package name.
 */
public interface QualifiedName {
}
