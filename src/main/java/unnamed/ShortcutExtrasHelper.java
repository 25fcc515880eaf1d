/*
 * Sets a PersistableBundle as the extras of a shortcut being built through ShortcutInfo.Builder.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.os.PersistableBundle;

public final class ShortcutExtrasHelper {
    public static void setShortcutExtras(ShortcutInfo.Builder builder, PersistableBundle persistableBundle) {
        builder.setExtras(persistableBundle);
    }
}
