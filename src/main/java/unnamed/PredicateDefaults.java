package unnamed;

import androidx.core.util.Predicate;

/**
 * The and/or/negate combinators of androidx Predicate, for the predicate classes here.
 */
public final class PredicateDefaults {
    public static Predicate and(Predicate first, Predicate other) {
        return new CombinedPredicate(first, java.util.Objects.requireNonNull(other));
    }

    public static Predicate negate(Predicate predicate) {
        return t -> !predicate.test(t);
    }

    public static Predicate or(Predicate first, Predicate other) {
        java.util.Objects.requireNonNull(other);
        return t -> first.test(t) || other.test(t);
    }

    // The test of and(first, second).
    public static boolean testCombined(Predicate first, Predicate second, Object obj) {
        return first.test(obj) && second.test(obj);
    }
}
