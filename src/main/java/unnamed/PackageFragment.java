package unnamed;

/**
 * The declarations of one package in a module.
 */
public class PackageFragment {
    public final ModuleHolder module;
    public final NameHolder fqName;

    public PackageFragment(ModuleHolder module, NameHolder fqName) {
        this.module = module;
        this.fqName = fqName;
    }
}
