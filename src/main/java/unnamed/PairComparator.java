package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Matches two elements when they are equal, or when both geometries are Line and PairOps.compare
 * accepts them using the inverse flag and a context built from a and b.
 */
public final class PairComparator implements RuleChecker.Callback {
    public final AdBase a;
    public final AdBase b;
    public final boolean inverse;

    public PairComparator(AdBase a, AdBase b, boolean inverse) {
        this.inverse = inverse;
        this.a = a;
        this.b = b;
    }

    @Override // unnamed.RuleChecker.Callback
    public final boolean test(Element first, Element second) {
        Intrinsics.checkNotNull(a, "$a");
        Intrinsics.checkNotNull(b, "$b");
        Intrinsics.checkNotNull(first, "c1");
        Intrinsics.checkNotNull(second, "c2");
        if (Intrinsics.areEqual(first, second)) {
            return true;
        }
        Geometry g1 = first.getGeometry();
        Geometry g2 = second.getGeometry();
        // Any non-Line geometry yields false without calling compare; each call builds a new
        // PairContext.
        return g1 instanceof Line && g2 instanceof Line && PairOps.INSTANCE.compare((Line) g1, (Line) g2, this.inverse, new PairContext(a, b));
    }
}
