package unnamed;

/**
 * Base of the variants (DefaultVariant adds nothing to it).
 */
public abstract class BaseVariant {
}
