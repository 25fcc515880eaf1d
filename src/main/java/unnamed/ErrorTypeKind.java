package unnamed;

/**
 * Why a type could not be resolved.
 */
public enum ErrorTypeKind {
    NOT_FOUND_UNSIGNED_TYPE("Unsigned type %s not found");

    public final String debugMessage;

    ErrorTypeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
