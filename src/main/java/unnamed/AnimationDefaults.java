package unnamed;

/**
 * Shared animations layers fall back to; a null opacity means fully opaque (100).
 */
public final class AnimationDefaults {
    public static AnimationOwner<Integer, Integer> opacity;
}
