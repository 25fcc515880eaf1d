/*
 * Predicate that is true when the tested object equals a fixed expected string; its combinators go
 * through PredicateDefaults.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate {
    public final String expected;

    public StringEqualsPredicate(String value) {
        this.expected = value;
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
        // A non-String argument throws ClassCastException, a null argument gives false, and a null
        // expected value throws NullPointerException.
        return this.expected.equals((String) obj);
    }
}
