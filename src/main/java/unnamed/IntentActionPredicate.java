/*
 * A Predicate on Uri objects that holds when the Uri's authority equals the stored string. The
 * and, or and negate combinators delegate to shared default helpers.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentActionPredicate implements Predicate {
    public final String action;

    public IntentActionPredicate(String string) {
        this.action = string;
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
        // The stored string is the receiver of equals, so a Uri with no authority simply fails the
        // test, but a null stored string throws. A non-Uri argument throws ClassCastException.
        String str = this.action;
        // IntentSanitizer.Builder.allowDataWithAuthority's check, inlined (its lambda is private).
        return str.equals(((Uri) obj).getAuthority());
    }
}
