package unnamed;

/**
 * The handle of a child attached to its parent.
 */
public interface ChildHandleNode {
}
