package unnamed;

/**
 * A mutable slot holding one value, null until set.
 */
public class ValueSlot {
    public Object value;

    public Object getValue() {
        return value;
    }
}
