/*
 * Static helpers that register view properties with an inspector PropertyMapper, each returning
 * the int id the mapper assigns to the named property, plus one that sets stable insets on a
 * WindowInsets builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class InspectorPropertyMappers2 {
    /**
     * Unlike the other mappers, this one uses the framework maxWidth attribute as its fixed id
     * rather than taking one as an argument.
     */
    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static void applyStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTintMode", i);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("switchMinWidth", i);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseContentDescription", i);
    }
}
