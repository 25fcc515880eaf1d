package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    public static List<Object> asList(Object[] array) {
        return Arrays.asList(array);
    }
}
