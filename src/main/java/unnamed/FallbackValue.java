package unnamed;

/**
 * The value answered where a slot holds none.
 */
public final class FallbackValue {
    public static final FallbackValue INSTANCE = new FallbackValue();
}
