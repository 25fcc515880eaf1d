/*
 * Static one-line helpers that register named properties with an inspector PropertyMapper and
 * return the id the mapper assigns. A further helper turns off status bar contrast enforcement on
 * a Window.
 */
package unnamed;

import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

/**
 * Helpers for {@link android.view.inspector.PropertyMapper} mappings and
 * {@link Window} settings.
 */

public final class InspectorPropertyMappers {

    public static int mapTrackTint(PropertyMapper mapper,
                                   int trackTintId) {
        return mapper.mapObject("trackTint", trackTintId);
    }

    public static int mapContentInsetRight(PropertyMapper mapper,
                                           int contentInsetRightId) {
        return mapper.mapInt("contentInsetRight", contentInsetRightId);
    }

    public static int mapOrientation(PropertyMapper mapper,
                                     IntFunction orientationId) {
        // The IntFunction turns each integer value of the orientation attribute into the name
        // shown by the inspector.
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, orientationId);
    }

    public static void disableStatusBarContrast(Window mapper) {
        mapper.setStatusBarContrastEnforced(false);
    }

}
