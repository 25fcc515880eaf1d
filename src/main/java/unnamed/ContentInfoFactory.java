/*
 * Wraps the ContentInfo.Builder constructor in a static factory that takes the clip data and its
 * source value.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Creates {@link android.view.ContentInfo.Builder} instances
 *
 */
public final class ContentInfoFactory {

    public static ContentInfo.Builder newBuilder(final ClipData clip, final int source) {
        return new ContentInfo.Builder(clip, source);
    }

}
