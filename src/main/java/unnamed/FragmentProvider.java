package unnamed;

import java.util.Collection;

/**
 * Gives the package fragments of a package name.
 */
public interface FragmentProvider {
    Collection<?> getFragments(QualifiedName fqName);
}
