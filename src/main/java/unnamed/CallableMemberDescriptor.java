package unnamed;

/**
 * A callable member of a class or package.
 */
public interface CallableMemberDescriptor {
    enum Kind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }
}
