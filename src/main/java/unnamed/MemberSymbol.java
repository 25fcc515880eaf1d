package unnamed;

/**
 * The symbol of a member or receiver.
 */
public interface MemberSymbol {
}
