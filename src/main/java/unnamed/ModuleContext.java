package unnamed;

/**
 * The context declarations of a module are resolved in, with its storage for lazy values.
 */
public class ModuleContext {
    public final Components storage = new Components();

    /** The module's components. */
    public static final class Components {
        public final Manager manager = new Manager();
    }

    /** Manages the module's lazily computed values. */
    public static final class Manager {
        public final Storage storage = new Storage();
    }

    /** Computes deferred values one at a time. */
    public static final class Storage {
        public synchronized Object compute(Wrapper wrapper) {
            return wrapper.compute();
        }
    }
}
