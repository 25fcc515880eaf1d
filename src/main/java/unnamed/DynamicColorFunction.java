/*
 * Wraps a colour lookup on a MaterialDynamicColors object as a Function, so passing a
 * DynamicScheme to apply returns the colour picked by the index fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
   public final int colorIndex;
   public final MaterialDynamicColors colors;

   public DynamicColorFunction(MaterialDynamicColors materialDynamicColorsin, int colorInt) {
      this.colorIndex = colorInt;
      this.colors = materialDynamicColorsin;
   }

   // colorIndex selects which color of the scheme is resolved
   @Override
   public Object apply(Object scheme) {
      // Indexes 0, 1 and any value outside 0 to 5 all resolve to highestSurface; 2 to 5 each call
      // a different static helper with the stored colors and the scheme.
      switch (this.colorIndex) {
         case 0:
            return colors.highestSurface((DynamicScheme) scheme);
         case 1:
            return colors.highestSurface((DynamicScheme) scheme);
         case 2:
            return MaterialDynamicColors.Oo〇(colors, (DynamicScheme) scheme);
         case 3:
            return MaterialDynamicColors.OO0OoO08O(colors, (DynamicScheme) scheme);
         case 4:
            return MaterialDynamicColors.O0o8〇0〇oO(colors, (DynamicScheme) scheme);
         case 5:
            return MaterialDynamicColors.O〇80Oo0O(colors, (DynamicScheme) scheme);
         default:
            return colors.highestSurface((DynamicScheme) scheme);
      }
   }
}
