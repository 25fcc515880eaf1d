/*
 * Declares a clearable cache and a serializable Headers holder whose final values map is always
 * empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface Cache {


    /**
     * Clears all cache entries.
     */
    void clear();


    final class Headers implements Serializable {

        public final Map<String, List<String>> values = Collections.emptyMap();
    }
}
