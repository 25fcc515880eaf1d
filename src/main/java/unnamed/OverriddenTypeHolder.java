package unnamed;

/**
 * A declaration that records the types it overrides.
 */
public interface OverriddenTypeHolder {
    void addOverridden(RequestType type);
}
