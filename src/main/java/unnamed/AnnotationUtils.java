package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Annotation list helpers.
 */
public final class AnnotationUtils {
    // The first list's annotations followed by the second's.
    public static AnnotationList compose(AnnotationList first, AnnotationList second) {
        List<AnnotationElement> all = new ArrayList<>(first.items);
        all.addAll(second.items);
        return new AnnotationList(all);
    }
}
