/*
 * Declares a typed value store: put, typed lookup, clear, level and raw read.
 */
package unnamed;

public interface ValueStore {
    void clear();

    <T> T get(int i, Class<T> cls);

    <T> void put(T obj);

    void setLevel(int i);

    Object read();
}
