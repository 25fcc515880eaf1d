/*
 * Groups pooled values by key, keeping the keys in a circular doubly linked list around a sentinel
 * head entry, with a HashMap for lookup. put appends a new key at the tail, get moves its key to
 * the front and pops a value, and removeLast pops values from the tail end first, so keys that
 * have not been asked for recently lose their values first. A key equal to one already stored is
 * released, because the map keeps the key it stored first.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {

    /**
     * Sentinel: head.next is the front of the list and head.prev its tail; an empty list has head
     * linked to itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();

    /**
     * Holds exactly the entries that are linked into the list, because each add or removal updates
     * both together.
     */
    public final HashMap keyToEntry = new HashMap();

    public static final class LinkedEntry<K, V> {
        public final K key;

        public LinkedEntry<K, V> next;

        public LinkedEntry<K, V> prev;

        public ArrayList<V> values;

        public LinkedEntry() {
            this(null);
        }

        /**
         * A new entry links to itself, forming a one-element ring until it is spliced into the
         * list.
         */
        public LinkedEntry(K k) {
            this.next = this;
            this.prev = this;
            this.key = k;
        }
    }

    @Nullable
    public final V get(K k) {
        // A missing key still gets an entry with no values, so get then returns null; removeLast
        // later discards such empty entries.
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            // The stored entry already holds an equal key, so the caller's key is released.
            k.release();
        }
        // unlink the entry and move it to the front, right after head
        linkedEntry.prev.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry.prev;
        LinkedEntry<K, V> linkedEntry2 = this.head;
        linkedEntry.prev = linkedEntry2;
        linkedEntry.next = linkedEntry2.next;
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        // values stays null until the first put for this key; values come off the end, so the
        // value put most recently is returned first.
        ArrayList list = linkedEntry.values;
        if ((list != null ? list.size() : 0) > 0) {
            ArrayList list2 = linkedEntry.values;
            return (V) list2.remove(list2.size() - 1);
        }
        return null;
    }

    public final void put(K k, V v) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            linkedEntry.next = linkedEntry;
            linkedEntry.prev = linkedEntry;
            // append the new entry at the tail, right before head
            LinkedEntry<K, V> linkedEntry2 = this.head;
            linkedEntry.prev = linkedEntry2.prev;
            linkedEntry.next = linkedEntry2;
            linkedEntry2.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            this.keyToEntry.put(k, linkedEntry);
        } else {
            k.release();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(v);
    }

    @Nullable
    public final V removeLast() {
        // Walks from the tail toward head, comparing by identity since LinkedEntry does not
        // override equals: after put(a,1), put(b,2), put(b,3) and get(b) returning 3, the order is
        // head, b, a, so removeLast returns 1 from a.
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            ArrayList<V> list = linkedEntry.values;
            Object obj = null;
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                ArrayList<V> list2 = linkedEntry.values;
                obj = list2.remove(list2.size() - 1);
            }
            if (obj != null) {
                return (V) obj;
            }
            // the entry has no values left: drop it from the list and the map
            linkedEntry.prev.next = linkedEntry.next;
            linkedEntry.next.prev = linkedEntry.prev;
            this.keyToEntry.remove(linkedEntry.key);
            // Releases the stored key together with its now empty entry.
            linkedEntry.key.release();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        // Entries print from front to back as {key:count}, and the trailing ", " after the last
        // one is cut, giving for example "GroupedLinkedMap( {a:2}, {b:0} )".
        for (LinkedEntry<K, V> linkedEntry = this.head.next; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.next) {
            z = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            ArrayList<V> list = linkedEntry.values;
            sb.append(list != null ? list.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
