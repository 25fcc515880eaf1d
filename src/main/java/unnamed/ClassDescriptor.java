package unnamed;

/**
 * A class as seen by the reflection helpers.
 */
public interface ClassDescriptor<T> {
    boolean isInstance(Object value);

    String qualifiedName();
}
