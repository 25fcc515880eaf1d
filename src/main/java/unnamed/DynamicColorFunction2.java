package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to a result by calling one of six static MaterialDynamicColors methods,
 * picked by the index fixed at construction, and passes each the stored instance and the scheme.
 */
public final class DynamicColorFunction2 implements Function {

    /**
     * Picks the method in apply: 0 to 4 each select a distinct one, and any other value, such as 5
     * or -1, falls to the default.
     */
    public final int index;

    public final MaterialDynamicColors colors;

    public DynamicColorFunction2(MaterialDynamicColors materialDynamicColors, int i) {
        this.index = i;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme, or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.o008O8(this.colors, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o8o0(this.colors, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.〇o〇08Oo8(this.colors, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.Oo0O〇(this.colors, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.〇o〇0〇8(this.colors, (DynamicScheme) obj);
            default:
                return MaterialDynamicColors.o〇8〇(this.colors, (DynamicScheme) obj);
        }
    }
}
