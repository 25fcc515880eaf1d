package unnamed;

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
        Preconditions.checkNotNull(a, "$a");
        Preconditions.checkNotNull(b, "$b");
        Preconditions.checkNotNull(first, "c1");
        Preconditions.checkNotNull(second, "c2");
        // Equal elements match without inspecting their geometry.
        if (Preconditions.areEqual(first, second)) {
            return true;
        }
        Geometry g1 = first.getGeometry();
        Geometry g2 = second.getGeometry();
        // Only line-to-line pairs are compared. Any other geometry combination yields false.
        return g1 instanceof Line && g2 instanceof Line && PairOps.INSTANCE.compare((Line) g1, (Line) g2, this.inverse, new PairContext(a, b));
    }
}
