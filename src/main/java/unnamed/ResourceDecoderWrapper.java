/*
 * Wraps decoding in one of two modes set by the constructor, and the source field holds Resources
 * or a BitmapPool to match. Mode 0 delegates handles and decode to an inner ResourceDecoder and
 * wraps a non-null result in a BitmapDrawableResource built with the Resources. Mode 1 accepts
 * only android.resource URIs, loads them through a UriLoader and resizes the Drawable with the
 * BitmapPool.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.IOException;

public final class ResourceDecoderWrapper implements ResourceDecoder {
    public final int mode;
    public final Object source;
    public final ResourceDecoder decoder;

    public ResourceDecoderWrapper(UriLoader resourceLoader, BitmapPool bitmapPool) {
        // In mode 1 the UriLoader goes into decoder and the pool into source, and decode casts
        // both back.
        this.mode = 1;
        this.decoder = resourceLoader;
        this.source = bitmapPool;
    }

    public ResourceDecoderWrapper(Resources resources, ResourceDecoder loader) {
        this.mode = 0;
        this.source = resources;
        this.decoder = loader;
    }

    @Override // unnamed.ResourceDecoder
    public final boolean handles(Object model, Options options) throws IOException {
        switch (this.mode) {
            case 1:
                // A model that is not a Uri throws ClassCastException here.
                return "android.resource".equals(((Uri) model).getScheme());
            default:
                return this.decoder.handles(model, options);
        }
    }

    @Override // unnamed.ResourceDecoder
    public final Resource decode(Object model, int width, int height, Options options) throws IOException {
        Resource result = null;
        int mode = this.mode;
        Object source = this.source;
        ResourceDecoder decoder = this.decoder;
        switch (mode) {
            case 0: {
                Resource decoded = decoder.decode(model, width, height, options);
                Resources resources = (Resources) source;
                // A null inner result yields null rather than a wrapper.
                return decoded != null ? new BitmapDrawableResource(resources, decoded) : result;
            }
            default: {
                Uri uri = (Uri) model;
                Resource loaded = ((UriLoader) decoder).loadResource(uri, options);
                if (loaded != null) {
                    Drawable drawable = (Drawable) ((ResourceReference) loaded).get();
                    result = DrawableUtils.resize((BitmapPool) source, drawable, width, height);
                }
                return result;
            }
        }
    }
}
