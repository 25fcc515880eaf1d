/*
 * Glide header parser that supplies only the EXIF orientation, read with ExifInterface. Byte
 * buffers are wrapped as input streams so both overloads share the stream path.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads the orientation through {@link ExifInterface#getAttributeInt(String, int)}; the image type
 * is always reported as unknown.
 */
@RequiresApi(27)
public final class ExifOrientationParser implements ImageHeaderParser {
  @NonNull
  @Override
  public ImageType getType(@NonNull InputStream is) {
    return ImageType.UNKNOWN;
  }

  @NonNull
  @Override
  public ImageType getType(@NonNull ByteBuffer byteBuffer) {
    return ImageType.UNKNOWN;
  }

  @Override
  public final int getOrientation(@NonNull InputStream is, @NonNull ArrayPool valueStore)
      throws IOException {

    // Building the ExifInterface reads the stream, so read errors surface here as IOException. A
    // missing tag yields ORIENTATION_NORMAL (1).
    int result = (new ExifInterface(is)).getAttributeInt(ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL);
    // 0 is ExifInterface's undefined orientation. It maps to -1, Glide's unknown-orientation
    // value, so an undefined tag returns -1 and a missing tag returns 1.
    return result == 0 ? -1 : result;
  }

  @Override
  public final int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ArrayPool valueStore)
      throws IOException {

    // Touches the helper's static state so that it is initialized before use.
    AtomicReference reference = ByteBufferUtil.bufferReference;
    // The ArrayPool is passed through unchanged. The stream overload never reads from it.
    return getOrientation(new ByteBufferUtil.ByteBufferInputStream(byteBuffer), valueStore);
  }
}
