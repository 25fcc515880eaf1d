package unnamed;

/**
 * A mutable long whose equality and hash follow its current value.
 */
public final class LongValueKey implements Cloneable {
    public long value;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof LongValueKey)) {
            return false;
        }
        LongValueKey other = (LongValueKey) o;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, so 1 and 4294967297 hash alike but stay unequal.
        return (int) value;
    }
}
