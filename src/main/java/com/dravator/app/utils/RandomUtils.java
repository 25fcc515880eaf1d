/*
 * Shares one Random instance, seeded when the class loads.
 */
package com.dravator.app.utils;

import java.util.Random;

public class RandomUtils {
    public static final Random random = new Random();
}
