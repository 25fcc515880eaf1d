package unnamed;

/**
 * Makes error types standing in for types that could not be resolved.
 */
public final class ErrorUtils {
    // The module error declarations belong to.
    public static final ModuleHolder rootModule = new ModuleHolder("<Error module>");
    /** A type that could not be resolved, with the reason. */
    public static final class ErrorType implements RequestType {
        public final ErrorTypeKind kind;
        public final String message;

        ErrorType(ErrorTypeKind kind, String message) {
            this.kind = kind;
            this.message = message;
        }

        @Override
        public String toString() {
            return message;
        }
    }

    // The type of declarations whose type is unknown.
    public static final ErrorType errorType = new ErrorType(null, "[Error type]");

    public static ErrorType createErrorType(ErrorTypeKind kind, String... args) {
        return new ErrorType(kind, String.format(kind.debugMessage, (Object[]) args));
    }
}
