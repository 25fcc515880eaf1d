package unnamed;

/**
 * Substitutes types in a declaration.
 */
public interface Substitutor {
}
