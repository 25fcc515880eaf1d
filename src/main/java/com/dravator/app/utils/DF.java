/*
 * Turns an integer amount counted in ten-thousandths into a decimal string, and also holds a
 * shared two-decimal format.
 */
package com.dravator.app.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DF {

    public static final DecimalFormat F_2 = new DecimalFormat("0.00");

    public static final BigDecimal AMOUNT = new BigDecimal(10000);

    public static String getShowAmount(int original) {
        BigDecimal bigDecimal = new BigDecimal(original);
        // Dividing by 10000 always terminates, so the exact divide never throws; 12345 gives
        // "1.2345" and 20000 gives "2".
        return bigDecimal.divide(AMOUNT).toString();
    }
}
