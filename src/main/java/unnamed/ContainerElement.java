package unnamed;

/**
 * An element that contains declarations.
 */
public interface ContainerElement {
}
