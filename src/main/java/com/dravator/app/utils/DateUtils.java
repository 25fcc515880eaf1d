/*
 * Holds shared SimpleDateFormat patterns and reads the current hour from a calendar in the default
 * time zone.
 */
package com.dravator.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    private static volatile SimpleDateFormat HHmmss = new SimpleDateFormat("HH:mm:ss");
    public static volatile SimpleDateFormat yyyy_MM_dd_HH_HH_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static volatile SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static volatile SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");


    /**
     * The long is boxed to a Long, which DateFormat treats as epoch milliseconds in the default
     * time zone.
     */
    public static String formatHHmmss(long time) {
        return HHmmss.format(time);
    }

    public static int getHour() {
        int hour = 0;
        try {
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } catch (Exception e) {
        }
        // Stays 0 if reading the calendar throws, so a failure looks the same as midnight.
        return hour;
    }
}
