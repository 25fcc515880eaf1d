package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A DataLoader that tells whether it handles a model and builds the fetcher for it.
 */
public interface ModelDataLoader<Model, Data> extends DataLoader<Model, Data> {
    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /** The cache key of a load and the fetcher that reads its data. */
    class LoadData<Data> {
        public final Object sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Object sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
