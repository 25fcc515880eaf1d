package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds classes of a module and its dependencies by fully qualified name.
 */
public final class Helpers {
    /** A found class and its type. */
    public static final class FoundClass {
        public final String fqName;
        public final RequestType type;

        public FoundClass(String fqName, RequestType type) {
            this.fqName = fqName;
            this.type = type;
        }

        public RequestType getType() {
            return type;
        }
    }

    // Classes the modules declare, by fully qualified name.
    public static final Map<String, FoundClass> classes = new ConcurrentHashMap<>();

    public static FoundClass findClassAcrossModuleDependencies(Resource<?> module, String fqName) {
        return fqName == null ? null : classes.get(fqName);
    }
}
