package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * A decoder that loads the resource a Uri names.
 */
public interface UriLoader extends ResourceDecoder {
    Resource loadResource(Uri uri, Options options) throws IOException;
}
