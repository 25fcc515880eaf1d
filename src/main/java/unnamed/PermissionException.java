/*
 * Unchecked exception for permission failures, with constructors for no detail, a message, or a
 * message and a cause.
 */
package unnamed;

public final class PermissionException extends RuntimeException {

    public PermissionException() {
        super();
    }

    public PermissionException(String message) {
        super(message);
    }

    public PermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
