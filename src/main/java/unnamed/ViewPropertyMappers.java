/*
 * Gathers static helpers that forward to Android framework calls: registering named properties on
 * a PropertyMapper, setting a shortcut's long-lived flag, and saving a ViewPager2's styleable
 * attribute data. Each mapping helper returns the property id the mapper assigns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPropertyMappers {

    public static int mapTextOn(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    /**
     * Registers under the name contentInsetStartWithNavigation with the caller-supplied attribute
     * id.
     */
    public static int mapContentInsetStart(PropertyMapper propertyMapper , int attrId) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation",  attrId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int attrId) {
        return propertyMapper.mapObject("divider", attrId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int attrId) {
        return propertyMapper.mapInt("autoSizeMinTextSize", attrId);
    }

    public static void saveStyleableData(ViewPager2 target, Context context, int[] styleable, AttributeSet attrs, TypedArray array) {
        // Passes zero for both the default style attribute and the default style resource.
        target.saveAttributeDataForStyleable(context,styleable,attrs, array, 0, 0);
    }

}
