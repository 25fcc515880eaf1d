package unnamed;

import com.dravator.app.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Day keys for the daily counters. dateFormat must stay yyyyMMdd: callers parse it as a number.
 */
public final class DateUtil {
    public static final SimpleDateFormat dateFormat = DateUtils.yyyyMMdd;
    public static final SimpleDateFormat heartbeatDateFormat = DateUtils.yyyy_MM_dd;

    private DateUtil() {
    }

    public static String getTodayString() {
        synchronized (dateFormat) {
            return dateFormat.format(new Date());
        }
    }
}
