/*
 * Prints LogEntry objects to Android logcat under the tag AppLog, choosing the logcat priority
 * from the entry's level. Constructing the printer builds one debug entry saying console debug is
 * false and prints it through the same log method.
 */
package unnamed;

import android.util.Log;

public final class AppLogger implements LogPrinter {
    public AppLogger(final LoggerConfig loggerConfig) {
        ThreadLocal cache = LogEntry.CACHE;
        // Builds a level-1 entry stamped with the config's app id and the name of the constructing
        // thread.
        LogEntryBuilder builder = new LogEntryBuilder(1);
        String appId = loggerConfig.appId;
        Object entry = builder.entry;
        ((LogEntry) entry).appId = appId;
        ((LogEntry) entry).level = 1;
        String threadName = Thread.currentThread().getName();
        ((LogEntry) entry).threadName = threadName;
        String message = PermissionUtils3.newStringBuilder("Console logger debug is:").append(false).toString();
        ((LogEntry) entry).message = message;
        // Level 1 is none of 2 to 5, so this startup entry goes out through Log.d.
        log((LogEntry) entry);
    }

    // Level 2 is info, 3 is warn, 4 and 5 are error; anything else goes out as debug.
    @Override
    public final void log(LogEntry entry) {
        int i = entry.level;
        if (i != 2) {
            if (i != 3) {
                if (i != 4 && i != 5) {
                    Log.d("AppLog", entry.format());
                    return;
                } else {
                    // Only the warn and error branches pass the entry's throwable, so a stack
                    // trace is printed for those levels; info and debug drop it.
                    Log.e("AppLog", entry.format(), entry.throwable);
                    return;
                }
            }
            Log.w("AppLog", entry.format(), entry.throwable);
            return;
        }
        Log.i("AppLog", entry.format());
    }
}
