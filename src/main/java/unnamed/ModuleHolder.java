package unnamed;

/**
 * The module the built-in declarations belong to.
 */
public final class ModuleHolder {
    public static final ModuleHolder MODULE = new ModuleHolder("<built-ins module>");

    public final String name;

    public ModuleHolder(String name) {
        this.name = name;
    }
}
