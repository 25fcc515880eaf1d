package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.common.data.WCoreData;

/**
 * Runs one startup step chosen by kind: 0 syncs AppCompat's requested and stored locales through
 * reflection, and 1 or any other value initializes WCoreData with the context. Each step logs its
 * failure through AppUtils instead of throwing.
 */
public final class InitTask implements Runnable {

    public final Context context;
    public final int kind;

    public InitTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // AppCompatDelegate's own locale sync, package-private in appcompat
                try {
                    java.lang.reflect.Method sync = AppCompatDelegate.class.getDeclaredMethod("syncRequestedAndStoredLocales", Context.class);
                    sync.setAccessible(true);
                    // The null receiver works because the method is static.
                    sync.invoke(null, context);
                } catch (ReflectiveOperationException e) {
                    AppUtils.logException(e);
                }
                break;
            }

            // Placing default before case 1 sends any other kind, such as 7, to WCoreData
            // initialization.
            default:
            case 1: {
                try {
                    WCoreData.get().init(context);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                break;
            }
        }


    }
}
