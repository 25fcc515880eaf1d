package unnamed;

import java.util.LinkedHashMap;

/**
 * Creates a new empty {@link LinkedHashMap} on each call.
 */
public final class LinkedHashMapFactory extends Factory implements MapSupplier {
   /**
    * Shared instance with arity 0, since invoke takes no arguments.
    */
   public static final LinkedHashMapFactory INSTANCE=new LinkedHashMapFactory(0);

    @Override
    public Object invoke() {
        // Insertion order is kept.
        return new LinkedHashMap<>();
    }

    public LinkedHashMapFactory(int arity) {
        super(arity);
    }
}
