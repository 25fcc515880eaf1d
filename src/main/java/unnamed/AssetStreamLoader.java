package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Specializes AssetFetcher for InputStream: open reads a path through AssetManager.open,
 * closeStream closes the stream that open returned, and getType reports InputStream as the
 * produced type.
 */
public final class AssetStreamLoader extends AssetFetcher {
    public AssetStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    @NonNull
    public Class<InputStream> getType() {
        return InputStream.class;
    }

    /**
     * The cast holds because open returns only the InputStream from AssetManager.open.
     */
    @Override
    public void closeStream(Object inputStream) throws IOException {
        ((InputStream) inputStream).close();
    }

    @Override
    public Object open(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }
}
