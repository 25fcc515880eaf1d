/*
 * Sets visibility for the inset types in typeMask on a WindowInsets.Builder.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper {

   public static void setInsetsVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
      builder.setVisible(typeMask, visible);
   }


}
