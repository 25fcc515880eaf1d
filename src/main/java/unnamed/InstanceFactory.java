package unnamed;

/**
 * Makes new instances.
 */
public interface InstanceFactory {
    Object construct();
}
