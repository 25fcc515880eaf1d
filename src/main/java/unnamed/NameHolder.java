package unnamed;

/**
 * A fully qualified name made of dot-separated segments.
 */
public final class NameHolder {
    public static final NameHolder PACKAGE = new NameHolder("kotlin");
    public static final NameHolder ROOT = new NameHolder("kotlin.Function");

    public final String fqName;

    public NameHolder(String fqName) {
        this.fqName = fqName;
    }

    // The last segment: "Function" of "kotlin.Function".
    public Name shortName() {
        return Name.identifier(fqName.substring(fqName.lastIndexOf('.') + 1));
    }
}
