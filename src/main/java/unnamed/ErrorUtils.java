package unnamed;

/**
 * Makes error types standing in for types that could not be resolved.
 */
public final class ErrorUtils {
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

    public static ErrorType createErrorType(ErrorTypeKind kind, String... args) {
        return new ErrorType(kind, String.format(kind.debugMessage, (Object[]) args));
    }
}
