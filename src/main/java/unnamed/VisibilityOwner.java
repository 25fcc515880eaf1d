package unnamed;

/**
 * Something with a visibility.
 */
public interface VisibilityOwner {
    Visibility getVisibility();
}
