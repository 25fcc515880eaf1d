package unnamed;

import java.util.List;

/**
 * A list of strings kept in raw form until read.
 */
public interface RawStringList extends List {
    RawStringList unmodifiableView();

    void addElement(RawBytes element);

    List<?> toList();

    RawString getItem(int index);
}
