/*
 * Pairs an optional ModelLoader with an optional DataFetcher. Either may be null, and both are
 * fixed at construction.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public final class ModelLoaderPair {

    @Nullable
    public final DataFetcher fetcher;

    @Nullable
    public final ModelLoader loader;

    public ModelLoaderPair(@Nullable ModelLoader modelLoader, @Nullable DataFetcher dataFetcher) {
        this.loader = modelLoader;
        this.fetcher = dataFetcher;
    }
}
