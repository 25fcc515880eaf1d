package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.app.common.data.WCoreData;

/**
 * Puts a text on the system clipboard.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static void copy(String text) {
        Context context = WCoreData.get().getContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
