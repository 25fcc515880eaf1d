package unnamed;

/**
 * One annotation of an element.
 */
public interface AnnotationElement {
}
