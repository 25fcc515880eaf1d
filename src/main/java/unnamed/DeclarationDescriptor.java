package unnamed;

/**
 * A declaration that contains others.
 */
public interface DeclarationDescriptor {
}
