package unnamed;

/**
 * The two declarations a pair of elements is compared for.
 */
public final class PairContext {
    public final AdBase first;
    public final AdBase second;

    public PairContext(AdBase first, AdBase second) {
        this.first = first;
        this.second = second;
    }
}
