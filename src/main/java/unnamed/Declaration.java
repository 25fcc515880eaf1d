package unnamed;

/**
 * A declaration (TypedDeclaration adds its type).
 */
public interface Declaration {
}
