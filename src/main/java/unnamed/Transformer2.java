/*
 * A factory that builds a DataLoader from the given registry; the result is declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Transformer2<T, Y> {
    @NonNull
    DataLoader<T, Y> transform(@NonNull LoaderRegistry registry);
}
