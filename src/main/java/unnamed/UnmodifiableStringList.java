/*
 * Read-only view over a RawStringList: all reads go straight to the delegate, so later changes to
 * it show through, while every mutator here throws UnsupportedOperationException. AbstractList
 * also throws on add, set and remove by default, so the view cannot change the delegate through
 * the List methods either. Iterators wrap the delegate's own iterators and block their mutators
 * too.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, RawStringList {
    public final RawStringList delegate;

    public UnmodifiableStringList(final RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final UnmodifiableStringList unmodifiableView() {
        return this;
    }

    @Override
    public final String get(final int index) {
        // Each element is cast to String, so an element of another type throws ClassCastException
        // here.
        return (String) delegate.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            // Bound once per iterator, so each call to iterator starts a new pass over the
            // delegate.
            final Iterator<String> delegate = UnmodifiableStringList.this.delegate.iterator();

            @Override
            public final boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public final String next() {
                return (String) delegate.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // The start position and any index check come from the delegate's listIterator, so an
            // out-of-range index fails there.
            final ListIterator<String> delegate = UnmodifiableStringList.this.delegate.listIterator(index);

            @Override
            public final void add(final String s) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return delegate.hasPrevious();
            }

            @Override
            public final String next() {
                return (String) delegate.next();
            }

            @Override
            public final int nextIndex() {
                return delegate.nextIndex();
            }

            @Override
            public final String previous() {
                return (String) delegate.previous();
            }

            @Override
            public final int previousIndex() {
                return delegate.previousIndex();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(final String s) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final void addElement(final RawBytes element) {
        // Adding raw bytes is refused, as every other change is.
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> toList() {
        // Returns whatever the delegate's toList returns, without wrapping it in a read-only view.
        return delegate.toList();
    }

    @Override
    public final RawString getItem(int index) {
        // Gives the raw item, not the String form that get returns.
        return delegate.getItem(index);
    }
}
