/*
 * Caps Long values above Int.MAX_VALUE, so 3_000_000_000L yields 2147483647.
 */
package unnamed

fun Long.toIntClamped(): Int = when {
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    else -> toInt()
}
