package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The annotations of an element, in order.
 */
public final class AnnotationList {
    public final List<AnnotationElement> items;

    public AnnotationList(List<AnnotationElement> items) {
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationList && ((AnnotationList) o).items.equals(items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
