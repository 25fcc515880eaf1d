package unnamed;

/**
 * Whether a declaration may be overridden or must be.
 */
public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
