package unnamed;

/**
 * Fully qualified names of the standard library types.
 */
public final class StandardNames {
    public static final class FqNames {
        public static final String uShortFqName = "kotlin.UShort";
    }
}
