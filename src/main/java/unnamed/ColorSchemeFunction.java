/*
 * Maps a DynamicScheme to a color chosen from the held MaterialDynamicColors, so one class can act
 * as two different color lookups. The selector is fixed at construction and picks which lookup
 * apply uses.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    public final MaterialDynamicColors colors;
    public final int selector;

    public ColorSchemeFunction(MaterialDynamicColors materialDynamicColors, int n) {
        this.selector = n;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object argument) {
        // Selector 0 takes the highest surface color of the scheme, and every other value goes to
        // the static OO880 call. The argument must be a DynamicScheme, or the cast throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return this.colors.highestSurface((DynamicScheme) argument);
            default:
                return MaterialDynamicColors.OO880(this.colors, (DynamicScheme) argument);
        }
    }
}
