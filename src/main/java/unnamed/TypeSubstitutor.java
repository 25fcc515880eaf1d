package unnamed;

/**
 * Substitutes type arguments in a signature.
 */
public interface TypeSubstitutor {
}
