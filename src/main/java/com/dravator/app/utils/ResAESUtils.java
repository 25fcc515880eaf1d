/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravator.app.utils;

public class ResAESUtils {
}
