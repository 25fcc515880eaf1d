package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens one asset path; subclasses say how to open and close the data and what type it is.
 */
public abstract class AssetFetcher {
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract Class<?> getType();

    public abstract void closeStream(Object data) throws IOException;

    public abstract Object open(AssetManager assetManager, String path) throws IOException;
}
