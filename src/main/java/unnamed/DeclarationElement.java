package unnamed;

import java.util.List;

/**
 * A declared element: its annotations, kind and type.
 */
public interface DeclarationElement {
    List<AnnotationElement> getAnnotations();

    ElementKind getKind();

    InputType getType();
}
