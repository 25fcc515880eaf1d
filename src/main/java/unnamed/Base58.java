package unnamed;

import java.math.BigInteger;

/**
 * Defines utilities for base58 encodings
 *
 */
public final class Base58 {

    /**
     * 58
     */
    public static final BigInteger RADIX = BigInteger.valueOf(58);

    /**
     * Encode the bytes to base58 string
     *
     * @param bytes The bytes to encode
     * @return The base58 encoding string
     */
    public static String encode(final byte[] bytes) {

        /**
         * constructs a BigInteger from the given array of bytes
         */
        BigInteger number = new BigInteger(1, bytes);
        StringBuffer sb = new StringBuffer();

        // Digits come out least significant first, so each is inserted at the front; 256 = 4*58 +
        // 24 gives "5R".
        while (number.compareTo(RADIX) >= 0) {
            BigInteger remainder = number.mod(RADIX);
            sb.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(remainder.intValue()));
            // Subtracting the remainder first makes the division exact.
            number = number.subtract(remainder).divide(RADIX);
        }

        if (number.signum() > 0) {
            sb.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(number.intValue()));
        }

        // BigInteger drops leading zero bytes, so each one adds a '1'.
        for (int i = 0, len = bytes.length; i < len && bytes[i] == 0; i++) {
            sb.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(0));
        }

        return sb.toString();
    }

}
