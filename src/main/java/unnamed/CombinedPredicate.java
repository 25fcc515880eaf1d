/*
 * Predicate built from two other predicates. test passes both, together with the tested object, to
 * PredicateDefaults.testCombined. and, negate and or also delegate to PredicateDefaults, with this
 * instance as the first operand. Both fields are final and are set only by the constructor.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    public final Predicate firstPredicate;
    public final Predicate secondPredicate;

    public CombinedPredicate(Predicate first, Predicate second) {
        this.firstPredicate = first;
        this.secondPredicate = second;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return PredicateDefaults.testCombined(this.firstPredicate, this.secondPredicate, obj);
    }
}
