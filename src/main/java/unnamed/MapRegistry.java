package unnamed;

import java.util.Map;

/**
 * Built-in types by name, and the maps built from them.
 */
public class MapRegistry {
    private final Map<String, InputType> types;

    public MapRegistry(Map<String, InputType> types) {
        this.types = types;
    }

    /** A lookup whose resolve() answers the registered type, or null. */
    public interface Entry {
        InputType resolve();
    }

    public Entry lookup(String name) {
        return () -> types.get(name);
    }

    // A value that must not be null was null: the number tells which.
    public static void reportNull(int which) {
        throw new IllegalStateException("Non-null value " + which + " was null");
    }

    /** Primitive to array type, and array to primitive and back, as BidirectionalMapFactory builds them. */
    public static final class MapTriple {
        public final Map<PairType, InputType> primitiveToArray;
        public final Map<InputType, InputType> primitiveTypeToArray;
        public final Map<InputType, InputType> arrayToPrimitiveType;

        public MapTriple(Map<PairType, InputType> primitiveToArray, Map<InputType, InputType> primitiveTypeToArray,
                Map<InputType, InputType> arrayToPrimitiveType) {
            this.primitiveToArray = primitiveToArray;
            this.primitiveTypeToArray = primitiveTypeToArray;
            this.arrayToPrimitiveType = arrayToPrimitiveType;
        }
    }
}
