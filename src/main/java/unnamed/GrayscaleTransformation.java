package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class GrayscaleTransformation extends BaseTransformation {

    private static final String ID =
            "jp.wasabeef.glide.transformations.GrayscaleTransformation.1";

    /**
     * Encoded once at class load. Changing ID changes the disk cache key, so earlier cached
     * results stop matching.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CacheKey.CHARSET);

    @Override public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    /**
     * Every instance is equal, so one constant hash keeps hashCode consistent with equals.
     */
    @Override public int hashCode() {
        return -1580689316;
    }

    @Override public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @NonNull
    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
