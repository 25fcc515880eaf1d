package unnamed;

import java.util.ArrayList;

/**
 * A FragmentProvider that appends into the caller's list and tests emptiness without building one.
 */
public interface OptimizedFragmentProvider extends FragmentProvider {
    void collectFragments(QualifiedName fqName, ArrayList<Object> into);

    boolean isEmptyFor(QualifiedName fqName);
}
