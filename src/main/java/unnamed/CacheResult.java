package unnamed;

/**
 * A named marker state (EMPTY, OFFER_SUCCESS, ...): compared by identity, printed by its name.
 */
public final class CacheResult {
    public final String symbol;

    public CacheResult(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
