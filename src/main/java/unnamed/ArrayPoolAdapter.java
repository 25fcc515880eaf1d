package unnamed;

/**
 * Describes one primitive array type to an array pool (ByteArrayPool is the byte[] one).
 */
public interface ArrayPoolAdapter<T> {
    int getElementSize();

    String getTag();

    T newArray(int length);

    int getArrayLength(T array);
}
