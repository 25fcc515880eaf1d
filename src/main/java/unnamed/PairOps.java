package unnamed;

/**
 * Comparison of line pairs: equal lines match, or unequal ones when inverse is set.
 */
public final class PairOps {
    public static final PairOps INSTANCE = new PairOps();

    public boolean compare(Line first, Line second, boolean inverse, PairContext context) {
        return first.equals(second) != inverse;
    }
}
