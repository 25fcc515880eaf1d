package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list being built: it grows until sealed read-only; a sub-list view has a backing list.
 */
public class GrowableList extends AbstractList<Object> {
    public static final GrowableList EMPTY = new GrowableList();

    static {
        EMPTY.isReadOnly = true;
    }

    private final List<Object> items = new ArrayList<>();
    public GrowableList backing;
    public boolean isReadOnly;
    public int length;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public void add(int index, Object element) {
        checkIsMutable();
        items.add(index, element);
        length++;
    }
}
