package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image URL as a load model and cache key: Glide's GlideUrl.
 */
public class RequestUrl extends GlideUrl {
    public RequestUrl(String url) {
        super(url);
    }
}
