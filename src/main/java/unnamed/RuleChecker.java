package unnamed;

/**
 * Checks pairs of elements against a rule.
 */
public final class RuleChecker {
    public interface Callback {
        boolean test(Element first, Element second);
    }
}
